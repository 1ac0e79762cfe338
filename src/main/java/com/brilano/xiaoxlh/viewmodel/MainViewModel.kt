/*
 * Loads startup and account data for the main screen from MainRepository, and hands the results to
 * callbacks or stores them in shared holders. Each public entry point builds an empty parameter
 * map and passes it through the inherited requestStartDateTransform. It then launches in
 * viewModelScope and awaits one private suspend helper. Most helpers run the repository call on
 * Dispatchers.IO, turn any exception into null, and then, back on the launching dispatcher,
 * dismiss the HTTP dialog and unwrap the BaseResultData by its code. Every failure path in the
 * helpers yields null, so callers treat null as "no data".
 */
package com.brilano.xiaoxlh.viewmodel

import androidx.lifecycle.viewModelScope
import com.brilano.base.ActivityStackManager
import com.brilano.base.BaseResultData
import com.brilano.base.BaseViewModel
import com.brilano.base.Constant
import com.brilano.base.R
import com.brilano.common.entity.ShopAddressEntity
import com.brilano.common.entity.UserCreditEntity
import com.brilano.entity.UserInfoEntity
import com.brilano.mine.entity.MineCreditEntity
import com.brilano.provider.UserProvider
import com.brilano.router.KRouter
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import com.brilano.xiaoxlh.entity.AppUpdateEntity
import com.brilano.xiaoxlh.entity.IpAddressEntity
import com.brilano.xiaoxlh.repository.MainRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainViewModel(private val repository: MainRepository) : BaseViewModel() {


    /**
     * Unlike the other helpers, the repository result is returned as is, with no code check, no
     * dialog dismissal and no toast. Both a thrown exception and a null response come back as
     * null.
     */
    private suspend fun getAppIpAddress(params: MutableMap<String, String>): IpAddressEntity? = withContext(Dispatchers.IO) {
        runCatching {
            repository.getAppIpAddress(params)
        }.getOrNull()
    }


    /**
     * The `return` inside `also` is a non-local return from this function because `also` is
     * inline. So only the HTTP_SUCCESS branch returns data; every other branch falls through to
     * the trailing `return null`.
     */
    private suspend fun getAppSplash(params: MutableMap<String, String>): String? {
        // Only the network call runs on IO. The `also` block runs after withContext resumes, on
        // the caller's dispatcher, which is where the dialog and toast calls happen.
        withContext(Dispatchers.IO) {
            runCatching {
                repository.getAppSplash(params)
            }.getOrNull()
        }.also {

            // The dialog is dismissed before the result is inspected, so it closes on success, on
            // error codes and on a failed request alike.
            dismissHttpDialog()
            when (it) {
                is BaseResultData<*> -> {
                    // Example: a response with code HTTP_SUCCESS and data "x" makes the function
                    // return "x". A response with HTTP_TOKEN_INVALID opens login and returns null.
                    // Any other code shows its message, if one is present, and returns null.
                    when (it.code) {
                        Constant.HTTP_SUCCESS -> {
                            return it.data as String?
                        }
                        Constant.HTTP_TOKEN_INVALID -> {
                            // Login is opened only when a top activity exists and its class name
                            // does not contain the login activity package, so an expired token
                            // seen while already on a login screen does not push login again.
                            ActivityStackManager.topActivity?.let { activity ->
                                if (!activity::class.java.name.contains(
                                        "com.brilano.login.activity"
                                    )
                                ) {
                                    KRouter.pushUnionLogin()
                                }
                            }
                        }
                        else -> {
                            // Empty server messages are not shown, so an error code with no
                            // message ends silently with a null result.
                            if (!StringUtils.isEmpty(it.message)){
                                ToastUtils.toast(it.message)
                            }
                        }
                    }
                }
                // Null here means runCatching caught an exception or the repository returned null.
                // Either case shows the generic failure string, resolved through the current top
                // activity.
                null -> {
                    ToastUtils.toast(
                        ActivityStackManager.topActivity?.getString(R.string.app_http_fail)
                    )
                }
            }
        }
        return null
    }


    /**
     * Follows the same dismiss, unwrap and return rules as getAppSplash, but casts the success
     * data to AppUpdateEntity.
     */
    private suspend fun getAppUpdate(params: MutableMap<String, String>): AppUpdateEntity? {
        withContext(Dispatchers.IO) {
            runCatching {
                repository.getAppUpdate(params)
            }.getOrNull()
        }.also {

            dismissHttpDialog()
            when (it) {
                is BaseResultData<*> -> {
                    when (it.code) {
                        Constant.HTTP_SUCCESS -> {
                            return it.data as AppUpdateEntity?
                        }
                        Constant.HTTP_TOKEN_INVALID -> {
                            ActivityStackManager.topActivity?.let { activity ->
                                if (!activity::class.java.name.contains(
                                        "com.brilano.login.activity"
                                    )
                                ) {
                                    KRouter.pushUnionLogin()
                                }
                            }
                        }
                        else -> {
                            if (!StringUtils.isEmpty(it.message)){
                                ToastUtils.toast(it.message)
                            }
                        }
                    }
                }
                null -> {
                    ToastUtils.toast(
                        ActivityStackManager.topActivity?.getString(R.string.app_http_fail)
                    )
                }
            }
        }
        return null
    }


    /**
     * Follows the same dismiss, unwrap and return rules as getAppSplash, but casts the success
     * data to ShopAddressEntity.
     */
    private suspend fun getDefaultAddress(params: MutableMap<String, String>): ShopAddressEntity? {
        withContext(Dispatchers.IO) {
            runCatching {
                repository.getDefaultAddress(params)
            }.getOrNull()
        }.also {

            dismissHttpDialog()
            when (it) {
                is BaseResultData<*> -> {
                    when (it.code) {
                        Constant.HTTP_SUCCESS -> {
                            return it.data as ShopAddressEntity?
                        }
                        Constant.HTTP_TOKEN_INVALID -> {
                            ActivityStackManager.topActivity?.let { activity ->
                                if (!activity::class.java.name.contains(
                                        "com.brilano.login.activity"
                                    )
                                ) {
                                    KRouter.pushUnionLogin()
                                }
                            }
                        }
                        else -> {
                            if (!StringUtils.isEmpty(it.message)){
                                ToastUtils.toast(it.message)
                            }
                        }
                    }
                }
                null -> {
                    ToastUtils.toast(
                        ActivityStackManager.topActivity?.getString(R.string.app_http_fail)
                    )
                }
            }
        }
        return null
    }


    /**
     * Follows the same dismiss, unwrap and return rules as getAppSplash, but casts the success
     * data to MineCreditEntity.
     */
    private suspend fun getMineCredit(params: MutableMap<String, String>): MineCreditEntity? {
        withContext(Dispatchers.IO) {
            runCatching {
                repository.getMineCredit(params)
            }.getOrNull()
        }.also {

            dismissHttpDialog()
            when (it) {
                is BaseResultData<*> -> {
                    when (it.code) {
                        Constant.HTTP_SUCCESS -> {
                            return it.data as MineCreditEntity?
                        }
                        Constant.HTTP_TOKEN_INVALID -> {
                            ActivityStackManager.topActivity?.let { activity ->
                                if (!activity::class.java.name.contains(
                                        "com.brilano.login.activity"
                                    )
                                ) {
                                    KRouter.pushUnionLogin()
                                }
                            }
                        }
                        else -> {
                            if (!StringUtils.isEmpty(it.message)){
                                ToastUtils.toast(it.message)
                            }
                        }
                    }
                }
                null -> {
                    ToastUtils.toast(
                        ActivityStackManager.topActivity?.getString(R.string.app_http_fail)
                    )
                }
            }
        }
        return null
    }


    /**
     * Returns data only on HTTP_SUCCESS. Error messages and failure toasts follow the same rules
     * as the other helpers.
     */
    private suspend fun getUserCreditDetail(params: MutableMap<String, String>): UserCreditEntity? {
        withContext(Dispatchers.IO) {
            runCatching {
                repository.getUserCreditDetail(params)
            }.getOrNull()
        }.also {

            dismissHttpDialog()
            when (it) {
                is BaseResultData<*> -> {
                    when (it.code) {
                        Constant.HTTP_SUCCESS -> {
                            return it.data as UserCreditEntity?
                        }
                        Constant.HTTP_TOKEN_INVALID -> {
                            ActivityStackManager.topActivity?.let { activity ->
                                if (!activity::class.java.name.contains(
                                        "com.brilano.login.activity"
                                    )
                                ) {
                                }
                            }
                        }
                        else -> {
                            if (!StringUtils.isEmpty(it.message)){
                                ToastUtils.toast(it.message)
                            }
                        }
                    }
                }
                null -> {
                    ToastUtils.toast(
                        ActivityStackManager.topActivity?.getString(R.string.app_http_fail)
                    )
                }
            }
        }
        return null
    }


    /**
     * Follows the same dismiss, unwrap and return rules as getAppSplash, but casts the success
     * data to UserInfoEntity.
     */
    private suspend fun getUserInfo(params: MutableMap<String, String>): UserInfoEntity? {
        withContext(Dispatchers.IO) {
            runCatching {
                repository.getUserInfo(params)
            }.getOrNull()
        }.also {

            dismissHttpDialog()
            when (it) {
                is BaseResultData<*> -> {
                    when (it.code) {
                        Constant.HTTP_SUCCESS -> {
                            return it.data as UserInfoEntity?
                        }
                        Constant.HTTP_TOKEN_INVALID -> {
                            ActivityStackManager.topActivity?.let { activity ->
                                if (!activity::class.java.name.contains(
                                        "com.brilano.login.activity"
                                    )
                                ) {
                                    KRouter.pushUnionLogin()
                                }
                            }
                        }
                        else -> {
                            if (!StringUtils.isEmpty(it.message)){
                                ToastUtils.toast(it.message)
                            }
                        }
                    }
                }
                null -> {
                    ToastUtils.toast(
                        ActivityStackManager.topActivity?.getString(R.string.app_http_fail)
                    )
                }
            }
        }
        return null
    }


    /**
     * ip地址
     */
    fun appIpAddress() {
        // No request fields are added here. Whatever the request carries comes from
        // requestStartDateTransform.
        val params = HashMap<String, String>()
        viewModelScope.launch {
            // The false argument is passed as the progress flag for this request.
            val requestParams = requestStartDateTransform(params, false)
            // The shared IP value is overwritten on every call, so a failed request replaces any
            // earlier address with an empty string.
            Constant.IP_ADDRESS = getAppIpAddress(requestParams)?.ip ?: ""
        }
    }


    /**
     * 启动页广告
     * block内处理成功逻辑
     */
    fun appSplash(block: (String) -> Unit) {
        val params = HashMap<String, String>()
        viewModelScope.launch {
            val requestParams = requestStartDateTransform(params, false)
            // The callback runs only for a non-null, non-empty string. On any failure or empty
            // data it is never called.
            getAppSplash(requestParams)?.let {
                if (!StringUtils.isEmpty(it)) {
                    block(it)
                }
            }
        }
    }


    /**
     * 版本升级
     * block内处理成功逻辑
     */
    fun appUpdate(block: (AppUpdateEntity?) -> Unit) {
        val params = HashMap<String, String>()
        viewModelScope.launch {
            val requestParams = requestStartDateTransform(params, false)
            // The callback is always invoked, receiving null whenever the helper hit a failure or
            // a non-success code.
            block(getAppUpdate(requestParams))
        }
    }


    /**
     * 授信首页显示
     * block内处理成功逻辑
     */
    fun mineCredit(isShowProgress: Boolean = false, block: (MineCreditEntity?) -> Unit) {
        val params = HashMap<String, String>()
        viewModelScope.launch {
            // The caller chooses whether progress is shown. The helper dismisses the dialog after
            // the request in every outcome.
            val requestParams = requestStartDateTransform(params, isShowProgress)
            block(getMineCredit(requestParams))
        }
    }


    /**
     * 默认地址
     * block内处理成功逻辑
     */
    fun shopDefaultAddress(block: (ShopAddressEntity?) -> Unit) {
        val params = HashMap<String, String>()
        viewModelScope.launch {
            val requestParams = requestStartDateTransform(params, false)
            // The callback always runs, receiving null when there is no default address or the
            // request fails.
            block(getDefaultAddress(requestParams))
        }
    }


    /**
     * 授信详情信息
     */
    fun userCreditDetail() {
        val params = HashMap<String, String>()
        viewModelScope.launch {
            val requestParams = requestStartDateTransform(params, false)
            // A null entity resets the user state to defaults rather than leaving earlier values
            // in place.
            val entity = getUserCreditDetail(requestParams)
            // A status of -1 marks that no credit detail was obtained.
            UserProvider.instance?.userStatus = entity?.status ?: -1
            UserProvider.instance?.isHasApply = entity?.hasApply ?: false
            UserProvider.instance?.nextApplyTime = entity?.nextApplyTime ?: ""
            // After `entity?.hasApply == true` the entity is known to be non-null, so
            // `entity.status` needs no safe call. Example: hasApply true with status 2 gives true,
            // status 1 gives false, and a null entity gives false.
            UserProvider.instance?.isOpenMonthPay = entity?.hasApply == true && entity.status == 2
        }
    }


    /**
     * 获取账户信息
     */
    fun userInfo() {
        val params = HashMap<String, String>()
        viewModelScope.launch {
            val requestParams = requestStartDateTransform(params, false)
            // When the request fails, the UserProvider fields keep their previous values instead
            // of being reset.
            val entity = getUserInfo(requestParams)
            // These writes run only when the request returned data.
            if (entity != null) {
                // Missing boolean flags in the response are stored as false. nowMoney is copied as
                // it arrives, with no default applied.
                UserProvider.instance?.hasPayPassword = entity.hasPayPassword ?: false
                UserProvider.instance?.userMoney = entity.nowMoney
                UserProvider.instance?.hasAuthentication = entity.hasAuthentication ?: false
            }
        }
    }


}
