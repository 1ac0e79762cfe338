/*
 * Tests the cashier for order payments and credit-bill repayments against the backend. It checks
 * which pay ways each viewType shows, the Huabei instalment amounts, and what each way does.
 * Wallet and monthly credit pay settle on the server and then route onward or finish. Alipay and
 * WeChat create a waiting payment on the server, and only WeChat's answer, delivered to
 * WXPayEntryActivity, closes the cashier. Results are read through backend.withState and
 * KRouter.mCurrentPagePath. The refusals covered are a low balance, low credit, overpaying a bill,
 * another user's or an already paid order, and a logged-out user.
 */
package com.brilano.pay

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.brilano.base.Constant
import com.brilano.common.entity.event.OrderRefreshEventEntity
import com.brilano.mine.activity.MineBillActivity
import com.brilano.pay.activity.ShopPayActivity
import com.brilano.pay.view.AlipayHBStageView
import com.brilano.router.KRouter
import com.bridavan.baoyumy.wxapi.WXPayEntryActivity
import com.bridavan.host.AppTest
import com.bridavan.host.texts
import com.bridavan.standin.OrderData
import com.bridavan.standin.PayData
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelpay.PayResp
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ShopPayTest : AppTest() {


    /** Opens the cashier by its route with the extras the order and repayment screens give it. */
    private fun openCashier(vararg extras: Pair<String, Any?>): ShopPayActivity {
        // The pairs become the route's params, just as the order and repayment screens pass them.
        KRouter.push("/module_pay/shop_pay_activity", mapOf(*extras))
        return launch(awaitStarted())
    }

    private fun ShopPayActivity.view(name: String) = findViewById<View>(id(name))!!

    private fun ShopPayActivity.pay(way: String) {
        // The way is selected before ll_pay, which pays with whatever way is selected at that
        // moment.
        view(way).performClick()
        view("ll_pay").performClick()
    }

    private fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    private fun money(token: String): BigDecimal = backend.withState { userByToken(token)!!.money }

    /**
     * A null payType means the order is still unpaid, which several assertions rely on.
     */
    private fun paidBy(orderNo: String) = backend.withState { area { OrderData() }.orders.single { it.orderNo == orderNo }.payType }

    @Test
    fun cashierShowsTheAmountAndTheWaysToPayForAnOrderAndOnlyAlipayAndWechatForARepayment() {
        val token = loggedInUser()
        val orderNo = backend.addPayableOrder(token, "12.50")
        val cashier = openCashier("orderNo" to orderNo, "payMoney" to "12.50")

        val shown = texts(cashier.window.decorView)
        // The amount is drawn as an integer part and a fraction part, and also in full.
        assertTrue(shown.containsAll(listOf("12", ".50", "12.50", "余额支付", "月结支付", "支付宝支付", "花呗分期", "微信支付")))
        assertEquals(View.GONE, cashier.view("ll_alipay_stage").visibility)
        cashier.view("ll_alipay_hb").performClick()
        assertEquals(View.VISIBLE, cashier.view("ll_alipay_stage").visibility)
        // These instalment texts were already in the list read before the stage panel was made
        // visible.
        assertTrue(shown.containsAll(listOf("¥4.25*3期", "¥2.17*6期", "¥1.11*12期")))
        // 4.35 is 434.99… cents as a double: the stages are worked out from 435 cents.
        val inCents = openCashier("orderNo" to backend.addPayableOrder(token, "4.35"), "payMoney" to "4.35")
        assertTrue(texts(inCents.window.decorView).contains("¥1.48*3期"))

        val repay = openCashier("orderNo" to "BILL1", "payMoney" to "100.00", "viewType" to 2)
        val ways = listOf("ll_wallet", "ll_month", "ll_alipay", "ll_alipay_hb", "ll_wx_pay")
        // For viewType 2, a repayment, only Alipay and WeChat stay visible.
        assertEquals(listOf(false, false, true, false, true), ways.map { repay.view(it).visibility == View.VISIBLE })
    }

    @Test
    fun walletPayTakesTheBalanceAndGoesOnToTheOrderListAndTooSmallABalanceIsRefused() {
        val token = loggedInUser()
        backend.updateUser(token) { money = BigDecimal("100.00") }
        val orderNo = backend.addPayableOrder(token, "12.50")
        val cashier = openCashier("orderNo" to orderNo, "payMoney" to "12.50")

        cashier.pay("ll_wallet")
        waitUntil { cashier.isFinishing }
        assertEquals("yue", paidBy(orderNo))
        // A balance of 100.00 less the 12.50 order leaves 87.50.
        assertEquals(BigDecimal("87.50"), money(token))
        assertEquals("/module_order/order_list", KRouter.mCurrentPagePath)

        val dear = backend.addPayableOrder(token, "200.00")
        // 200.00 is more than the 87.50 left, so the server refuses: the balance is unchanged, the
        // order stays unpaid and the cashier stays open.
        val again = openCashier("orderNo" to dear, "orderId" to "2", "payMoney" to "200.00", "viewType" to 1)
        again.pay("ll_wallet")
        waitUntil { toast() == "余额不足" }
        assertNull(paidBy(dear))
        assertEquals(BigDecimal("87.50"), money(token))
        assertFalse(again.isFinishing)
    }

    @Test
    fun monthlyPayRoutesByTheCreditStateOrPaysOnCreditAndTellsTheOrderListToRefresh() {
        val token = loggedInUser()
        val orderNo = backend.addPayableOrder(token, "300.00")
        val cashier = openCashier("orderNo" to orderNo, "orderId" to "7", "payMoney" to "300.00", "viewType" to 1)
        // The route is cleared before each try, so the default wait ends only on navigation caused
        // by this payment; the return value is the route, or null if none was pushed.
        fun payMonthly(until: () -> Boolean = { KRouter.mCurrentPagePath != null }): String? {
            KRouter.mCurrentPagePath = null
            cashier.pay("ll_month")
            waitUntil(done = until)
            return KRouter.mCurrentPagePath
        }

        // With no credit state set, monthly pay routes to the quota screen; state 1 routes to the
        // review screen and state 3 to the failure screen, without paying.
        assertEquals("/module_mine/mine_quota_activity", payMonthly())
        backend.setCreditState(token, 1)
        assertEquals("/module_home/home_examineing_activity", payMonthly())
        backend.setCreditState(token, 3, nextApplyTime = "2030-01-01")
        assertEquals("/module_home/home_examine_fail_activity", payMonthly())
        assertNull(paidBy(orderNo))

        // The anonymous subscriber records each refresh event. It is registered only around the
        // credit payments and unregistered in finally, because the default EventBus outlives this
        // test.
        val refreshes = object {
            val seen = mutableListOf<Boolean>()
            @Subscribe fun on(event: OrderRefreshEventEntity) { seen += event.isRefresh }
        }
        EventBus.getDefault().register(refreshes)
        try {
            // A 1000.00 limit with 800.00 used leaves 200.00, less than the 300.00 order, so the
            // server refuses it.
            backend.grantCredit(token, "1000.00", usedAmount = "800.00")
            assertNull(payMonthly { toast() == "月付额度不足" })
            assertNull(paidBy(orderNo))

            // With 500.00 used, 500.00 is left; paying 300.00 raises the used amount to 800.00 and
            // posts a single refresh event carrying true.
            backend.grantCredit(token, "1000.00", usedAmount = "500.00")
            // A successful credit payment finishes the cashier without pushing a route, so the
            // result is null.
            assertNull(payMonthly { cashier.isFinishing })
            assertEquals("credit", paidBy(orderNo))
            assertEquals(BigDecimal("800.00"), backend.withState { userByToken(token)!!.credit.usedAmount })
            assertEquals(listOf(true), refreshes.seen)
        } finally {
            EventBus.getDefault().unregister(refreshes)
        }

        // This month's bill lists the purchase, and its used credit is the purchase.
        KRouter.push("/module_mine/mine_bill_activity")
        val bill = launch<MineBillActivity>(awaitStarted())
        waitUntil { texts(bill.window.decorView).contains(backend.products().first().storeName) }
        // The bill's used credit equals the 300.00 purchase, the only one made on credit.
        assertEquals("300.00", bill.findViewById<TextView>(id("tv_used_money"))!!.text.toString())
    }

    @Test
    fun alipayAndHuabeiGetTheirOrderFromTheServerAndEndUnpaidWhenAlipayCannotBeReached() {
        val token = loggedInUser()
        val orderNo = backend.addPayableOrder(token, "12.50")
        val cashier = openCashier("orderNo" to orderNo, "payMoney" to "12.50")
        idleFor(5)

        cashier.pay("ll_alipay")
        // Alipay cannot be reached from the test, so the app shows a failure toast, while the
        // server's payment stays waiting.
        waitUntil(30) { toast()?.startsWith("支付失败") == true }
        // The toast is reset so that the second wait cannot match the first failure.
        ShadowToast.reset()
        idleFor(5)
        cashier.view("ll_alipay_hb").performClick()
        val stages = cashier.view("ll_alipay_stage") as android.view.ViewGroup
        (stages.getChildAt(1) as AlipayHBStageView).performClick()
        cashier.view("ll_pay").performClick()
        waitUntil(30) { toast()?.startsWith("支付失败") == true }

        val payments = backend.payments(token)
        assertEquals(listOf("alipay", "alipay_stages"), payments.map { it.payType })
        // A plain Alipay payment records no stages.
        assertEquals(listOf(null, 6), payments.map { it.stages })
        assertEquals(listOf("waiting", "waiting"), payments.map { it.status })
        assertNull(paidBy(orderNo))
        assertFalse(cashier.isFinishing)
    }

    /** What WeChat does when it answers a pay request: starts the app's WXPayEntryActivity with its response. */
    private fun weChatAnswers(errCode: Int): WXPayEntryActivity {
        val response = Bundle()
        PayResp().apply { this.errCode = errCode }.toBundle(response)
        response.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = WXPayEntryActivity::class.java.name
            content = "weixin://sendresp?appid=" + Constant.WX_APPID
            bundle = response
        })
        return launch(awaitStarted())
    }

    @Test
    fun wechatPayIsRequestedFromTheServerAndOnlyWechatsAnswerTellsTheCashier() {
        val token = loggedInUser()
        val orderNo = backend.addPayableOrder(token, "12.50")
        val cashier = openCashier("orderNo" to orderNo, "payMoney" to "12.50")

        Constant.WX_APPID = "" // as in a newly started app (the object outlives the tests' apps)
        cashier.pay("ll_wx_pay")
        // The app id the cashier uses is the one the server's pay answer gave, not one built into
        // the app.
        waitUntil { Constant.WX_APPID == backend.withState { area { PayData() }.wxAppId } }
        assertEquals(listOf("weixin" to "waiting"), backend.payments(token).map { it.payType to it.status })
        // Requesting WeChat pay starts no activity of the app; the cashier waits for WeChat's
        // answer.
        assertNull(nextStarted())
        assertFalse(cashier.isFinishing)

        val failed = weChatAnswers(-1)
        assertTrue(ShadowToast.showedToast("支付失败"))
        assertTrue(failed.isFinishing)
        // After the failure toast, the cashier is given time to react and must still be open.
        idleFor(1)
        assertFalse(cashier.isFinishing)

        val paid = weChatAnswers(0)
        assertTrue(ShadowToast.showedToast("支付成功"))
        assertTrue(paid.isFinishing)
        waitUntil { cashier.isFinishing }
        assertEquals("/module_order/order_list", KRouter.mCurrentPagePath)
        // The client's success answer closes the cashier and routes to the order list, but the
        // order stays unpaid on the server.
        assertNull(paidBy(orderNo))
    }

    @Test
    fun repaymentAsksTheServersRepaymentEndpointWhichRefusesMoreThanTheBill() {
        val token = loggedInUser()
        backend.grantCredit(token, "1000.00", usedAmount = "300.00")
        val bill = backend.setLastBill(token, "2024-05", "300.00")
        val cashier = openCashier("orderNo" to bill, "payMoney" to "100.00", "viewType" to 2)

        cashier.pay("ll_wx_pay")
        waitUntil { backend.payments(token).isNotEmpty() }
        idleFor(1)
        val payment = backend.payments(token).single()
        // The repayment is recorded against the bill, with its type, channel and waiting status.
        assertEquals(listOf(bill, "repayment", "weixinAppAndroid", "waiting"), listOf(payment.billId, payment.payType, payment.payChannel, payment.status))
        assertEquals(BigDecimal("100.00"), payment.amount)
        // While the payment is waiting, the bill's unpaid amount is unchanged.
        assertEquals(BigDecimal("300.00"), backend.withState { userByToken(token)!!.credit.lastBill!!.unpaid })
        assertFalse(cashier.isFinishing)

        // 400.00 is more than the 300.00 unpaid, so the server refuses with a message naming the
        // limit, and no second payment is stored.
        val tooMuch = openCashier("orderNo" to bill, "payMoney" to "400.00", "viewType" to 2)
        tooMuch.pay("ll_wx_pay")
        waitUntil { toast() == "还款金额不能高于300.00元" }
        assertEquals(1, backend.payments(token).size)
    }

    @Test
    fun paymentIsRefusedForAPaidOrAnotherUsersOrderAndSendsAGuestToLogin() {
        val token = loggedInUser()
        backend.updateUser(token) { money = BigDecimal("50.00") }
        val other = backend.createUser("13900139000")
        val theirs = backend.addPayableOrder(other, "10.00")
        val mine = backend.addPayableOrder(token, "10.00")

        openCashier("orderNo" to theirs, "payMoney" to "10.00").pay("ll_wallet")
        // Another user's order is reported as not existing for this token.
        waitUntil { toast() == "订单不存在" }
        val cashier = openCashier("orderNo" to mine, "payMoney" to "10.00")
        cashier.pay("ll_wallet")
        waitUntil { cashier.isFinishing }
        openCashier("orderNo" to mine, "payMoney" to "10.00").pay("ll_wallet")
        waitUntil { toast() == "订单已支付" }
        // Only the first payment of the own order took money, so 50.00 drops to 40.00 once.
        assertEquals(BigDecimal("40.00"), money(token))
        assertNull(paidBy(theirs))

        // Clearing the user data logs the user out, so the next payment attempt routes to the
        // login screen.
        com.brilano.provider.UserProvider.instance!!.clearUserDate()
        openCashier("orderNo" to mine, "payMoney" to "10.00").pay("ll_wallet")
        waitUntil { KRouter.mCurrentPagePath == "/module_login/union_login_activity" }
    }
}
