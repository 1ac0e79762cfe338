/*
 * Runs the account requests: phone-code login, email registration, password reset, SMS code
 * sending, third-party login, an OAID profile update and a credit-detail lookup. Each public
 * method builds a JSON body or parameter map, passes it through requestStartDateTransform inside a
 * viewModelScope coroutine, and calls a matching private suspend helper. The helpers run the
 * repository call on Dispatchers.IO, dismiss the HTTP dialog, and turn the response code into a
 * return value, a redirect to union login, or a toast. On success the public methods save the user
 * through UserProvider and call the caller's block; apart from userCreditDetail, failures return
 * without calling it.
 */
package com.brilano.login.viewmodel

import android.os.Build
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.brilano.base.ActivityStackManager
import com.brilano.base.BaseApplication
import com.brilano.base.BaseViewModel
import com.brilano.base.Constant
import com.brilano.base.R
import com.brilano.common.entity.UserCreditEntity
import com.brilano.entity.UserInfoEntity
import com.brilano.login.repository.LoginRepository
import com.brilano.provider.UserProvider
import com.brilano.router.KRouter
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import com.umeng.commonsdk.UMConfigure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import org.json.JSONObject

class LoginViewModel(private val repository: LoginRepository) : BaseViewModel() {

    /**
     * All seven helpers share one shape. runCatching turns any thrown repository error into null,
     * and the dismissHttpDialog in also runs whether or not a response came back. Only
     * HTTP_SUCCESS returns a value, through a non-local return out of the inline lambda; every
     * other code falls through to the final return null.
     */
    private suspend fun getPhoneLogin(body: RequestBody): UserInfoEntity? {
        withContext(Dispatchers.IO) {
            runCatching { repository.getPhoneLogin(body) }
        }.getOrNull().also { dismissHttpDialog() }?.also { response ->
            when (response.code) {
                // Here the response data is itself the user entity, while the register and
                // third-party helpers unwrap a nested userinfo.
                Constant.HTTP_SUCCESS -> {
                    return response.data
                }
                Constant.HTTP_TOKEN_INVALID -> {
                    ActivityStackManager.topActivity?.let {
                        // The redirect is skipped when the top activity belongs to the login
                        // activity package, so a login screen already in front does not get
                        // another one pushed over it.
                        if (!it::class.java.name.contains("com.brilano.login.activity")) {
                            KRouter.pushUnionLogin()
                        }
                    }
                }
                else -> {
                    // An error code with an empty message gives no toast at all, so the user sees
                    // nothing.
                    if (!StringUtils.isEmpty(response.message))
                        ToastUtils.toast(response.message)
                }
            }
        } ?: ToastUtils.toast(ActivityStackManager.topActivity?.getString(R.string.app_http_fail))
        // Also reached after the token-invalid and error-code branches, because only the success
        // branch returns early.
        return null
    }

    private suspend fun getRegisterUser(body: RequestBody): UserInfoEntity? {
        withContext(Dispatchers.IO) {
            runCatching { repository.getRegisterUser(body) }
        }.getOrNull().also { dismissHttpDialog() }?.also { response ->
            when (response.code) {
                Constant.HTTP_SUCCESS -> {
                    val data = response.data
                    // A success response whose data or userinfo is null also returns null, so
                    // registerUser treats it as a failure and never calls its block.
                    return data?.userinfo
                }
                Constant.HTTP_TOKEN_INVALID -> {
                    ActivityStackManager.topActivity?.let {
                        if (!it::class.java.name.contains("com.brilano.login.activity")) {
                            KRouter.pushUnionLogin()
                        }
                    }
                }
                else -> {
                    if (!StringUtils.isEmpty(response.message))
                        ToastUtils.toast(response.message)
                }
            }
        } ?: ToastUtils.toast(ActivityStackManager.topActivity?.getString(R.string.app_http_fail))
        return null
    }


    /**
     * Returns true or null, never false, so callers can test only for true.
     */
    private suspend fun getResetPassword(body: RequestBody): Boolean? {
        withContext(Dispatchers.IO) {
            runCatching { repository.getResetPassword(body) }
        }.getOrNull().also { dismissHttpDialog() }?.also { response ->
            when (response.code) {
                Constant.HTTP_SUCCESS -> {
                    return true
                }
                Constant.HTTP_TOKEN_INVALID -> {
                    ActivityStackManager.topActivity?.let {
                        if (!it::class.java.name.contains("com.brilano.login.activity")) {
                            KRouter.pushUnionLogin()
                        }
                    }
                }
                else -> {
                    if (!StringUtils.isEmpty(response.message))
                        ToastUtils.toast(response.message)
                }
            }
        } ?: ToastUtils.toast(ActivityStackManager.topActivity?.getString(R.string.app_http_fail))
        return null
    }


