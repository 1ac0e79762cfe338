/*
 * Displays one order item: image, store name, price passed through two StringUtils formatters, sku
 * text with commas removed and an item count. It has no click handling and keeps no reference to
 * the entity.
 */
package com.brilano.order.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.brilano.order.databinding.ViewOrderMessageBinding
import com.brilano.order.entity.OrderInfoListEntity
import com.brilano.utils.GlideUtils
import com.brilano.utils.StringUtils
import com.brilano.view.base.BaseLinearLayout

/**
 * Description : 展示商品订单视图
 */
class OrderMessageView : BaseLinearLayout<ViewOrderMessageBinding> {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun initView(context: Context?, attrs: AttributeSet?) {
    }

    override fun createView(): ViewOrderMessageBinding {
        return ViewOrderMessageBinding.inflate(LayoutInflater.from(context), this, true)
    }


    /**
     * 更新订单商品信息
     */
    fun updateOrderMessageUI(data: OrderInfoListEntity?) {
        binding.apply {
            // Null data leaves the previously shown values in place.
            if (data == null) return
            GlideUtils.displayImage(ivImage, data.image)
            tvTitle.text = StringUtils.getNotNullParam(data.storeName)
            tvMoney.text = StringUtils.getEliminateDot(data.price)
            tvMoneyAfter.text = StringUtils.getEliminateDotAfter(data.price)
            val mSku = data.sku
            // Splits and rejoins with no separator, e.g. "S,M" shows "SM". An sku with no commas,
            // including null, goes straight to getNotNullParam.
            if (mSku != null && mSku.contains(",")) {
                val splitArray = mSku.split(",")
                var mSkuString = ""
                for (s in splitArray) {
                    mSkuString += s
                }
                tvSku.text = StringUtils.getNotNullParam(mSkuString)
            } else {
                tvSku.text = StringUtils.getNotNullParam(data.sku)
            }
            // Places cartNum between the two fixed characters, e.g. 2 gives "共2件".
            tvShopSum.text = StringUtils.getStringBuilder().append("共").append(data.cartNum).append("件").toString()
        }
    }
}
