// Part of the backend stand-in (see BackendStandIn.kt): the user's profile and default address.
package com.bridavan.standin

/** The logged-in user's profile and default address. Every handler here needs a user. */
class UserApi(private val state: BackendState) {

    /** GET /api/app/user/user: the user's profile (UserInfoEntity). */
    fun info(call: Call, user: User): Reply = Replies.ok(Shapes.userInfo(user))

    /**
     * POST /api/app/user/user/edit: JSON body with any of nickname, avatar (what the profile page
     * sends), oaid, channel, address (what the home page and the auth flow send). Only the fields
     * given are changed.
     */
    fun edit(call: Call, user: User): Reply {
        val nickname = call.jsonString("nickname")?.trim()
        if (nickname != null) {
            if (nickname.isEmpty() || nickname.length > 20) {
                return Replies.fail(Replies.BAD_REQUEST, "昵称长度需在1到20个字之间")
            }
            user.nickname = nickname
        }
        call.jsonString("avatar")?.takeIf { it.isNotBlank() }?.let { user.avatar = it }
        call.jsonString("oaid")?.let { user.oaid = it }
        call.jsonString("channel")?.let { user.channel = it }
        call.jsonString("address")?.let { user.address = it }
        return Replies.ok(null, "修改成功")
    }

    /** GET /api/app/address/default: the default delivery address, data null when there is none. */
    fun defaultAddress(call: Call, user: User): Reply =
        Replies.ok(state.defaultAddress(user)?.let(Shapes::address))
}
