/*
 * Runs order operations (cancel, delete, list, refund, confirm receipt, change address) and a
 * recommendation list against OrderRepository. Each public method builds its request as a string
 * map or a JSON string, passes it through requestStartDateTransform, and launches a coroutine in
 * viewModelScope. Inside that coroutine a private suspend helper makes the repository call on
 * Dispatchers.IO, calls dismissHttpDialog, and then handles the response code. A success code
 * produces the value passed to the caller's callback. A token-invalid code routes to login, any
 * other code toasts the server message, and a thrown exception toasts a generic failure string.
 * Callbacks run only on success, except in recommendList, whose callback also receives null.
 */
package com.brilano.order.viewmodel

import androidx.lifecycle.viewModelScope
import com.brilano.base.ActivityStackManager
import com.brilano.base.BaseResultData
import com.brilano.base.BaseViewModel
import com.brilano.base.Constant
import com.brilano.base.R
import com.brilano.common.entity.ShopOutEntity
import com.brilano.order.entity.OrderOutEntity
import com.brilano.order.repository.OrderRepository
import com.brilano.router.KRouter
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * The repository is the only source of data, and every private helper below repeats the same
 * response-handling shape, so a change to error handling has to be copied into each of them.
 */
class OrderViewModel(private val repository: OrderRepository) : BaseViewModel() {

