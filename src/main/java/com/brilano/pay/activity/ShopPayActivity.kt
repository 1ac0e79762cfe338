/*
 * Shows the amount to pay, lets the user pick one payment method, and starts payment through a
 * PayShopTask. The router-injected fields drive what is shown and what happens after payment. Each
 * method row's click handler stores its choice in mPayType, which the pay button reads to choose
 * between a recall-credit call, an instalment payment, a credit check for monthly settlement, or a
 * plain payment. Success arrives either through the payOrder callback or through a WxPayEntity
 * posted on EventBus; both paths refresh orders or open the order list, then finish.
 */
package com.brilano.pay.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.base.Constant
import com.brilano.common.entity.UserCreditEntity
import com.brilano.common.entity.WxPayEntity
import com.brilano.common.entity.event.OrderRefreshEventEntity
import com.brilano.common.extension.hasGone
import com.brilano.common.extension.hasVisibility
import com.brilano.pay.R
import com.brilano.pay.app.ShopPayTask
import com.brilano.pay.base.BasePayTask
import com.brilano.pay.databinding.ActivityShopPayBinding
import com.brilano.pay.interfaces.PayShopTask
import com.brilano.pay.view.AlipayHBStageView
import com.brilano.provider.UserProvider
import com.brilano.router.KRouter
import com.brilano.utils.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/module_pay/shop_pay_activity")
class ShopPayActivity : BaseActivity<ActivityShopPayBinding>() {

    //录单金额
    @Autowired
    @JvmField
    var payMoney: String? = null

    //订单号
    @Autowired
    @JvmField
    var orderNo: String? = null

    /**
     * Compared against Constant.RECALL_PAY_PAGE and ORDER_PAY_PAGE; recall mode hides several
     * methods and changes both the pay call and the success handling.
     */
    @Autowired
    @JvmField
    var viewType: Int? = 0

    @Autowired
    @JvmField
    var orderId: String? = null

    /**
     * Created on first access, so onDestroy's cancel call creates it if no payment was ever
     * started.
     */
    private val payTask: PayShopTask by lazy {
        ShopPayTask()
    }

    /**
     * 支付类型
     */
    private var mPayType = BasePayTask.PAY_WX

    /**
     * 花呗分期
     */
    private var mStagePosition = 0

    //分期数目
    private val mStageNum = listOf(3, 6, 12)

    //分期利率
    private val mStageRates = listOf(0.023, 0.045, 0.075)

    override fun getClassName(): String? {
        return this.javaClass.name
    }

    override fun translucentStatusBar(): Boolean {
        return true
    }

    override fun createView(inflate: LayoutInflater): ActivityShopPayBinding {
        return ActivityShopPayBinding.inflate(inflate)
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        mBinding?.apply {
            // In recall mode only the WeChat and Alipay rows stay visible, which matches the
            // two-way pay type mapping in the pay button handler.
            if (viewType == Constant.RECALL_PAY_PAGE) {
                llWallet.hasGone()
                llMonth.hasGone()
                llAlipayHb.hasGone()
                viewAlipay.hasGone()
                viewCredit.hasGone()
                viewAlipayHb.hasGone()
            }

            // The same payMoney string feeds three StringUtils formatters, one for the main
            // figure, one for its trailing part and one for the submit button.
            tvMoney.text = StringUtils.getEliminateDot(payMoney)
            tvMoneyDesc.text = StringUtils.getEliminateDotAfter(payMoney)
            tvSubmitMoney.text = StringUtils.getEliminateTwoDot(payMoney)

            // Builds the instalment rows now; they stay hidden until the Huabei row is picked.
            addAlipayHbStageView()
        }
    }

