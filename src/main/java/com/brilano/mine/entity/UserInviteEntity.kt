package com.brilano.mine.entity

/**
 * Invite page data (GET /api/app/user/user-invite-list): the user's balance.
 */
class UserInviteEntity(
    var nowMoney: String? = null
)
