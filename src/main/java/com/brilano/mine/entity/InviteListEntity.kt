package com.brilano.mine.entity

/**
 * One invite row: the invitee's phone and the amount credited for it.
 */
class InviteListEntity(
    var invitePhone: String? = null,
    var number: String? = null
)