    /**
     * 取消订单
     */
    private suspend fun getCancelOrder(map: Map<String, String>): Boolean? {
        // Stays null unless the success branch runs, so on any failure the public caller skips its
        // callback.
        var result: Boolean? = null
        // runCatching turns a thrown network or parsing exception into a failed Result, and
        // getOrNull maps that to null, which falls through to the generic failure toast below.
        val cancelOrder = withContext(Dispatchers.IO) {
            runCatching {
                repository.getCancelOrder(map)
            }
        }.getOrNull()
        // This runs after withContext has returned to the launching dispatcher, so the dialog is
        // dismissed on success, on error codes and on exceptions alike, before any toast or
        // navigation.
        dismissHttpDialog()
        cancelOrder?.also { baseResult ->
            if (baseResult.code == Constant.HTTP_SUCCESS) {
                result = true
            } else {
                // On an invalid token no message is shown; the only reaction is the login route
                // below.
                if (baseResult.code == Constant.HTTP_TOKEN_INVALID) {
                    // If there is no top activity, the safe-call chain gives null, null == false
                    // is false, and no login route happens. The route also does not happen when
                    // the top activity's class name is inside the login activity package, so an
                    // already open login page is not pushed again.
                    if (ActivityStackManager.getTopActivity()?.javaClass?.name?.contains("com.brilano.login.activity") == false) {
                        KRouter.pushUnionLogin()
                    }
                } else {
                    // Error codes with an empty message give no feedback at all.
                    if (!StringUtils.isEmpty(baseResult.message)) {
                        ToastUtils.toast(baseResult.message)
                    }
                }
            }
        } ?: run {
            // Reached only when the repository call threw. The toast text comes from the top
            // activity, so it depends on an activity being present.
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        return result
    }

    /**
     * A null id is sent as "0". The callback only ever receives true, because getCancelOrder
     * returns either true or null.
     */
    fun cancelOrder(id: Int?, block: (Boolean) -> Unit) {
        val hashMap = hashMapOf<String, String>()
        hashMap["id"] = id?.toString() ?: "0"
        viewModelScope.launch {
            // requestStartDateTransform receives the map without a dialog flag here, whereas
            // orderList and recommendList pass one explicitly.
            getCancelOrder(requestStartDateTransform(hashMap))?.let {
                block.invoke(it)
            }
        }
    }

    /**
     * 删除订单
     */
    private suspend fun getDeleteOrder(map: Map<String, String>): Boolean? {
        // Same flow as getCancelOrder: true on a success code, otherwise null after the login
        // route or toast.
        var result: Boolean? = null
        val deleteOrder = withContext(Dispatchers.IO) {
            runCatching {
                repository.getDeleteOrder(map)
            }
        }.getOrNull()
        dismissHttpDialog()
        deleteOrder?.also { baseResult ->
            if (baseResult.code == Constant.HTTP_SUCCESS) {
                result = true
            } else {
                if (baseResult.code == Constant.HTTP_TOKEN_INVALID) {
                    if (ActivityStackManager.getTopActivity()?.javaClass?.name?.contains("com.brilano.login.activity") == false) {
                        KRouter.pushUnionLogin()
                    }
                } else {
                    if (!StringUtils.isEmpty(baseResult.message)) {
                        ToastUtils.toast(baseResult.message)
                    }
                }
            }
        } ?: run {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        return result
    }

    /**
     * Same parameter rule as cancelOrder: a null id becomes "0", and the callback runs only with
     * true.
     */
    fun deleteOrder(id: Int?, block: (Boolean) -> Unit) {
        val hashMap = hashMapOf<String, String>()
        hashMap["id"] = id?.toString() ?: "0"
        viewModelScope.launch {
            getDeleteOrder(requestStartDateTransform(hashMap))?.let {
                block.invoke(it)
            }
        }
    }

    /**
     * 订单列表
     */
    private suspend fun getOrderList(map: Map<String, String>): OrderOutEntity? {
        // Unlike the boolean helpers, this one returns the payload itself. A success response
        // whose data is null therefore also suppresses the callback.
        var result: OrderOutEntity? = null
        val orderList = withContext(Dispatchers.IO) {
            runCatching {
                repository.getOrderList(map)
            }
        }.getOrNull()
        dismissHttpDialog()
        orderList?.also { baseResult ->
            if (baseResult.code == Constant.HTTP_SUCCESS) {
                result = baseResult.data
            } else {
                if (baseResult.code == Constant.HTTP_TOKEN_INVALID) {
                    if (ActivityStackManager.getTopActivity()?.javaClass?.name?.contains("com.brilano.login.activity") == false) {
                        KRouter.pushUnionLogin()
                    }
                } else {
                    if (!StringUtils.isEmpty(baseResult.message)) {
                        ToastUtils.toast(baseResult.message)
                    }
                }
            }
        } ?: run {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        return result
    }

    /**
     * Builds the paging and filter parameters. keyWard is sent only when it is non-empty, and
     * isNeedDialog is forwarded so callers such as a paging load can choose whether to involve the
     * dialog.
     */
    fun orderList(page: Int, type: Int, keyWard: String?, isNeedDialog: Boolean, block: (OrderOutEntity) -> Unit) {
        val hashMap = hashMapOf<String, String>()
        // The page size comes from Constant.PAGE_LIMIT, while recommendList uses
        // Constant.MAX_PAGE_LIMIT.
        hashMap["limit"] = "${Constant.PAGE_LIMIT}"
        if (!StringUtils.isEmpty(keyWard)) {
            hashMap["keywords"] = StringUtils.getNotNullParam(keyWard)
        }
        hashMap["page"] = page.toString()
        // Maps the caller's type index to the server value. For example, 0 gives "4", 5 gives
        // "-3", and any other value is shifted down by one, so 1 gives "0", 3 gives "2", and -1
        // gives "-2".
        hashMap["type"] = when (type) {
            0 -> "4"
            5 -> "-3"
            else -> (type - 1).toString()
        }
        viewModelScope.launch {
            // The callback runs only when the list payload is non-null.
            getOrderList(requestStartDateTransform(hashMap, isNeedDialog))?.let {
                block.invoke(it)
            }
        }
    }

    /**
     * 订单退款
     */
    private suspend fun getOrderRefund(body: RequestBody): BaseResultData<Boolean?>? {
        var result: BaseResultData<Boolean?>? = null
        val orderRefund = withContext(Dispatchers.IO) {
            runCatching {
                repository.getOrderRefund(body)
            }
        }.getOrNull()
        dismissHttpDialog()
        orderRefund?.also { baseResult ->
            if (baseResult.code == Constant.HTTP_SUCCESS) {
                // The whole response envelope is returned rather than the data, so orderRefund can
                // check the code itself.
                result = baseResult
            } else {
                if (baseResult.code == Constant.HTTP_TOKEN_INVALID) {
                    if (ActivityStackManager.getTopActivity()?.javaClass?.name?.contains("com.brilano.login.activity") == false) {
                        KRouter.pushUnionLogin()
                    }
                } else {
                    if (!StringUtils.isEmpty(baseResult.message)) {
                        ToastUtils.toast(baseResult.message)
                    }
                }
            }
        } ?: run {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        return result
    }

    /**
     * id defaults to 0 and text defaults to a fixed refund reason. Null orderId and text values go
     * through StringUtils.getNotNullParam before being put into the JSON.
     */
    fun orderRefund(id: Int? = 0, orderId: String?, text: String? = "订单退款", block: (Boolean) -> Unit) {
        val jsonObject = JSONObject()
        // A null id is not replaced here, and it is put into the JSON object as passed.
        jsonObject.put("id", id)
        jsonObject.put("uni", StringUtils.getNotNullParam(orderId))
        jsonObject.put("text", StringUtils.getNotNullParam(text))
        viewModelScope.launch {
            getOrderRefund(requestStartDateTransform(jsonObject.toString()))?.let {
                // This code check repeats the helper's success test, because only a success
                // response is ever returned. As a result, the callback fires only with true.
                if (it.code != null && it.code == Constant.HTTP_SUCCESS) {
                    block.invoke(true)
                }
            }
        }
    }

    /**
     * 底部推荐
     */
    private suspend fun getRecommendList(map: Map<String, String>): ShopOutEntity? {
        var result: ShopOutEntity? = null
        val shopList = withContext(Dispatchers.IO) {
            runCatching {
                repository.getRecommendList(map)
            }
        }.getOrNull()
        dismissHttpDialog()
        shopList?.also { baseResult ->
            if (baseResult.code == Constant.HTTP_SUCCESS) {
                // The shop payload is returned as is, and it can be null even on a success code.
                result = baseResult.data
            } else {
                if (baseResult.code == Constant.HTTP_TOKEN_INVALID) {
                    if (ActivityStackManager.getTopActivity()?.javaClass?.name?.contains("com.brilano.login.activity") == false) {
                        KRouter.pushUnionLogin()
                    }
                } else {
                    if (!StringUtils.isEmpty(baseResult.message)) {
                        ToastUtils.toast(baseResult.message)
                    }
                }
            }
        } ?: run {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        return result
    }

    /**
     * page defaults to 0, and the recommendation request always passes false as the dialog flag to
     * requestStartDateTransform.
     */
    fun recommendList(page: Int = 0, block: (ShopOutEntity?) -> Unit) {
        val hashMap = hashMapOf<String, String>()
        hashMap["limit"] = "${Constant.MAX_PAGE_LIMIT}"
        hashMap["page"] = "$page"
        viewModelScope.launch {
            // The callback is invoked unconditionally, so it receives null after an error code, a
            // token-invalid response or an exception, and the caller must handle that.
            block.invoke(getRecommendList(requestStartDateTransform(hashMap, false)))
        }
    }

    /**
     * 确认收货
     */
    private suspend fun getTakeOrder(body: RequestBody): Boolean? {
        var result: Boolean? = null
        val takeOrder = withContext(Dispatchers.IO) {
            runCatching {
                repository.getTakeOrder(body)
            }
        }.getOrNull()
        dismissHttpDialog()
        takeOrder?.also { baseResult ->
            if (baseResult.code == Constant.HTTP_SUCCESS) {
                // This overload returns the server's data field rather than true, so a success
                // response can still yield false or null.
                result = baseResult.data
            } else {
                if (baseResult.code == Constant.HTTP_TOKEN_INVALID) {
                    if (ActivityStackManager.getTopActivity()?.javaClass?.name?.contains("com.brilano.login.activity") == false) {
                        KRouter.pushUnionLogin()
                    }
                } else {
                    if (!StringUtils.isEmpty(baseResult.message)) {
                        ToastUtils.toast(baseResult.message)
                    }
                }
            }
        } ?: run {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        return result
    }

    /**
     * 确认收货
     */
    private suspend fun getTakeOrder(map: Map<String, String>): BaseResultData<Boolean?>? {
        // The map-based overload, which takeOrder calls. Like getOrderRefund, it returns the full
        // envelope on success and null otherwise.
        var result: BaseResultData<Boolean?>? = null
        val takeOrder = withContext(Dispatchers.IO) {
            runCatching {
                repository.getTakeOrder(map)
            }
        }.getOrNull()
        dismissHttpDialog()
        takeOrder?.also { baseResult ->
            if (baseResult.code == Constant.HTTP_SUCCESS) {
                result = baseResult
            } else {
                if (baseResult.code == Constant.HTTP_TOKEN_INVALID) {
                    if (ActivityStackManager.getTopActivity()?.javaClass?.name?.contains("com.brilano.login.activity") == false) {
                        KRouter.pushUnionLogin()
                    }
                } else {
                    if (!StringUtils.isEmpty(baseResult.message)) {
                        ToastUtils.toast(baseResult.message)
                    }
                }
            }
        } ?: run {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        return result
    }

    fun takeOrder(id: Int?, block: (Boolean) -> Unit) {
        val hashMap = hashMapOf<String, String>()
        // A null id is sent as "0", the same as in cancelOrder and deleteOrder.
        hashMap["id"] = "${id ?: 0}"
        viewModelScope.launch {
            getTakeOrder(requestStartDateTransform(hashMap))?.let {
                // Only a success envelope reaches this point, so the callback gets true and
                // nothing is called on failure.
                if (it.code != null && it.code == Constant.HTTP_SUCCESS) {
                    block.invoke(true)
                }
            }
        }
    }

    /**
     * 修改地址
     */
    private suspend fun getUpdateOrderAddress(body: RequestBody): Boolean? {
        var result: Boolean? = null
        val addressResult = withContext(Dispatchers.IO) {
            runCatching {
                repository.getUpdateOrderAddress(body)
            }
        }.getOrNull()
        dismissHttpDialog()
        addressResult?.also { baseResult ->
            if (baseResult.code == Constant.HTTP_SUCCESS) {
                // The success result ignores the response's data field and reports plain true.
                result = true
            } else {
                if (baseResult.code == Constant.HTTP_TOKEN_INVALID) {
                    if (ActivityStackManager.getTopActivity()?.javaClass?.name?.contains("com.brilano.login.activity") == false) {
                        KRouter.pushUnionLogin()
                    }
                } else {
                    if (!StringUtils.isEmpty(baseResult.message)) {
                        ToastUtils.toast(baseResult.message)
                    }
                }
            }
        } ?: run {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        return result
    }

    /**
     * Both ids go into a JSON body, with nulls normalised by StringUtils.getNotNullParam. The
     * callback runs only with true after a success code.
     */
    fun updateOrderAddress(addressId: String?, orderId: String?, block: (Boolean) -> Unit) {
        val jsonObject = JSONObject()
        jsonObject.put("addressId", StringUtils.getNotNullParam(addressId))
        jsonObject.put("orderId", StringUtils.getNotNullParam(orderId))
        viewModelScope.launch {
            // The body is built inside the coroutine, so requestStartDateTransform runs on the
            // launching dispatcher before the IO switch in getUpdateOrderAddress.
            val body = requestStartDateTransform(jsonObject.toString())
            getUpdateOrderAddress(body)?.let {
                block.invoke(it)
            }
        }
    }
}
