/*
 * Shows one order item (image, store name, price, sku text and item count) and handles
 * add-to-cart, customer-service and shop clicks. updateOrderMessageUI fills the views and also
 * stores the entity in mData, which the click handlers read later. Until it has received non-null
 * data, add-to-cart only shows a toast and the shop click passes null.
 */
package com.brilano.order.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.brilano.order.databinding.ViewOrderDetailBinding
import com.brilano.order.entity.OrderInfoListEntity
import com.brilano.router.KRouter
import com.brilano.utils.GlideUtils
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import com.brilano.view.base.BaseLinearLayout

/**
 * Description : 展示商品订单视图
 */
class OrderDetailView : BaseLinearLayout<ViewOrderDetailBinding> {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Last entity shown. It stays null until updateOrderMessageUI gets non-null data and is never
     * reset to null afterwards.
     */
    private var mData: OrderInfoListEntity? = null

    override fun initView(context: Context?, attrs: AttributeSet?) {
    }

    override fun initListener() {
        binding.apply {
            tvAddShopCar.setOnClickListener {
                // Both productId and attrId must be non-empty; otherwise the entity is treated as
                // not yet loaded.
                if (!StringUtils.isEmpty(mData?.productId) && !StringUtils.isEmpty(mData?.attrId)) {
                    // The property is read at click time, so a callback assigned after
                    // initListener still receives the click.
                    onAddShopCarCallBack.invoke(mData)
                } else {
                    ToastUtils.toast("商品信息正在获取中，请稍后")
                }
            }
            tvService.setOnClickListener {
                KRouter.push("/module_chat/chat_service_activity")
            }
            llShop.setOnClickListener {
                onClickShopCarCallBack.invoke(mData)
            }
        }
    }

    var onAddShopCarCallBack: (OrderInfoListEntity?) -> Unit = {}

    var onClickShopCarCallBack: (OrderInfoListEntity?) -> Unit = {}

    override fun createView(): ViewOrderDetailBinding {
        return ViewOrderDetailBinding.inflate(LayoutInflater.from(context), this, true)
    }


    /**
     * 更新订单商品信息
     */
    fun updateOrderMessageUI(data: OrderInfoListEntity?) {
        binding.apply {
            // A null entity leaves both the views and mData as they were.
            if (data == null) return
            mData = data
            GlideUtils.displayImage(ivImage, data.image)
            tvTitle.text = StringUtils.getNotNullParam(data.storeName)
            tvMoney.text = StringUtils.getEliminateDot(data.price)
            tvMoneyAfter.text = StringUtils.getEliminateDotAfter(data.price)
            val mSku = data.sku
            // Commas are dropped by splitting and rejoining with no separator, e.g. "red,XL"
            // becomes "redXL".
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
            // Wraps cartNum between the two fixed characters, e.g. cartNum 3 gives "共3件".
            tvShopSum.text = StringUtils.getStringBuilder().append("共").append(data.cartNum).append("件").toString()
        }
    }

}
