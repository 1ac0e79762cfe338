/*
 * Binds a list of plain strings into RecyclerView rows that each hold one text view. The base
 * adapter supplies the inflater and calls bind with each holder and item. onCreateViewHolder
 * inflates the row layout and wraps it in a ViewHolder that finds its text view once.
 */
package com.brilano.module.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.brilano.base.BaseRecyclerViewAdapter
import com.brilano.base.BaseViewHolder
import com.brilano.module.R
import com.brilano.utils.StringUtils

/**
 * 认证协议
 */
class AuthProtocolAdapter(context: Context, type: Any) :
    BaseRecyclerViewAdapter<String, AuthProtocolAdapter.ViewHolder>(context, type) {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_auth_protocol

    override fun bind(holder: ViewHolder?, entity: String?, position: Int) {
        // A null holder or null string skips the update, so a recycled row keeps the text of its
        // earlier item.
        holder ?: return
        entity ?: return
        holder.tcContent?.text = StringUtils.getNotNullParam(entity)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = mLayoutInflater.inflate(getLayoutId(viewType), viewGroup, false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val tcContent: AppCompatTextView? = itemView.findViewById(R.id.tv_content)
    }
}
