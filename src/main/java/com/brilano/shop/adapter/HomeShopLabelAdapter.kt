/*
 * Shows one row per shop attribute: a "name :" label and a flow of that attribute's values, built
 * by MainFlowLayoutAdapter over the entity's own attrDetailList. Selection lives in the isSelect
 * flags of those list items. Binding marks the first value as selected when none is, then reports
 * the selected value through onItemSelect. A tap reports the tapped value, moves the flags to it,
 * and redraws the flow.
 */
package com.brilano.shop.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.brilano.base.BaseRecyclerViewAdapter
import com.brilano.base.BaseViewHolder
import com.brilano.common.extension.hasGone
import com.brilano.common.extension.hasVisibility
import com.brilano.common.view.FlowLayout
import com.brilano.shop.R
import com.brilano.shop.entity.ShopAttrEntity
import com.brilano.shop.entity.ShopAttrListEntity
import com.brilano.utils.StringUtils

class HomeShopLabelAdapter(context: Context, type: Any) :
    BaseRecyclerViewAdapter<ShopAttrEntity, HomeShopLabelAdapter.ViewHolder>(context, type) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_shop_label_list
    }

    override fun bind(holder: ViewHolder?, entity: ShopAttrEntity?, position: Int) {
        if (holder == null) return
        holder.tvLabelName?.text = StringUtils.getStringBuilder()
            .append(StringUtils.getNotNullParam(entity?.attrName)).append(" :")
            .toString()
        // The elvis is applied before the comparison, so a null list counts as size 0 and takes
        // the hide branch.
        if (entity?.attrDetailList?.size ?: 0 > 0) {
            holder.viewFlow.hasVisibility()
            //默认选中 第一个
            if (entity?.attrDetailList?.none { it?.isSelect == true } == true) {
                entity?.attrDetailList?.get(0)?.isSelect = true
            }
            // Every bind reports the selected value, so the listener gets a selection before any tap.
            onItemSelect.invoke(entity?.id ?: 0, entity?.attrDetailList?.firstOrNull { it?.isSelect == true }?.attrValue)
            // Each bind wraps the entity's own list rather than a copy, so the flag changes made
            // in the click listener persist on the entity.
            val adapter = MainFlowLayoutAdapter(entity?.attrDetailList)
            holder.viewFlow?.adapter = adapter
            holder.viewFlow?.setOnItemClickListener { flowLayout, flowAdapter, index, position ->
                val item = flowAdapter.getItem(position) as ShopAttrListEntity
                onItemSelect.invoke(entity?.id ?: 0, item.attrValue)
                val count = entity?.attrDetailList?.size ?: 0
                 // This gives exactly one selected item: tapping position 2 of 3 leaves the flags
                 // false, false, true.
                 for (i in 0 until count){
                     val item =  adapter.getItem(i)  as ShopAttrListEntity?
                     item?.isSelect = i == position
                }

                adapter.notifyChange()
            }
        } else {
            // In this branch onItemSelect is not called, so attributes with no values report
            // nothing.
            holder.viewFlow.hasGone()
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = mLayoutInflater.inflate(getLayoutId(viewType), viewGroup, false)
        return ViewHolder(view)
    }

    /**
     * This defaults to a no-op, so it must be assigned before items bind, because bind already
     * calls it.
     */
    var onItemSelect: (Int?, String?) -> Unit = { _, _ ->
        run {}
    }


    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val tvLabelName: AppCompatTextView? = itemView.findViewById(R.id.tv_label_name)
        val viewFlow: FlowLayout? = itemView.findViewById(R.id.view_flow)
    }
}