    override fun initListener() {
        mBinding?.apply {
            llBack.setOnClickListener {
                finish()
            }

            //花呗分期
            llAlipayHb.setOnClickListener {
                // Every row handler marks its own icon selected and the other four unselected, so
                // exactly one looks chosen; adding a method means touching all five handlers.
                ivAlipayHb.setImageResource(R.drawable.icon_pay_select)
                ivWallet.setImageResource(R.drawable.icon_pay_un_select)
                ivAlipay.setImageResource(R.drawable.icon_pay_un_select)
                ivMonth.setImageResource(R.drawable.icon_pay_un_select)
                ivWxPay.setImageResource(R.drawable.icon_pay_un_select)
                // Only this handler shows the instalment list; the others hide it again, but
                // mStagePosition keeps the last picked row.
                mPayType = BasePayTask.PAY_ALIPAY_HB
                viewAlipayHbLine.hasVisibility()
                llAlipayStage.hasVisibility()
            }

            //钱包
            llWallet.setOnClickListener {
                ivWallet.setImageResource(R.drawable.icon_pay_select)
                ivAlipay.setImageResource(R.drawable.icon_pay_un_select)
                ivMonth.setImageResource(R.drawable.icon_pay_un_select)
                ivAlipayHb.setImageResource(R.drawable.icon_pay_un_select)
                ivWxPay.setImageResource(R.drawable.icon_pay_un_select)
                mPayType = BasePayTask.PAY_BALANCE
                llAlipayStage.hasGone()
                viewAlipayHbLine.hasGone()
            }

            //月结
            llMonth.setOnClickListener {
                ivMonth.setImageResource(R.drawable.icon_pay_select)
                ivAlipay.setImageResource(R.drawable.icon_pay_un_select)
                ivWallet.setImageResource(R.drawable.icon_pay_un_select)
                ivAlipayHb.setImageResource(R.drawable.icon_pay_un_select)
                ivWxPay.setImageResource(R.drawable.icon_pay_un_select)
                mPayType = BasePayTask.PAY_MONTH_PAY
                llAlipayStage.hasGone()
                viewAlipayHbLine.hasGone()
            }

            //支付宝支付
            llAlipay.setOnClickListener {
                ivAlipay.setImageResource(R.drawable.icon_pay_select)
                ivWallet.setImageResource(R.drawable.icon_pay_un_select)
                ivMonth.setImageResource(R.drawable.icon_pay_un_select)
                ivAlipayHb.setImageResource(R.drawable.icon_pay_un_select)
                ivWxPay.setImageResource(R.drawable.icon_pay_un_select)
                mPayType = BasePayTask.PAY_ALIPAY
                llAlipayStage.hasGone()
                viewAlipayHbLine.hasGone()
            }

            //微信
            llWxPay.setOnClickListener {
                ivWxPay.setImageResource(R.drawable.icon_pay_select)
                ivAlipay.setImageResource(R.drawable.icon_pay_un_select)
                ivWallet.setImageResource(R.drawable.icon_pay_un_select)
                ivMonth.setImageResource(R.drawable.icon_pay_un_select)
                ivAlipayHb.setImageResource(R.drawable.icon_pay_un_select)
                mPayType = BasePayTask.PAY_WX
                llAlipayStage.hasGone()
                viewAlipayHbLine.hasGone()
            }

            //去支付
            llPay.setOnClickListener {
                if (viewType == Constant.RECALL_PAY_PAGE) {
                    // Only WeChat and Alipay can be picked here, so any type other than WeChat is
                    // sent as "alipay"; the screen closes in the callback.
                    val payType = if (mPayType == BasePayTask.PAY_WX) "weixinAppAndroid" else "alipay"
                    payTask.recallCredit(this@ShopPayActivity, orderNo, payMoney, payType, callback = {
                        finish()
                    })
                } else {
                    // Plain Alipay also sends the selected stage count, e.g. with the default
                    // mStagePosition 0 it sends 3.
                    if (mPayType == BasePayTask.PAY_ALIPAY || mPayType == BasePayTask.PAY_ALIPAY_HB) {
                        payOrder(stageNum = mStageNum[mStagePosition])
                    }
                    //月结
                    else if (mPayType == BasePayTask.PAY_MONTH_PAY) {
                        // Monthly settlement first fetches credit details; payment only goes ahead
                        // in userCreditPage when the status is 2.
                        payTask.userCreditDetail(callback = {
                            this@ShopPayActivity.userCreditPage(it)
                        })
                    } else {
                        // Wallet and WeChat pay with stageNum 0 and no authCode.
                        payOrder()
                    }
                }
            }
        }
    }


