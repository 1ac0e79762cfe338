/*
 * Wraps the wallet endpoints of WalletRepository so screens can trigger them with a callback. Each
 * public method builds request parameters (a JSON string or a string map) and passes them through
 * requestStartDateTransform. It then launches a coroutine in viewModelScope and hands the outcome
 * to the caller's block. The private get* helpers make the repository call on Dispatchers.IO and
 * call dismissHttpDialog. They turn the BaseResultData reply into a typed result or null, showing
 * a toast or routing to login as a side effect. Boolean-style methods call block only on success,
 * while entity-style methods always call it, passing null on failure.
 */
package com.brilano.mine.viewmodel

import androidx.lifecycle.viewModelScope
import com.brilano.base.ActivityStackManager
import com.brilano.base.BaseResultData
import com.brilano.base.BaseViewModel
import com.brilano.base.Constant
import com.brilano.base.R
import com.brilano.mine.entity.BackUpDrawEntity
import com.brilano.mine.entity.MineCreditEntity
import com.brilano.mine.entity.UserInviteEntity
import com.brilano.mine.entity.UserMonthPayEntity
import com.brilano.mine.entity.WithDrawRecordShell
import com.brilano.mine.entity.WithDrawUserInfo
import com.brilano.mine.repository.WalletRepository
import com.brilano.provider.UserProvider
import com.brilano.router.KRouter
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds no state of its own; apart from UserProvider.userMoney, which userInviteList writes, every
 * effect goes through the callbacks, toasts and routing. A request still running when the
 * ViewModel is cleared is cancelled along with viewModelScope.
 */
class WalletViewModel(private val repository: WalletRepository) : BaseViewModel() {


    /**
     * All parameters are optional, so a caller can send any subset. block receives only true,
     * because getWithDraw never yields false, and it is not called at all when the withdrawal
     * fails.
     */
    fun withDraw(
        account: String? = null,
        realName: String? = null,
        money: String? = null,
        passWord: String? = null,
        block: (Boolean) -> Unit
    ) {
        val jsonObject = JSONObject()
        // Each field is added only when StringUtils.isEmpty rejects it as empty, so an omitted or
        // empty value leaves that key out of the body rather than sending a blank one.
        if (!StringUtils.isEmpty(account)) {
            jsonObject.put("account", StringUtils.getNotNullParam(account))
        }
        if (!StringUtils.isEmpty(money)) {
            jsonObject.put("money", StringUtils.getNotNullParam(money))
        }
        if (!StringUtils.isEmpty(realName)) {
            jsonObject.put("realName", StringUtils.getNotNullParam(realName))
        }
        if (!StringUtils.isEmpty(passWord)) {
            jsonObject.put("passWord", StringUtils.getNotNullParam(passWord))
        }
        // The body is fully built before the launch, so the coroutine only reads the finished
        // string.
        viewModelScope.launch {
            val result = getWithDraw(requestStartDateTransform(jsonObject.toString()))
            // A null result covers every failure path (network error, token expiry, server error
            // code), and the helper has already reported each of these to the user, so the
            // callback is skipped.
            if (result != null) {
                block(result)
            }
        }
    }

    /**
     * Unlike the Boolean methods, block always runs here and receives null when loading fails.
     */
    fun mineCredit(block: (MineCreditEntity?) -> Unit) {
        val map = HashMap<String, String>()
        viewModelScope.launch {
            // This is the only call in the class that passes false as the second argument to
            // requestStartDateTransform; the other map calls use its default.
            val result = getMineCredit(requestStartDateTransform(map, false))
            block(result)
        }
    }

    // User:获取支付密码验证码
    fun sendPasswordCode(block: (Boolean) -> Unit) {
        // An empty object, so the body serialises to "{}"; the request carries no fields of its
        // own beyond what requestStartDateTransform adds.
        val jsonObject = JSONObject()
        viewModelScope.launch {
            val result = getSendPasswordCode(requestStartDateTransform(jsonObject.toString()))
            // As with withDraw, block is only ever called with true, and it is not called when
            // sending the code fails.
            if (result != null) {
                block(result)
            }
        }
    }

    /**
     * password 密码（明文）
     * code    验证码
     */
    @Throws(JSONException::class)
    fun setPayPassword(password: String?, code: String?, block: (Boolean) -> Unit) {
        // JSONObject.put can throw JSONException, which is why the method is marked @Throws.
        val jsonObject = JSONObject()
        // passWord is always included, wrapped in getNotNullParam, whereas code is added only when
        // it is non-empty.
        jsonObject.put("passWord", StringUtils.getNotNullParam(password))
        if (!StringUtils.isEmpty(code)) {
            jsonObject.put("code", StringUtils.getNotNullParam(code))
        }

        viewModelScope.launch {
            val result = getSetPayPassword(requestStartDateTransform(jsonObject.toString()))
            if (result != null) {
                block(result)
            }
        }
    }

