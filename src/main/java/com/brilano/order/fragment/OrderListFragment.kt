/*
 * Shows one tab of a paged order list, picked by an integer position kept in the fragment
 * arguments, and sends each row action to a view-model call or a router screen according to that
 * position. Loading goes through orderList, which pull-to-refresh, refreshPage and load-more all
 * share. The mPageNumber field carries the next page to request across calls. Main-thread EventBus
 * handlers refresh the list on search, address-change and order events. The first resume loads
 * page 1, and every later resume does a full refresh.
 */
package com.brilano.order.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brilano.base.BaseFragment
import com.brilano.base.Constant
import com.brilano.common.entity.event.OrderRefreshEventEntity
import com.brilano.common.entity.event.OrderUpdateAddressEventEntity
import com.brilano.common.extension.hasGone
import com.brilano.common.extension.hasVisibility
import com.brilano.order.databinding.FragmentOrderListBinding
import com.brilano.order.entity.event.OrderEventEntity
import com.brilano.order.entity.event.OrderSearchEventEntity
import com.brilano.order.viewmodel.OrderViewModel
import com.brilano.router.KRouter
import com.brilano.utils.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderListFragment() :
    BaseFragment<FragmentOrderListBinding>() {

    // The position travels in the arguments, so a fragment the system recreates keeps it.
    constructor(position: Int) : this() {
        arguments = Bundle().apply { putInt("position", position) }
    }

    /**
     * Lazy, so the arguments are read only when first used, after the secondary constructor has
     * stored them; requireArguments throws if no arguments were set.
     */
    private val position by lazy { requireArguments().getInt("position") }

    private val mViewModel: OrderViewModel by viewModel()

    /**
     * The next page to request: it starts at 1, is reset to 1 by a refresh, grows after each
     * accepted response and steps back when a page comes back empty.
     */
    private var mPageNumber = 1  //页码
    private var mPageSum = -1    //总页码
    /**
     * Only orderSearchEventBus sets this field, and every later orderList request sends it.
     */
    private var mKeyWord: String? = null  //关键字

    /**
     * 订单列表
     */
    private fun orderList(showDialog:Boolean = false,isRefresh:Boolean = false){
        mBinding?.let { binding->
            val page = mPageNumber
            // The page is captured before the request so the callback can tell whether a refresh
            // reset mPageNumber while this request was in flight.
            mViewModel.orderList(page,position,mKeyWord,showDialog){
                // A later page's response that comes after a refresh has started over is dropped.
                if (page > mPageNumber) {
                    binding.refreshLayout.finishLoadMore()
                    return@orderList
                }
                // For example, a response for page 2 with mPageNumber at 2 moves it to 3, so the
                // next load-more asks for page 3.
                mPageNumber +=1
                mPageSum = it?.totalPage ?: -1

                //订单列表
                binding.viewOrderList.updateDataUI(it?.list,isRefresh)
                // The same isRefresh flag tells updateDataUI whether to replace or extend the
                // list, and tells the layout which indicator to close.
                if (isRefresh){
                    binding.refreshLayout.finishRefresh()
                }else{
                    binding.refreshLayout.finishLoadMore()
                }

                //判断订单列表数据
                if ((binding.viewOrderList.dataList?.size ?: 0) > 0){
                    // The view's own dataList is checked after the update, so an empty page
                    // appended to existing rows still keeps the order list visible.
                    binding.viewShopRecommend.hasGone()  //推荐商品
                    binding.viewOrderList.hasVisibility()  //订单列表
                }else{
                    binding.viewOrderList.hasGone()
                    binding.viewShopRecommend.hasVisibility()
                }

                //判断推荐列表
                if (binding.viewShopRecommend.dataList.size < 3){
                    // Recommendations are fetched only while the recommendation view holds fewer
                    // than 3 items, and an empty result leaves it unchanged.
                    mViewModel.recommendList { shopout->
                        val size = shopout?.list?.size ?: 0
                        if (size > 0){
                            binding.viewShopRecommend.updateUI(shopout?.list)
                        }
                    }
                }

                //判断订单是否加载到尽头全部加载完毕
                val size = it?.list?.size ?: 0
                if (size == 0){
                    // This undoes the earlier increment. If page 3 is empty, mPageNumber goes 3 →
                    // 4 → 3, so the next load-more asks for page 3 again.
                    mPageNumber -= 1
                }
            }
        }
    }

    /**
     * 刷新页面
     */
    fun refreshPage(){
        // The reset must come before the request so that late responses for higher pages fail the
        // page > mPageNumber check and are dropped.
        mPageNumber = 1
        orderList(isRefresh = true)
    }


    /**
     * 修改地址
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(JSONException::class)
    fun addressEvent(entity: OrderUpdateAddressEventEntity?){
        if (entity != null){
            // Every subscribed tab receives this event, and only the tab whose position equals
            // viewType changes the address and refreshes.
            if (entity.viewType == position){
                //更改订单的地址返回
                mViewModel.updateOrderAddress(entity.addressId,entity.orderId){
                    ToastUtils.toast("地址修改成功")
                    //刷新列表
                    refreshPage()
                }
            }
        }
    }

    override fun isShouldEventBus(): Boolean {
        return true
    }


    override fun initFragment(view: View, bundle: Bundle?) {
        // Hands the tab position to the list view once the view has been created.
        mBinding?.viewOrderList?.updateOrderStatus(position)
    }

    override fun initListener() {
       mBinding?.let { binding->
           //支付，申请退款，去评价
           binding.viewOrderList.onPayBuyCallback = { orderOut, _ ->
               when(position){
                   //待付款
                   1->{
                      // The order's orderId goes out as "orderNo" and its numeric id as "orderId",
                      // together with the pay price and the order-pay page type.
                      KRouter.push("/module_pay/shop_pay_activity", mapOf("orderNo" to orderOut?.orderId,
                          "orderId" to orderOut?.id.toString(),"payMoney" to orderOut?.payPrice, "viewType" to Constant.ORDER_PAY_PAGE))
                   }
                   //待发货
                   2->{
                       //订单申请退款
                       mViewModel.orderRefund(orderOut?.id ?: 0,orderOut?.orderId){
                           // The list is refreshed only when the result is true. False or null
                           // leaves the rows as they are.
                           if (it == true){
                               ToastUtils.toast("您的退款申请已提交")
                               //刷新页面
                               refreshPage()
                           }
                       }
                   }
                   //去评价
                   0,4,5->{
                       // Only the first item of orderInfoList is sent to the comment screen, and
                       // an order with no items does nothing.
                       val size = orderOut?.orderInfoList?.size ?: 0
                       if (size > 0){
                           KRouter.push("/module_order/shop_comment", mapOf(
                               "productId" to orderOut?.orderInfoList?.get(0)?.productId,
                               "orderNo" to orderOut?.orderId,
                               "storeName" to orderOut?.orderInfoList?.get(0)?.storeName,
                               "image" to orderOut?.orderInfoList?.get(0)?.image))
                       }
                   }
               }
           }
           
           //修改地址,申请退款，确认收货
           binding.viewOrderList.onUpdateAddressCallback = { orderOut, _ ->
               when(position){
                   //确认收货
                   3->{
                       // On tab 3 this button confirms receipt instead of changing the address.
                       mViewModel.takeOrder(orderOut?.id){
                           if (it == true){
                               ToastUtils.toast("提交成功")
                               //刷新数据
                               refreshPage()
                           }
                       }
                   }
                   //申请退款
                   0,4->{
                       mViewModel.orderRefund(orderOut?.id ?: 0,orderOut?.orderId){
                           if (it == true) {
                               ToastUtils.toast("您的退款申请已提交")
                               //刷新页面
                               refreshPage()
                           }
                       }
                   }
                   else -> {
                       //修改地址
                       val orderId = orderOut?.orderId ?: ""
                       // Positions 1, 2, 5 and any other value open the address list in update
                       // mode, and the chosen address returns through addressEvent.
                       KRouter.push("/module_order/shop_address_list", mapOf("isUpdateAddress" to true,"orderId" to orderId))
                   }
               }
           }
           //删除订单
           binding.viewOrderList.onOrderDeleteCallback = { orderOut, viewPos ->
               mBinding?.run {
                   // Only the row at viewPos is removed and no reload follows, so mPageNumber
                   // stays unchanged.
                   mViewModel.cancelOrder(orderOut?.id){
                       viewOrderList.removeItem(viewPos)
                   }
               }
           }

           //查看物流/去使用
           binding.viewOrderList.onLogisticsCallback = { orderOut, _ ->
               if (position == 0||position == 3||position == 4){
                   // Order detail opens only on tabs 0, 3 and 4, and only for orders that have
                   // items.
                   val size = orderOut?.orderInfoList?.size ?: 0
                   if (size > 0){
                       KRouter.push("/module_order/order_detail", mapOf("orderId" to orderOut?.orderId))
                   }
               }
           }

           //上拉加载
           binding.refreshLayout.setOnLoadMoreListener {
               // Default arguments mean no dialog and no refresh, so the next page is appended.
               orderList()
           }

           //下拉刷新
           binding.refreshLayout.setOnRefreshListener {
               //刷新页面
               refreshPage()
           }
       }
    }

    override fun onFirstResume() {
        super.onFirstResume()
        //全部显示加载框
        mPageNumber = 1
        // The loading dialog is shown only for position 0.
        orderList(position == 0, isRefresh = true)
    }

    override fun onNoFirstResume() {
        super.onNoFirstResume()
        // Every resume after the first reloads from page 1, which also picks up a search keyword
        // stored while the tab was hidden.
        refreshPage()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun orderRefreshEventBus(entity: OrderEventEntity?){
        if (entity != null){
            val receivePosition = position
            //刷新订单列表
            if (entity.sendPosition == 1 || entity.sendPosition == 2){
                // Only events whose sendPosition is 1 or 2 count, and the tab refreshes when the
                // entity's receivePosition matches its own position.
                val sendPosition = entity.receivePosition
                if (sendPosition == receivePosition){
                    //刷新当前页面
                    refreshPage()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun orderRefreshEventBus(entity: OrderRefreshEventEntity?){
        if (entity != null){
            if ( entity.isRefresh){
                refreshPage()
            }
        }
    }

    //订单搜索
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun orderSearchEventBus(entity: OrderSearchEventEntity?){
        // The keyword is stored on every tab even when it is not shown, and a null entity clears
        // it. Only a shown page reloads at once.
        mKeyWord = entity?.searchContent
        if (mIsShowPage){
            //刷新页面
            refreshPage()
        }
    }

    /**
     * Passing false inflates against the container without attaching the view, leaving that step
     * to the fragment machinery.
     */
    override fun createView(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentOrderListBinding = FragmentOrderListBinding.inflate(layoutInflater,container,false)

}
