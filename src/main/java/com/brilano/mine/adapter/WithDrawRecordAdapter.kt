/*
 * Shows withdrawal records as rows of item_with_draw_record with a date, two amounts, a payout
 * account and a review status. onCreateViewHolder inflates the one layout into ViewHolder, and
 * bind maps a WithDrawRecord onto its six text views, choosing account labels by channel and a
 * status label by code.
 */
package com.brilano.mine.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.brilano.base.BaseRecyclerViewAdapter
import com.brilano.base.BaseViewHolder
import com.brilano.mine.R
import com.brilano.mine.entity.WithDrawRecord
import com.brilano.utils.StringUtils

class WithDrawRecordAdapter(context: Context, type: Any) : BaseRecyclerViewAdapter<WithDrawRecord,WithDrawRecordAdapter.ViewHolder>(context, type) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_with_draw_record
    }

    override fun bind(holder: ViewHolder?, record: WithDrawRecord?, position: Int) {
        if (holder != null && record != null) {
            //渠道 alipay ，weixin，bank
            if(record.extractType != null && record.extractType == "alipay"){
                holder.tvAccount?.setText("支付宝账号")
                holder.tvAccountName?.setText(StringUtils.getNotNullParam(record.alipayCode))
            }else if (record.extractType != null && record.extractType == "bank"){
                holder.tvAccount?.setText("银行名称")
                holder.tvAccountName?.setText(StringUtils.getNotNullParam(record.bankName))
            }else if (record.extractType != null && record.extractType == "weixin") {
                holder.tvAccount?.setText("微信账号")
                holder.tvAccountName?.setText(StringUtils.getNotNullParam(record.wechat))
            }else{
                // A null extractType or any other string, e.g. "card", lands here and shows fixed
                // unknown-channel text instead of an account field.
                holder.tvAccount?.setText("未知渠道")
                holder.tvAccountName?.setText("未知")
            }

            holder.tvDate?.setText(StringUtils.getNotNullParam(record.createTime))
            // extractPrice fills the refund view and item fills the recall view.
            holder.tvRefundMoney?.setText(StringUtils.getNotNullParam(record.extractPrice))
            holder.tvRecallMoney?.setText(StringUtils.getNotNullParam(record.item))
            // A null status counts as 0, under review; 1 means withdrawn, and every other code,
            // e.g. 2 or -1, shows not passed.
            if ((record.status ?: 0) == 0){
                holder.tvStatus?.setText("审核中")
            }else if ((record.status ?: 0) == 1){
                holder.tvStatus?.setText("已取现")
            }else{
                holder.tvStatus?.setText("未通过")
            }

        }
    }
    /**
     * Each view is looked up once when the holder is built; a missing id leaves the field null and
     * the safe calls in bind skip it.
     */
    class ViewHolder(itemView: View) : BaseViewHolder(itemView){
        val tvDate : AppCompatTextView? = itemView.findViewById(R.id.tv_date)
        val tvRefundMoney : AppCompatTextView? = itemView.findViewById(R.id.tv_refund_money)
        val tvRecallMoney : AppCompatTextView? = itemView.findViewById(R.id.tv_recall_money)
        val tvStatus : AppCompatTextView? = itemView.findViewById(R.id.tv_status)
        val tvAccountName : AppCompatTextView? = itemView.findViewById(R.id.tv_account_name)
        val tvAccount : AppCompatTextView? = itemView.findViewById(R.id.tv_account)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = mLayoutInflater.inflate(getLayoutId(viewType), viewGroup, false)
        return ViewHolder(view)
    }
}