    /**
     * Same true-or-null contract as getResetPassword, but the repository takes a parameter map
     * instead of a request body.
     */
    private suspend fun getSendSmsCode(map: Map<String, String?>): Boolean? {
        withContext(Dispatchers.IO) {
            runCatching { repository.getSendSmsCode(map) }
        }.getOrNull().also { dismissHttpDialog() }?.also { response ->
            when (response.code) {
                Constant.HTTP_SUCCESS -> {
                    return true
                }
                Constant.HTTP_TOKEN_INVALID -> {
                    ActivityStackManager.topActivity?.let {
                        if (!it::class.java.name.contains("com.brilano.login.activity")) {
                            KRouter.pushUnionLogin()
                        }
                    }
                }
                else -> {
                    if (!StringUtils.isEmpty(response.message))
                        ToastUtils.toast(response.message)
                }
            }
        } ?: ToastUtils.toast(ActivityStackManager.topActivity?.getString(R.string.app_http_fail))
        return null
    }


    private suspend fun getThirdLogin(body: RequestBody): UserInfoEntity? {
        withContext(Dispatchers.IO) {
            runCatching { repository.getThirdLogin(body) }
        }.getOrNull().also { dismissHttpDialog() }?.also { response ->
            when (response.code) {
                Constant.HTTP_SUCCESS -> {
                    // Unwraps userinfo the same way as getRegisterUser. A null inner user ends in
                    // null with no toast.
                    return response.data?.userinfo
                }
                Constant.HTTP_TOKEN_INVALID -> {
                    ActivityStackManager.topActivity?.let {
                        if (!it::class.java.name.contains("com.brilano.login.activity")) {
                            KRouter.pushUnionLogin()
                        }
                    }
                }
                else -> {
                    if (!StringUtils.isEmpty(response.message))
                        ToastUtils.toast(response.message)
                }
            }
        } ?: ToastUtils.toast(ActivityStackManager.topActivity?.getString(R.string.app_http_fail))
        return null
    }


    /**
     * The result is untyped. Its only caller, updateUserInfo, ignores it, so only the toasts and
     * the login redirect have any effect.
     */
    private suspend fun getUpdateUserInfo(body: RequestBody): Any? {
        withContext(Dispatchers.IO) {
            runCatching { repository.getUpdateUserInfo(body) }
        }.getOrNull().also { dismissHttpDialog() }?.also { response ->
            when (response.code) {
                Constant.HTTP_SUCCESS -> {
                    return response.data
                }
                Constant.HTTP_TOKEN_INVALID -> {
                    ActivityStackManager.topActivity?.let {
                        if (!it::class.java.name.contains("com.brilano.login.activity")) {
                            KRouter.pushUnionLogin()
                        }
                    }
                }
                else -> {
                    if (!StringUtils.isEmpty(response.message))
                        ToastUtils.toast(response.message)
                }
            }
        } ?: ToastUtils.toast(ActivityStackManager.topActivity?.getString(R.string.app_http_fail))
        return null
    }

    /**
     * A null return here still leads to a callback in userCreditDetail, which writes default
     * values instead.
     */
    private suspend fun getUserCreditDetail(map: Map<String, String?>): UserCreditEntity? {
        withContext(Dispatchers.IO) {
            runCatching { repository.getUserCreditDetail(map) }
        }.getOrNull().also { dismissHttpDialog() }?.also { response ->
            when (response.code) {
                Constant.HTTP_SUCCESS -> {
                    return response.data
                }
                Constant.HTTP_TOKEN_INVALID -> {
                    ActivityStackManager.topActivity?.let {
                        if (!it::class.java.name.contains("com.brilano.login.activity")) {
                            KRouter.pushUnionLogin()
                        }
                    }
                }
                else -> {
                    if (!StringUtils.isEmpty(response.message))
                        ToastUtils.toast(response.message)
                }
            }
        } ?: ToastUtils.toast(ActivityStackManager.topActivity?.getString(R.string.app_http_fail))
        return null
    }

    /**
     * Fire-and-forget. It starts its own coroutine, and an exception thrown by
     * requestStartDateTransform is swallowed by runCatching without a toast.
     */
    private fun updateUserInfo(oaid: String?) {

        val jsonObject = JSONObject().apply {
            // getNotNullParam is used here, so the key is always present, unlike in phoneLogin
            // where it is left out when empty.
            put("oaid", StringUtils.getNotNullParam(oaid))
        }

        Log.d("OaidTag", "updateUserInfo $jsonObject")

        viewModelScope.launch {
            runCatching {
                // Unlike the other callers, this passes false as the second argument to
                // requestStartDateTransform.
                val body = requestStartDateTransform(jsonObject.toString(), false)
                getUpdateUserInfo(body)
            }
        }
    }