    // User:渠道账户转账
    /**
     * account    渠道账号
     * money      金额
     * passWord   支付密码
     * realName   名称
     * purpose    转账用途（可以不输入任何内容）
     */
    fun takeBackUpMoney(
        account: String?,
        money: String?,
        passWord: String?,
        realName: String?,
        purpose: String?,
        block: (BackUpDrawEntity?) -> Unit
    ) {
        // account, money, passWord and realName are put without an emptiness check. org.json drops
        // the key when put receives a null value, so a null argument leaves that field out, while
        // an empty string is sent as "".
        val jsonObject = JSONObject()
        jsonObject.put("account", account)
        jsonObject.put("money", money)
        jsonObject.put("passWord", passWord)
        jsonObject.put("realName", realName)
        // purpose is optional and is included only when non-empty, matching the note that it may
        // be left blank.
        if (!StringUtils.isEmpty(purpose)) {
            jsonObject.put("purpose", purpose)
        }
        viewModelScope.launch {
            val result = getTakeBackUpMoney(requestStartDateTransform(jsonObject.toString()))
            // block always runs, receiving null on any failure; the helper has already shown the
            // toast or login redirect by then.
            block(result)
        }
    }

    /**
     * Besides returning the invite data, a successful load refreshes the shared balance in
     * UserProvider from the response's nowMoney.
     */
    fun userInviteList(block: (UserInviteEntity?) -> Unit) {
        val map = HashMap<String, String>()
        viewModelScope.launch {
            val result = getUserInviteList(requestStartDateTransform(map))
            // A failed load keeps the previous userMoney.
            if (result != null) {
                // If UserProvider.instance is null, the safe call skips the update silently, and
                // block still runs.
                UserProvider.instance?.userMoney = result.nowMoney
            }
            block(result)
        }
    }

    /**
     * year and month are joined as given, with no padding or validation.
     */
    fun userMonthPayList(year: String?, month: String?, block: (UserMonthPayEntity?) -> Unit) {
        val map = HashMap<String, String>()
        // For example, month "7" produces a value ending in "-7", not "-07". A null year or month
        // is written by string concatenation as the text "null".
        map["month"] = year + "-" + month
        viewModelScope.launch {
            val result = getUserMonthPayList(requestStartDateTransform(map))
            block(result)
        }
    }


    /**
     * The request sends an empty map, so only what requestStartDateTransform adds reaches the
     * server; block gets the record shell or null.
     */
    fun withDrawRecord(block: (WithDrawRecordShell?) -> Unit) {
        val map = HashMap<String, String>()
        viewModelScope.launch {
            val result = getWithDrawRecord(requestStartDateTransform(map))
            block(result)
        }
    }

    /**
     * The request is the same empty-map pattern as withDrawRecord. block always runs, with null
     * when the user info cannot be loaded.
     */
    fun withDrawUserInfo(block: (WithDrawUserInfo?) -> Unit) {
        val map = HashMap<String, String>()
        viewModelScope.launch {
            val result = getWithDrawUserInfo(requestStartDateTransform(map))
            block(result)
        }
    }


