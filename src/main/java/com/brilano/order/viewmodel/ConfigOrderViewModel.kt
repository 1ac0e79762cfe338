/*
 * Wraps the order screens' server calls: changing a cart item's quantity, loading order data from
 * a list of items, fetching a delivery address, pricing an order and creating it. Each public
 * method builds a map or a JSON body, launches in viewModelScope, passes the parameters through
 * requestStartDateTransform, and then calls a private suspend helper. Each helper runs the
 * repository call on Dispatchers.IO, dismisses the HTTP dialog, and unwraps the BaseResultData.
 * All helpers handle results the same way. A success code returns the data. A token-invalid code
 * routes to union login. Any other code toasts its message. A thrown exception toasts the generic
 * failure string. Every failure path returns null.
 */
package com.brilano.order.viewmodel

import androidx.lifecycle.viewModelScope
import com.brilano.base.ActivityStackManager
import com.brilano.base.BaseResultData
import com.brilano.base.BaseViewModel
import com.brilano.base.Constant
import com.brilano.base.R
import com.brilano.common.entity.OrderNoResultEntity
import com.brilano.common.entity.ShopAddressEntity
import com.brilano.common.entity.delivery.ConfigOrderDeliveryEntity
import com.brilano.order.entity.ConfigOrderOutEntity
import com.brilano.order.entity.ConfigOrderPriceEntity
import com.brilano.order.repository.ConfigOrderRepository
import com.brilano.router.KRouter
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 *@Desc：订单相关逻辑
 */
class ConfigOrderViewModel(private val repository: ConfigOrderRepository) : BaseViewModel() {

    /**
     * 修改购物车商品数量
     */
    private suspend fun getUpdateShopCarSum(map: Map<String, String>): String? {
        // runCatching turns any exception thrown by the repository call into null, so a network or
        // parsing failure reaches the generic-failure branch below instead of ending the coroutine
        // with an exception.
        val resultData = withContext(Dispatchers.IO) {
            runCatching { repository.getUpdateShopCarSum(map) }.getOrNull()
        }
        // Called before the result is inspected, so the dialog is dismissed on success and on
        // every failure path alike.
        dismissHttpDialog()
        // A null from runCatching fails this type check, which is how exceptions end up in the
        // else branch.
        return if (resultData is BaseResultData) {
            // Only Constant.HTTP_SUCCESS yields data, and that data may itself be null, so callers
            // still see null on some successes.
            if (resultData.code == Constant.HTTP_SUCCESS) {
                resultData.data
            } else {
                if (resultData.code == Constant.HTTP_TOKEN_INVALID) {
                    val topActivity = ActivityStackManager.getTopActivity()
                    // Skips the login redirect when the top activity's class name contains the
                    // login activity package, so a login screen is not pushed over another one;
                    // with no top activity there is no redirect, and null is still returned.
                    if (topActivity != null && !topActivity.javaClass.name.contains("com.brilano.login.activity")) {
                        KRouter.pushUnionLogin()
                    }
                } else {
                    // A non-success code with an empty message fails silently: no toast, just
                    // null.
                    if (!StringUtils.isEmpty(resultData.message)) {
                        ToastUtils.toast(resultData?.message)
                    }
                }
                null
            }
        } else {
            val topActivity = ActivityStackManager.getTopActivity()
            // Covers both a thrown exception and a response that is not a BaseResultData; the text
            // comes from the top activity's resources.
            ToastUtils.toast(topActivity?.getString(R.string.app_http_fail))
            null
        }
    }

    /**
     * Sends the quantity as a decimal string (number 3 becomes "3"), and a null id goes through
     * getNotNullParam. The block runs after the request either way, receiving null on any failure.
     */
    fun updateShopCarSum(id: String?, number: Int, block: (String?) -> Unit) {
        val map = HashMap<String, String>()
        map["id"] = StringUtils.getNotNullParam(id)
        map["number"] = number.toString()
        viewModelScope.launch {
            // Uses the map overload with false as the flag; shopDefaultAddress uses the same form,
            // while configOrderDetail passes true.
            val parameterChange = requestStartDateTransform(map, false)
            val data = getUpdateShopCarSum(parameterChange)
            block(data)
        }
    }

