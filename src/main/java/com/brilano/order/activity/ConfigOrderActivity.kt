/*
 * Shows an order-confirmation screen for pre-order items passed in through the router, lets the
 * user change item quantities and the delivery address, and submits the order. initActivity asks
 * the view model for the order details once. That callback stores the address and coupon id,
 * renders the lists through updateOrderListUI and sets mIsHaveDetailResult, which gates both
 * address picking and submission. The quantity buttons change the shared preOrderData items in
 * place, sync the cart count and then reload the order totals. A successful create opens payment
 * with the latest payFee and finishes the screen.
 */
package com.brilano.order.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.common.entity.ShopAddressEntity
import com.brilano.common.entity.delivery.ConfigOutOrderDeliveryEntity
import com.brilano.common.entity.event.ShopCarLoadDataEventEntity
import com.brilano.order.databinding.ActivityConfigOrderBinding
import com.brilano.order.entity.ConfigOrderOutEntity
import com.brilano.order.viewmodel.ConfigOrderViewModel
import com.brilano.router.KRouter
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

@Route(path = "/module_order/shop_config_order")
class ConfigOrderActivity : BaseActivity<ActivityConfigOrderBinding>() {

    /**
     * Filled from intent extras by the generated injector; preOrderData supplies both the item
     * list and the order type passed to every view-model call.
     */
    @Autowired(name = "preOrderData")
    @JvmField
    var preOrderData: ConfigOutOrderDeliveryEntity? = null

    @Autowired(name = "addressId")
    @JvmField
    var addressId: String? = null

    @Autowired(name = "orderAddress")
    @JvmField
    var orderAddress: ShopAddressEntity? = null

    /**
     * 提交订单的收货地址
     */
    private var mAddressEntity: ShopAddressEntity? = ShopAddressEntity()

    /**
     * 提交的订单 实付款
     */
    var mPaySumMoney: String? = null

    /**
     * 优惠券id
     */
    private var mUserCouponId: String? = null

    /**
     *是否加载获取详情接口结果
     */
    private var mIsHaveDetailResult = false

