/*
 * Shows the details of one order. initActivity asks OrderDetailViewModel for the order named by
 * the router-injected orderId, and its callback fills the layout. The callback adds one
 * OrderDetailView per order item and caches the express number, order number, courier phone and
 * express entries in fields. initListener's copy, call and detail handlers read those cached
 * fields, so before the callback runs they see the initial empty strings and an empty list.
 * showLogisticsDetail opens a bottom sheet whose list is fed from the cached express entries.
 */
package com.brilano.order.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.common.extension.hasGone
import com.brilano.common.extension.hasVisibility
import com.brilano.common.utils.SpaceItemDecoration
import com.brilano.common.view.BottomView
import com.brilano.order.R
import com.brilano.order.adapter.OrderLogisticsDetailAdapter
import com.brilano.order.databinding.ActivityOrderDetailBinding
import com.brilano.order.entity.LogisticsEntity
import com.brilano.order.view.OrderDetailView
import com.brilano.order.viewmodel.OrderDetailViewModel
import com.brilano.router.KRouter
import com.brilano.utils.AppUtils
import com.brilano.utils.DisplayUtil
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/module_order/order_detail")
class OrderDetailActivity : BaseActivity<ActivityOrderDetailBinding>() {
    /**
     * Filled from the "orderId" intent extra by the injector class; it stays null when there are
     * no extras or the key is absent.
     */
    @Autowired
    @JvmField
    var orderId: String? = null

    /**
     * Resolved lazily through Koin on first use.
     */
    private val mViewModel:OrderDetailViewModel by viewModel()

    override fun getClassName(): String? {
        return OrderDetailActivity::class.java.name
    }

    override fun translucentStatusBar(): Boolean {
        return true
    }

    override fun isShouldRegisterEventBus(): Boolean {
        return true
    }

    override fun initActivity(bundle: Bundle?) {
        mBinding?.let { binding ->
            binding.llBack.setOnClickListener { finish() }
            // The lambda receives the order detail, which may be null; every read below is
            // null-safe, so a null detail clears the item rows and keeps the previously cached
            // express entries.
            mViewModel.orderDetail(orderId) {
                if (it?.orderInfoList?.size?:0>0){
                    // Old rows are removed first so a repeated callback does not stack duplicate
                    // item views.
                    binding.llOrderDetail.removeAllViews()
                    for (i in 0 until (it?.orderInfoList?.size?:0)){
                        val orderDetailView = OrderDetailView(this)
                        binding.llOrderDetail.addView(orderDetailView)
                        // This cast must come after addView, which gives a child without params
                        // LinearLayout's default params; before addView the view's layoutParams
                        // are null.
                        val params = orderDetailView.layoutParams as LinearLayout.LayoutParams
                        params.topMargin = DisplayUtil.dip2px(this,15f)
                        orderDetailView.layoutParams = params
                        orderDetailView.onAddShopCarCallBack = {
                            mViewModel.addShopCar(1, it?.productId, it?.attrId) {
                                ToastUtils.toast("添加购物车成功")
                            }
                        }
                        orderDetailView.onClickShopCarCallBack = {
                            if (!StringUtils.isEmpty(it?.productId)){
                                KRouter.push("/module_shop/shop_detail", mapOf("id" to (it?.productId?:"0").toInt()))
                            }
                        }
                        // Each view gets the item at the same index i.
                        orderDetailView.updateOrderMessageUI(it?.orderInfoList?.get(i))
                    }
                }else{
                    binding.llOrderDetail.removeAllViews()
                }

                // The list is replaced only when the new express list is non-empty; an empty or
                // missing list keeps what mDataList already held, and that is what
                // showLogisticsDetail displays.
                if ((it?.express?.list?.size?:0)>0){
                    it?.express?.list?.let {
                        mDataList?.clear()
                        mDataList?.addAll(it)
                    }
                }
                binding.tvFreight.setText(StringUtils.getNotNullParam(it?.freightPrice,"0.00"))
                // Name, phone and address are joined by commas, e.g. "A,123,Road".
                binding.tvReceive.setText(StringUtils.getStringBuilder().append(StringUtils.getNotNullParam(it?.realName)).append(",").append(StringUtils.getNotNullParam(it?.userPhone)).append(",").append(StringUtils.getNotNullParam(it?.userAddress)).toString())
                binding.tvOrderCode.setText(StringUtils.getNotNullParam(it?.orderId))
                binding.tvActualPay.setText(StringUtils.getNotNullParam(it?.payPrice,"0.00"))
                binding.tvShopPrice.setText(StringUtils.getNotNullParam(it?.proTotalPrice,"0.00"))
                // deliveryName and deliveryId are appended with no separator between them.
                binding.tvExpress.setText(StringUtils.getStringBuilder().append(StringUtils.getNotNullParam(it?.deliveryName)).append(StringUtils.getNotNullParam(it?.deliveryId)).toString())
                // The payment transaction row is shown only when payTransactionNumber is
                // non-empty.
                if (!StringUtils.isEmpty(it?.payTransactionNumber)){
                    binding.llAlipay.hasVisibility()
                    binding.tvApilay.setText(StringUtils.getNotNullParam(it?.payTransactionNumber))
                }else{
                    binding.llAlipay.hasGone()
                }
                binding.tvPayTime.setText(StringUtils.getNotNullParam(it?.payTime))
                binding.tvSendTime.setText(StringUtils.getNotNullParam(it?.deliverTime))
                // These values are cached for the click handlers in initListener, which run later
                // and have no other access to this callback's data.
                mExpressCode = it?.deliveryId
                mOrderCode = it?.orderId
                mExpressPhone = it?.courierPhone
                if ((it?.express?.list?.size?:0)>0){
                    // Only the first express entry's time and status are shown in the summary row.
                    binding.tvExpressCode.setText(StringUtils.getNotNullParam(it?.express?.list?.get(0)?.time))
                    binding.tvExpressAddress.setText(StringUtils.getNotNullParam(it?.express?.list?.get(0)?.status))
                }
                binding.tvReceiveAddress.setText(StringUtils.getStringBuilder().append("送至").append(StringUtils.getNotNullParam(it?.userAddress)).toString())
                binding.tvUserCantact.setText(StringUtils.getStringBuilder().append(StringUtils.getNotNullParam(it?.realName)).append(StringUtils.getNotNullParam(it?.userPhone)).toString())
                // Order status code to display text; anything past 2 counts as completed
                when(it?.status){
                    // A null status, including one from a null detail, also falls to the else
                    // branch.
                    0->{ binding.tvStatus.setText("待发货") }
                    1->{ binding.tvStatus.setText("待收货") }
                    2->{ binding.tvStatus.setText("待评价") }
                    else->{ binding.tvStatus.setText("已完成")}
                }
            }
          }

    }