    /**
     * 根据预下单号加载订单数据
     */
    private suspend fun getLoadPreOrder(preOrderNo: String): ConfigOrderOutEntity? {
        // Same unwrap rules as the other helpers, keyed only by the pre-order number string.
        val resultData = withContext(Dispatchers.IO) {
            runCatching { repository.getLoadPreOrder(preOrderNo) }.getOrNull()
        }
        dismissHttpDialog()
        return if (resultData is BaseResultData) {
            if (resultData.code == Constant.HTTP_SUCCESS) {
                resultData.data
            } else {
                if (resultData.code == Constant.HTTP_TOKEN_INVALID) {
                    val topActivity = ActivityStackManager.getTopActivity()
                    if (topActivity != null && !topActivity.javaClass.name.contains("com.brilano.login.activity")) {
                        KRouter.pushUnionLogin()
                    }
                } else {
                    if (!StringUtils.isEmpty(resultData.message)) {
                        ToastUtils.toast(resultData?.message)
                    }
                }
                null
            }
        } else {
            val topActivity = ActivityStackManager.getTopActivity()
            ToastUtils.toast(topActivity?.getString(R.string.app_http_fail))
            null
        }
    }

    /**
     * Unwraps the create-order response into an OrderNoResultEntity under the shared rules; the
     * body is handed to the repository as given, even if null.
     */
    private suspend fun getCreateOrder(body: RequestBody?): OrderNoResultEntity? {
        val resultData = withContext(Dispatchers.IO) {
            runCatching { repository.getCreateOrder(body) }.getOrNull()
        }
        dismissHttpDialog()
        return if (resultData is BaseResultData) {
            if (resultData.code == Constant.HTTP_SUCCESS) {
                resultData.data
            } else {
                if (resultData.code == Constant.HTTP_TOKEN_INVALID) {
                    val topActivity = ActivityStackManager.getTopActivity()
                    if (topActivity != null && !topActivity.javaClass.name.contains("com.brilano.login.activity")) {
                        KRouter.pushUnionLogin()
                    }
                } else {
                    if (!StringUtils.isEmpty(resultData.message)) {
                        ToastUtils.toast(resultData?.message)
                    }
                }
                null
            }
        } else {
            val topActivity = ActivityStackManager.getTopActivity()
            ToastUtils.toast(topActivity?.getString(R.string.app_http_fail))
            null
        }
    }

    /**
     * Unwraps the price response under the shared rules; used only by orderPrice.
     */
    private suspend fun getOrderPrice(body: RequestBody?): ConfigOrderPriceEntity? {
        val resultData = withContext(Dispatchers.IO) {
            runCatching { repository.getOrderPrice(body) }.getOrNull()
        }
        dismissHttpDialog()
        return if (resultData is BaseResultData) {
            if (resultData.code == Constant.HTTP_SUCCESS) {
                resultData.data
            } else {
                if (resultData.code == Constant.HTTP_TOKEN_INVALID) {
                    val topActivity = ActivityStackManager.getTopActivity()
                    if (topActivity != null && !topActivity.javaClass.name.contains("com.brilano.login.activity")) {
                        KRouter.pushUnionLogin()
                    }
                } else {
                    if (!StringUtils.isEmpty(resultData.message)) {
                        ToastUtils.toast(resultData?.message)
                    }
                }
                null
            }
        } else {
            val topActivity = ActivityStackManager.getTopActivity()
            ToastUtils.toast(topActivity?.getString(R.string.app_http_fail))
            null
        }
    }

    /**
     * Shared by configOrderDetail and loadOrder, which both send the orderDetails/preOrderType
     * JSON built from item lists.
     */
    private suspend fun getLoadOrder(body: RequestBody?): ConfigOrderOutEntity? {
        val resultData = withContext(Dispatchers.IO) {
            runCatching { repository.getLoadOrder(body) }.getOrNull()
        }
        dismissHttpDialog()
        return if (resultData is BaseResultData) {
            if (resultData.code == Constant.HTTP_SUCCESS) {
                resultData.data
            } else {
                if (resultData.code == Constant.HTTP_TOKEN_INVALID) {
                    val topActivity = ActivityStackManager.getTopActivity()
                    if (topActivity != null && !topActivity.javaClass.name.contains("com.brilano.login.activity")) {
                        KRouter.pushUnionLogin()
                    }
                } else {
                    if (!StringUtils.isEmpty(resultData.message)) {
                        ToastUtils.toast(resultData?.message)
                    }
                }
                null
            }
        } else {
            val topActivity = ActivityStackManager.getTopActivity()
            ToastUtils.toast(topActivity?.getString(R.string.app_http_fail))
            null
        }
    }

