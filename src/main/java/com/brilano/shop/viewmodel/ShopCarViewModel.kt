package com.brilano.shop.viewmodel

import androidx.lifecycle.viewModelScope
import com.brilano.base.ActivityStackManager
import com.brilano.base.BaseResultData
import com.brilano.base.BaseViewModel
import com.brilano.base.Constant
import com.brilano.base.R
import com.brilano.common.entity.OrderNoResultEntity
import com.brilano.common.entity.ShopAddCarEntity
import com.brilano.common.entity.ShopCarEntity
import com.brilano.common.entity.ShopOutEntity
import com.brilano.router.KRouter
import com.brilano.shop.entity.PreOrderRequestEntity
import com.brilano.shop.entity.ShopOutCarEntity
import com.brilano.shop.repository.ShopCarRepository
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Every public method builds a JSON string or a string map, passes it through
 * requestStartDateTransform inside a viewModelScope coroutine, and awaits one of the private
 * suspend helpers. Each helper runs its repository call on Dispatchers.IO, closes the HTTP dialog
 * and reduces the BaseResultData reply to a payload or null. Callbacks therefore run in
 * viewModelScope and stop firing once that scope is cancelled when the ViewModel is cleared.
 */
class ShopCarViewModel(private val repository: ShopCarRepository) : BaseViewModel() {
    /**
     * Returns body.data only when code equals HTTP_SUCCESS; every other outcome returns null after
     * a side effect. A token-invalid code may open login, another code shows its message as a
     * toast if it is non-empty and shows nothing if empty, and a thrown exception or null reply
     * shows the app_http_fail toast. The other helpers below repeat this shape.
     */
    private suspend fun getAddShopCar(requestBody: RequestBody): ShopAddCarEntity? {
        var mEntity: ShopAddCarEntity? = null
        val result: Result<BaseResultData<ShopAddCarEntity>>
        // result is a val assigned inside the lambda; the compiler accepts this because
        // withContext runs its block exactly once. runCatching catches any exception from the
        // repository and keeps it in the Result, so it does not propagate into the launching
        // coroutine.
        withContext(Dispatchers.IO) {
            result = runCatching { repository.getAddShopCar(requestBody) }
        }
        // Runs before any branching, so the dialog is dismissed on success, on an error code and
        // on an exception alike.
        dismissHttpDialog()
        // getOrNull yields null both when the call threw and when the repository returned null, so
        // both cases reach the generic failure toast.
        val body: BaseResultData<ShopAddCarEntity>? = result.getOrNull()
        if (null != body) {
            if (body.code == Constant.HTTP_SUCCESS) {
                mEntity = body.data
            } else {
                if (body.code == Constant.HTTP_TOKEN_INVALID) {// token失效
                    val activity = ActivityStackManager.getTopActivity()
                    val activityName = activity?.javaClass?.name.orEmpty()
                    // Skips the jump when the top screen's class name lies in the login package,
                    // so a login screen already on top is not pushed again; with no top activity
                    // nothing happens.
                    if (null != activity && !activityName.contains("com.brilano.login.activity"))
                        KRouter.pushUnionLogin()
                } else {
                    // 其他情况提示异常
                    if (StringUtils.isEmpty(body.message)) {
                        // 响应异常
                    } else {
                        ToastUtils.toast(body.message)
                    }
                }
            }
        } else {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        return mEntity
    }


    /**
     * Unlike the other helpers, this one returns the whole envelope on success rather than
     * body.data, and null otherwise. jShopCar then checks the code a second time and only needs to
     * know that the call succeeded.
     */
    private suspend fun getJShopCar(requestBody: RequestBody): BaseResultData<String>? {
        var mEntity: BaseResultData<String>? = null
        val result: Result<BaseResultData<String>?>
        withContext(Dispatchers.IO) {
            result = runCatching { repository.getJShopCar(requestBody) }
        }
        dismissHttpDialog()
        val body: BaseResultData<String>? = result.getOrNull()
        if (null != body) {
            if (body.code == Constant.HTTP_SUCCESS) {
                mEntity = body
            } else {
                if (body.code == Constant.HTTP_TOKEN_INVALID) {// token失效
                    val activity = ActivityStackManager.getTopActivity()
                    val activityName = activity?.javaClass?.name.orEmpty()
                    if (null != activity && !activityName.contains("com.brilano.login.activity"))
                        KRouter.pushUnionLogin()
                } else {
                    // 其他情况提示异常
                    if (StringUtils.isEmpty(body.message)) {
                        // 响应异常
                    } else {
                        ToastUtils.toast(body.message)
                    }
                }
            }
        } else {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        return mEntity
    }


    /**
     * Same flow as the add-to-cart helper, but for the pre-order call; the order-number entity
     * comes back only on HTTP_SUCCESS.
     */
    private suspend fun getPreOrder(requestBody: RequestBody): OrderNoResultEntity? {
        var mEntity: OrderNoResultEntity? = null
        val result: Result<BaseResultData<OrderNoResultEntity>?>
        withContext(Dispatchers.IO) {
            result = runCatching { repository.getPreOrder(requestBody) }
        }
        dismissHttpDialog()
        val body: BaseResultData<OrderNoResultEntity>? = result.getOrNull()
        if (null != body) {
            if (body.code == Constant.HTTP_SUCCESS) {
                mEntity = body.data
            } else {
                if (body.code == Constant.HTTP_TOKEN_INVALID) {// token失效
                    val activity = ActivityStackManager.getTopActivity()
                    val activityName = activity?.javaClass?.name.orEmpty()
                    if (null != activity && !activityName.contains("com.brilano.login.activity"))
                        KRouter.pushUnionLogin()
                } else {
                    // 其他情况提示异常
                    if (StringUtils.isEmpty(body.message)) {
                        // 响应异常
                    } else {
                        ToastUtils.toast(body.message)
                    }
                }
            }
        } else {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        return mEntity
    }

    /**
     * Same flow for the recommendation list; the caller receives the null result too and must
     * handle it.
     */
    private suspend fun getRecommendList(map: Map<String, String>): ShopOutEntity? {
        var mEntity: ShopOutEntity? = null
        val result: Result<BaseResultData<ShopOutEntity>?>
        withContext(Dispatchers.IO) {
            result = runCatching { repository.getRecommendList(map) }
        }
        dismissHttpDialog()
        val body: BaseResultData<ShopOutEntity>? = result.getOrNull()
        if (null != body) {
            if (body.code == Constant.HTTP_SUCCESS) {
                mEntity = body.data
            } else {
                if (body.code == Constant.HTTP_TOKEN_INVALID) {// token失效
                    val activity = ActivityStackManager.getTopActivity()
                    val activityName = activity?.javaClass?.name.orEmpty()
                    if (null != activity && !activityName.contains("com.brilano.login.activity"))
                        KRouter.pushUnionLogin()
                } else {
                    // 其他情况提示异常
                    if (StringUtils.isEmpty(body.message)) {
                        // 响应异常
                    } else {
                        ToastUtils.toast(body.message)
                    }
                }
            }
        } else {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        return mEntity
    }


    /**
     * The reply wraps the items in a ShopOutCarEntity, so success with a null data field still
     * returns null. For example, a success reply whose data holds an empty list returns that empty
     * list, not null.
     */
    private suspend fun getShopCarList(map: Map<String, String>): List<ShopCarEntity>? {
        var mEntity: List<ShopCarEntity>? = null
        val result: Result<BaseResultData<ShopOutCarEntity>?>
        withContext(Dispatchers.IO) {
            result = runCatching { repository.getShopCarList(map) }
        }
        dismissHttpDialog()
        val body: BaseResultData<ShopOutCarEntity>? = result.getOrNull()
        if (null != body) {
            if (body.code == Constant.HTTP_SUCCESS) {
                mEntity = body.data?.list
            } else {
                if (body.code == Constant.HTTP_TOKEN_INVALID) {// token失效
                    val activity = ActivityStackManager.getTopActivity()
                    val activityName = activity?.javaClass?.name.orEmpty()
                    if (null != activity && !activityName.contains("com.brilano.login.activity"))
                        KRouter.pushUnionLogin()
                } else {
                    // 其他情况提示异常
                    if (StringUtils.isEmpty(body.message)) {
                        // 响应异常
                    } else {
                        ToastUtils.toast(body.message)
                    }
                }
            }
        } else {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        return mEntity
    }

    /**
     * Overload that sends a request body; its sibling below sends a query map, and
     * updateShopCarSum calls the map version.
     */
    private suspend fun getUpdateShopCarSum(requestBody: RequestBody): String? {
        var mEntity: String? = null
        val result: Result<BaseResultData<String>?>
        withContext(Dispatchers.IO) {
            result = runCatching { repository.getUpdateShopCarSum(requestBody) }
        }
        dismissHttpDialog()
        val body: BaseResultData<String>? = result.getOrNull()
        if (null != body) {
            if (body.code == Constant.HTTP_SUCCESS) {
                mEntity = body.data
            } else {
                if (body.code == Constant.HTTP_TOKEN_INVALID) {// token失效
                    val activity = ActivityStackManager.getTopActivity()
                    val activityName = activity?.javaClass?.name.orEmpty()
                    if (null != activity && !activityName.contains("com.brilano.login.activity"))
                        KRouter.pushUnionLogin()
                } else {
                    // 其他情况提示异常
                    if (StringUtils.isEmpty(body.message)) {
                        // 响应异常
                    } else {
                        ToastUtils.toast(body.message)
                    }
                }
            }
        } else {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        return mEntity
    }

    /**
     * Map-based overload called by updateShopCarSum; on success it returns the server's string
     * data, which may itself be null.
     */
    private suspend fun getUpdateShopCarSum(map: Map<String, String>): String? {
        var mEntity: String? = null
        val result: Result<BaseResultData<String>?>
        withContext(Dispatchers.IO) {
            result = runCatching { repository.getUpdateShopCarSum(map) }
        }
        dismissHttpDialog()
        val body: BaseResultData<String>? = result.getOrNull()
        if (null != body) {
            if (body.code == Constant.HTTP_SUCCESS) {
                mEntity = body.data
            } else {
                if (body.code == Constant.HTTP_TOKEN_INVALID) {// token失效
                    val activity = ActivityStackManager.getTopActivity()
                    val activityName = activity?.javaClass?.name.orEmpty()
                    if (null != activity && !activityName.contains("com.brilano.login.activity"))
                        KRouter.pushUnionLogin()
                } else {
                    // 其他情况提示异常
                    if (StringUtils.isEmpty(body.message)) {
                        // 响应异常
                    } else {
                        ToastUtils.toast(body.message)
                    }
                }
            }
        } else {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        return mEntity
    }


    /**
     * 加入购物车
     */
    fun addShopCar(
        num: Int,
        productId: String?,
        productAttrUnique: String?,
        block: (ShopAddCarEntity) -> Unit
    ) {
        val json = JSONObject()
        // The count is sent as a string, so a num of 3 becomes "3" in the JSON.
        json.put("cartNum", num.toString())
        json.put("productId", StringUtils.getNotNullParam(productId))
        json.put("productAttrUnique", StringUtils.getNotNullParam(productAttrUnique))
        viewModelScope.launch {
            val requestBody = requestStartDateTransform(json.toString())
            // The callback runs only when the helper returns a non-null entity; on any failure the
            // caller gets no callback.
            getAddShopCar(requestBody)?.apply { block(this) }

        }
    }

    /**
     * 删除购物车内商品
     */
    fun jShopCar(id: String?, block: (Boolean) -> Unit) {
        val ids = JSONArray()
        // The id is sent as an integer inside a one-element array; "15" becomes [15], and a null
        // id becomes [0].
        ids.put(id?.toInt() ?: 0)
        val json = JSONObject()
        json.put("ids", ids)
        viewModelScope.launch {
            val requestBody = requestStartDateTransform(json.toString())
            val body = getJShopCar(requestBody)
            // The callback only ever receives true; a failed delete produces no callback, only the
            // helper's toast or login jump.
            if (null != body && body.code == Constant.HTTP_SUCCESS) {
                block(true)
            }
        }
    }

    /**
     * 用户前置点击商品请求---购物车结算调用
     */
    fun preOrder(data: List<PreOrderRequestEntity?>, block: (OrderNoResultEntity) -> Unit) {
        val orderDetails = JSONArray()
        // Each entry yields one JSON object, so orderDetails has exactly as many elements as data,
        // null entries included.
        for (item in data) {
            val json = JSONObject()
            if (!StringUtils.isEmpty(item?.attrValueId)) {
                json.put("attrValueId", StringUtils.getNotNullParam(item?.attrValueId))
            }
            if (!StringUtils.isEmpty(item?.orderNo)) {
                json.put("orderNo", StringUtils.getNotNullParam(item?.orderNo))
            }
            if (!StringUtils.isEmpty(item?.productId)) {
                json.put("productId", StringUtils.getNotNullParam(item?.productId))
            }
            // A quantity of 0, a negative quantity or a null item omits productNum entirely
            // instead of sending "0".
            if ((item?.productNum ?: 0) > 0) {
                json.put("productNum", (item?.productNum ?: 0).toString())
            }
            if (!StringUtils.isEmpty(item?.shoppingCartId)) {
                json.put("shoppingCartId", StringUtils.getNotNullParam(item?.shoppingCartId))
            }
            // A null item adds an empty object {} because every guarded put above is skipped.
            orderDetails.put(json)
        }

        val json = JSONObject()
        json.put("orderDetails", orderDetails)
        // The request is always tagged as a cart checkout, whatever items the list holds.
        json.put("preOrderType", "shoppingCart")
        viewModelScope.launch {
            val requestBody = requestStartDateTransform(json.toString())
            // As with addShopCar, the callback fires only for a non-null order entity.
            getPreOrder(requestBody)?.apply { block(this) }
        }
    }

    /**
     * 猜你喜欢列表
     */
    fun recommendList(page: Int = 0, block: (ShopOutEntity?) -> Unit) {
        val parms = hashMapOf<String, String>()
        parms["limit"] = "${Constant.MAX_PAGE_LIMIT}"
        // page 2 becomes "2"; the default page is 0, and each request asks for MAX_PAGE_LIMIT
        // items.
        parms["page"] = page.toLong().toString()
        viewModelScope.launch {
            val params = requestStartDateTransform(parms)
            val entity = getRecommendList(params)
            // The callback runs on success and failure alike, receiving null when the helper
            // failed.
            block(entity)
        }
    }

    /**
     * 购物车列表
     */
    fun shopCarList(block: (List<ShopCarEntity>) -> Unit) {
        val parms = hashMapOf<String, String>()
        parms["limit"] = "${Constant.MAX_PAGE_LIMIT}"
        // Only page 0 is requested, so at most MAX_PAGE_LIMIT cart items are loaded in one call.
        parms["page"] = "0"
        viewModelScope.launch {
            val params = requestStartDateTransform(parms)
            val entity = getShopCarList(params)
            // On failure, or on success with no list, the callback is skipped.
            if (null != entity) {
                block(entity)
            }
        }
    }

    /**
     * 购物车数量更改
     */
    fun updateShopCarSum(id: String?, num: Int, block: (String?) -> Unit) {
        val parms = hashMapOf<String, String>()
        // The new quantity goes in the "number" key as a string, e.g. num 4 gives "4".
        parms["id"] = StringUtils.getNotNullParam(id)
        parms["number"] = num.toString()
        viewModelScope.launch {
            val params = requestStartDateTransform(parms)
            val entity = getUpdateShopCarSum(params)
            // The callback always runs, with the server string on success and null after any
            // failure.
            block(entity)
        }
    }
}
