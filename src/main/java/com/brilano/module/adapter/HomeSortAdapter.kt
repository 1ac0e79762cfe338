/*
 * Binds a list of ShopEntity items into item_sort_list rows for a RecyclerView, turning each
 * position into a ranked entry. bind switches the header views, the ranking badge and the row body
 * by adapter position, then fills price, image and store name from the entity. ViewHolder looks up
 * every view once per inflated row. Taps on a row body go to the settable onItemClick callback.
 */
package com.brilano.module.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.brilano.base.BaseRecyclerViewAdapter
import com.brilano.base.BaseViewHolder
import com.brilano.common.entity.ShopEntity
import com.brilano.common.extension.hasGone
import com.brilano.common.extension.hasVisibility
import com.brilano.common.view.AvoidRepeatClickLinearView
import com.brilano.module.R
import com.brilano.utils.GlideUtils
import com.brilano.utils.StringUtils

class HomeSortAdapter(context: Context, type: Any) : BaseRecyclerViewAdapter<ShopEntity, HomeSortAdapter.ViewHolder>(context, type) {

    /**
     * Defaults to a no-op so bind can attach listeners before a caller assigns a handler. It may
     * receive null because the entity passed to bind is nullable.
     */
    var onItemClick: (ShopEntity?) -> Unit = {}

    companion object {

    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_sort_list
    }

    override fun bind(holder: ViewHolder?, entity: ShopEntity?, position: Int) {
        if (holder == null) return
        // Position 0 shows the header; positions 1-4 get a ranking badge
        when (position) {
            // Index 0 hides llRoot, so its entity never appears as a tappable row, though its
            // price, image and title are still written into the hidden views below.
            0 -> {
                holder.ivSort?.hasVisibility()
                holder.ivTop?.hasVisibility()
                holder.tvTopTitle?.hasVisibility()
                holder.viewSpace?.hasVisibility()
                holder.llRoot?.hasGone()
            }
            // Every branch sets all five views explicitly because holders are recycled. A holder
            // that last showed index 0 would otherwise keep the header visible. For example, index
            // 3 hides the header and sets sort_three.
            1 -> {
                holder.ivSort?.hasVisibility()
                holder.ivTop?.hasGone()
                holder.tvTopTitle?.hasGone()
                holder.viewSpace?.hasGone()
                holder.llRoot?.hasVisibility()
                holder.ivSort?.setImageResource(R.drawable.sort_one)
            }
            2 -> {
                holder.ivSort?.hasVisibility()
                holder.ivTop?.hasGone()
                holder.tvTopTitle?.hasGone()
                holder.viewSpace?.hasGone()
                holder.llRoot?.hasVisibility()
                holder.ivSort?.setImageResource(R.drawable.sort_two)
            }
            3 -> {
                holder.ivSort?.hasVisibility()
                holder.ivTop?.hasGone()
                holder.tvTopTitle?.hasGone()
                holder.viewSpace?.hasGone()
                holder.llRoot?.hasVisibility()
                holder.ivSort?.setImageResource(R.drawable.sort_three)
            }
            4 -> {
                holder.ivSort?.hasVisibility()
                holder.ivTop?.hasGone()
                holder.tvTopTitle?.hasGone()
                holder.viewSpace?.hasGone()
                holder.llRoot?.hasVisibility()
                holder.ivSort?.setImageResource(R.drawable.sort_four)
            }
            else -> {
                // Index 5 and beyond keep the row body but hide the badge, so only four items are
                // ranked.
                holder.ivSort?.hasGone()
                holder.ivTop?.hasGone()
                holder.tvTopTitle?.hasGone()
                holder.viewSpace?.hasGone()
                holder.llRoot?.hasVisibility()
            }
        }
        // The listener is reset on every bind, so a recycled row reports the entity it currently
        // shows, not the one from its earlier binding.
        holder.llRoot?.setOnClickListener{
            onItemClick(entity)
        }
        holder.tvMoney?.text = StringUtils.getNotNullParam(entity?.price)
        GlideUtils.displayImage(holder.ivShop,entity?.flatPattern)
        holder.tvTitle?.text = StringUtils.getNotNullParam(entity?.storeName)

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the returned view to the parent itself.
        val view: View = mLayoutInflater.inflate(getLayoutId(viewType), viewGroup, false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * Each field is nullable, so if a layout lacks an id the field stays null and the ?. calls
         * in bind skip that view.
         */
        val ivSort:AppCompatImageView? = itemView.findViewById(R.id.iv_sort)
        val ivTop:AppCompatImageView? = itemView.findViewById(R.id.iv_top)
        val tvMoney:AppCompatTextView? = itemView.findViewById(R.id.tv_money)
        val tvTopTitle:AppCompatTextView? = itemView.findViewById(R.id.tv_top_title)
        val viewSpace: View? = itemView.findViewById(R.id.view_space)
        val ivShop:AppCompatImageView? = itemView.findViewById(R.id.iv_shop)
        val tvTitle:AppCompatTextView? = itemView.findViewById(R.id.tv_title)
        val llRoot:AvoidRepeatClickLinearView? = itemView.findViewById(R.id.ll_root)
    }
}
