/*
 * Runs the recycle-order screens' server calls: listing orders that can be recycled, cancelling
 * one, submitting a gold recycle or a recycle by type, and loading an order's detail or the
 * recycle-order list. Each public method builds its parameters as a query map or a JSON body and
 * converts them with a base-class helper. It then launches on viewModelScope and awaits a private
 * suspend helper, and finally hands the data to the caller's callback. Every helper runs its
 * repository call on Dispatchers.IO and then calls dismissHttpDialog. It reads the response code
 * to return the data, open the login flow, or show a toast, and returns null on every non-success
 * path.
 */
package com.brilano.order.viewmodel

import androidx.lifecycle.viewModelScope
import com.brilano.base.ActivityStackManager
import com.brilano.base.BaseResultData
import com.brilano.base.BaseViewModel
import com.brilano.base.Constant
import com.brilano.base.R
import com.brilano.order.entity.GoldEntity
import com.brilano.order.entity.GoldOutEntity
import com.brilano.order.entity.GoldRecycleEntity
import com.brilano.order.entity.PhoneRecycleEntity
import com.brilano.order.entity.RecycleShopEntity
import com.brilano.order.entity.RecycleShopOutEntity
import com.brilano.order.repository.GoldRepository
import com.brilano.router.KRouter
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * All network access goes through the injected repository; the class itself keeps no state between
 * calls.
 */
class GoldViewModel(private val repository: GoldRepository) : BaseViewModel() {

    //可回收订单列表
    fun canRecycleOrder(page: Int, recycleType: String?, block: (List<GoldEntity>?) -> Unit) {
        val map = hashMapOf<String, String>()
        // Kotlin's toString on a null String gives the text "null", so a null recycleType is sent
        // as that word, not left out.
        map["recycleType"] = recycleType.toString()
        // The page size always comes from Constant.PAGE_LIMIT; only the page number varies per
        // call.
        map["limit"] = "${Constant.PAGE_LIMIT}"
        map["page"] = page.toString()
        viewModelScope.launch {
            val params = requestStartDateTransform(map, false)
            val result = canRecycleOrderRequest(params)
            // The callback runs even when the request failed, receiving null, so the caller must
            // treat null as "no list" (for example, to end a refresh).
            block(result?.list)
        }
    }

    //取消回收订单
    fun canRecycleOrder(id: String?, block: (String) -> Unit) {
        viewModelScope.launch {
            val params = requestStartStringTransform(id)
            val result = cancelRecycleOrderRequest(params)
            result?.let {
                block(it)
            }
        }
    }

    //回收订单（黄金）
    fun recycleOrder(
        id: String?,
        alipayAccount: String?,
        express_number: String?,
        goldWeight: String?,
        orderInfoId: String?,
        realName: String?,
        sendName: String?,
        sendPhone: String?,
        block: (GoldRecycleEntity) -> Unit
    ) {
        // The first three fields are always written (getNotNullParam is applied to nullable
        // input). Sender name, sender phone, express number and gold weight are added only when
        // non-empty, so an empty sendName leaves no "senderName" key in the body.
        val jsonObject = JSONObject()
        jsonObject.put("alipayAccount", StringUtils.getNotNullParam(alipayAccount))
        jsonObject.put("orderInfoId", StringUtils.getNotNullParam(orderInfoId))
        jsonObject.put("realName", StringUtils.getNotNullParam(realName))
        if (!StringUtils.isEmpty(sendName)) {
            jsonObject.put("senderName", StringUtils.getNotNullParam(sendName))
        }
        if (!StringUtils.isEmpty(sendPhone)) {
            jsonObject.put("senderPhone", StringUtils.getNotNullParam(sendPhone))
        }
        if (!StringUtils.isEmpty(express_number)) {
            jsonObject.put("expressNumber", StringUtils.getNotNullParam(express_number))
        }
        if (!StringUtils.isEmpty(goldWeight)) {
            jsonObject.put("goldWeight", StringUtils.getNotNullParam(goldWeight))
        }
        viewModelScope.launch {
            val params = requestStartDateTransform(jsonObject.toString())
            // The order id travels as a separate argument to the repository, not inside the JSON
            // body.
            val result = recycleOrderRequest(id, params)
            result?.let {
                block(it)
            }
        }
    }

