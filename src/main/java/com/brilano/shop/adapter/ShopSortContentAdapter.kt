/*
 * Binds shop entries of a sort result list to rows. onCreateViewHolder inflates the single item
 * layout, and the ViewHolder looks up its three views once. bind then fills price, image and store
 * name for each position.
 */
package com.brilano.shop.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.brilano.base.BaseRecyclerViewAdapter
import com.brilano.base.BaseViewHolder
import com.brilano.shop.R
import com.brilano.shop.entity.ShopInfoEntity
import com.brilano.utils.GlideUtils
import com.brilano.utils.StringUtils

class ShopSortContentAdapter(context: Context, type: Any) :
    BaseRecyclerViewAdapter<ShopInfoEntity, ShopSortContentAdapter.ViewHolder>(context, type) {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_shop_sort_content

    override fun bind(holder: ViewHolder?, entity: ShopInfoEntity?, position: Int) {
        // A null holder or entity returns before any view is touched, so a recycled row keeps what
        // it showed before.
        holder ?: return
        entity ?: return
        // Price and store name pass through StringUtils.getNotNullParam before reaching the text
        // views, and flatPattern is the image source handed to GlideUtils.displayImage.
        holder.tvMoney?.text = StringUtils.getNotNullParam(entity.price)
        GlideUtils.displayImage(holder.ivShop, entity.flatPattern)
        holder.tvTitle?.text = StringUtils.getNotNullParam(entity.storeName)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // Passing the parent with attachToRoot false lets the parent's layout params apply while
        // leaving attachment to RecyclerView.
        val view = mLayoutInflater.inflate(getLayoutId(viewType), viewGroup, false)
        return ViewHolder(view)
    }

    /**
     * The fields are nullable because findViewById returns null when the id is missing from the
     * inflated layout, and the safe calls in bind then skip that view.
     */
    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val tvMoney: AppCompatTextView? = itemView.findViewById(R.id.tv_money)
        val ivShop: AppCompatImageView? = itemView.findViewById(R.id.iv_shop)
        val tvTitle: AppCompatTextView? = itemView.findViewById(R.id.tv_title)
    }
}
