/*
 * Fills order rows in a BaseQuickAdapter whose items are plain strings. convert gets the row's
 * view binding through ViewBindingUtil, then sets the image, title, split price text, sku text and
 * item count from one shared entity.
 */
package com.brilano.order.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brilano.order.R
import com.brilano.order.databinding.ItemRecycleOrderBinding
import com.brilano.order.entity.OrderInfoListEntity
import com.brilano.utils.GlideUtils
import com.brilano.utils.StringUtils
import com.brilano.utils.ViewBindingUtil

class RecycleOrderAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_recycle_order) {
    /**
     * Built once for each adapter instance; convert reads its image, storeName, price, sku and
     * cartNum fields.
     */
    val rowData: OrderInfoListEntity = OrderInfoListEntity(
        null, 1, "https://images.example/crmebimage/public/product/2024/07/24/020d1d292bc44b61843517421d2ea776unxqlqm5ry.png", 0, "198.00", "16", "默认", "多功能健腹板新款健腹轮自动回弹卷腹练腹肌平板支撑居家健身器材"
    )

    /**
     * Every row is filled from the rowData field, not from item, so all rows show the same content.
     */
    override fun convert(helper: BaseViewHolder, item: String) {
        val viewBinding=
            ViewBindingUtil.getBinding(helper, ItemRecycleOrderBinding::bind)
        val layoutBinding=viewBinding.orderMessageLayout
        GlideUtils.displayImage(layoutBinding.ivImage, rowData.image)
        layoutBinding.tvTitle.text = StringUtils.getNotNullParam(rowData.storeName)
        // Both price views get the same price string and differ only in which StringUtils helper
        // formats it.
        layoutBinding.tvMoney.text = StringUtils.getEliminateDot(rowData.price)
        layoutBinding.tvMoneyAfter.text = StringUtils.getEliminateDotAfter(rowData.price)

        // A comma-separated sku has its pieces joined with no separator, so "red,XL" shows as
        // "redXL". A sku without a comma, or a blank or null one, goes through getNotNullParam
        // unchanged.
        if (!rowData.sku.isNullOrBlank() && rowData.sku!!.contains(",")) {
            val skuList = rowData.sku?.split(",")
            var sku = ""
            for (i in 0 until (skuList?.size ?: 0)) {
                sku = sku + (skuList?.get(i) ?: "")
            }
            layoutBinding.tvSku.text = StringUtils.getNotNullParam(sku)
        } else {
            layoutBinding.tvSku.text = StringUtils.getNotNullParam(rowData.sku)
        }
        // Count text is "共" plus cartNum plus "件", so a cartNum of 16 gives "共16件".
        layoutBinding.tvShopSum.text =
            StringUtils.getStringBuilder().append("共").append(rowData.cartNum).append("件").toString()
    }


}
