// Part of the backend stand-in (see BackendStandIn.kt): login by SMS code.
package com.bridavan.standin

import java.security.SecureRandom

/** Login area state: the SMS code last issued to each phone, until a login uses it. */
class LoginData {
    val codes = HashMap<String, String>()
}

/** Login by phone and SMS code (LoginService). Public: these are how a user gets a token. */
class LoginApi(private val state: BackendState) {

    private val random = SecureRandom()

    private val data: LoginData get() = state.area { LoginData() }

    /** POST /api/app/user/sendCode?phone: issues a new 6-digit code for the phone (the SMS it would send). */
    fun sendCode(call: Call): Reply {
        val phone = call.query("phone")?.trim().orEmpty()
        if (!PHONE.matches(phone)) return Replies.fail(Replies.BAD_REQUEST, "手机号格式不正确")
        data.codes[phone] = (random.nextInt(900000) + 100000).toString()
        return Replies.ok(null, "验证码已发送")
    }

    /**
     * POST /api/app/user/login/mobile: JSON {captcha, phone, channel, oaid?, deviceModel, ...}.
     * The code must be the one last issued to the phone; it is used up by the login. The user is
     * created on first login; every login hands out a new token (UserInfoEntity).
     */
    fun loginByPhone(call: Call): Reply {
        val phone = call.jsonString("phone")?.trim().orEmpty()
        val captcha = call.jsonString("captcha")?.trim().orEmpty()
        if (!PHONE.matches(phone)) return Replies.fail(Replies.BAD_REQUEST, "手机号格式不正确")
        val issued = data.codes[phone] ?: return Replies.fail(Replies.BAD_REQUEST, "请先获取验证码")
        if (captcha != issued) return Replies.fail(Replies.BAD_REQUEST, "验证码错误")
        data.codes.remove(phone)
        val user = state.createUser(phone)
        user.token = state.newToken()
        call.jsonString("channel")?.let { user.channel = it }
        call.jsonString("oaid")?.let { user.oaid = it }
        return Replies.ok(Shapes.userInfo(user), "登录成功")
    }

    private companion object {
        val PHONE = Regex("^1[3-9]\\d{9}$")
    }
}
