/*
 * Turns recycle-shop order entries into list rows for one page of a paged view, where the page
 * index picks the status text on every row. The adapter inflates one row layout and looks up its
 * views once per holder. On bind it fills them from the entity's nested order info. The page index
 * comes from the constructor and can be replaced with setPositionPage.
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
import com.brilano.order.entity.RecycleShopEntity
import com.brilano.utils.GlideUtils
import com.brilano.utils.StringUtils

class ShopRecyclerAdapter(
    context: Context,
    positionPage: Int
) : BaseRecyclerViewAdapter<RecycleShopEntity, ShopRecyclerAdapter.ViewHolder>(context, positionPage) {

    /**
     * Mutable copy of the page index, read on every bind to choose the status label.
     */
    private var mPositionPage: Int = positionPage
    
    /**
     * Page indexes matched in bind. A value outside 0..3 matches no branch, so a reused row keeps
     * its previous status text.
     */
    companion object {
        const val SHOP_RECYCLE_RECALL = 0
        const val SHOP_RECYCLE_CHECK = 1
        const val SHOP_RECYCLE_CONFIG = 2
        const val SHOP_RECYCLE_PAY = 3
    }
    
    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * Each view is nullable: a layout lacking the id gives null, and every write in bind uses
         * a safe call, so that view is skipped.
         */
        val tvShopName: AppCompatTextView? = itemView.findViewById<AppCompatTextView>(R.id.tv_shop_name)
        val ivImage: AppCompatImageView? = itemView.findViewById<AppCompatImageView>(R.id.iv_image)
        val tvTitle: AppCompatTextView? = itemView.findViewById<AppCompatTextView>(R.id.tv_title)
        val tvMoney: AppCompatTextView? = itemView.findViewById<AppCompatTextView>(R.id.tv_money)
        val tvSku: AppCompatTextView? = itemView.findViewById<AppCompatTextView>(R.id.tv_sku)
        val tvRecycleStatus: AppCompatTextView? = itemView.findViewById<AppCompatTextView>(R.id.tv_recycle_status)
    }
    
    override fun getLayoutId(viewType: Int): Int = R.layout.item_recycle_shop

    /**
     * Nothing is redrawn here. Rows already on screen show the old label until the caller makes
     * them bind again.
     */
    fun setPositionPage(mPositionPage: Int) {
        this.mPositionPage = mPositionPage
    }
    
    override fun bind(holder: ViewHolder?, entity: RecycleShopEntity?, i: Int) {
        if (holder == null) {
            return
        }

        // Only entries with orderInfoResponse set get their views filled. Others have them cleared.
        if (entity?.orderInfoResponse != null) {

            // A fixed prefix followed by the order number. A null orderNo leaves the prefix alone.
            holder.tvShopName?.text = StringUtils.getStringBuilder().append("回购订单 ").append(entity.orderNo ?: "").toString()
            GlideUtils.displayImage(holder.ivImage, entity.orderInfoResponse?.image)
            holder.tvTitle?.text = StringUtils.getNotNullParam(entity.orderInfoResponse?.storeName)
            holder.tvMoney?.text = StringUtils.getEliminateDot(entity.recyclePrice)
            holder.tvSku?.text = StringUtils.getNotNullParam(entity.orderInfoResponse?.sku)

            when (mPositionPage) {
                SHOP_RECYCLE_RECALL -> {
                    holder.tvRecycleStatus?.text = mContext.getString(R.string.shop_recycle_recall)
                }
                SHOP_RECYCLE_CHECK -> {
                    holder.tvRecycleStatus?.text = mContext.getString(R.string.shop_recycle_check)
                }
                SHOP_RECYCLE_CONFIG -> {
                    holder.tvRecycleStatus?.text = mContext.getString(R.string.shop_recycle_config)
                }
                SHOP_RECYCLE_PAY -> {
                    holder.tvRecycleStatus?.text = mContext.getString(R.string.shop_recycle_pay)
                }
            }
        } else {
            // Every view, the image included, is reset because holders are reused. Without this, a
            // row with no order info would show an earlier entry's data.
            holder.tvShopName?.text = ""
            holder.ivImage?.setImageDrawable(null)
            holder.tvTitle?.text = ""
            holder.tvMoney?.text = ""
            holder.tvSku?.text = ""
            holder.tvRecycleStatus?.text = ""
        }
    }

    /**
     * Inflating against the parent keeps its layout params, and passing false leaves attaching the
     * row to RecyclerView.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder = ViewHolder(mLayoutInflater.inflate(getLayoutId(viewType), viewGroup, false))
}
