package com.brilano.mine.entity

/**
 * One row of the monthly bill list.
 */
class MonthPayListEntity(
    var billName: String? = null,
    var createdAt: String? = null,
    var billPrice: String? = null,
    var repaymentAmount: Double? = null,
    var paymentDate: String? = null,
    var orderId: String? = null
)
