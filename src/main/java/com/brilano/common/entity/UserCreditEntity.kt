package com.brilano.common.entity

/**
 * Credit application state (GET /api/app/user-credit/user-credit). status: 1 under review,
 * 2 granted, 3 rejected (a new application is possible from nextApplyTime).
 */
class UserCreditEntity(
    var status: Int? = null,
    var hasApply: Boolean? = null,
    var nextApplyTime: String? = null
)