    /**
     * A null entity or hasApply other than true opens the quota page with hasApply false;
     * otherwise the status picks paying, the review page, the rejection page with the next apply
     * time, or, for any other status, a page chosen by the user's authentication flag.
     */
    private fun userCreditPage(userCreditEntity: UserCreditEntity?) {
        if (userCreditEntity?.hasApply == true) {
            when (userCreditEntity.status) {
                //已授信
                2 -> payOrder()
                //审核中
                1 -> KRouter.push("/module_home/home_examineing_activity")
                //审核驳回
                3 -> {
                    KRouter.push("/module_home/home_examine_fail_activity", mapOf("nextApplyTIme" to userCreditEntity.nextApplyTime))
                }
                else -> {
                    //是否有认证
                    if (UserProvider.instance?.hasAuthentication == true) {
                        KRouter.push("/module_home/home_supplement_message")
                    } else {
                        KRouter.push("/module_mine/mine_quota_activity", mapOf("hasApply" to true))
                    }
                }
            }
        } else {
            KRouter.push("/module_mine/mine_quota_activity", mapOf("hasApply" to false))
        }
    }

    /**
     * 添加花呗分期选项
     */
    private fun addAlipayHbStageView() {
        mBinding?.apply {
            if (mPayType == BasePayTask.PAY_ALIPAY_HB) {
                llAlipayStage.hasVisibility()
            }
            // Skips building when rows already exist, so a second call does not duplicate them.
            if (llAlipayStage.childCount == 0) {
                for (index in mStageNum.indices) {
                    val alipayHBStageView = AlipayHBStageView(this@ShopPayActivity)
                    if (index == 0) {
                        alipayHBStageView.setSelect(true)
                    }
                    // The last row hides its divider line.
                    if (index == mStageNum.size - 1) {
                        alipayHBStageView.hasGoneViewLine()
                    }
                    // The amount goes in as rounded cents, e.g. "12.34" gives 1234 and an empty
                    // string gives 0; row index i pairs mStageRates[i] with mStageNum[i], so row 0
                    // is 3 periods at 0.023.
                    alipayHBStageView.updateContentUI(
                            (if (!StringUtils.isEmpty(payMoney)) payMoney?.toDouble() else 0.0)?.times(100)?.let { Math.round(it) }
                                    ?: 0,
                            mStageRates[index], mStageNum[index]
                    )
                    // Stores the clicked index, then reselects by child position, which relies on
                    // llAlipayStage holding exactly these rows in mStageNum order.
                    alipayHBStageView.setOnClickListener {
                        mStagePosition = index
                        for (alipayIndex in mStageNum.indices) {
                            val childAt = llAlipayStage.getChildAt(alipayIndex) as AlipayHBStageView
                            if (mStagePosition == alipayIndex) {
                                childAt.setSelect(true)
                            } else {
                                childAt.setSelect(false)
                            }
                        }
                    }
                    llAlipayStage.addView(alipayHBStageView)
                }
            }
        }
    }

    /**
     * 支付订单
     */
    private fun payOrder(authCode: String? = null, stageNum: Int = 0) {
        // orderNo goes through getNotNullParam while orderId is passed as it is; a false result
        // leaves the screen open.
        payTask.payOrder(this, StringUtils.getNotNullParam(orderNo), orderId, mPayType, authCode, stageNum, callback = {
            if (it) {
                // From the order pay page a refresh event lets the existing order screen reload;
                // from elsewhere the order list opens with currentPage 2.
                if (viewType == Constant.ORDER_PAY_PAGE) {
                    //刷新订单
                    EventBus.getDefault().post(OrderRefreshEventEntity(true))
                } else {
                    KRouter.push("/module_order/order_list", mapOf("currentPage" to 2))
                }
                finish()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any pending task work when the screen goes away.
        payTask.cancel()
    }

    /**
     * Makes the base class register this activity so orderSearchEventBus receives posted events.
     */
    override fun isShouldRegisterEventBus() = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun orderSearchEventBus(wxPayEntity: WxPayEntity?) {
        // Events without isPaySuccess true are ignored; otherwise this repeats payOrder's success
        // branch, except that recall mode only closes the screen.
        if (wxPayEntity?.isPaySuccess == true) {
            if (viewType == Constant.RECALL_PAY_PAGE) {
                finish()
                return
            }

            if (viewType == Constant.ORDER_PAY_PAGE) {
                //刷新订单
                EventBus.getDefault().post(OrderRefreshEventEntity(true))
            } else {
                KRouter.push("/module_order/order_list", mapOf("currentPage" to 2))
            }
            finish()
        }
    }
}
