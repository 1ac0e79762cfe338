// Part of the backend stand-in (see BackendStandIn.kt): the mine tab: profile, wallet, bills, petty cash, account.
package com.bridavan.standin

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter

/** One purchase or cash withdrawal paid with the monthly credit; the monthly bill lists them. */
class CreditSpending(
    val uid: Int,
    val name: String,
    val orderId: String,
    val amount: BigDecimal,
    val at: LocalDateTime,
    var repaid: BigDecimal = money("0")
)

/** A request to take money out of the wallet balance. status: 0 under review, 1 paid, 2 refused. */
class Withdrawal(
    val uid: Int,
    val account: String,
    val realName: String,
    val amount: BigDecimal,
    val balanceAfter: BigDecimal,
    val at: LocalDateTime,
    var status: Int = 0
)

/** The mine area's state: credit spending, wallet withdrawals, uploaded images, the gold price. */
class MineData {
    val spending = mutableListOf<CreditSpending>()
    val withdrawals = mutableListOf<Withdrawal>()
    /** Today's buy-back price of gold, yuan per gram. */
    var goldPrice: BigDecimal = money("576.80")
    private var nextOrder = 1

    /** Records a credit payment by [user] and takes it from the usable credit. */
    fun spend(user: User, name: String, amount: BigDecimal, at: LocalDateTime = LocalDateTime.now()): CreditSpending {
        val item = CreditSpending(user.uid, name, "CR%d%05d".format(user.uid, nextOrder++), amount, at)
        spending += item
        user.credit.usedAmount += amount
        return item
    }
}

/** The mine tab's own endpoints (MineService, WalletService). Every handler here needs a user. */
class MineApi(private val state: BackendState) {

    private val data: MineData get() = state.area { MineData() }

    private val time = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    /** GET /api/app/user/logout: the token the app holds stops working. */
    fun logout(call: Call, user: User): Reply {
        user.token = state.newToken()
        return Replies.ok(null, "已退出登录")
    }

    /** GET /api/app/user/writeOff: the account, its addresses and its mine records are deleted. */
    fun writeOff(call: Call, user: User): Reply {
        state.users.remove(user)
        state.addresses.removeAll { it.uid == user.uid }
        data.spending.removeAll { it.uid == user.uid }
        data.withdrawals.removeAll { it.uid == user.uid }
        return Replies.ok(null, "账号已注销")
    }

    /** GET /api/app/front/gold/recycle/gold-price: today's price per gram, as text. */
    fun goldPrice(call: Call, user: User): Reply = Replies.ok(data.goldPrice.text())

    /** GET /api/app/user/finance/extract/user: the balance that can be withdrawn. */
    fun withdrawUser(call: Call, user: User): Reply = Replies.ok(linkedMapOf("nowMoney" to user.money.text()))

    /**
     * POST /api/app/user/finance/withdraw-apply {account, realName, money}: takes the amount from
     * the balance at once (it may not exceed it) and records the request, under review.
     */
    fun withdrawApply(call: Call, user: User): Reply {
        val account = call.jsonString("account")?.trim().orEmpty()
        val realName = call.jsonString("realName")?.trim().orEmpty()
        val amount = call.jsonString("money")?.trim()?.toBigDecimalOrNull()?.setScale(2, RoundingMode.HALF_UP)
        when {
            account.isEmpty() -> return Replies.fail(Replies.BAD_REQUEST, "请输入取现账号")
            realName.isEmpty() -> return Replies.fail(Replies.BAD_REQUEST, "请输入真实姓名")
            amount == null || amount.signum() <= 0 -> return Replies.fail(Replies.BAD_REQUEST, "请输入正确的取现金额")
            amount > user.money -> return Replies.fail(Replies.BAD_REQUEST, "取现金额不能超过可取现余额")
        }
        user.money -= amount!!
        data.withdrawals += Withdrawal(user.uid, account, realName, amount, user.money, LocalDateTime.now())
        return Replies.ok(null, "提交成功")
    }

