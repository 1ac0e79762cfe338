/*
 * Lists shipping addresses with name, phone, a joined address line and a default marker, and
 * passes delete and edit taps to the owner through two position callbacks. onCreateViewHolder
 * always returns the nested ViewHolder, and bind fills only holders of that type. The callbacks
 * start as empty lambdas, so taps before the owner assigns them do nothing.
 */
package com.brilano.order.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.brilano.base.BaseRecyclerViewAdapter
import com.brilano.base.BaseViewHolder
import com.brilano.common.entity.ShopAddressEntity
import com.brilano.common.extension.hasGone
import com.brilano.common.extension.hasVisibility
import com.brilano.order.R
import com.brilano.utils.StringUtils

class ShopAddressListAdapter(context: Context, type: Any) :
    BaseRecyclerViewAdapter<ShopAddressEntity, BaseViewHolder>(
        context, type
    ) {
    /**
     * Receives the position the row had when it was last bound. The owner replaces this to act on
     * a delete tap.
     */
    var onDeleteAddressCallback: ((position: Int) -> Unit) = {}
    var onUpdateAddressCallback: ((position: Int) -> Unit) = {}
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_shape_add_list
    }

    override fun bind(holder: BaseViewHolder?, entity: ShopAddressEntity?, i: Int) {
        if (holder == null || entity == null) {
            return
        }
        // A holder of any other BaseViewHolder type is left untouched.
        if (holder is ViewHolder) {
            val viewHolder = holder
            viewHolder.tvName?.text = StringUtils.getNotNullParam(entity.realName)
            viewHolder.tvPhone?.text = StringUtils.getNotNullParam(entity.phone)
            // isDefault sets three views together: the default label and the checked icon are
            // shown, and the unchecked icon is hidden. The other branch reverses all three so
            // recycled rows don't keep a stale state.
            if (entity.isDefault) {
                viewHolder.tvDefault?.hasVisibility()
                viewHolder.ivSelect.hasVisibility()
                viewHolder.ivUnSelect.hasGone()
            } else {
                viewHolder.tvDefault?.hasGone()
                viewHolder.ivSelect.hasGone()
                viewHolder.ivUnSelect.hasVisibility()
            }
            // Province, city, district and detail are concatenated with no separator, each null
            // part first passed through getNotNullParam, so "A", "B", "C" and "D" give "ABCD".
            viewHolder.tvAddress?.text =
                StringUtils.getNotNullParam(
                    StringUtils.getStringBuilder()
                        .append(StringUtils.getNotNullParam(entity.province))
                        .append(StringUtils.getNotNullParam(entity.city))
                        .append(StringUtils.getNotNullParam(entity.district))
                        .append(StringUtils.getNotNullParam(entity.detail)).toString()
                )
            // Each bind replaces both listeners. Each captures the index i from that bind, so a
            // tap reports the position of the row's latest binding.
            viewHolder.ivDelete?.setOnClickListener { onDeleteAddressCallback.invoke(i) }
            viewHolder.ivUpdateAddress?.setOnClickListener { onUpdateAddressCallback.invoke(i) }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder {
        val itemView: View = mLayoutInflater.inflate(getLayoutId(viewType), viewGroup, false)
        return ViewHolder(itemView)
    }

    /**
     * Every lookup is typed nullable, so bind reaches these views through safe calls.
     */
    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val tvName: AppCompatTextView? = itemView.findViewById(R.id.tv_name)
        val tvPhone: AppCompatTextView? = itemView.findViewById(R.id.tv_phone)
        val tvDefault: AppCompatTextView? = itemView.findViewById(R.id.tv_default)
        val tvAddress: AppCompatTextView? = itemView.findViewById(R.id.tv_address)
        val ivSelect: AppCompatImageView? = itemView.findViewById(R.id.iv_select)
        val ivDelete: AppCompatImageView? = itemView.findViewById(R.id.iv_delete)
        val ivUpdateAddress: AppCompatImageView? = itemView.findViewById(R.id.iv_update_address)
        val ivUnSelect: AppCompatImageView? = itemView.findViewById(R.id.iv_un_select)
    }
}
