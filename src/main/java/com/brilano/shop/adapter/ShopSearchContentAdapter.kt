/*
 * Fills search-result rows from ShopInfoEntity items, setting a price text, a store name and an
 * image loaded from flatPattern. onCreateViewHolder inflates item_shop_search_content and caches
 * three views, and bind then writes into them for each position.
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

class ShopSearchContentAdapter(context: Context, type: Any) :
    BaseRecyclerViewAdapter<ShopInfoEntity, ShopSearchContentAdapter.ViewHolder>(context, type) {

    override fun getLayoutId(viewType: Int) = R.layout.item_shop_search_content

    /**
     * Unlike the cart list, the price passes only through getNotNullParam, with no split into two
     * parts; nothing happens when holder or entity is null.
     */
    override fun bind(holder: ViewHolder?, entity: ShopInfoEntity?, position: Int) {
        if (holder != null && entity != null) {
            holder.tvMoney?.text = StringUtils.getNotNullParam(entity.price)
            GlideUtils.displayImage(holder.ivShop, entity.flatPattern)

            holder.tvTitle?.text = StringUtils.getNotNullParam(entity.storeName)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while leaving attachment to RecyclerView.
        val view = mLayoutInflater.inflate(getLayoutId(viewType), viewGroup, false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * Each lookup is nullable, so a missing id yields null and the matching safe call in bind
         * is skipped.
         */
        val tvMoney = itemView.findViewById<AppCompatTextView?>(R.id.tv_money)
        val ivShop = itemView.findViewById<AppCompatImageView?>(R.id.iv_shop)
        val tvTitle = itemView.findViewById<AppCompatTextView?>(R.id.tv_title)
    }
}