    /**
     * Looks up a single address by id; configOrderDetail uses it when an addressId was supplied.
     */
    private suspend fun getAddressDetail(id: String?): ShopAddressEntity? {
        val resultData = withContext(Dispatchers.IO) {
            runCatching { repository.getAddressDetail(id) }.getOrNull()
        }
        dismissHttpDialog()
        return if (resultData is BaseResultData) {
            if (resultData.code == Constant.HTTP_SUCCESS) {
                resultData.data
            } else {
                if (resultData.code == Constant.HTTP_TOKEN_INVALID) {
                    val topActivity = ActivityStackManager.getTopActivity()
                    if (topActivity != null && !topActivity.javaClass.name.contains("com.brilano.login.activity")) {
                        KRouter.pushUnionLogin()
                    }
                } else {
                    if (!StringUtils.isEmpty(resultData.message)) {
                        ToastUtils.toast(resultData?.message)
                    }
                }
                null
            }
        } else {
            val topActivity = ActivityStackManager.getTopActivity()
            ToastUtils.toast(topActivity?.getString(R.string.app_http_fail))
            null
        }
    }

    /**
     * Fetches the default address from a parameter map; the callers here pass an empty map.
     */
    private suspend fun getDefaultAddress(map: Map<String, String>): ShopAddressEntity? {
        val resultData = withContext(Dispatchers.IO) {
            runCatching { repository.getDefaultAddress(map) }.getOrNull()
        }
        dismissHttpDialog()
        return if (resultData is BaseResultData) {
            if (resultData.code == Constant.HTTP_SUCCESS) {
                resultData.data
            } else {
                if (resultData.code == Constant.HTTP_TOKEN_INVALID) {
                    val topActivity = ActivityStackManager.getTopActivity()
                    if (topActivity != null && !topActivity.javaClass.name.contains("com.brilano.login.activity")) {
                        KRouter.pushUnionLogin()
                    }
                } else {
                    if (!StringUtils.isEmpty(resultData.message)) {
                        ToastUtils.toast(resultData?.message)
                    }
                }
                null
            }
        } else {
            val topActivity = ActivityStackManager.getTopActivity()
            ToastUtils.toast(topActivity?.getString(R.string.app_http_fail))
            null
        }
    }

    /**
     * 预加载订单数据及收货地址
     */
    fun configOrderDetail(list: List<ConfigOrderDeliveryEntity?>?, addressId: String?, preOrderType: String?, block: (ConfigOrderOutEntity?, ShopAddressEntity?) -> Unit) {
        // Each list entry becomes one JSON object holding only its non-empty fields. For example,
        // an item with productId "p1", productNum 2 and nothing else becomes
        // {"productId":"p1","productNum":"2"}. A null list gives an empty array.
        val jsonArray = JSONArray()
        list?.forEach { item ->
            val jsonObject = JSONObject()
            if (!StringUtils.isEmpty(item?.attrValueId)) {
                jsonObject.put("attrValueId", StringUtils.getNotNullParam(item?.attrValueId))
            }
            if (!StringUtils.isEmpty(item?.orderNo)) {
                jsonObject.put("orderNo", StringUtils.getNotNullParam(item?.orderNo))
            }
            if (!StringUtils.isEmpty(item?.productId)) {
                jsonObject.put("productId", StringUtils.getNotNullParam(item?.productId))
            }
            // productNum is written only when it is above zero, and it is written as a string;
            // null, 0 or negative values leave the key out.
            if ((item?.productNum ?: 0) > 0) {
                jsonObject.put("productNum", StringUtils.getNotNullParam(item?.productNum.toString()))
            }
            if (!StringUtils.isEmpty(item?.shoppingCartId)) {
                jsonObject.put("shoppingCartId", StringUtils.getNotNullParam(item?.shoppingCartId))
            }
            // Appended even when no field was set, so a null item contributes an empty object {}.
            jsonArray.put(jsonObject)
        }
        val wholeObject = JSONObject()
        wholeObject.put("orderDetails", jsonArray)
        // Unlike createOrder, preOrderType is always written here, after passing through
        // getNotNullParam.
        wholeObject.put("preOrderType", StringUtils.getNotNullParam(preOrderType))
        // Left empty; it is used only when no addressId is given.
        val shopParams = HashMap<String, String>()
        viewModelScope.launch {
            //获取订单详情
            val parameterChange = requestStartDateTransform(wholeObject.toString(), true)
            // The two requests run one after the other. The address request starts only after the
            // order load returns, and it runs even if the order load failed.
            val data = getLoadOrder(parameterChange)
            //获取订单地址 或 默认地址
            val address = if (!StringUtils.isEmpty(addressId)) {
                getAddressDetail(requestStartDateTransform(true, false, StringUtils.getNotNullParam(addressId)))
            } else {
                getDefaultAddress(requestStartDateTransform(shopParams, true))
            }
            // Runs whatever the outcome, so either argument, or both, may be null and the caller
            // must handle each case.
            block(data, address)
        }
    }