    //按回收类型提交回收订单
    fun phoneRecycleOrder(
        recycleType: String?,
        alipayAccount: String?,
        realName: String?,
        id: String?,
        block: (PhoneRecycleEntity) -> Unit
    ) {

        val jsonObject = JSONObject()
        // orderInfoId is optional here: with an empty or null id the body carries only account,
        // name and recycle type.
        if (!StringUtils.isEmpty(id)) {
            jsonObject.put("orderInfoId", StringUtils.getNotNullParam(id))
        }
        jsonObject.put("alipayAccount", StringUtils.getNotNullParam(alipayAccount))
        jsonObject.put("realName", StringUtils.getNotNullParam(realName))
        jsonObject.put("recycleType", StringUtils.getNotNullParam(recycleType))
        viewModelScope.launch {
            val params = requestStartDateTransform(jsonObject.toString())
            val result = phoneRecycleOrderRequest(params)
            // As with the other submit calls, a failed or null response skips the callback
            // entirely.
            result?.let {
                block(it)
            }
        }
    }

    //回收订单详情
    fun recycleOrderDetail(id: String?, block: (RecycleShopEntity?) -> Unit) {
        viewModelScope.launch {
            val params = requestStartStringTransform(id)
            val result = recycleOrderDetailRequest(params)
            // Unlike the cancel and submit calls, the detail callback receives null on failure.
            block(result)
        }
    }

    //回收订单列表
    fun recycleOrderList(
        recycleType: String?,
        page: Int,
        status: Int,
        block: (List<RecycleShopEntity>?) -> Unit
    ) {
        val map = hashMapOf<String, String>()
        // Status is sent as its decimal text; recycleType has the same "null" behaviour as in
        // canRecycleOrder.
        map["recycleType"] = recycleType.toString()
        map["status"] = status.toString()
        map["limit"] = "${Constant.PAGE_LIMIT}"
        map["page"] = page.toString()
        viewModelScope.launch {
            val params = requestStartDateTransform(map, false)
            val result = recycleOrderListRequest(params)
            // Passes null to the callback on failure, matching canRecycleOrder's list call.
            block(result?.list)
        }
    }

