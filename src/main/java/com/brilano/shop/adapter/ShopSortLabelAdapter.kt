/*
 * Binds MenuEntity items as selectable labels. Each row shows the select indicator on a white
 * background when isSelect is true, and hides it on a color_F9F8F6 background otherwise. Selection
 * lives only in the entities, so the caller must change isSelect and rebind the affected rows to
 * move the highlight.
 */
package com.brilano.shop.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.brilano.base.BaseRecyclerViewAdapter
import com.brilano.base.BaseViewHolder
import com.brilano.common.entity.MenuEntity
import com.brilano.common.extension.hasInVisibility
import com.brilano.common.extension.hasVisibility
import com.brilano.shop.R
import com.brilano.utils.StringUtils

class ShopSortLabelAdapter(context: Context, type: Any) :
    BaseRecyclerViewAdapter<MenuEntity, ShopSortLabelAdapter.ViewHolder>(context, type) {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_shop_sort_label

    override fun bind(holder: ViewHolder?, entity: MenuEntity?, position: Int) {
        // Null holder or entity leaves the row as it was.
        holder ?: return
        entity ?: return
        // Both branches set the indicator and the background, because a recycled holder still
        // carries the previous item's state; dropping either branch would leave stale highlights.
        if (entity.isSelect) {
            holder.viewSelect?.hasVisibility()
            holder.llRoot?.setBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.white
                )
            )
        } else {
            holder.viewSelect?.hasInVisibility()
            holder.llRoot?.setBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_F9F8F6
                )
            )
        }
        // The label text goes through StringUtils.getEliminateDot rather than being shown raw.
        holder.tvLabel?.text = StringUtils.getEliminateDot(entity.name)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = mLayoutInflater.inflate(getLayoutId(viewType), viewGroup, false)
        return ViewHolder(view)
    }

    /**
     * Views are nullable lookups, and bind skips any the layout lacks.
     */
    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val tvLabel: AppCompatTextView? = itemView.findViewById(R.id.tv_label)
        val viewSelect: View? = itemView.findViewById(R.id.view_select)
        val llRoot: LinearLayout? = itemView.findViewById(R.id.ll_root)
    }

}