    override fun initListener() {
        mBinding?.let {
            it.tvCopyExpress.setOnClickListener {
                // Copies the cached value, which is still the initial empty string if the detail
                // callback has not run yet.
                AppUtils.copyText(StringUtils.getNotNullParam(mExpressCode))
                ToastUtils.toast(StringUtils.getStringBuilder().append("已将").append(StringUtils.getNotNullParam(mExpressCode)).append("复制到剪切板").toString())
            }

            it.tvCopyOrder.setOnClickListener {
                AppUtils.copyText(StringUtils.getNotNullParam(mOrderCode))
                ToastUtils.toast(StringUtils.getStringBuilder().append("已将").append(StringUtils.getNotNullParam(mOrderCode)).append("复制到剪切板").toString())
            }

            it.tvCall.setOnClickListener {
                // Dials only when a courier phone was cached; otherwise it shows a fixed toast
                // instead.
                if (!StringUtils.isEmpty(mExpressPhone)){
                    AppUtils.callPhone(this@OrderDetailActivity, StringUtils.getNotNullParam(mExpressPhone))
                }else{
                    ToastUtils.toast("暂未获取到快递员电话")
                }
            }

            it.llDetail.setOnClickListener {
                showLogisticsDetail()
            }
        }
    }


    override fun createView(layoutInflater: LayoutInflater):ActivityOrderDetailBinding {
        return ActivityOrderDetailBinding.inflate(layoutInflater)
    }



    private var mOrderLogisticsDetailAdapter: OrderLogisticsDetailAdapter? = null

    private var mBottomView:BottomView? = null

    /**
     * Each call builds a new BottomView and replaces the reference in mBottomView, while the
     * adapter is created once and reused across openings.
     */
    private fun showLogisticsDetail(){
        mBottomView = BottomView(this, R.style.BottomViewTheme_Default, R.layout.item_bottom_logistics_detail).also{
            it.setAnimation(R.style.bottomStyle)
        }
        mBottomView?.dismissBottomView()
        mBottomView?.showBottomView(true)
        val recyclerView = mBottomView?.view?.findViewById<RecyclerView>(R.id.recycler_view)
        val layoutManager = LinearLayoutManager(this)
        // This decoration adds zero spacing between rows.
        val spaceItemDecoration = SpaceItemDecoration(DisplayUtil.dip2px(this,0f),0,true)
        recyclerView?.addItemDecoration(spaceItemDecoration)
        recyclerView?.layoutManager = layoutManager
        if (mOrderLogisticsDetailAdapter == null){
            mOrderLogisticsDetailAdapter = OrderLogisticsDetailAdapter(this,1)
        }
        recyclerView?.adapter  = mOrderLogisticsDetailAdapter
        // Loads the express entries cached by the detail callback; the list stays empty if none
        // ever arrived.
        mOrderLogisticsDetailAdapter?.refreshAdapter(mDataList)
    }

    /**
     * The next four fields are written by the detail callback in initActivity and read by the
     * listeners and the bottom sheet.
     */
    var mExpressCode: String? = ""

    var mOrderCode: String? = ""

    var mExpressPhone: String? = ""

    var mDataList: MutableList<LogisticsEntity>? = mutableListOf()

}
