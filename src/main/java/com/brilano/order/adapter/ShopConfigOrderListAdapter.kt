/*
 * Shows the products of an order being confirmed, one ConfigOrderInfoEntity per row, with image,
 * name, price, quantity and an optional sku row. The minus and plus buttons do not change the
 * quantity here. Instead they report the product id, the attribute value id and the row position
 * to the host through two callback properties that the host assigns. ViewHolder caches a row's
 * views once per inflation, and bind refills them for each entity.
 */
package com.brilano.order.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.brilano.base.BaseRecyclerViewAdapter
import com.brilano.base.BaseViewHolder
import com.brilano.common.extension.hasGone
import com.brilano.common.extension.hasVisibility
import com.brilano.order.R
import com.brilano.order.entity.ConfigOrderInfoEntity
import com.brilano.utils.GlideUtils
import com.brilano.utils.StringUtils

/**
 * @Desc 提交订单页面adapter
 */
class ShopConfigOrderListAdapter(
    context: Context,
    type: Any
) : BaseRecyclerViewAdapter<ConfigOrderInfoEntity, ShopConfigOrderListAdapter.ViewHolder>(context, type) {

    /**
     * Both callbacks default to empty lambdas, so a click made before the host assigns them does
     * nothing instead of failing.
     */
    var onAddShopCarCallback: ((String?, String?, Int) -> Unit) = { _: String?, _: String?, _: Int -> }
    var onJShopCarCallback: ((String?, String?, Int) -> Unit) = { _: String?, _: String?, _: Int -> }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_shop_config_order_list
    }

    /**
     * A null entity returns before anything is set, so a recycled holder keeps what it showed for
     * its previous item.
     */
    override fun bind(holder: ViewHolder?, entity: ConfigOrderInfoEntity?, i: Int) {
        if (holder == null || entity == null) return

        //加载图片
        GlideUtils.displayImage(holder.ivImage, entity.image)

        //赋值
        holder.tvSum?.text = entity.payNum.toString()
        // The same price goes through two different formatters into tvMoney and tvMoneyAfter, so
        // the shown price is split across two views.
        holder.tvMoney?.text = StringUtils.getEliminateDot(entity.price)
        holder.tvMoneyAfter?.text = StringUtils.getEliminateDotAfter(entity.price)
        holder.tvTitle?.text = StringUtils.getNotNullParam(entity.productName)

        /*减*/
        holder.tvJ?.setOnClickListener {
            // Each bind replaces the listener left by the holder's previous bind, so a recycled
            // row reports its current entity; i is the position as of this bind.
            onJShopCarCallback.invoke(entity.productId, entity.attrValueId, i)
        }
        /*加*/
        holder.tvAdd?.setOnClickListener {
            onAddShopCarCallback.invoke(entity.productId, entity.attrValueId, i)
        }

        // Both branches are needed because holders are reused: without hasGone, an entity with an
        // empty sku would still show the sku of the row's previous item.
        if (!StringUtils.isEmpty(entity.sku)) {
            holder.llShopType.hasVisibility()
            holder.tvShopType?.text = entity.sku
        } else {
            holder.llShopType.hasGone()
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = mLayoutInflater.inflate(getLayoutId(viewType), viewGroup, false)
        return ViewHolder(view)
    }

    class ViewHolder (itemView: View) : BaseViewHolder(itemView) {
        val ivImage: AppCompatImageView? = itemView.findViewById<AppCompatImageView>(R.id.iv_image)
        val tvTitle: AppCompatTextView? = itemView.findViewById<AppCompatTextView>(R.id.tv_title)
        val tvMoney: AppCompatTextView? = itemView.findViewById<AppCompatTextView>(R.id.tv_money)
        val tvMoneyAfter: AppCompatTextView? = itemView.findViewById<AppCompatTextView>(R.id.tv_money_after)

        val tvSum: AppCompatTextView? = itemView.findViewById<AppCompatTextView>(R.id.tv_sum)
        val tvJ: AppCompatTextView? = itemView.findViewById<AppCompatTextView>(R.id.tv_j)
        val tvAdd: AppCompatTextView? = itemView.findViewById<AppCompatTextView>(R.id.tv_add)
        val llShopType: LinearLayout? = itemView.findViewById<LinearLayout>(R.id.ll_shop_type)
        val tvShopType: AppCompatTextView? = itemView.findViewById<AppCompatTextView>(R.id.tv_shop_type)
    }

    companion object {
     }
}