    /**
     * Every private helper below follows this same shape and differs only in the repository method
     * and the result type.
     */
    private suspend fun getMineCredit(map: Map<String, String>): MineCreditEntity? {
        // runCatching around the repository call means any exception thrown on the IO thread, such
        // as a network or parsing error, becomes a null data value instead of propagating.
        val data = withContext(Dispatchers.IO) {
            runCatching { repository.getMineCredit(map) }
        }.getOrNull()
        // Called before the reply is inspected, so the loading dialog is dismissed on success,
        // failure and exceptions alike.
        dismissHttpDialog()
        var result: MineCreditEntity? = null
        // A non-null reply that is not a BaseResultData matches neither branch, so the method
        // returns null without a toast.
        if (data is BaseResultData<*>) {
            when (data.code) {
                Constant.HTTP_SUCCESS -> {
                    // The payload is cast to the entity type; a null payload in a success reply
                    // still yields null, which the caller cannot tell apart from a failure.
                    result = data.data as MineCreditEntity?
                }
                Constant.HTTP_TOKEN_INVALID -> {
                    // Not logged in: open the login page unless it is already on top
                    val topActivity = ActivityStackManager.getTopActivity()
                    // No redirect happens when there is no top activity. The check is a substring
                    // match on the fully qualified class name, so any activity under that login
                    // package counts as already showing login.
                    if (topActivity != null && !topActivity.javaClass.name.contains("com.brilano.login.activity")) {
                        KRouter.pushUnionLogin()
                    }
                }
                else -> {
                    // An unknown error code with an empty message returns null silently, with no
                    // toast.
                    if (!StringUtils.isEmpty(data.message)) {
                        ToastUtils.toast(data.message)
                    }
                }
            }
        } else if (data == null) {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        return result
    }


    /**
     * Returns Boolean? rather than an entity because the endpoint's payload is not used, only
     * whether the code indicated success.
     */
    private suspend fun getSendPasswordCode(map: RequestBody): Boolean? {
        val data = withContext(Dispatchers.IO) {
            runCatching { repository.getSendPasswordCode(map) }
        }.getOrNull()
        dismissHttpDialog()
        var result: Boolean? = null
        if (data is BaseResultData<*>) {
            when (data.code) {
                Constant.HTTP_SUCCESS -> {
                    // This is evaluated only inside the HTTP_SUCCESS branch, so it is always true;
                    // the helper therefore returns true or null, never false.
                    result = data.code == Constant.HTTP_SUCCESS
                }
                Constant.HTTP_TOKEN_INVALID -> {
                    // Not logged in: open the login page unless it is already on top
                    val topActivity = ActivityStackManager.getTopActivity()
                    if (topActivity != null && !topActivity.javaClass.name.contains("com.brilano.login.activity")) {
                        KRouter.pushUnionLogin()
                    }
                }
                else -> {
                    if (!StringUtils.isEmpty(data.message)) {
                        ToastUtils.toast(data.message)
                    }
                }
            }
        } else if (data == null) {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        return result
    }

    /**
     * Same Boolean pattern as getSendPasswordCode: true on success, otherwise null after the toast
     * or login redirect.
     */
    private suspend fun getSetPayPassword(map: RequestBody): Boolean? {
        val data = withContext(Dispatchers.IO) {
            runCatching { repository.getSetPayPassword(map) }
        }.getOrNull()
        dismissHttpDialog()
        var result: Boolean? = null
        if (data is BaseResultData<*>) {
            when (data.code) {
                Constant.HTTP_SUCCESS -> {
                    result = data.code == Constant.HTTP_SUCCESS
                }
                Constant.HTTP_TOKEN_INVALID -> {
                    // Not logged in: open the login page unless it is already on top
                    val topActivity = ActivityStackManager.getTopActivity()
                    if (topActivity != null && !topActivity.javaClass.name.contains("com.brilano.login.activity")) {
                        KRouter.pushUnionLogin()
                    }
                }
                else -> {
                    if (!StringUtils.isEmpty(data.message)) {
                        ToastUtils.toast(data.message)
                    }
                }
            }
        } else if (data == null) {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        return result
    }

    /**
     * Entity pattern: the BackUpDrawEntity payload on success, otherwise null.
     */
    private suspend fun getTakeBackUpMoney(map: RequestBody): BackUpDrawEntity? {
        val data = withContext(Dispatchers.IO) {
            runCatching { repository.getTakeBackUpMoney(map) }
        }.getOrNull()
        dismissHttpDialog()
        var result: BackUpDrawEntity? = null
        if (data is BaseResultData<*>) {
            when (data.code) {
                Constant.HTTP_SUCCESS -> {
                    // The cast is unchecked against the payload the repository produced, so the
                    // repository's declared response type must match BackUpDrawEntity.
                    result = data.data as BackUpDrawEntity?
                }
                Constant.HTTP_TOKEN_INVALID -> {
                    // Not logged in: open the login page unless it is already on top
                    val topActivity = ActivityStackManager.getTopActivity()
                    if (topActivity != null && !topActivity.javaClass.name.contains("com.brilano.login.activity")) {
                        KRouter.pushUnionLogin()
                    }
                }
                else -> {
                    if (!StringUtils.isEmpty(data.message)) {
                        ToastUtils.toast(data.message)
                    }
                }
            }
        } else if (data == null) {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        return result
    }

    /**
     * The returned entity is what userInviteList reads nowMoney from, so a null here leaves the
     * stored balance unchanged.
     */
    private suspend fun getUserInviteList(map: Map<String, String>): UserInviteEntity? {
        val data = withContext(Dispatchers.IO) {
            runCatching { repository.getUserInviteList(map) }
        }.getOrNull()
        dismissHttpDialog()
        var result: UserInviteEntity? = null
        if (data is BaseResultData<*>) {
            when (data.code) {
                Constant.HTTP_SUCCESS -> {
                    result = data.data as UserInviteEntity?
                }
                Constant.HTTP_TOKEN_INVALID -> {
                    // Not logged in: open the login page unless it is already on top
                    val topActivity = ActivityStackManager.getTopActivity()
                    if (topActivity != null && !topActivity.javaClass.name.contains("com.brilano.login.activity")) {
                        KRouter.pushUnionLogin()
                    }
                }
                else -> {
                    if (!StringUtils.isEmpty(data.message)) {
                        ToastUtils.toast(data.message)
                    }
                }
            }
        } else if (data == null) {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        return result
    }

    /**
     * Loads the entries for the single month key built in userMonthPayList.
     */
    private suspend fun getUserMonthPayList(map: Map<String, String>): UserMonthPayEntity? {
        val data = withContext(Dispatchers.IO) {
            runCatching { repository.getUserMonthPayList(map) }
        }.getOrNull()
        dismissHttpDialog()
        var result: UserMonthPayEntity? = null
        if (data is BaseResultData<*>) {
            when (data.code) {
                Constant.HTTP_SUCCESS -> {
                    result = data.data as UserMonthPayEntity?
                }
                Constant.HTTP_TOKEN_INVALID -> {
                    // Not logged in: open the login page unless it is already on top
                    val topActivity = ActivityStackManager.getTopActivity()
                    if (topActivity != null && !topActivity.javaClass.name.contains("com.brilano.login.activity")) {
                        KRouter.pushUnionLogin()
                    }
                }
                else -> {
                    if (!StringUtils.isEmpty(data.message)) {
                        ToastUtils.toast(data.message)
                    }
                }
            }
        } else if (data == null) {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        return result
    }

    /**
     * The withDraw endpoint's Boolean result: the only non-null value is true, so a withdrawal is
     * confirmed to the caller only by a HTTP_SUCCESS code.
     */
    private suspend fun getWithDraw(map: RequestBody): Boolean? {
        val data = withContext(Dispatchers.IO) {
            runCatching { repository.getWithDraw(map) }
        }.getOrNull()
        dismissHttpDialog()
        var result: Boolean? = null
        if (data is BaseResultData<*>) {
            when (data.code) {
                Constant.HTTP_SUCCESS -> {
                    // As in the other Boolean helpers, this comparison repeats the branch
                    // condition and so cannot be false.
                    result = data.code == Constant.HTTP_SUCCESS
                }
                Constant.HTTP_TOKEN_INVALID -> {
                    // Not logged in: open the login page unless it is already on top
                    val topActivity = ActivityStackManager.getTopActivity()
                    if (topActivity != null && !topActivity.javaClass.name.contains("com.brilano.login.activity")) {
                        KRouter.pushUnionLogin()
                    }
                }
                else -> {
                    if (!StringUtils.isEmpty(data.message)) {
                        ToastUtils.toast(data.message)
                    }
                }
            }
        } else if (data == null) {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        return result
    }

    /**
     * Entity pattern for the withdrawal history; token expiry and server errors are handled here,
     * before withDrawRecord passes null on.
     */
    private suspend fun getWithDrawRecord(map: Map<String, String>): WithDrawRecordShell? {
        val data = withContext(Dispatchers.IO) {
            runCatching { repository.getWithDrawRecord(map) }
        }.getOrNull()
        dismissHttpDialog()
        var result: WithDrawRecordShell? = null
        if (data is BaseResultData<*>) {
            when (data.code) {
                Constant.HTTP_SUCCESS -> {
                    result = data.data as WithDrawRecordShell?
                }
                Constant.HTTP_TOKEN_INVALID -> {
                    // Not logged in: open the login page unless it is already on top
                    val topActivity = ActivityStackManager.getTopActivity()
                    if (topActivity != null && !topActivity.javaClass.name.contains("com.brilano.login.activity")) {
                        KRouter.pushUnionLogin()
                    }
                }
                else -> {
                    if (!StringUtils.isEmpty(data.message)) {
                        ToastUtils.toast(data.message)
                    }
                }
            }
        } else if (data == null) {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        return result
    }

    /**
     * Entity pattern for the withdrawal account details used by withDrawUserInfo.
     */
    private suspend fun getWithDrawUserInfo(map: Map<String, String>): WithDrawUserInfo? {
        val data = withContext(Dispatchers.IO) {
            runCatching { repository.getWithDrawUserInfo(map) }
        }.getOrNull()
        dismissHttpDialog()
        var result: WithDrawUserInfo? = null
        if (data is BaseResultData<*>) {
            when (data.code) {
                Constant.HTTP_SUCCESS -> {
                    result = data.data as WithDrawUserInfo?
                }
                Constant.HTTP_TOKEN_INVALID -> {
                    // Not logged in: open the login page unless it is already on top
                    val topActivity = ActivityStackManager.getTopActivity()
                    if (topActivity != null && !topActivity.javaClass.name.contains("com.brilano.login.activity")) {
                        KRouter.pushUnionLogin()
                    }
                }
                else -> {
                    if (!StringUtils.isEmpty(data.message)) {
                        ToastUtils.toast(data.message)
                    }
                }
            }
        } else if (data == null) {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        // Null here means the user has already seen an error toast or been sent to login, or, for
        // a non-BaseResultData reply, that nothing was shown.
        return result
    }

}