    //可回收列表
    private suspend fun canRecycleOrderRequest(params: Map<String, String>): GoldOutEntity? {
        // Declared as a var outside withContext because the IO block assigns it; it stays null if
        // the call throws.
        var result: BaseResultData<GoldOutEntity?>? = null
        withContext(Dispatchers.IO) {
            // runCatching swallows any exception from the repository, so a network error leaves
            // result null and ends in the generic failure toast below.
            runCatching {
                repository.getCanRecycleOrder(params)
            }.onSuccess {
                result = it
            }
        }
        // Runs after the IO work completes and on every outcome, success or failure.
        dismissHttpDialog()
        result?.run {
            when (this.code) {
                Constant.HTTP_SUCCESS -> {
                    // Success returns data as is, which may itself be null if the server sent no
                    // payload.
                    return data
                }
                Constant.HTTP_TOKEN_INVALID -> {
                    val currentActivity = ActivityStackManager.getTopActivity()
                    if (currentActivity != null) {
                        // The login flow is pushed only when the top activity is outside the login
                        // package, so an expired token seen while already logging in does not open
                        // it again; with no top activity nothing happens.
                        if (!currentActivity.javaClass.name.contains("com.brilano.login.activity")) {
                            KRouter.pushUnionLogin()
                        }
                    }
                }
                else -> {
                    // Other codes show the server message only when it is non-empty; otherwise the
                    // failure is silent.
                    if (!StringUtils.isEmpty(message)) {
                        ToastUtils.toast(message)
                    }
                }
            }
        } ?: let {
            // Reached only when result is null (exception or null response); the text comes from
            // the top activity's resources, so with no activity the toast gets null.
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        // The token-invalid, error-code and failure branches all fall through to here.
        return null
    }

    //取消回收订单
    private suspend fun cancelRecycleOrderRequest(params: String?): String? {
        // Same response handling as canRecycleOrderRequest, with a String payload and the
        // transformed string as the request parameter.
        var result: BaseResultData<String?>? = null
        withContext(Dispatchers.IO) {
            runCatching {
                repository.getCancelRecycleOrder(params)
            }.onSuccess {
                result = it
            }
        }
        dismissHttpDialog()
        result?.run {
            when (this.code) {
                Constant.HTTP_SUCCESS -> {
                    return data
                }
                Constant.HTTP_TOKEN_INVALID -> {
                    val currentActivity = ActivityStackManager.getTopActivity()
                    if (currentActivity != null) {
                        if (!currentActivity.javaClass.name.contains("com.brilano.login.activity")) {
                            KRouter.pushUnionLogin()
                        }
                    }
                }
                else -> {
                    if (!StringUtils.isEmpty(message)) {
                        ToastUtils.toast(message)
                    }
                }
            }
        } ?: let {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        return null
    }

    //回收（黄金）
    private suspend fun recycleOrderRequest(
        id: String?,
        params: RequestBody
    ): GoldRecycleEntity? {
        // Same handling as the other helpers; here both the order id and the JSON request body are
        // passed to the repository.
        var result: BaseResultData<GoldRecycleEntity?>? = null
        withContext(Dispatchers.IO) {
            runCatching {
                repository.getRecycleOrder(id, params)
            }.onSuccess {
                result = it
            }
        }
        dismissHttpDialog()
        result?.run {
            when (this.code) {
                Constant.HTTP_SUCCESS -> {
                    return data
                }
                Constant.HTTP_TOKEN_INVALID -> {
                    val currentActivity = ActivityStackManager.getTopActivity()
                    if (currentActivity != null) {
                        if (!currentActivity.javaClass.name.contains("com.brilano.login.activity")) {
                            KRouter.pushUnionLogin()
                        }
                    }
                }
                else -> {
                    if (!StringUtils.isEmpty(message)) {
                        ToastUtils.toast(message)
                    }
                }
            }
        } ?: let {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        return null
    }

    //按回收类型回收
    private suspend fun phoneRecycleOrderRequest(
        requestBody: RequestBody
    ): PhoneRecycleEntity? {
        // Same handling again, for the recycle-by-type submission body.
        var result: BaseResultData<PhoneRecycleEntity?>? = null
        withContext(Dispatchers.IO) {
            runCatching {
                repository.getPhoneRecycleOrder(requestBody)
            }.onSuccess {
                result = it
            }
        }
        dismissHttpDialog()
        result?.run {
            when (this.code) {
                Constant.HTTP_SUCCESS -> {
                    return data
                }
                Constant.HTTP_TOKEN_INVALID -> {
                    val currentActivity = ActivityStackManager.getTopActivity()
                    if (currentActivity != null) {
                        if (!currentActivity.javaClass.name.contains("com.brilano.login.activity")) {
                            KRouter.pushUnionLogin()
                        }
                    }
                }
                else -> {
                    if (!StringUtils.isEmpty(message)) {
                        ToastUtils.toast(message)
                    }
                }
            }
        } ?: let {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        return null
    }

    //回收订单详情
    private suspend fun recycleOrderDetailRequest(
        id: String?
    ): RecycleShopEntity? {
        // The parameter named id holds the value produced by requestStartStringTransform, not the
        // raw order id.
        var result: BaseResultData<RecycleShopEntity?>? = null
        withContext(Dispatchers.IO) {
            runCatching {
                repository.getRecycleOrderDetail(id)
            }.onSuccess {
                result = it
            }
        }
        dismissHttpDialog()
        result?.run {
            when (this.code) {
                Constant.HTTP_SUCCESS -> {
                    return data
                }
                Constant.HTTP_TOKEN_INVALID -> {
                    val currentActivity = ActivityStackManager.getTopActivity()
                    if (currentActivity != null) {
                        if (!currentActivity.javaClass.name.contains("com.brilano.login.activity")) {
                            KRouter.pushUnionLogin()
                        }
                    }
                }
                else -> {
                    if (!StringUtils.isEmpty(message)) {
                        ToastUtils.toast(message)
                    }
                }
            }
        } ?: let {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        return null
    }


    //回收订单列表
    private suspend fun recycleOrderListRequest(
        params: Map<String, String>
    ): RecycleShopOutEntity? {
        // Same handling once more, for the paged recycle-order list map.
        var result: BaseResultData<RecycleShopOutEntity?>? = null
        withContext(Dispatchers.IO) {
            runCatching {
                repository.getRecycleOrderList(params)
            }.onSuccess {
                result = it
            }
        }
        dismissHttpDialog()
        result?.run {
            when (this.code) {
                Constant.HTTP_SUCCESS -> {
                    return data
                }
                Constant.HTTP_TOKEN_INVALID -> {
                    val currentActivity = ActivityStackManager.getTopActivity()
                    if (currentActivity != null) {
                        if (!currentActivity.javaClass.name.contains("com.brilano.login.activity")) {
                            KRouter.pushUnionLogin()
                        }
                    }
                }
                else -> {
                    if (!StringUtils.isEmpty(message)) {
                        ToastUtils.toast(message)
                    }
                }
            }
        } ?: let {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        // A null here becomes the null list passed to recycleOrderList's callback.
        return null
    }

}
