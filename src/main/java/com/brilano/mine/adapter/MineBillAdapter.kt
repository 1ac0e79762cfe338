/*
 * Fills one item_mine_bill row per MonthPayListEntity: account name, creation date, bill amount
 * with a minus sign, an optional repaid-amount line, payment date and order id. Every viewType
 * uses the same layout and ViewHolder.
 */
package com.brilano.mine.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import com.brilano.base.BaseRecyclerViewAdapter
import com.brilano.base.BaseViewHolder
import com.brilano.common.extension.hasGone
import com.brilano.common.extension.hasVisibility
import com.brilano.mine.R
import com.brilano.mine.entity.MonthPayListEntity
import com.brilano.utils.StringUtils

class MineBillAdapter(context: Context, type : Any): BaseRecyclerViewAdapter<MonthPayListEntity, MineBillAdapter.ViewHolder>(context, type) {


    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_mine_bill
    }


    class ViewHolder(itemView: View): BaseViewHolder(itemView) {
        val tvDate: AppCompatTextView? = itemView.findViewById(R.id.tv_date)

        val tvBillMoney: AppCompatTextView? = itemView.findViewById(R.id.tv_bill_money)


        val tvRecallMoney: AppCompatTextView? = itemView.findViewById(R.id.tv_recall_money)

        val tvPayDate: AppCompatTextView? = itemView.findViewById(R.id.tv_pay_date)

        val tvAccountName: AppCompatTextView? = itemView.findViewById(R.id.tv_account_name)

        val tvOrderId: AppCompatTextView? = itemView.findViewById(R.id.tv_order_id)

        val llRecall: LinearLayout? = itemView.findViewById(R.id.ll_recall)

    }

    override fun bind(
        holder: ViewHolder?,
        entity: MonthPayListEntity?,
        position: Int
    ) {
        // A null holder or entity skips binding, so a recycled row keeps its earlier content.
        if ((holder!=null)&&(entity!=null)) {
            holder.tvAccountName?.text = StringUtils.getNotNullParam(entity.billName)
            holder.tvDate?.text = StringUtils.getNotNullParam(entity.createdAt)
            // The minus sign comes before whatever getEliminateTwoDot returns for billPrice.
            holder.tvBillMoney?.text = StringUtils.getStringBuilder().append("-")
                .append(StringUtils.getEliminateTwoDot(entity.billPrice)).toString()

            // A null repaymentAmount counts as 0.0, so null, zero and negative values all hide
            // llRecall. Because the view is set visible or gone on every bind, a recycled row
            // never keeps the wrong state.
            if ((entity.repaymentAmount?:0.0)<=0.0) {
                holder.llRecall?.hasGone()
            } else {
                holder.llRecall?.hasVisibility()
                // Uses Double.toString, not getEliminateTwoDot, so 12.5 shows as "12.5" and 12.0
                // as "12.0".
                holder.tvRecallMoney?.text = (entity.repaymentAmount?:0.0).toString()
            }

            holder.tvPayDate?.text = StringUtils.getNotNullParam(entity.paymentDate)

            holder.tvOrderId?.text = StringUtils.getNotNullParam(entity.orderId)
        }

    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // Inflated without attaching to the parent, which RecyclerView handles.
        val view = mLayoutInflater.inflate(getLayoutId(viewType), viewGroup, false)
        return ViewHolder(view)
    }

}
