/*
 * Binds each GoldEntity in the recycle-order list to one row of item_can_recycle_shop. The base
 * adapter supplies the inflater and drives the calls: onCreateViewHolder inflates a row and wraps
 * it in ViewHolder, which looks its views up once per inflation, and bind then fills those cached
 * views for the entity at a position.
 */
package com.brilano.order.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.brilano.base.BaseRecyclerViewAdapter
import com.brilano.base.BaseViewHolder
import com.brilano.order.R
import com.brilano.order.entity.GoldEntity
import com.brilano.utils.GlideUtils
import com.brilano.utils.StringUtils

/**
 * @Desc 回收订单列表adapter
 */
class ShopCanRecyclerAdapter(
    context: Context,
    private var mPositionPage: Int
) : BaseRecyclerViewAdapter<GoldEntity, ShopCanRecyclerAdapter.ViewHolder>(context, mPositionPage) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_can_recycle_shop
    }

    fun setPositionPage(positionPage: Int) {
        mPositionPage = positionPage
    }

    /**
     * A null holder ends the call, but a null entity does not: each field is read with a safe call
     * and handed to the StringUtils helpers, which then receive null.
     */
    override fun bind(holder: ViewHolder?, entity: GoldEntity?, i: Int) {
        if (holder == null) return

        holder.tvShopTitle?.text =
            StringUtils.getStringBuilder().append("回收订单  ").append(StringUtils.getNotNullParam(entity?.orderId))
        GlideUtils.displayImage(holder.ivImage, entity?.image)
        holder.tvTitle?.text = StringUtils.getNotNullParam(entity?.productName)
        holder.tvMoney?.text = StringUtils.getEliminateDot(entity?.recyclePrice)
        holder.tvSku?.text = StringUtils.getNotNullParam(entity?.sku)

    }

    /**
     * attachToRoot is false because RecyclerView adds the row to the list itself; the parent is
     * still passed so the layout params of the row's root are kept.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = mLayoutInflater.inflate(getLayoutId(viewType), viewGroup, false)
        return ViewHolder(view)
    }

    class ViewHolder (itemView: View) : BaseViewHolder(itemView) {
        val tvShopTitle: AppCompatTextView? = itemView.findViewById<AppCompatTextView>(R.id.tv_shop_title)
        val ivImage: AppCompatImageView? = itemView.findViewById<AppCompatImageView>(R.id.iv_image)
        val tvTitle: AppCompatTextView? = itemView.findViewById<AppCompatTextView>(R.id.tv_title)
        val tvMoney: AppCompatTextView? = itemView.findViewById<AppCompatTextView>(R.id.tv_money)
        val tvSku: AppCompatTextView? = itemView.findViewById<AppCompatTextView>(R.id.tv_sku)
    }

    companion object {
     }
}
