/*
 * Fetches home-screen data through HomeRepository and hands it to callers through callbacks. Each
 * public method builds a query map or JSON body and passes it through requestStartDateTransform
 * from the base class. It then launches a private suspend helper that runs the repository call on
 * the IO dispatcher inside runCatching. Every helper handles the response the same way: it
 * dismisses the HTTP dialog, returns data only on Constant.HTTP_SUCCESS, opens the union login on
 * HTTP_TOKEN_INVALID, toasts the server message for other codes, and toasts a generic failure when
 * the call threw. Callbacks run on viewModelScope and receive null for every outcome other than
 * success.
 */
package com.brilano.module.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.brilano.base.ActivityStackManager
import com.brilano.base.BaseViewModel
import com.brilano.base.Constant
import com.brilano.base.R
import com.brilano.common.entity.ShopOutEntity
import com.brilano.module.entity.HomeTitleDataEntity
import com.brilano.module.repository.HomeRepository
import com.brilano.provider.UserProvider
import com.brilano.router.KRouter
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import org.json.JSONObject

class HomeViewModel(private val repository: HomeRepository) : BaseViewModel() {


    /**
     * 获取首页数据
     */
    private suspend fun getHomeData(map: MutableMap<String, String>): HomeTitleDataEntity? {
        // The repository call runs on the IO dispatcher, and runCatching turns any exception it
        // throws into a failed Result instead of letting it propagate out of the coroutine.
        val result = withContext(Dispatchers.IO) {
            runCatching {
                repository.getHomeData(map)
            }
        }
        // getOrNull is null only when the call threw, which selects the ?:run branch below; a
        // response that arrived with a non-success code goes through the when instead.
        val response = result.getOrNull()
        // The dialog is dismissed before branching, so it closes on success, server error and
        // exception alike.
        dismissHttpDialog()
        var entity: HomeTitleDataEntity? = null
        response?.let {
            when (it.code) {
                Constant.HTTP_SUCCESS -> {
                    entity = it.data
                }
                Constant.HTTP_TOKEN_INVALID -> {
                    val topActivity = ActivityStackManager.getTopActivity()
                    // No redirect happens when no activity is tracked or when the top activity's
                    // class name lies in the login activity package, so a login screen is not
                    // pushed while one is already on top.
                    if (topActivity != null && !topActivity.javaClass.name.contains("com.brilano.login.activity")) {
                        KRouter.pushUnionLogin()
                    }
                }
                else -> {
                    // An empty server message produces no toast; the caller still receives null.
                    if (!StringUtils.isEmpty(it.message)) {
                        ToastUtils.toast(it.message)
                    }
                }
            }
        }?:run {
            // If no activity is on the stack, the string lookup yields null and that null is what
            // gets passed to the toast.
            val topActivity = ActivityStackManager.getTopActivity()
            ToastUtils.toast(topActivity?.getString(R.string.app_http_fail))
        }
        // Null is returned for token-invalid, other codes and exceptions, so callers cannot tell
        // these cases apart from the value alone.
        return entity
    }

    /**
     * 获取首页推荐数据
     */
    private suspend fun getHomeRecommendList(map: MutableMap<String, String>): ShopOutEntity? {
        // Same handling as getHomeData; only the repository endpoint and the returned data type
        // differ.
        val result = withContext(Dispatchers.IO) {
            runCatching {
                repository.getHomeRecommendList(map)
            }
        }
        val response = result.getOrNull()
        dismissHttpDialog()
        var entity: ShopOutEntity? = null
        response?.let {
            when (it.code) {
                Constant.HTTP_SUCCESS -> {
                    entity = it.data
                }
                Constant.HTTP_TOKEN_INVALID -> {
                    val topActivity = ActivityStackManager.getTopActivity()
                    if (topActivity != null && !topActivity.javaClass.name.contains("com.brilano.login.activity")) {
                        KRouter.pushUnionLogin()
                    }
                }
                else -> {
                    if (!StringUtils.isEmpty(it.message)) {
                        ToastUtils.toast(it.message)
                    }
                }
            }
        }?:run {
            val topActivity = ActivityStackManager.getTopActivity()
            ToastUtils.toast(topActivity?.getString(R.string.app_http_fail))
        }
        return entity
    }

