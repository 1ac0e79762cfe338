package com.brilano.mine.entity

/**
 * One month's bill (GET /api/app/user/user-credit-list): used and remaining credit and its rows.
 */
class UserMonthPayEntity(
    var creditUseAmount: String? = null,
    var creditAmountResult: String? = null,
    var list: List<MonthPayListEntity>? = null
)
