// Part of the backend stand-in (see BackendStandIn.kt): the user's credit state.
package com.bridavan.standin

import java.math.RoundingMode
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.ChronoUnit

/** The user's monthly-pay credit. Every handler here needs a user. */
class CreditApi(private val state: BackendState) {

    /** GET /api/app/user-credit/user-credit: application state (UserCreditEntity). */
    fun userCredit(call: Call, user: User): Reply = Replies.ok(Shapes.userCredit(user.credit))

    /**
     * GET /api/app/user-credit/my-credit: the granted credit line (MineCreditEntity); refused
     * while no line is open.
     */
    fun myCredit(call: Call, user: User): Reply {
        val credit = user.credit
        if (!credit.openMonthPay) return Replies.fail(Replies.BAD_REQUEST, "暂未开通月付额度")
        val bill = credit.lastBill
        val unpaid = bill?.unpaid ?: money("0")
        val minimum = (unpaid * credit.minimumRepaymentShare).setScale(2, RoundingMode.HALF_UP)
        return Replies.ok(
            linkedMapOf(
                "creditAmount" to credit.creditAmount,
                "usableCreditAmount" to credit.usableAmount,
                "minimumRepayment" to minimum,
                "repaymentDate" to credit.repaymentDay.toString(),
                "exceedDay" to exceedDays(bill, credit.repaymentDay, LocalDate.now()),
                "overdueRepaymentRate" to credit.overdueRepaymentRate,
                "hasPetty" to credit.hasPetty,
                "moneyRate" to credit.moneyRate,
                "pettyMinMoney" to credit.pettyMinMoney,
                "name" to user.realName,
                "cardNo" to user.cardNo,
                "lastBill" to bill?.let {
                    linkedMapOf(
                        "billMonthItem" to it.id,
                        "billMonth" to it.month,
                        "totalMoney" to it.unpaid
                    )
                }
            )
        )
    }

    /**
     * Days an unpaid bill is past due. The bill of month M falls due on the repayment day of
     * month M+1 (the month's last day when it is shorter).
     */
    private fun exceedDays(bill: Bill?, repaymentDay: Int, today: LocalDate): Int {
        if (bill == null || bill.unpaid.signum() == 0 || repaymentDay <= 0) return 0
        val dueMonth = runCatching { YearMonth.parse(bill.month).plusMonths(1) }.getOrNull() ?: return 0
        val due = dueMonth.atDay(repaymentDay.coerceAtMost(dueMonth.lengthOfMonth()))
        return ChronoUnit.DAYS.between(due, today).coerceAtLeast(0).toInt()
    }
}
