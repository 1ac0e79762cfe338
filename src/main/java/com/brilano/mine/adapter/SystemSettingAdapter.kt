/*
 * Renders a settings screen as a mixed list where each SystemSettingEntity picks its row kind
 * through viewType. getItemViewType reads that field, getLayoutId maps it to one of four layouts,
 * and onCreateViewHolder maps it again to a holder class. bind writes entity.content, passed
 * through getEliminateDot, only into holders that have a text view. Both when blocks must change
 * together when a row kind is added.
 */
package com.brilano.mine.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.brilano.base.BaseRecyclerViewAdapter
import com.brilano.base.BaseViewHolder
import com.brilano.mine.R
import com.brilano.mine.entity.SystemSettingEntity
import com.brilano.utils.StringUtils

class SystemSettingAdapter(context: Context, type: Any) : BaseRecyclerViewAdapter<SystemSettingEntity, BaseViewHolder>(context, type) {
    /**
     * Row kinds stored in SystemSettingEntity.viewType; any other value is drawn as a content row.
     */
    companion object{
        const val SYSTEM_VIEW_CONTENT_TYPE = 0
        const val SYSTEM_VIEW_SPACE_TYPE = 1
        const val SYSTEM_VIEW_LINE_TYPE = 2
        const val SYSTEM_VIEW_LOGIN_TYPE = 3
    }
    override fun getItemViewType(position: Int): Int {
        // Returns 0 (content row) when position is past the list end or the entity's viewType is
        // null, e.g. size 3 and position 5 gives 0.
        return if ((mDataList?.size ?: 0) > position) mDataList[position]?.viewType ?: 0 else 0
    }

    override fun getLayoutId(viewType: Int): Int {
        return when (viewType) {
            SYSTEM_VIEW_CONTENT_TYPE -> {
                R.layout.item_system_setting
            }
            SYSTEM_VIEW_SPACE_TYPE -> {
                R.layout.item_space_setting
            }
            SYSTEM_VIEW_LINE_TYPE -> {
                R.layout.item_line_setting
            }
            SYSTEM_VIEW_LOGIN_TYPE -> {
                R.layout.item_login_setting
            }
            else -> {
                R.layout.item_system_setting
            }
        }
    }

    override fun bind(holder: BaseViewHolder?, entity: SystemSettingEntity?, i: Int) {
        if (holder != null && entity != null) {
            // ViewSpaceHolder has no views, so space and line rows match neither branch and stay
            // as inflated.
            if (holder is ViewHolder) {
                holder.tvContent?.setText(StringUtils.getEliminateDot(entity.content))
            }else if (holder is ViewLoginHolder){
                holder.tvContent?.setText(StringUtils.getEliminateDot(entity.content))
            }

        }
    }
    class ViewSpaceHolder(itemView: View) : BaseViewHolder(itemView){

    }
    class ViewHolder(itemView: View) : BaseViewHolder(itemView){
        val tvContent : AppCompatTextView? = itemView.findViewById(R.id.tv_content)

    }
    class ViewLoginHolder(itemView: View) : BaseViewHolder(itemView){
        val tvContent : AppCompatTextView? = itemView.findViewById(R.id.tv_content)

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder {
        val view = mLayoutInflater.inflate(getLayoutId(viewType), viewGroup, false)
        return when (viewType) {
            SYSTEM_VIEW_CONTENT_TYPE ->
                ViewHolder(view)

            // Space and line rows share one empty holder class though their layouts differ, e.g.
            // viewType 2 inflates item_line_setting into a ViewSpaceHolder.
            SYSTEM_VIEW_SPACE_TYPE ,
            SYSTEM_VIEW_LINE_TYPE ->
                ViewSpaceHolder(view)
            SYSTEM_VIEW_LOGIN_TYPE ->
                ViewLoginHolder(view)
            else ->
                ViewHolder(view)
        }

    }
}
