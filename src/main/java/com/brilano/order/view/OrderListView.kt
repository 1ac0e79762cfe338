/*
 * Shows a vertical list of orders backed by mDataList. updateDataUI appends to or replaces that
 * list, removeItem shrinks it, and each change hands the whole list to OrderListAdapter through
 * refreshAdapter. The adapter's pay, address, delete and logistics events are forwarded to this
 * view's callback properties, while a row click posts an OrderDeliverEventEntity on the default
 * EventBus. updateOrderStatus forwards a status to the adapter; the adapter itself is built with
 * whatever mOrderStatus holds when initView runs.
 */
package com.brilano.order.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.brilano.base.BaseViewHolder
import com.brilano.common.utils.SpaceItemDecoration
import com.brilano.order.adapter.OrderListAdapter
import com.brilano.order.databinding.ViewOrderListBinding
import com.brilano.order.entity.OrderListEntity
import com.brilano.order.entity.event.OrderDeliverEventEntity
import com.brilano.utils.DisplayUtil
import com.brilano.view.base.BaseLinearLayout
import org.greenrobot.eventbus.EventBus

/**
 * Description : 展示商品订单列表视图
 */
class OrderListView : BaseLinearLayout<ViewOrderListBinding> {

    private var mOrderAdapter: OrderListAdapter? = null

    /**
     * Read only when the adapter is created; later changes reach the adapter through
     * setPositionPage.
     */
    private var mOrderStatus = 0

    /**
     * Updates and removals change this list in place rather than replacing it.
     */
    private var mDataList: MutableList<OrderListEntity>? = arrayListOf()

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun initView(context: Context?, attrs: AttributeSet?) {
        // Keeps a repeated initView from building a second adapter and adding another item
        // decoration.
        if (mOrderAdapter == null) {
            mOrderAdapter = OrderListAdapter(getContext(), mOrderStatus)
            val linearLayoutManager = LinearLayoutManager(context)
            // 12dp converted to pixels for the spacing decoration.
            val spaceMargin = DisplayUtil.dip2px(context, 12f)
            val leftRight = SpaceItemDecoration(spaceMargin, 0, true)
            binding.recyclerView.addItemDecoration(leftRight)
            binding.recyclerView.layoutManager = linearLayoutManager
            binding.recyclerView.adapter = mOrderAdapter
        }
    }

    override fun initListener() {
        // Each wrapper reads the view's property when fired, so callbacks assigned after
        // initListener are still used.
        mOrderAdapter?.onPayBuyCallback = { orderListEntity: OrderListEntity?, position: Int ->
            onPayBuyCallback.invoke(orderListEntity, position)
        }
        mOrderAdapter?.onUpdateAddressCallback = { orderListEntity: OrderListEntity?, position: Int ->
            onUpdateAddressCallback.invoke(orderListEntity, position)
        }
        mOrderAdapter?.onOrderDeleteCallback = { orderListEntity: OrderListEntity?, position: Int ->
            onOrderDeleteCallback.invoke(orderListEntity, position)
        }
        mOrderAdapter?.onLogisticsCallback = { orderListEntity: OrderListEntity?, position: Int ->
            onLogisticsCallback.invoke(orderListEntity, position)
        }
        mOrderAdapter?.setOnItemClickListener(BaseViewHolder.OnItemClickListener<OrderListEntity> { _, _, orderListEntity, _ ->
            EventBus.getDefault().post(OrderDeliverEventEntity(orderListEntity?.deliveryId))
        })
    }


    /**
     * 支付Pay
     */
    var onPayBuyCallback: (OrderListEntity?, Int) -> Unit = { _, _ ->
    }

    /**
     * 修改地址Modify the address
     */
    var onUpdateAddressCallback: (OrderListEntity?, Int) -> Unit = { _, _ ->
    }

    /**
     * 删除订单Delete order
     */
    var onOrderDeleteCallback: (OrderListEntity?, Int) -> Unit = { _, _ ->
    }


    /**
     * 物流Logistics
     */
    var onLogisticsCallback: (OrderListEntity?, Int) -> Unit = { _, _ ->
    }

    override fun createView(): ViewOrderListBinding {
        return ViewOrderListBinding.inflate(LayoutInflater.from(context), this, true)
    }


    /**
     * Returns the same list object the view renders, so outside changes show up at the next
     * refresh.
     */
    val dataList: MutableList<OrderListEntity>?
        get() {
            return mDataList
        }

    fun removeItem(position: Int) {
        val size = mDataList?.size ?: 0
        // Positions at or past the current size are ignored and no refresh happens.
        if (position < size) {
            mDataList?.removeAt(position)
            mOrderAdapter?.refreshAdapter(mDataList)
        }

    }

    /**
     *  刷新数据List
     */
    fun updateDataUI(list: List<OrderListEntity>?, isClear: Boolean = false) {
        // With isClear false the new items are appended, e.g. 10 shown plus 5 received gives 15.
        // With isClear true the 5 replace the 10.
        if (isClear) mDataList?.clear()
        list?.let {
            mDataList?.addAll(list)
        }
        // Refreshes even when list is null, so isClear true with a null list empties the display.
        mOrderAdapter?.refreshAdapter(mDataList)
    }

    /**
     * 刷新数据 订单状态Order status
     */
    fun updateOrderStatus(orderStatus: Int) {
        mOrderStatus = orderStatus
        mOrderAdapter?.setPositionPage(orderStatus)
    }
}