    /**
     * Resolved through Koin on first access; NONE skips locking, so the code assumes a single
     * accessing thread.
     */
    private val mViewModel: ConfigOrderViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        getViewModel<ConfigOrderViewModel>()
    }

    override fun getClassName(): String {
        return this@ConfigOrderActivity::class.java.name
    }

    override fun initActivity(bundle: Bundle?) {
        mBinding?.apply {
            // The detail callback below overwrites mAddressEntity unconditionally, even with null,
            // so this seed only holds until that result arrives.
            if (orderAddress != null) {
                mAddressEntity = orderAddress
            }
            mViewModel.configOrderDetail(
                preOrderData?.data,
                addressId,
                preOrderData?.preOrderType
            ) { entity, addressEntity ->
                mAddressEntity = addressEntity
                // Kept so that createOrder submits the coupon the detail response selected.
                mUserCouponId = entity?.orderInfoVo?.userCouponId
                updateOrderListUI(entity = entity)
                if (addressEntity != null) {
                    // The text is only replaced for a non-null address, and only detail gets a
                    // fallback, which is an empty string.
                    tvAddress.text = StringUtils.getStringBuilder()
                        .append(addressEntity.province)
                        .append(addressEntity.city)
                        .append(addressEntity.district)
                        .append(addressEntity.detail ?: "")
                        .toString()
                }
                // Set last, so the address and buy gates open only after the address, coupon and
                // lists have been filled in.
                mIsHaveDetailResult = true
            }
        }
    }

    override fun initListener() {
        mBinding?.apply {
            llBack.setOnClickListener {
                finish()
            }
            llAddress.setOnClickListener {
                // Address picking is blocked until the detail result lands, because that result
                // would overwrite any address chosen earlier.
                if (mIsHaveDetailResult) {
                    KRouter.push("/module_order/shop_address_list", hashMapOf("isUpdateAddress" to true))
                } else {
                    ToastUtils.toast("正在获取订单数据，请稍后")
                }
            }

            viewOrderList.onAddShopCarCallback = { productId, attrValueId, position ->

                preOrderData?.data?.apply {
                    // Every item whose attrValueId matches is bumped, for example productNum 2
                    // becomes 3, and the cart is updated to 3 for that item; the !! throws if
                    // productNum is null.
                    this.forEach {
                        if (it?.attrValueId == attrValueId) {
                            it?.productNum = it?.productNum!! + 1

                            mViewModel.updateShopCarSum(it?.shoppingCartId, it?.productNum ?: 0) {
                                EventBus.getDefault().post(ShopCarLoadDataEventEntity(true))
                            }
                        }
                    }
                }

                mViewModel.loadOrder(
                    preOrderData?.data,
                    preOrderData?.preOrderType
                ) {
                    // The order reload runs even when no item matched, and it runs without waiting
                    // for the cart updates above.
                    updateOrderListUI(entity = it)
                }
            }

            viewOrderList.onJShopCarCallback = { productId, attrValueId, position ->

                preOrderData?.data?.apply {
                    this.forEach {
                        if (it?.attrValueId == attrValueId) {
                            // Decrements only above 1, so this path never takes a quantity below
                            // 1; at 1 nothing changes, but the order is still reloaded.
                            if ((it?.productNum ?: 0) > 1) {
                                it?.productNum = it?.productNum!! - 1

                                mViewModel.updateShopCarSum(
                                    it?.shoppingCartId,
                                    it?.productNum ?: 0
                                ) {
                                    EventBus.getDefault().post(ShopCarLoadDataEventEntity(true))
                                }
                            }
                        }
                    }
                }

                mViewModel.loadOrder(preOrderData?.data, preOrderData?.preOrderType) {
                    updateOrderListUI(entity = it)
                }
            }

            // A non-empty address id is checked before the detail result, so a missing address
            // shows its own message first.
            viewBottom.onBuyShopCallBack = {
                if (!StringUtils.isEmpty(mAddressEntity?.id)) {
                    if (mIsHaveDetailResult) {
                        mViewModel.createOrder(
                            mAddressEntity?.id,
                            mUserCouponId,
                            null,
                            "weixinAppAndroid",
                            "yue",
                            mAddressEntity?.phone,
                            mAddressEntity?.realName,
                            null,
                            null,
                            null,
                            preOrderData?.preOrderType,
                            preOrderData?.data
                        ) {
                            // Posts a cart reload event, then opens payment with the new order
                            // number and mPaySumMoney, the payFee from the last non-null
                            // updateOrderListUI call.
                            EventBus.getDefault().post(ShopCarLoadDataEventEntity(true))
                            KRouter.push(
                                "/module_pay/shop_pay_activity",
                                hashMapOf("orderNo" to it?.orderNo, "payMoney" to mPaySumMoney)
                            )
                            finish()
                        }
                    } else {
                        ToastUtils.toast("正在获取订单数据，请稍后")
                    }

                } else {
                    ToastUtils.toast("请添加收货地址")
                }
            }
        }
    }

    override fun isShouldRegisterEventBus(): Boolean {
        return true
    }

    override fun translucentStatusBar(): Boolean {
        return true
    }

    override fun createView(layoutInflater: LayoutInflater): ActivityConfigOrderBinding {
        return ActivityConfigOrderBinding.inflate(layoutInflater)
    }

    /**
     * 更新确认订单 订单列表
     */
    private fun updateOrderListUI(entity: ConfigOrderOutEntity?) {
        mBinding?.apply {
            // A null entity leaves the previous lists, totals and mPaySumMoney unchanged.
            if (entity != null) {
                viewOrderList.updateDataUI(entity?.orderInfoVo?.orderDetailList)
                viewConfigOrder.updateDataUI(entity?.orderInfoVo)
                mPaySumMoney = entity?.orderInfoVo?.payFee
                viewBottom.updateDataUI(entity?.orderInfoVo?.payFee)
            }
        }
    }

    /**
     * Runs on the main thread and replaces mAddressEntity even with null. In that case every part
     * passes through getNotNullParam, and so does the joined text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addressEvent(addressEntity: ShopAddressEntity?) {
        mAddressEntity = addressEntity
        mBinding?.tvAddress?.apply {
            text = StringUtils.getStringBuilder()
                .append(StringUtils.getNotNullParam(mAddressEntity?.province))
                .append(StringUtils.getNotNullParam(mAddressEntity?.city))
                .append(StringUtils.getNotNullParam(mAddressEntity?.district))
                .append(StringUtils.getNotNullParam(mAddressEntity?.detail))
                .toString()
                .run {
                    StringUtils.getNotNullParam(this)
                }
        }
    }
}
