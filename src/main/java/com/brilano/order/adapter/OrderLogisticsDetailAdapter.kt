/*
 * Shows logistics tracking entries as a vertical timeline list. bind sets each row's status and
 * time text, then uses the row index to style the timeline connector and the top marker.
 * onCreateViewHolder inflates the one layout from getLayoutId and wraps it in the nested
 * ViewHolder, whose view lookups are nullable, hence the safe calls.
 */
package com.brilano.order.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.brilano.base.BaseRecyclerViewAdapter
import com.brilano.base.BaseViewHolder
import com.brilano.common.extension.hasGone
import com.brilano.common.extension.hasInVisibility
import com.brilano.common.extension.hasVisibility
import com.brilano.order.R
import com.brilano.order.entity.LogisticsEntity
import com.brilano.utils.StringUtils

class OrderLogisticsDetailAdapter(context: Context, type: Any) :
    BaseRecyclerViewAdapter<LogisticsEntity, OrderLogisticsDetailAdapter.ViewHolder>(
        context, type
    ) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_logistics_detail_list
    }

    override fun bind(holder: ViewHolder?, entity: LogisticsEntity?, i: Int) {
        if (holder == null || entity == null) {
            return
        }
        val viewHolder = holder
        viewHolder.tvContent?.text = StringUtils.getNotNullParam(entity.status)
        viewHolder.tvTime?.text = StringUtils.getNotNullParam(entity.time)

        // The last index hides the connector below the row, so with three entries only index 2
        // hides it. INVISIBLE keeps its space, so row heights stay even, while viewTop below uses
        // GONE.
        if (i == dataList.size - 1) {
            //最后一条
            viewHolder.viewLine?.hasInVisibility()
        } else {
            viewHolder.viewLine?.hasVisibility()
        }

        // Only index 0 shows the top marker. Both branches set visibility because recycled holders
        // would otherwise keep a previous row's state.
        if (i == 0) {
            //第一条
            viewHolder.viewTop?.hasVisibility()
        } else {
            viewHolder.viewTop?.hasGone()
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val itemView: View = mLayoutInflater.inflate(getLayoutId(viewType), viewGroup, false)
        return ViewHolder(itemView)
    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val tvContent: AppCompatTextView?= itemView.findViewById(R.id.tv_logistics_content)
        val tvTime: AppCompatTextView?=itemView.findViewById(R.id.tv_logistics_time)
        val viewLine: View?=itemView.findViewById(R.id.view_line)
        val viewTop: View?=itemView.findViewById(R.id.view_top)
    }
}
