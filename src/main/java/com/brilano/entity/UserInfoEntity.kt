package com.brilano.entity

/**
 * The logged-in user (GET /api/app/user/user and the login answers). token is the login token
 * UserProvider keeps; nowMoney is the wallet balance; channelSwitch 1 lets a credit application go
 * on, 0 sends it to the fail pages.
 */
class UserInfoEntity(
    var uid: String? = null,
    var token: String? = null,
    var phone: String? = null,
    var nikeName: String? = null,
    var type: String? = null,
    var avatar: String? = null,
    var hasPayPassword: Boolean? = null,
    var hasAuthentication: Boolean? = null,
    var nowMoney: String? = null,
    var channelSwitch: Int? = null,
    var creditAppUser: CreditAppUser? = null
) {

    /**
     * The user's monthly credit: the amount granted, last month's unpaid amount, and the day of
     * the month bills fall due (0 or null when not set).
     */
    class CreditAppUser(
        var creditAmountResult: String? = null,
        var upMonthUnpaidAmount: String? = null,
        var repaymentDate: Int? = null
    )
}
