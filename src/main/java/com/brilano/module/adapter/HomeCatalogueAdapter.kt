/*
 * Shows menu entries as list rows, each built around a HomeCatalogueContentView. The inflated row
 * is wrapped in a ViewHolder that finds that custom view once. bind passes each entity's url and
 * name to the view's updateUI.
 */
package com.brilano.module.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.brilano.base.BaseRecyclerViewAdapter
import com.brilano.base.BaseViewHolder
import com.brilano.common.entity.MenuEntity
import com.brilano.module.R
import com.brilano.module.view.HomeCatalogueContentView

/**
 * 首页目录
 */
class HomeCatalogueAdapter(context: Context, type: Any) :
    BaseRecyclerViewAdapter<MenuEntity, HomeCatalogueAdapter.ViewHolder>(context, type) {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_home_catalogue

    override fun bind(holder: ViewHolder?, entity: MenuEntity?, position: Int) {
        holder ?: return
        // A missing holder or menu entry skips the call, leaving the row with whatever it showed
        // before.
        entity ?: return
        holder.viewCatalogueContent?.updateUI(entity.url, entity.name)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = mLayoutInflater.inflate(getLayoutId(viewType), viewGroup, false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val viewCatalogueContent: HomeCatalogueContentView? = itemView.findViewById(R.id.view_catalogue_content)
    }

    /**
     * The values 0 and 1 sit on the companion object, so other code can read them without an
     * adapter instance.
     */
    companion object {
        // 热门
        const val RECENTLY_HOT = 0

        // 最新
        const val RECENTLY_NEW = 1

    }
}
