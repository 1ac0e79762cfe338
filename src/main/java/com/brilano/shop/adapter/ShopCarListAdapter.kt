/*
 * Binds shopping-cart entries from a ShopCarEntity list into rows of item_shop_car_list, showing
 * an image, a price split over two text views, the store name, quantity, suk text and a selection
 * indicator. Two public callbacks pass the row position out when tv_j or tv_add is clicked, so the
 * owning screen decides what those clicks change. The base adapter drives the flow:
 * onCreateViewHolder inflates a row and caches its views in ViewHolder, then bind fills them for
 * each item.
 */
package com.brilano.shop.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.brilano.base.BaseRecyclerViewAdapter
import com.brilano.base.BaseViewHolder
import com.brilano.common.entity.ShopCarEntity
import com.brilano.common.extension.hasGone
import com.brilano.common.extension.hasVisibility
import com.brilano.shop.R
import com.brilano.utils.GlideUtils
import com.brilano.utils.StringUtils

class ShopCarListAdapter(context: Context, type: Any) :
    BaseRecyclerViewAdapter<ShopCarEntity, ShopCarListAdapter.ViewHolder>(context, type) {

    /**
     * Both callbacks default to empty lambdas, so clicks do nothing until the owner assigns them;
     * each receives the position as it stood when the row was last bound.
     */
    var onJShopCarCallback: (position: Int) -> Unit = {}
    var onAddShopCarCallback: (position: Int) -> Unit = {}

    override fun getLayoutId(viewType: Int) = R.layout.item_shop_car_list

    /**
     * A null holder or entity skips all binding, leaving whatever the recycled row showed before.
     */
    override fun bind(holder: ViewHolder?, entity: ShopCarEntity?, position: Int) {
        if (holder != null && entity != null) {
            // The two indicator views are switched in opposite directions, so only one of them
            // reflects the current isSelect state.
            if (entity.isSelect) {
                holder.ivSelect?.hasVisibility()
                holder.ivUnSelect?.hasGone()
            } else {
                holder.ivUnSelect?.hasVisibility()
                holder.ivSelect?.hasGone()
            }
            // Listeners are set again on every bind, replacing the earlier listener so a recycled
            // view reports its new position.
            holder.tvJ?.setOnClickListener {
                onJShopCarCallback(position)
            }
            holder.tvAdd?.setOnClickListener {
                onAddShopCarCallback(position)

            }
            GlideUtils.displayImage(holder.ivImage, entity.image)
            // The same price goes to two different formatters, and each result fills its own text
            // view.
            holder.tvMoney?.text = StringUtils.getEliminateDot(entity.price)
            holder.tvMoneyAfter?.text = StringUtils.getEliminateDotAfter(entity.price)
            holder.tvTitle?.text = StringUtils.getNotNullParam(entity.storeName)
            holder.tvSum?.text = entity.cartNum.toString()
            holder.tvSuk?.text = StringUtils.getNotNullParam(entity.suk)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = mLayoutInflater.inflate(getLayoutId(viewType), viewGroup, false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * These nullable lookups return null when the layout lacks an id, which is why bind uses
         * safe calls throughout.
         */
        val ivSelect = itemView.findViewById<AppCompatImageView?>(R.id.iv_select)
        val ivUnSelect = itemView.findViewById<AppCompatImageView?>(R.id.iv_unselect)
        val ivImage = itemView.findViewById<AppCompatImageView?>(R.id.iv_image)
        val tvTitle = itemView.findViewById<AppCompatTextView?>(R.id.tv_title)
        val tvMoney = itemView.findViewById<AppCompatTextView?>(R.id.tv_money)
        val tvMoneyAfter = itemView.findViewById<AppCompatTextView?>(R.id.tv_money_after)
        val tvSum = itemView.findViewById<AppCompatTextView?>(R.id.tv_sum)
        val tvJ = itemView.findViewById<AppCompatTextView?>(R.id.tv_j)
        val tvAdd = itemView.findViewById<AppCompatTextView?>(R.id.tv_add)
        val tvSuk = itemView.findViewById<AppCompatTextView?>(R.id.tv_suk)
    }
}
