/*
 * Binds one order card per list row, with content chosen by the page the list is showing. bind
 * first sets the status text and delete button from the page and the order's status or refund
 * status. It then rebuilds the order's item views and fills in the paid amount. Next it sets the
 * action buttons for the page and wires their clicks to four replaceable callbacks or to KRouter
 * routes. The page value is kept in mPositionPage, can be changed through setPositionPage, and
 * takes effect the next time a row is bound.
 */
package com.brilano.order.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.brilano.base.BaseRecyclerViewAdapter
import com.brilano.base.BaseViewHolder
import com.brilano.common.extension.hasGone
import com.brilano.common.extension.hasVisibility
import com.brilano.common.view.AvoidRepeatClickLinearView
import com.brilano.common.view.AvoidRepeatClickTextView
import com.brilano.order.R
import com.brilano.order.entity.OrderListEntity
import com.brilano.order.view.OrderMessageView
import com.brilano.router.KRouter
import com.brilano.utils.DisplayUtil
import com.brilano.utils.StringUtils

/**
 * Adapter for order list rows, with one ORDER_TYPE_* constant describing the page the list belongs
 * to.
 */
class OrderListAdapter(context: Context, positionPage: Int) :
    BaseRecyclerViewAdapter<OrderListEntity, OrderListAdapter.ViewHolder>(context, positionPage) {
    /**
     * bind reads this field rather than the constructor argument, so a value from setPositionPage
     * is used for every row bound after the call.
     */
    private var mPositionPage = positionPage

    /**
     * Only stores the value and does not rebind anything, so rows already on screen keep their old
     * look until they are bound again.
     */
    fun setPositionPage(mPositionPage: Int) {
        this.mPositionPage = mPositionPage
    }

    /**
     * Every row uses the same layout, whatever viewType is.
     */
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_order_list
    }

    /**
     * Fills the status text, the order items and the action buttons
     * depending on the current page and the order's state.
     */
    override fun bind(holder: ViewHolder?, data: OrderListEntity?, position: Int) {
        // A null holder or entity leaves the row untouched.
        if (holder == null || data == null) {
            return
        }

        // The first pass picks the status text and the delete button state: the PAY page uses
        // fixed text, the RECALL page uses refundStatus, and every other page uses status.
        when (mPositionPage) {
            // The delete button is shown only on the PAY page, and each other branch hides it, so
            // recycled rows do not carry it over.
            ORDER_TYPE_PAY -> {
                holder.tvBuyStatusDesc?.setText(mContext.getString(R.string.order_user_waiting_pay))
                holder.tvDeleteOrder?.hasVisibility()
            }
            ORDER_TYPE_RECALL -> {
                holder.tvDeleteOrder?.hasGone()
                // The refund reason line is shown with a prefixed label only when refundReason is
                // non-empty, and is hidden otherwise.
                if (StringUtils.isEmpty(data.refundReason)){
                    holder.tvRecall.hasGone()
                }else{
                    holder.tvRecall?.setText(StringUtils.getStringBuilder().append("退款原因：").append(data.refundReason).toString())
                    holder.tvRecall.hasVisibility()
                }
                // Any refundStatus outside 0 to 5 falls back to the same text as status 3.
                when(data.refundStatus){
                    0 -> holder.tvBuyStatusDesc?.setText(mContext.getString(R.string.user_order_refund_no))/*未申请退款*/
                    1 -> holder.tvBuyStatusDesc?.setText(mContext.getString(R.string.user_order_refund_apply))/*买家已申请退款、等待卖家审核*/
                    2 -> holder.tvBuyStatusDesc?.setText(mContext.getString(R.string.user_order_refund_have))   /*退款已成功*/
                    3 -> holder.tvBuyStatusDesc?.setText(mContext.getString(R.string.user_order_refund_ing))   /*退款申请已被处理，退款中*/
                    4 -> holder.tvBuyStatusDesc?.setText(mContext.getString(R.string.user_order_refund_agree))   /*退款申请已通过*/
                    5 -> holder.tvBuyStatusDesc?.setText(mContext.getString(R.string.user_order_refund_refuse)) /*退款申请已拒绝*/
                    else -> holder.tvBuyStatusDesc?.setText(mContext.getString(R.string.user_order_refund_ing))
                }
            }
            else -> {
                holder.tvDeleteOrder?.hasGone()
                when (data.status) {
                    0 -> {
                        holder.tvBuyStatusDesc?.setText(mContext.getString(R.string.user_order_send))
                    }
                    1 -> {
                        holder.tvBuyStatusDesc?.setText(mContext.getString(R.string.user_order_receive))
                    }
                    2 -> {
                        holder.tvBuyStatusDesc?.setText(mContext.getString(R.string.user_order_comment))
                    }
                    3 -> {
                        holder.tvBuyStatusDesc?.setText(mContext.getString(R.string.user_order_finish))
                    }
                    else -> {
                        // Clears the text for unknown status codes, so a recycled row never keeps
                        // the previous order's status.
                        holder.tvBuyStatusDesc?.setText("")
                    }
                }
            }
        }

        // A null list counts as size 0 here, so a missing list and an empty list both just clear
        // the container.
        if (data.orderInfoList?.size ?: 0 > 0) {
            // Holders are reused, so old item views are removed first; without this, each rebind
            // would append to the previous order's items.
            holder.llOrderMessage?.removeAllViews()
            for (i in 0 until (data.orderInfoList?.size ?: 0)) {
                // One OrderMessageView is built per entry. For example, 3 entries give 3 views,
                // each with a 10dp top margin.
                val orderMessageView = OrderMessageView(mContext)
                holder.llOrderMessage?.addView(orderMessageView)
                // The cast relies on addView having given the child LinearLayout default params,
                // so the view must be added before its params are read.
                val layoutParams: LinearLayout.LayoutParams = orderMessageView.layoutParams as LinearLayout.LayoutParams
                layoutParams.topMargin = DisplayUtil.dip2px(mContext, 10f)
                orderMessageView.layoutParams = layoutParams
                orderMessageView.updateOrderMessageUI(data.orderInfoList?.get(i))
            }
        } else {
            holder.llOrderMessage?.removeAllViews()
        }

        // The pay price is split across two text views by two StringUtils helpers applied to the
        // same value.
        holder.tvUserPayMoney?.setText(StringUtils.getEliminateDot(data.payPrice)) //实付款
        holder.tvUserPayMoneyAfter?.setText(StringUtils.getEliminateDotAfter(data.payPrice))

        // The second pass sets the action buttons. An unknown page value matches no branch and
        // leaves them as they were last bound.
        when (mPositionPage) {
            ORDER_TYPE_FINISH -> {
                holder.tvUpdateAddress?.hasVisibility()
                holder.tvBuy?.hasGone()
                holder.tvUpdateAddress?.setText(mContext.getString(R.string.user_apply_recall_pay))
                holder.tvBuy?.setText(mContext.getString(R.string.user_config_commend))
                holder.tvLogistics?.setText(R.string.user_config_logistics)
                holder.tvLogistics?.hasVisibility()
                holder.llTick?.hasVisibility()
            }
            ORDER_TYPE_PAY -> {
                // On the PAY page, the address and pay buttons are shown, while the logistics
                // button and the tick row are hidden.
                holder.tvUpdateAddress?.hasVisibility()
                holder.tvBuy?.hasVisibility()
                holder.tvUpdateAddress?.setText(mContext.getString(R.string.order_address))
                holder.tvBuy?.setText(mContext.getString(R.string.order_pay))
                holder.tvLogistics?.hasGone()
                holder.llTick?.hasGone()
            }
            ORDER_TYPE_SEND -> {
                // Text is still assigned to the hidden address button here, so it is correct if a
                // later bind shows it.
                holder.tvUpdateAddress?.hasGone()
                holder.tvBuy?.hasVisibility()
                holder.tvUpdateAddress?.setText(mContext.getString(R.string.order_address))
                holder.tvBuy?.setText(mContext.getString(R.string.user_apply_recall_pay))
                holder.tvLogistics?.hasGone()
                holder.llTick?.hasGone()
            }
            ORDER_TYPE_RECEIVE -> {
                holder.tvUpdateAddress?.hasVisibility()
                holder.tvBuy?.hasGone()
                holder.tvBuy?.setText(mContext.getString(R.string.user_apply_recall_pay))
                holder.tvUpdateAddress?.setText(mContext.getString(R.string.user_config_receive))
                holder.tvLogistics?.setText(R.string.user_config_logistics)
                holder.tvLogistics?.hasVisibility()
                holder.llTick?.hasVisibility()
            }
            ORDER_TYPE_COMMENT -> {
                holder.tvUpdateAddress?.hasVisibility()
                holder.tvBuy?.hasVisibility()
                holder.tvUpdateAddress?.setText(mContext.getString(R.string.user_apply_recall_pay))
                holder.tvBuy?.setText(mContext.getString(R.string.user_config_commend))
                holder.tvLogistics?.setText(R.string.user_config_logistics)
                holder.tvLogistics?.hasVisibility()
                holder.llTick?.hasVisibility()
            }
            ORDER_TYPE_RECALL -> {
                holder.tvUpdateAddress?.hasGone()
                holder.tvBuy?.hasVisibility()
                holder.tvUpdateAddress?.setText(mContext.getString(R.string.order_address))
                holder.tvBuy?.setText(mContext.getString(R.string.user_config_commend))
                holder.tvLogistics?.hasGone()
                holder.llTick?.hasGone()
            }
        }

        // Listeners are reattached on every bind and replace the previous ones, so each click
        // reports this bind's entity and position.
        holder.tvBuy?.setOnClickListener {
            onPayBuyCallback.invoke(data, position)
        }

        holder.tvUpdateAddress?.setOnClickListener {
            onUpdateAddressCallback.invoke(data, position)
        }

        holder.tvDeleteOrder?.setOnClickListener {
            onOrderDeleteCallback.invoke(data, position)
        }

        holder.tvLogistics?.setOnClickListener {
            onLogisticsCallback.invoke(data, position)
        }

        // The tick row always opens the same chat route, whatever the order.
        holder.llTick?.setOnClickListener {
            KRouter.push("/module_chat/chat_service_activity")
        }

        holder.llRoot?.setOnClickListener {
            // The row click does nothing unless there is at least one item and the first item's
            // productId is non-empty.
            if (data.orderInfoList?.size ?: 0 > 0) {
                if (!StringUtils.isEmpty(data.orderInfoList?.get(0)?.productId)) {
                    if (mPositionPage == ORDER_TYPE_PAY) {
                        // The PAY page opens the first item's product detail, converting productId
                        // to an Int with "0" as the null fallback; for example, "42" becomes 42.
                        KRouter.push("/module_shop/shop_detail", mapOf("id" to (data.orderInfoList?.get(0)?.productId ?: "0").toInt()))
                    }else{
                        // Every other page opens the order result screen keyed by orderId.
                        KRouter.push("/module_order/order_pay_success", mapOf("orderId" to data.orderId))
                    }
                }
            }
        }
    }

    /**
     * Looks up every child view once per holder. Each reference is nullable, so bind reaches them
     * through safe calls.
     */
    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val tvBuyStatusDesc: AppCompatTextView? = itemView.findViewById(R.id.tv_buy_status_desc)
        val tvUserPayMoney: AppCompatTextView? = itemView.findViewById(R.id.tv_user_pay_money)
        val tvUserPayMoneyAfter: AppCompatTextView? = itemView.findViewById(R.id.tv_user_pay_money_after)
        val tvBuy: AvoidRepeatClickTextView? = itemView.findViewById(R.id.tv_buy)
        val tvDeleteOrder: AvoidRepeatClickTextView? = itemView.findViewById(R.id.tv_delete_order)
        val tvUpdateAddress: AvoidRepeatClickTextView? = itemView.findViewById(R.id.tv_update_address)
        val llRoot:AvoidRepeatClickLinearView? = itemView.findViewById(R.id.ll_root)
        val tvLogistics:AppCompatTextView? = itemView.findViewById(R.id.tv_logistics)
        val tvRecall:AppCompatTextView? = itemView.findViewById(R.id.tv_recall)
        val llOrderMessage: LinearLayout? = itemView.findViewById(R.id.ll_order_message)
        val llTick: LinearLayout? = itemView.findViewById(R.id.ll_tick)
    }

    /**
     * Each callback defaults to a no-op, so a click before one is assigned does nothing; the host
     * replaces them to handle pay, delete, address and logistics actions.
     */
    var onPayBuyCallback: (data: OrderListEntity?, position: Int) -> Unit = { _: OrderListEntity?, _: Int -> }

    var onOrderDeleteCallback: (data: OrderListEntity?, position: Int) -> Unit = { _: OrderListEntity?, _: Int -> }

    var onUpdateAddressCallback: (data: OrderListEntity?, position: Int) -> Unit = { _: OrderListEntity?, _: Int -> }

    var onLogisticsCallback: (data: OrderListEntity?, position: Int) -> Unit = { _: OrderListEntity?, _: Int -> }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // The view is inflated without attaching to the parent, because RecyclerView adds it
        // itself.
        val view = mLayoutInflater.inflate(getLayoutId(viewType), viewGroup, false)
        return ViewHolder(view)
    }

    /**
     * Values for mPositionPage, compared in both passes of bind.
     */
    companion object{
        const val ORDER_TYPE_FINISH  = 0        //已完成
        const val ORDER_TYPE_PAY     = 1        //未支付
        const val ORDER_TYPE_SEND    = 2        //待发货
        const val ORDER_TYPE_RECEIVE = 3       //待收货
        const val ORDER_TYPE_COMMENT = 4        //待评价
        const val ORDER_TYPE_RECALL  = 5        //退货
    }
}
