package com.brilano.mine.entity

import java.io.Serializable

/**
 * My credit line (GET /api/app/user-credit/my-credit). Amounts are yuan and moneyRate is a
 * percentage. Passed to the limit page as a Serializable extra, so the nested bill is
 * Serializable too.
 */
class MineCreditEntity(
    var creditAmount: Double? = null,
    var usableCreditAmount: Double? = null,
    var minimumRepayment: Double? = null,
    var repaymentDate: String? = null,
    var exceedDay: Int? = null,
    var overdueRepaymentRate: String? = null,
    var hasPetty: Boolean? = null,
    var moneyRate: Double? = null,
    var pettyMinMoney: Double? = null,
    var name: String? = null,
    var cardNo: String? = null,
    var lastBill: LastBill? = null
) : Serializable {

    /**
     * The latest monthly bill: billMonth is "year-month" or a month number, billMonthItem its id.
     */
    class LastBill(
        var billMonthItem: String? = null,
        var billMonth: String? = null,
        var totalMoney: Double? = null
    ) : Serializable
}
