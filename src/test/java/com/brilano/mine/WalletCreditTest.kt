/*
 * Covers the wallet and credit-line screens of the mine tab: withdrawing against the balance, a
 * session ended elsewhere, the monthly bill filtered by a picked month, repayment limits and
 * petty-cash draws. Each test seeds the backend with users, credit and spending, then drives the
 * screens by taps and typed text. It follows the activities they start and checks both what is
 * shown and what the backend stored afterwards. The two view helpers at the end search a dialog's
 * view tree, because dialogs are not reachable through the activity helpers.
 */
package com.brilano.mine

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import com.brilano.mine.activity.BackUpMoneyActivity
import com.brilano.mine.activity.BackUpSuccessActivity
import com.brilano.mine.activity.LimitMoneyActivity
import com.brilano.mine.activity.MineBillActivity
import com.brilano.mine.activity.MineChargeActivity
import com.brilano.mine.activity.MineWalletActivity
import com.brilano.mine.activity.RecallMoneyActivity
import com.brilano.mine.activity.WithDrawActivity
import com.brilano.mine.activity.WithDrawRecordActivity
import com.brilano.provider.UserProvider
import com.bridavan.standin.money
import java.time.Duration
import java.time.LocalDateTime
import java.time.YearMonth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WalletCreditTest : MineAppTest() {

    /** A user whose credit line is open, as the splash screen stored it. */
    private fun creditUser(used: String = "0"): String = loggedInUser().also {
        // A 5000 line with day 15 and a used amount of 1200 shows 3800 available on the limit
        // screen (5000 − 1200).
        backend.grantCredit(it, "5000", repaymentDay = 15, usedAmount = used)
        UserProvider.instance!!.isOpenMonthPay = true
    }

    @Test
    fun walletWithdrawalIsCheckedAgainstTheBalanceThenListed() {
        val token = loggedInUser()
        backend.updateUser(token) { money = money("300") }
        val tab = openMineTab().mineTab()
        // Waits for the mine tab's refresh to copy the new balance into UserProvider, formatted
        // with two decimals, before the wallet is opened from it.
        waitUntil { UserProvider.instance!!.userMoney == "300.00" }
        tab.tap("ll_wallet")
        val wallet = follow<MineWalletActivity>()
        // The balance row's texts are joined, so its pieces together must read 300.00.
        assertEquals("300.00", wallet.row("tv_money").joinToString(""))

        wallet.tap("ll_with_draw")
        val draw = follow<WithDrawActivity>()
        waitUntil { draw.shows("可取现金额 ￥300.00") }
        draw.type("tv_alipay", "zfb@example.com")
        draw.type("tv_name", "张三")
        // 300.01 is one cent over the 300.00 balance, so the submit must end in the refusal toast
        // and not in the screen finishing.
        draw.type("tv_money", "300.01")
        draw.tap("view_draw")
        waitUntil { toast() == "取现金额不能超过可取现余额" }
        draw.type("tv_money", "120")
        draw.tap("view_draw")
        waitUntil { draw.isFinishing }
        assertEquals("取现申请已提交", toast())
        // The backend balance drops by the withdrawn amount: 300 − 120 = 180.
        assertEquals(money("180"), userOf(token)!!.money)

        wallet.tap("ll_record")
        val records = follow<WithDrawRecordActivity>()
        waitUntil { records.shows("zfb@example.com") }
        // The record lists the account, the pending status, the amount 120.00 and the remaining
        // 180.00.
        assertTrue(records.shows("审核中") && records.shows("120.00") && records.shows("180.00"))
        wallet.tap("ll_charge")
        follow<MineChargeActivity>()
    }

    @Test
    fun anEndedSessionSendsToLoginAndClearsTheUser() {
        val token = loggedInUser()
        routed("/module_login/union_login_activity")
        // Replacing the stored token on the backend makes the app's token stale, so the withdraw
        // screen's first request is answered as an ended session.
        backend.updateUser(token) { this.token = "ended-elsewhere" }
        launch<WithDrawActivity>(Intent(app, WithDrawActivity::class.java))
        waitUntil { !UserProvider.instance!!.isLogin }
        assertEquals("/module_login/union_login_activity", pushed())
        // Logging out also empties the stored phone number.
        assertEquals("", UserProvider.instance!!.phone)
    }

    @Test
    fun monthlyBillListsTheMonthChosenInTheDatePicker() {
        val token = creditUser()
        val now = LocalDateTime.now()
        // January goes forward to February and any other month goes back one, so the second month
        // always falls in the current year. The purchase dated a year before it then matches
        // neither month.
        val other = if (now.monthValue == 1) now.plusMonths(1) else now.minusMonths(1)
        mine { state ->
            val user = state.userByToken(token)!!
            spend(user, "轻薄手机 5G 128G", money("2599"), now)
            spend(user, "真无线耳机", money("899"), other)
            spend(user, "运动手环", money("249"), other.minusYears(1))
        }
        val tab = openMineTab().mineTab()
        tab.tap("ll_month_oay")
        val bill = follow<MineBillActivity>()
        waitUntil { bill.shows("轻薄手机 5G 128G") }
        // The current month's list shows the 2599.00 purchase and not the other month's earphones.
        assertTrue(bill.shows("2599.00") && bill.shows("1253.00"))
        assertFalse(bill.shows("真无线耳机"))

        bill.tap("ll_date")
        idleFor(1)
        val wheels = dialog()!!.window!!.decorView
        // One step of the month wheel, and the frames that scroll it there.
        wheels.numberPickers()[1].dispatchKeyEvent(
            KeyEvent(KeyEvent.ACTION_DOWN, if (now.monthValue == 1) KeyEvent.KEYCODE_DPAD_DOWN else KeyEvent.KEYCODE_DPAD_UP)
        )
        // The picker dialog is drawn into an off-screen bitmap of its own size; 30 steps of 20 ms
        // give the wheel 600 ms of main-looper time, with a full draw after each step.
        val frame = Canvas(Bitmap.createBitmap(wheels.width, wheels.height, Bitmap.Config.ARGB_8888))
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); wheels.draw(frame) }
        wheels.textView("确定").performClick()
        waitUntil { bill.shows("真无线耳机") }
        assertFalse(bill.shows("轻薄手机 5G 128G") || bill.shows("运动手环"))
        // The date label takes the picked month in YearMonth's text form, year and month joined by
        // a dash.
        assertEquals(YearMonth.from(other).toString(), bill.view<TextView>("tv_date").text.toString())
        assertTrue(bill.shows("899.00"))
    }

    @Test
    fun creditLimitShowsTheServerFiguresAndRepayingChecksTheAmountThenGoesToTheCashier() {
        // 1200 of the 5000 line is used, and the last bill, for the previous month, is also 1200.
        val token = creditUser(used = "1200")
        val billId = backend.setLastBill(token, YearMonth.now().minusMonths(1).toString(), "1200")
        routed("/module_pay/shop_pay_activity")
        openMineTab().mineTab().tap("ll_credit")
        val limit = follow<LimitMoneyActivity>()
        // Available is 5000 − 1200 = 3800, printed as a Double with one decimal plus the unit.
        assertEquals(listOf("可用额度", "3800.0元"), limit.row("tv_recall_remind"))
        assertEquals(listOf("还款日", "每月15日"), limit.row("tv_recall_date"))
        assertEquals(listOf("总额度", "5000.0元"), limit.row("tv_recall_limit"))
        assertEquals("1200.0", limit.view<TextView>("tv_recall_money").text.toString())

        limit.tap("ll_money")
        val repay = follow<RecallMoneyActivity>()
        assertTrue(repay.shows("剩余应还1200.0元"))
        // The refusals come in this order: above the 1200.0 owed (1500), below 1 (0.5), and below
        // the minimum of 120.0, a tenth of the amount owed (100).
        for ((amount, refusal) in listOf("1500" to "还款金额不能高于1200.0元", "0.5" to "还款金额最低不能小于1元", "100" to "最低还款金额不能少于120.0 元")) {
            repay.type("tv_money", amount)
            repay.tap("view_recall_money")
            assertEquals(refusal, toast())
        }
        repay.type("tv_money", "500")
        repay.tap("view_recall_money")
        val cashier = awaitStarted()
        // The cashier gets the last bill's id as orderNo, the amount exactly as typed, viewType 2,
        // and the repay screen finishes.
        assertEquals(billId, cashier.getStringExtra("orderNo"))
        assertEquals("500", cashier.getStringExtra("payMoney"))
        assertEquals(2, cashier.getIntExtra("viewType", 0))
        assertTrue(repay.isFinishing)
    }

    @Test
    fun pettyCashIsDrawnFromTheCreditLineWithItsFeeAndShownOnTheSuccessPage() {
        val token = creditUser()
        // The fee is 2% of the amount with a floor of 30, and petty cash is switched on for the
        // line.
        backend.updateCredit(token) { hasPetty = true; moneyRate = 2.0; pettyMinMoney = money("30") }
        openMineTab().mineTab().tap("ll_credit")
        follow<LimitMoneyActivity>().tap("ll_remind")
        val petty = follow<BackUpMoneyActivity>()
        // With nothing used, the amount field is filled with the whole 5000 line.
        waitUntil { petty.view<EditText>("tv_money").text.toString() == "5000" }

        petty.tap("ll_money_make")
        dialog()!!.window!!.decorView.textView("婚庆服务").performClick()
        assertEquals("婚庆服务", petty.view<TextView>("tv_make_money").text.toString())
        petty.tap("ll_back_up_money")
        waitUntil { dialog()?.shows("网上取现手续费为交易费的2.0%，最低30.0元/笔") == true }
        dialog()!!.tap("view_config")
        petty.type("tv_money", "1000")
        petty.type("tv_alipay", "zfb@example.com")
        petty.type("tv_name", "张三")
        petty.tap("tv_charge_desc")
        // For 1000 the rate gives 20, below the 30 floor, so the fee detail shows ￥30.0.
        waitUntil { dialog()!!.shows("1000元") }
        assertTrue(dialog()!!.shows("到账账户说明") && dialog()!!.shows("1000元") && dialog()!!.shows("￥30.0"))
        dialog()!!.tap("ll_close")

        petty.tap("ll_config")
        // The agreement check comes before the amount check, so the first confirm is refused for
        // the unticked box.
        assertEquals("请勾选同意协议", toast())
        petty.tap("iv_un_select")
        petty.type("tv_money", ".")
        // An amount that is only a decimal point still shows the 30.0 minimum fee.
        assertEquals("￥30.0", petty.view<TextView>("tv_charge").text.toString())
        petty.tap("ll_config")
        // Once the box is ticked, that same amount is refused for falling under 100.
        assertEquals("取现金额不能低于100", toast())
        petty.type("tv_money", "1000")
        petty.tap("ll_config")
        val done = follow<BackUpSuccessActivity>()
        assertEquals("1000元", done.view<TextView>("tv_money").text.toString())
        assertEquals(listOf("收款账户", "zfb@example.com(张三)"), done.row("tv_account"))
        assertEquals(listOf("手续费", "30.00元"), done.row("tv_rate"))
        // The arrival figure is the amount less the fee: 1000 − 30 = 970.00.
        assertEquals(listOf("预计到账", "970.00元"), done.row("tv_arrive"))
        assertEquals(listOf("资金用途", "婚庆服务"), done.row("tv_make"))
        // The whole 1000 counts against the credit line; the fee is not added to the used amount.
        assertEquals(money("1000"), backend.withState { userByToken(token)!!.credit.usedAmount })
    }

    /**
     * Collects NumberPickers depth first in child order, so index 1 above is the second wheel in
     * layout order.
     */
    private fun android.view.View.numberPickers(): List<NumberPicker> = when (this) {
        is NumberPicker -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).numberPickers() }
        else -> emptyList()
    }

    /**
     * Searches depth first for the first TextView whose text equals the argument exactly.
     * runCatching swallows the NoSuchElementException raised by each subtree that lacks it, so the
     * search goes on to the next child, and only the outermost call's throw reaches the caller.
     */
    private fun android.view.View.textView(text: String): TextView = when (this) {
        is TextView -> takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { runCatching { getChildAt(it).textView(text) }.getOrNull() }
        else -> null
    } ?: throw NoSuchElementException(text)
}
