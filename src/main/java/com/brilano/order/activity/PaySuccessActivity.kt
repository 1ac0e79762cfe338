/*
 * Shows the order page reached after payment. initActivity asks OrderDetailViewModel for the
 * detail of orderId. Its callback rebuilds one row per order item and fills the address, price,
 * time, payment and status fields. Each item row can add its product to the cart or open the
 * product page through its callbacks. The order code saved from the response is what the copy
 * button set up in initListener puts on the clipboard.
 */
package com.brilano.order.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.common.extension.hasGone
import com.brilano.common.extension.hasVisibility
import com.brilano.order.databinding.ActivityPaySuccessBinding
import com.brilano.order.view.OrderDetailView
import com.brilano.order.viewmodel.OrderDetailViewModel
import com.brilano.router.KRouter
import com.brilano.utils.AppUtils
import com.brilano.utils.DisplayUtil
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The route path under which this activity is opened, with orderId passed as a string extra.
 */
@Route(path = "/module_order/order_pay_success")
class PaySuccessActivity : BaseActivity<ActivityPaySuccessBinding>() {
    @JvmField
    @Autowired
    var orderId: String? = null

    /**
     * Built through Koin on first access with no locking, so the first access creates the view
     * model.
     */
    private val mViewModel: OrderDetailViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(OrderDetailViewModel::class)
    }
    /**
     * Written only by the detail callback, so a copy tap before the detail arrives uses this
     * initial value.
     */
    private var mOrderCode: String? = ""

    override fun getClassName(): String {
        return PaySuccessActivity::class.java.name
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        mBinding?.let { binding ->
            //返回
            binding.llBack.setOnClickListener {
                finish()
            }

            // Everything below runs inside the detail callback, and the response may be null,
            // hence the safe calls on every field.
            mViewModel.orderDetail(orderId) {
                //订单字段信息
                if ((it?.orderInfoList?.size ?: 0) > 0) {
                    // Clearing first means a repeated callback replaces the rows instead of
                    // appending a second set.
                    binding.llOrderDetail.removeAllViews()
                    for (i in 0 until (it?.orderInfoList?.size ?: 0)) {
                        val orderDetailView = OrderDetailView(this)
                        binding.llOrderDetail.addView(orderDetailView)
                        // The cast depends on the params being LinearLayout.LayoutParams once the
                        // row sits in the LinearLayout, and reassigning them applies the 15 dp gap
                        // above each row.
                        val margin = orderDetailView.layoutParams as LinearLayout.LayoutParams
                        margin.topMargin = DisplayUtil.dip2px(this, 15f)
                        orderDetailView.layoutParams = margin

                        //监听加入购物车
                        orderDetailView.onAddShopCarCallBack = {
                            mViewModel.addShopCar(1, it?.productId, it?.attrId) {
                                // The quantity passed is 1, and the toast appears only when the
                                // view model calls back.
                                ToastUtils.toast("添加购物车成功")
                            }
                        }

                        //监听跳转商品详情
                        orderDetailView.onClickShopCarCallBack = {
                            if (!StringUtils.isEmpty(it?.productId)) {
                                // An empty product ID skips navigation, and a present one is sent
                                // to the product detail page as an Int under the key "id".
                                KRouter.push(
                                    "/module_shop/shop_detail",
                                    hashMapOf("id" to (it?.productId ?: "0").toInt())
                                )
                            }
                        }

                        // Fills row i from item i of the list, so rows and items stay in the same
                        // order.
                        orderDetailView.updateOrderMessageUI(it?.orderInfoList?.get(i))
                    }
                } else {
                    binding.llOrderDetail.removeAllViews()
                }

                binding.tvAddress.text =
                    StringUtils.getStringBuilder().append(StringUtils.getNotNullParam(it?.realName))
                        .append(" ").append(StringUtils.getNotNullParam(it?.userPhone))
                        .append("送至").append(StringUtils.getNotNullParam(it?.userAddress))
                        .toString()

                binding.tvOrderCode.text = StringUtils.getNotNullParam(it?.orderId)

                binding.tvActualPay.text =
                    StringUtils.getNotNullParam(it?.payPrice, "0.00")

                binding.tvReceiveAddress.text = StringUtils.getStringBuilder()
                    .append(StringUtils.getNotNullParam(it?.realName)).append(",")
                    .append(StringUtils.getNotNullParam(it?.userPhone))
                    .append(",").append(StringUtils.getNotNullParam(it?.userAddress))
                    .toString()

                binding.tvCreateTime.text = StringUtils.getNotNullParam(it?.createTime)

                binding.tvPayTime.text = StringUtils.getNotNullParam(it?.payTime)

                binding.tvSendTime.text = StringUtils.getNotNullParam(it?.deliverTime)

                // The payment transaction row is visible only when a transaction number exists,
                // otherwise it is removed from layout.
                if (!StringUtils.isEmpty(it?.payTransactionNumber)) {
                    binding.llAlipay.hasVisibility()
                    binding.tvApilay.text =
                        StringUtils.getNotNullParam(it?.payTransactionNumber)
                } else {
                    binding.llAlipay.hasGone()
                }

                // This only hides the send time row when there is no deliver time and never shows
                // it, so otherwise it keeps its layout default.
                if (StringUtils.isEmpty(it?.deliverTime)) {
                    binding.llSendTime.hasGone()
                }

                binding.tvReceiveAddress.text = StringUtils.getStringBuilder().append("送至")
                    .append(StringUtils.getNotNullParam(it?.userAddress))
                    .toString()

                // Kept for the copy button in initListener.
                this.mOrderCode = it?.orderId

                // Status 0, 1 and 2 get their own labels, and any other value, including a null
                // response or a null status, falls to the last label.
                when (it?.status) {
                    0 -> binding.tvStatus.text = "待发货"
                    1 -> binding.tvStatus.text = "待收货"
                    2 -> binding.tvStatus.text = "待评价"
                    else -> binding.tvStatus.text = "已完成"
                }
            }
        }
    }

    override fun initListener() {
        mBinding?.let {
            //复制订单号
            it.tvCopyOrder.setOnClickListener {
                // A null order code becomes a non-null string before it is copied and shown in the
                // toast.
                val text = StringUtils.getNotNullParam(mOrderCode)
                AppUtils.copyText(text)
                ToastUtils.toast(
                    StringUtils.getStringBuilder().append("已将")
                        .append(StringUtils.getNotNullParam(mOrderCode)).append("复制到剪切板")
                        .toString()
                )
            }
        }
    }

    override fun createView(layoutInflater: LayoutInflater): ActivityPaySuccessBinding {
        return ActivityPaySuccessBinding.inflate(layoutInflater)
    }

    override fun isShouldRegisterEventBus(): Boolean {
        return true
    }

    override fun translucentStatusBar(): Boolean {
        return true
    }
}
