/*
 * Price breakdown block of the order confirmation screen, showing the goods total, freight and
 * coupon lines, each prefixed with "￥". updateDataUI fills all three from a
 * ConfigOrderInfoOutEntity, while updateSumUI recomputes only the goods total from the order rows.
 * The view has no listeners and keeps no state beyond its binding.
 */
package com.brilano.order.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.brilano.order.R
import com.brilano.order.databinding.ViewShopConfigOrderDescBinding
import com.brilano.order.entity.ConfigOrderInfoEntity
import com.brilano.order.entity.ConfigOrderInfoOutEntity
import com.brilano.utils.StringUtils
import com.brilano.view.base.BaseLinearLayout

/**
 * 确认订单 金额明细view
 */
class ShopConfigOrderDescView : BaseLinearLayout<ViewShopConfigOrderDescBinding> {
    constructor(mContext: Context?) : super(mContext)

    constructor(mContext: Context?, attrs: AttributeSet?) : super(mContext, attrs)

    override fun initView(context: Context?, attrs: AttributeSet?) {

    }

    override fun initListener() {

    }

    override fun createView(): ViewShopConfigOrderDescBinding {
        return ViewShopConfigOrderDescBinding.inflate(
            LayoutInflater.from(context),
            this, true
        )
    }

    /**
     * 更新金额
     */
    fun updateDataUI(entity: ConfigOrderInfoOutEntity?) {
        // The goods total goes through getEliminateTwoDot, while freight and coupon are shown as
        // given, with "0.00" passed as the fallback when missing.
        binding.run {
            // 商品总价
            tvMoney.text =
                StringUtils.getStringBuilder()
                    .append("￥")
                    .append(StringUtils.getEliminateTwoDot(entity?.proTotalFee))
                    .toString()
            // 运费
            tvFreight.text =
                StringUtils.getStringBuilder()
                    .append("￥")
                    .append(
                        StringUtils.getNotNullParam(entity?.freightFee, "0.00")
                    ).toString()
            // 优惠券
            if (StringUtils.isEmpty(entity?.couponFee)) {
                // An empty or missing coupon fee shows the shop_no_activity text instead of an
                // amount.
                tvCoupon.text = context.getString(R.string.shop_no_activity)
            } else {
                tvCoupon.text =
                    StringUtils.getStringBuilder()
                        .append("￥")
                        .append(
                            StringUtils.getNotNullParam(entity?.couponFee, "0.00")
                        ).toString()
            }
        }
    }

    /**
     *
     *  更新金额
     */
    fun updateSumUI(data: List<ConfigOrderInfoEntity>?) {
        // This recomputes the goods total from the rows and overwrites the proTotalFee text set by
        // updateDataUI. Whichever method runs last decides what is shown.
        var sumMoney = 0.0
        data?.forEach {
            // Same rule as the bottom bar's sum: null payNum counts as 0 and null price as "0", so
            // rows (3, "2") and (1, "5.5") give 6.0 + 5.5 = 11.5. A null list gives 0.0.
            sumMoney += (it?.payNum?.toDouble() ?: 0.0) * (it?.price ?: "0").toDouble()
        }
        // This uses getDouble rather than the getEliminateTwoDot formatter that updateDataUI
        // applies to this field.
        binding.tvMoney.text =
            StringUtils.getStringBuilder()
                .append("￥")
                .append(StringUtils.getDouble(sumMoney))
                .toString()
    }

}