    /**
     * 加载订单数据
     */
    fun loadOrder(list: List<ConfigOrderDeliveryEntity?>?, preOrderType: String?, block: (ConfigOrderOutEntity) -> Unit) {
        // Builds the same orderDetails JSON as configOrderDetail, including empty objects for null
        // items and string productNum values above zero.
        val jsonArray = JSONArray()
        list?.forEach { item ->
            val jsonObject = JSONObject()
            if (!StringUtils.isEmpty(item?.attrValueId)) {
                jsonObject.put("attrValueId", StringUtils.getNotNullParam(item?.attrValueId))
            }
            if (!StringUtils.isEmpty(item?.orderNo)) {
                jsonObject.put("orderNo", StringUtils.getNotNullParam(item?.orderNo))
            }
            if (!StringUtils.isEmpty(item?.productId)) {
                jsonObject.put("productId", StringUtils.getNotNullParam(item?.productId))
            }
            if ((item?.productNum ?: 0) > 0) {
                jsonObject.put("productNum", StringUtils.getNotNullParam(item?.productNum.toString()))
            }
            if (!StringUtils.isEmpty(item?.shoppingCartId)) {
                jsonObject.put("shoppingCartId", StringUtils.getNotNullParam(item?.shoppingCartId))
            }
            jsonArray.put(jsonObject)
        }
        val wholeObject = JSONObject()
        wholeObject.put("orderDetails", jsonArray)
        wholeObject.put("preOrderType", StringUtils.getNotNullParam(preOrderType))
        viewModelScope.launch {
            // Uses the single-argument string overload of requestStartDateTransform, not the
            // two-argument form that configOrderDetail uses.
            val data = getLoadOrder(requestStartDateTransform(wholeObject.toString()))
            // The block runs only with non-null data; on failure the caller gets no callback, only
            // the toast or login redirect from the helper.
            if (null != data)
                block(data)
        }
    }

    /**
     * 获取默认地址
     */
    fun shopDefaultAddress(block: (ShopAddressEntity?) -> Unit) {
        // An empty map is sent, so the default address is requested with no filtering parameters.
        val shopParams = HashMap<String, String>()
        viewModelScope.launch {
            //获取默认地址
            val data = getDefaultAddress(requestStartDateTransform(shopParams, false))
            // Unlike loadOrder, the block runs even on failure and then receives null.
            block(data)
        }
    }

