/*
 * Bottom checkout bar of the order confirmation screen. It inflates its binding into itself, shows
 * a total prefixed with "￥" in tvMoney and reports taps on tvBuy through onBuyShopCallBack, which
 * does nothing until the host assigns it. The total comes either from a ready-made amount string
 * or from summing the order rows, and both overloads pass llMoney to hasVisibility first.
 */
package com.brilano.order.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.brilano.common.extension.hasVisibility
import com.brilano.order.databinding.ViewShopConfigOrderBottomBinding
import com.brilano.order.entity.ConfigOrderInfoEntity
import com.brilano.utils.AppUtils
import com.brilano.utils.StringUtils
import com.brilano.view.base.BaseLinearLayout

/**
 * 确认订单 底部结算view
 */
class ShopConfigOrderBottomView : BaseLinearLayout<ViewShopConfigOrderBottomBinding> {
    // 购买回调
    var onBuyShopCallBack: (() -> Unit) = {

    }

    constructor(mContext: Context?) : super(mContext)

    constructor(mContext: Context?, attrs: AttributeSet?) : super(mContext, attrs)

    override fun initView(mContext: Context?, attrs: AttributeSet?) {

    }

    override fun initListener() {
        binding.tvBuy.setOnClickListener {
            // Taps that AppUtils.isFastDoubleClick flags are dropped, so a quick second tap does
            // not fire the purchase callback again.
            if (AppUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            onBuyShopCallBack.invoke()
        }
    }

    override fun createView(): ViewShopConfigOrderBottomBinding {
        return ViewShopConfigOrderBottomBinding.inflate(
            LayoutInflater.from(context),
            this, true
        )
    }

    fun updateDataUI(buyMoneys: String?) {
        binding.llMoney.hasVisibility()
        // 总金额
        binding.tvMoney.text =
            StringUtils.getStringBuilder()
                .append("￥")
                .append(StringUtils.getNotNullParam(buyMoneys, "0.00"))
                .toString()
    }

    fun updateDataUI(data: List<ConfigOrderInfoEntity>?) {
        // 显示金额
        binding.llMoney.hasVisibility()
        var sum = 0.0
        data?.forEach {
            sum += (it?.payNum?.toDouble() ?: 0.0) * (it?.price ?: "0").toDouble()
        }
        // 总金额
        binding.tvMoney.text =
            StringUtils.getStringBuilder()
                .append("￥")
                .append(StringUtils.getDouble(sum))
                .toString()
    }
}
