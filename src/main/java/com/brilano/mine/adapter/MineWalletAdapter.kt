/*
 * Adapts a list of InviteListEntity records to rows of item_mine_wallet, each showing an invitee
 * phone and a credited amount. onCreateViewHolder inflates the one layout with the inherited
 * mLayoutInflater and wraps it in ViewHolder, and bind fills that holder's two text views from one
 * entity.
 */
package com.brilano.mine.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.brilano.base.BaseRecyclerViewAdapter
import com.brilano.base.BaseViewHolder
import com.brilano.mine.R
import com.brilano.mine.entity.InviteListEntity
import com.brilano.utils.StringUtils

class MineWalletAdapter(context: Context, type: Any) :
    BaseRecyclerViewAdapter<InviteListEntity, MineWalletAdapter.ViewHolder>(context, type) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_mine_wallet
    }


    override fun bind(holder: ViewHolder?, entity: InviteListEntity?, i: Int) {
        if (holder != null && entity != null) {
            // The phone goes through getPhoneHide4 first, and getNotNullParam receives "" as its
            // fallback argument.
            holder.tvPhone?.setText(StringUtils.getNotNullParam(StringUtils.getPhoneHide4(entity.invitePhone),""))
            // Builds "+" followed by the amount, e.g. number "12.5" gives "+12.5"; "0" is passed
            // as the fallback argument.
            holder.tvMoney?.setText(StringUtils.getStringBuilder().append("+").append(StringUtils.getNotNullParam(entity.number,"0")))
        }
    }
    class ViewHolder(itemView: View) : BaseViewHolder(itemView){
        val tvPhone : AppCompatTextView? = itemView.findViewById(R.id.tv_phone)
        val tvMoney : AppCompatTextView? = itemView.findViewById(R.id.tv_money)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = mLayoutInflater.inflate(getLayoutId(viewType), viewGroup, false)
        return ViewHolder(view)
    }
}