    /**
     * 提交订单
     */
    fun createOrder(addressId: String? = null, couponId: String? = null, mark: String? = null, payChannel: String? = "appAliPay",
                    payType: String? = "alipay", phone: String? = null, realName: String? = null, shippingType: String? = "1",
                    preOrderNo: String? = null, storeId: String? = null, preOrderType: String? = null, list: List<ConfigOrderDeliveryEntity?>?, block: (OrderNoResultEntity) -> Unit) {
        // The body has two levels. Top-level fields go in wholeObject, while the item list and
        // preOrderType go in wholePreObject, which is nested under the "preOrderRequest" key.
        val wholeObject = JSONObject()
        val wholePreObject = JSONObject()
        val jsonArray = JSONArray()
        //总参数
        if (!StringUtils.isEmpty(addressId)) {
            wholeObject.put("addressId", addressId)
        }
        if (!StringUtils.isEmpty(couponId)) {
            wholeObject.put("couponId", couponId)
        }
        if (!StringUtils.isEmpty(mark)) {
            wholeObject.put("mark", mark)
        }
        // payChannel, payType and shippingType default to "appAliPay", "alipay" and "1". Passing
        // null or an empty value for any of them leaves its key out entirely.
        if (!StringUtils.isEmpty(payChannel)) {
            wholeObject.put("payChannel", payChannel)
        }
        if (!StringUtils.isEmpty(payType)) {
            wholeObject.put("payType", payType)
        }
        if (!StringUtils.isEmpty(phone)) {
            wholeObject.put("phone", phone)
        }
        if (!StringUtils.isEmpty(realName)) {
            wholeObject.put("realName", realName)
        }
        if (!StringUtils.isEmpty(storeId)) {
            wholeObject.put("storeId", storeId)
        }
        if (!StringUtils.isEmpty(preOrderNo)) {
            wholeObject.put("preOrderNo", preOrderNo)
        }
        if (!StringUtils.isEmpty(shippingType)) {
            wholeObject.put("shippingType", shippingType)
        }
        // Together with the check above, this means "mark" is always present: a null or empty mark
        // is sent as "".
        if (StringUtils.isEmpty(mark)) {
            wholeObject.put("mark", "")
        }
        // useIntegral is always sent as false; no parameter controls it.
        wholeObject.put("useIntegral", false)
        //子参数
        list?.forEach { item ->
            val jsonObject = JSONObject()
            if (!StringUtils.isEmpty(item?.attrValueId)) {
                jsonObject.put("attrValueId", StringUtils.getNotNullParam(item?.attrValueId))
            }
            if (!StringUtils.isEmpty(item?.orderNo)) {
                jsonObject.put("orderNo", StringUtils.getNotNullParam(item?.orderNo))
            }
            if (!StringUtils.isEmpty(item?.productId)) {
                jsonObject.put("productId", StringUtils.getNotNullParam(item?.productId))
            }
            if ((item?.productNum ?: 0) > 0) {
                jsonObject.put("productNum", StringUtils.getNotNullParam(item?.productNum.toString()))
            }
            if (!StringUtils.isEmpty(item?.shoppingCartId)) {
                jsonObject.put("shoppingCartId", StringUtils.getNotNullParam(item?.shoppingCartId))
            }
            jsonArray.put(jsonObject)
        }
        wholePreObject.put("orderDetails", jsonArray)
        // Here preOrderType is added only when non-empty, unlike configOrderDetail and loadOrder,
        // which always write the key.
        if (!StringUtils.isEmpty(preOrderType)) {
            wholePreObject.put("preOrderType", StringUtils.getNotNullParam(preOrderType))
        }
        // Nests the item list under the top-level object. For example, one item {"productId":"p1"}
        // gives ..."preOrderRequest":{"orderDetails":[{"productId":"p1"}]}.
        wholeObject.put("preOrderRequest", wholePreObject)
        viewModelScope.launch {
            //提交订单
            val data = getCreateOrder(requestStartDateTransform(wholeObject.toString()))
            // The block receives the order-number result only on success; failures are reported
            // solely by the helper's toast or login redirect.
            if (null != data)
                block(data)
        }
    }

    /**
     * 获取金额
     */
    @Throws(JSONException::class)
    fun orderPrice(addressId: String? = null, couponId: String? = null, preOrderNo: String? = null, shippingType: String? = "1", block: (ConfigOrderPriceEntity) -> Unit) {
        // Builds a flat JSON object with no item list. For example, orderPrice(addressId = "a")
        // sends {"addressId":"a","shippingType":"1"}, because null or empty arguments are skipped
        // and shippingType defaults to "1".
        val jsonObject = JSONObject()
        if (!StringUtils.isEmpty(addressId)) {
            jsonObject.put("addressId", addressId)
        }
        if (!StringUtils.isEmpty(couponId)) {
            jsonObject.put("couponId", couponId)
        }
        if (!StringUtils.isEmpty(preOrderNo)) {
            jsonObject.put("preOrderNo", preOrderNo)
        }
        if (!StringUtils.isEmpty(shippingType)) {
            jsonObject.put("shippingType", shippingType)
        }
        // The body is fully built before the coroutine starts, so later changes to the arguments
        // do not affect the request.
        viewModelScope.launch {
            //获取订单换算金额
            val data = getOrderPrice(requestStartDateTransform(jsonObject.toString()))
            // The block runs only when pricing succeeds with non-null data; otherwise the caller
            // keeps any previously shown price.
            if (null != data)
                block(data)
        }
    }

}