    fun phoneLogin(
        captcha: String,
        phone: String,
        oaid: String?,
        invitationCode: String?,
        block: (data: UserInfoEntity) -> Unit
    ) {
        val jsonObject = JSONObject().apply {
            put("captcha", captcha)
            put("channel", Constant.channelCode)
            put("phone", phone)
            // The key is added only for a non-empty value, so the server can tell a missing OAID
            // from an empty one.
            if (!StringUtils.isEmpty(oaid)) {
                put("oaid", StringUtils.getNotNullParam(oaid))
            }
            // The three values are joined with no separator. For example, model "X1", maker "Acme"
            // and release "13" become "X1Acme13".
            put(
                "deviceModel",
                StringUtils.getStringBuilder().append(Build.MODEL).append(Build.MANUFACTURER)
                    .append(Build.VERSION.RELEASE).toString()
            )
            if (!StringUtils.isEmpty(Constant.IP_ADDRESS)) {
                put("lastLoginIp", Constant.IP_ADDRESS)
            }
            if (!StringUtils.isEmpty(invitationCode)) {
                put("invitationCode", invitationCode)
            }
        }

        // A null from getPhoneLogin, or an exception in building the body, skips the whole let, so
        // nothing is saved and block is not called.
        viewModelScope.launch {
            runCatching {
                val body = requestStartDateTransform(jsonObject.toString())
                getPhoneLogin(body)
            }.getOrNull()?.let {
                //提交OAID
                UMConfigure.getOaid(BaseApplication.instance) {
                    UserProvider.instance?.oaid = it
                    Log.d("OaidTag", "oaid= $it")
                    // The OAID is sent through updateUserInfo, separate from the oaid that may
                    // already have gone into the login body.
                    updateUserInfo(it)
                }
                // The user is saved and block is called right after registering the OAID callback.
                // The code does not wait for that callback first.
                UserProvider.instance?.saveUserInfo(it)
                block.invoke(it)
            }
        }
    }


    fun registerUser(email: String, password: String, block: (data: UserInfoEntity) -> Unit) {

        val jsonObject = JSONObject().apply {
            put("password", password)
            // The same password is sent as both password and confirmation, so no mismatch check is
            // done on this side.
            put("confirm_password", password)
            put("email", email)
        }

        viewModelScope.launch {
            runCatching {
                val body = requestStartDateTransform(jsonObject.toString())
                getRegisterUser(body)
            }.getOrNull()?.let {
                // Clears the third-party flag before saving, which marks this account as
                // email-registered. thirdLogin does not set this flag.
                UserProvider.instance?.thirdLogin = 0
                UserProvider.instance?.saveUserInfo(it)
                block.invoke(it)
            }
        }
    }


    fun resetPassword(
        email: String?,
        password: String,
        smsCode: String,
        block: (data: Boolean) -> Unit
    ) {

        val jsonObject = JSONObject().apply {
            put("email", email)
            put("newpassword", password)
            put("newconfirm", password)
            put("captcha", smsCode)
        }

        viewModelScope.launch {
            runCatching {
                val body = requestStartDateTransform(jsonObject.toString())
                getResetPassword(body)
            }.getOrNull()?.let {
                // it can only be true here, since the helper never returns false. Failure means
                // block is simply never called, not called with false.
                if (it == true) {
                    block.invoke(true)
                }
            }
        }
    }


    fun sendSmsCode(phone: String, block: (data: Boolean) -> Unit) {

        val map = HashMap<String, String>()
        map["phone"] = phone

        viewModelScope.launch {
            runCatching {
                // The map overload of requestStartDateTransform is used here because the SMS
                // endpoint takes parameters, not a JSON body.
                val tempMap = requestStartDateTransform(map)
                getSendSmsCode(tempMap)
            }.getOrNull()?.let {
                if (it == true) {
                    block.invoke(true)
                }
            }
        }
    }


    fun thirdLogin(
        platform: String?,
        accessToken: String?,
        openId: String?,
        block: (data: UserInfoEntity?) -> Unit
    ) {

        val jsonObject = JSONObject().apply {
            // Each of the three values passes through getNotNullParam, so null arguments still
            // produce all three keys.
            put("platform", StringUtils.getNotNullParam(platform))
            put("access_token", StringUtils.getNotNullParam(accessToken))
            put("client_id", StringUtils.getNotNullParam(openId))
        }

        viewModelScope.launch {
            runCatching {
                val body = requestStartDateTransform(jsonObject.toString())
                getThirdLogin(body)
            }.getOrNull()?.let {
                // The block type allows null, but it is only reached with a non-null user because
                // of the ?.let above.
                UserProvider.instance?.saveUserInfo(it)
                block.invoke(it)
            }
        }
    }


    fun userCreditDetail(block: (data: String?) -> Unit) {
        val jsonObject = HashMap<String, String>()
        viewModelScope.launch {
            // There is no runCatching here, unlike the other public methods, so an exception from
            // requestStartDateTransform ends the coroutine before block runs.
            val map = requestStartDateTransform(jsonObject)
            val data = getUserCreditDetail(map)
            // When data is null, the defaults apply: userStatus -1, isHasApply false,
            // nextApplyTime "" and isOpenMonthPay false.
            UserProvider.instance?.userStatus = data?.status ?: -1
            UserProvider.instance?.isHasApply = data?.hasApply ?: false
            UserProvider.instance?.nextApplyTime = data?.nextApplyTime ?: ""
            // monthly pay is open only for an applied user in status 2
            UserProvider.instance?.isOpenMonthPay =
                data?.hasApply == true && data?.status == 2
            // Always called with null, whether or not the request succeeded. Callers learn the
            // result by reading the UserProvider fields set above.
            block.invoke(null)
        }
    }
}