    /**
     * 获取首页排序置顶入驻的商户数据列表
     */
    private suspend fun getSortShopList(map: MutableMap<String, String>): ShopOutEntity? {
        // Same handling as the other helpers, against the sorted, pinned shop list endpoint.
        val result = withContext(Dispatchers.IO) {
            runCatching {
                repository.getSortShopList(map)
            }
        }
        val response = result.getOrNull()
        dismissHttpDialog()
        var entity: ShopOutEntity? = null
        response?.let {
            when (it.code) {
                Constant.HTTP_SUCCESS -> {
                    entity = it.data
                }
                Constant.HTTP_TOKEN_INVALID -> {
                    val topActivity = ActivityStackManager.getTopActivity()
                    if (topActivity != null && !topActivity.javaClass.name.contains("com.brilano.login.activity")) {
                        KRouter.pushUnionLogin()
                    }
                }
                else -> {
                    if (!StringUtils.isEmpty(it.message)) {
                        ToastUtils.toast(it.message)
                    }
                }
            }
        }?:run {
            val topActivity = ActivityStackManager.getTopActivity()
            ToastUtils.toast(topActivity?.getString(R.string.app_http_fail))
        }
        return entity
    }




    /**
     * 更新用户信息
     */
    private suspend fun getUpdateUserInfo(body: RequestBody): Any? {
        // Takes a prepared request body instead of a query map; updateUserInfo discards its
        // result, so only the toasts and login redirect are visible.
        val result = withContext(Dispatchers.IO) {
            runCatching {
                repository.getUpdateUserInfo(body)
            }
        }
        val response = result.getOrNull()
        dismissHttpDialog()
        var entity: Any? = null
        response?.let {
            when (it.code) {
                Constant.HTTP_SUCCESS -> {
                    entity = it.data
                }
                Constant.HTTP_TOKEN_INVALID -> {
                    val topActivity = ActivityStackManager.getTopActivity()
                    if (topActivity != null && !topActivity.javaClass.name.contains("com.brilano.login.activity")) {
                        KRouter.pushUnionLogin()
                    }
                }
                else -> {
                    if (!StringUtils.isEmpty(it.message)) {
                        ToastUtils.toast(it.message)
                    }
                }
            }
        }?:run {
            val topActivity = ActivityStackManager.getTopActivity()
            ToastUtils.toast(topActivity?.getString(R.string.app_http_fail))
        }
        return entity
    }






    /**
     * 获取首页数据
     */
    fun homeData(
        isNeedLoadDialog: Boolean = false,
        block: (HomeTitleDataEntity?) -> Unit,
    ) {
        // The map starts empty; whatever requestStartDateTransform builds from it is what gets
        // sent.
        val map = HashMap<String, String>()

        viewModelScope.launch {
            // isNeedLoadDialog is forwarded here, and getHomeData's dismissHttpDialog closes the
            // dialog afterwards.
            val request = requestStartDateTransform(map, isNeedLoadDialog)
            val result = getHomeData(request)
            // If the ViewModel is cleared mid-request, viewModelScope is cancelled and block is
            // never called.
            block(result)
        }
    }

    /**
     * 获取首页推荐数据
     */
    fun homeRecommendList(
        page: Int,
        block: (ShopOutEntity?) -> Unit,
    ) {
        val map = HashMap<String, String>()
        // Paging values are sent as text, e.g. page 2 becomes "page" = "2", with
        // Constant.PAGE_LIMIT as the limit.
        map["limit"] = "${Constant.PAGE_LIMIT}"
        map["page"] = "$page"

        viewModelScope.launch {
            // Paged loads never request the loading dialog.
            val request = requestStartDateTransform(map, false)
            val result = getHomeRecommendList(request)
            block(result)
        }
    }

    /**
     * 获取首页排序置顶入驻商家数据列表
     */
    fun sortShopList(
        page: Int,
        block: (ShopOutEntity?) -> Unit,
    ) {
        val map = HashMap<String, String>()
        map["limit"] = "${Constant.PAGE_LIMIT}"
        map["page"] = "$page"

        viewModelScope.launch {
            val request = requestStartDateTransform(map, false)
            val result = getSortShopList(request)
            block(result)
        }
    }


    /**
     * 更新用户信息
     */
    fun updateUserInfo() {
        val jsonObject = JSONObject()
        // The body carries only the oaid field, read from UserProvider.instance, which may be
        // null.
        jsonObject.put("oaid", StringUtils.getNotNullParam(UserProvider.instance?.oaid))
        Log.d("OaidTag", "updateUserInfo " + jsonObject)
        viewModelScope.launch {
            // This runCatching covers the body transform as well as the call, and its Result is
            // ignored.
            runCatching {
                val body = requestStartDateTransform(jsonObject.toString(), false)
                getUpdateUserInfo(body)
            }
        }
    }

}