    /**
     * GET /api/app/user/finance/extract/record: the user's withdrawals, newest first
     * (WithDrawRecord: extractPrice is the amount taken, item the balance left after it).
     */
    fun withdrawRecords(call: Call, user: User): Reply = Replies.ok(
        linkedMapOf("list" to data.withdrawals.filter { it.uid == user.uid }.asReversed().map {
            linkedMapOf(
                "extractType" to "alipay",
                "alipayCode" to it.account,
                "createTime" to it.at.format(time),
                "extractPrice" to it.amount.text(),
                "item" to it.balanceAfter.text(),
                "status" to it.status
            )
        })
    )

    /**
     * GET /api/app/user/user-credit-list?month=yyyy-M(M): that month's credit spending
     * (UserMonthPayEntity): what was used in the month, the credit still usable, and the items,
     * each due on the repayment day of the next month.
     */
    fun monthBill(call: Call, user: User): Reply {
        val month = call.query("month")?.trim()?.split("-")
            ?.takeIf { it.size == 2 }
            ?.let { (y, m) -> runCatching { YearMonth.of(y.toInt(), m.toInt()) }.getOrNull() }
            ?: return Replies.fail(Replies.BAD_REQUEST, "月份格式不正确")
        val credit = user.credit
        val items = data.spending
            .filter { it.uid == user.uid && YearMonth.from(it.at) == month }
            .sortedByDescending { it.at }
        val due = month.plusMonths(1).let { it.atDay(credit.repaymentDay.coerceIn(1, it.lengthOfMonth())) }
        return Replies.ok(
            linkedMapOf(
                "creditUseAmount" to items.fold(money("0")) { sum, it -> sum + it.amount }.text(),
                "creditAmountResult" to credit.usableAmount.text(),
                "list" to items.map {
                    linkedMapOf(
                        "billName" to it.name,
                        "createdAt" to it.at.format(time),
                        "billPrice" to it.amount.text(),
                        "repaymentAmount" to it.repaid,
                        "paymentDate" to due.toString(),
                        "orderId" to it.orderId
                    )
                }
            )
        )
    }

    /**
     * POST /api/app/user/finance/withdraw-petty {account, money, realName, purpose}: petty cash
     * drawn from the open credit line (at least 100, at most the usable credit). The fee is
     * moneyRate percent of the amount, at least pettyMinMoney; the rest is paid out to the
     * account, and the whole amount is spent credit (BackUpDrawEntity, status "1" paid).
     */
    fun withdrawPetty(call: Call, user: User): Reply {
        val credit = user.credit
        val account = call.jsonString("account")?.trim().orEmpty()
        val realName = call.jsonString("realName")?.trim().orEmpty()
        val purpose = call.jsonString("purpose")
        val amount = call.jsonString("money")?.trim()?.toBigDecimalOrNull()?.setScale(2, RoundingMode.HALF_UP)
        when {
            !credit.openMonthPay -> return Replies.fail(Replies.BAD_REQUEST, "暂未开通月付额度")
            !credit.hasPetty -> return Replies.fail(Replies.BAD_REQUEST, "暂未开通备用金")
            account.isEmpty() -> return Replies.fail(Replies.BAD_REQUEST, "请输入支付宝账号")
            realName.isEmpty() -> return Replies.fail(Replies.BAD_REQUEST, "请输入真实姓名")
            amount == null || amount < money("100") -> return Replies.fail(Replies.BAD_REQUEST, "取现金额不能低于100")
            amount > credit.usableAmount -> return Replies.fail(Replies.BAD_REQUEST, "可用授信额度不足")
        }
        val fee = (amount!! * BigDecimal(credit.moneyRate) / BigDecimal(100))
            .setScale(2, RoundingMode.HALF_UP).max(credit.pettyMinMoney)
        if (fee >= amount) return Replies.fail(Replies.BAD_REQUEST, "取现金额不足以支付手续费")
        data.spend(user, "备用金取现", amount)
        return Replies.ok(
            linkedMapOf(
                "status" to "1",
                "alipayCode" to account,
                "extractPrice" to (amount - fee).text(),
                "handlingFee" to fee.text(),
                "purpose" to purpose
            )
        )
    }
}
