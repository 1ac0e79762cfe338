package com.brilano.mine.entity

/**
 * Answer of a petty-cash withdrawal (POST /api/app/user/finance/withdraw-petty). status "1" means
 * paid out, "0" under review. The other fields are pushed on to the success page as strings.
 */
class BackUpDrawEntity(
    var status: String? = null,
    var alipayCode: String? = null,
    var extractPrice: String? = null,
    var handlingFee: String? = null,
    var purpose: String? = null
)
