package com.brilano.mine.entity

/**
 * Withdrawal page data (GET /api/app/user/finance/extract/user): the withdrawable balance.
 */
class WithDrawUserInfo(
    var nowMoney: String? = null
)
