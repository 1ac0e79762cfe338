/*
 * Backs a product detail screen with one request pair per action: a public method builds
 * parameters and launches on viewModelScope, and a private suspend helper runs the repository
 * call. Parameters are JSON bodies or string maps, and every one passes through
 * requestStartDateTransform from BaseViewModel. Each helper runs the call on Dispatchers.IO inside
 * runCatching, so a thrown exception becomes null, then sorts the outcome: null shows a failure
 * toast, the success code yields a value, token-invalid opens login, and any other code toasts the
 * server message. Only some helpers call dismissHttpDialog, and shopDetail runs two requests one
 * after the other.
 */
package com.brilano.shop.viewmodel

import androidx.lifecycle.viewModelScope
import com.brilano.base.ActivityStackManager
import com.brilano.base.BaseViewModel
import com.brilano.base.Constant
import com.brilano.base.R
import com.brilano.common.entity.OrderNoResultEntity
import com.brilano.common.entity.ShopAddCarEntity
import com.brilano.common.entity.ShopAddressEntity
import com.brilano.common.entity.ShopOutEntity
import com.brilano.router.KRouter
import com.brilano.shop.entity.ShopCarSumEntity
import com.brilano.shop.entity.ShopCommentDetailEntity
import com.brilano.shop.entity.ShopCommentOutEntity
import com.brilano.shop.entity.ShopDetailEntity
import com.brilano.shop.repository.ShopDetailRepository
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds no state besides the repository, so calls may overlap freely and each result reaches the
 * UI only through the block passed to that call.
 */
class ShopDetailViewModel(private val repository: ShopDetailRepository) : BaseViewModel() {
    /**
     * 商品详情
     */
    fun shopDetail(
        id: Int?,
        block: (ShopDetailEntity?, Int) -> Unit
    ) {
        // Both requests run one after the other in one coroutine, and block fires once after both
        // finish. If the detail call fails but the cart sum returns count 3, block receives (null,
        // 3); if the cart sum fails, the count falls back to 0.
        viewModelScope.launch {
            // A null id is sent as the string "0".
            val params = requestStartDateTransform(content = id?.toString()?:"0")
            val shopDetail = getShopDetail(params)
            val carSumHashMap = HashMap<String, String>()
            carSumHashMap["numType"] = "true"
            carSumHashMap["type"] = "sum"
            // Uses the same keys as shopCarSum but passes false as the second argument, whereas
            // shopCarSum leaves it at its default.
            val carSumMap = requestStartDateTransform(carSumHashMap, false)
            // getShopCarSum calls dismissHttpDialog, so the dialog is dismissed here even though
            // getShopDetail does not do it.
            val shopCarSumEntity = getShopCarSum(carSumMap)
            block(shopDetail, shopCarSumEntity?.count ?: 0)
        }
    }

    /**
     * The withContext block returns a Result, and getOrNull turns any exception from the
     * repository into null. The following let runs back on the caller's dispatcher, which is the
     * main thread for viewModelScope, so toasts and navigation happen there.
     */
    private suspend fun getShopDetail(id: String?) = withContext(Dispatchers.IO) {
        runCatching { repository.getShopDetail(id) }
    }.getOrNull().let {
        if (it == null) {
            // Covers any thrown failure, such as no network or a parse error, because the
            // exception is swallowed and never rethrown.
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
            return@let null
        }
        when {
            it.code == Constant.HTTP_SUCCESS -> {
                return@let it.data
            }
            // Opens the unified login unless the top activity's class name contains the login
            // package string, so a login screen already on top does not trigger another push. With
            // no top activity nothing happens, and execution falls through to the trailing null.
            it.code == Constant.HTTP_TOKEN_INVALID -> {
                ActivityStackManager.getTopActivity()?.let { activity ->
                    if (!activity.javaClass.name.contains("com.brilano.login.activity")) {
                        KRouter.pushUnionLogin()
                    }
                }
            }
            else -> {
                // An empty message means the failure produces no toast at all.
                if (!StringUtils.isEmpty(it.message)) {
                    ToastUtils.toast(it.message)
                }
                return@let null
            }
        }
        // Only the token-invalid branch reaches this line, so that case also yields null.
        null
    }

	/**
	 * 商品关注
	 */
	fun collectShop(
		category: String? = "",
		id: String? = null,
		block: (String?) -> Unit
	) {
		// The body is built before launching; a null id and a defaulted empty category are both
		// passed through getNotNullParam.
		val jsonObject = JSONObject()
		jsonObject.put("category", StringUtils.getNotNullParam(category))
		jsonObject.put("id", StringUtils.getNotNullParam(id))
		viewModelScope.launch {
			val params = requestStartDateTransform(jsonObject.toString())
			// getCollectShop returns non-null only for the success code, so block runs only on
			// success and gets no call on any failure.
			getCollectShop(params)?.let { it ->
				if (it.code == Constant.HTTP_SUCCESS) {
					block(it.data)
				}
			}
		}
	}

	/**
	 * Returns the whole response rather than its data, and dismisses the HTTP dialog before
	 * inspecting the result in every outcome, including exceptions.
	 */
	private suspend fun getCollectShop(body: RequestBody) = withContext(Dispatchers.IO) {
		runCatching { repository.getCollectShop(body) }
	}.getOrNull().also { dismissHttpDialog() }.let {
		if (it == null) {
			ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
			return@let null
		}
		when {
			it.code == Constant.HTTP_SUCCESS -> {
				return@let it
			}

			it.code == Constant.HTTP_TOKEN_INVALID -> {
				ActivityStackManager.getTopActivity()?.let { activity ->
					if (!activity.javaClass.name.contains("com.brilano.login.activity")) {
						KRouter.pushUnionLogin()
					}
				}
			}
			else -> {
				if (!StringUtils.isEmpty(it.message)) {
					ToastUtils.toast(it.message)
				}
				return@let null
			}
		}
		null
	}

	/**
	 * 商品取消关注
	 */
	fun unCollectShop(
		productId: String? = null,
		block: (String?) -> Unit
	) {
		// Only productId is sent, whereas collecting also sends a category.
		val jsonObject = JSONObject()
		jsonObject.put("productId", StringUtils.getNotNullParam(productId))
		viewModelScope.launch {
			val params = requestStartDateTransform(jsonObject.toString())
			// As with collecting, block is skipped on every failure path.
			getUnCollectShop(params)?.let { it ->
				if (it.code == Constant.HTTP_SUCCESS) {
					block(it.data)
				}
			}
		}
	}

	/**
	 * Same handling as getCollectShop: dismisses the dialog first and returns the whole response
	 * for the caller to read data from.
	 */
	private suspend fun getUnCollectShop(body: RequestBody) = withContext(Dispatchers.IO) {
		runCatching { repository.getUnCollectShop(body) }
	}.getOrNull().also { dismissHttpDialog() }.let {
		if (it == null) {
			ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
			return@let null
		}
		when {
			it.code == Constant.HTTP_SUCCESS -> {
				return@let it
			}

			it.code == Constant.HTTP_TOKEN_INVALID -> {
				ActivityStackManager.getTopActivity()?.let { activity ->
					if (!activity.javaClass.name.contains("com.brilano.login.activity")) {
						KRouter.pushUnionLogin()
					}
				}
			}
			else -> {
				if (!StringUtils.isEmpty(it.message)) {
					ToastUtils.toast(it.message)
				}
				return@let null
			}
		}
		null
	}

	/**
	 * 商品详情评论列表
	 */
	fun shopCommentList(
		id: Int?,
		page:Int = 1,
		block: (ShopCommentOutEntity?) -> Unit
	) {
		viewModelScope.launch {
			// Passes false as the first argument; a null id becomes "0".
			val params = requestStartDateTransform(false, content = id?.toString()?:"0")
			// Unlike collectShop, block is called even when the result is null, so the caller must
			// handle a missing list.
			block(getShopCommentList(params, page))
		}
	}

	/**
	 * page travels as its own repository argument beside the transformed id. This helper does not
	 * dismiss the HTTP dialog.
	 */
	private suspend fun getShopCommentList(id: String?, page: Int) =
		withContext(Dispatchers.IO) {
			runCatching { repository.getShopCommentList(id, page) }
		}.getOrNull().let {
			if (it == null) {
				ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
				return@let null
			}
			when {
				it.code == Constant.HTTP_SUCCESS -> {
					return@let it.data
				}
				it.code == Constant.HTTP_TOKEN_INVALID -> {
					ActivityStackManager.getTopActivity()?.let { activity ->
						if (!activity.javaClass.name.contains("com.brilano.login.activity")) {
							KRouter.pushUnionLogin()
						}
					}
				}
				else -> {
					if (!StringUtils.isEmpty(it.message)) {
						ToastUtils.toast(it.message)
					}
					return@let null
				}
			}
			null
		}

	/**
	 * 商品详情评论
	 */
	fun shopDetailComment(
		id: Int?,
		block: (ShopCommentDetailEntity?) -> Unit
	) {
		viewModelScope.launch {
			val params = requestStartDateTransform(false, content = id?.toString()?:"0")
			// block receives null on failure.
			block(getShopDetailComment(params))
		}
	}

	/**
	 * Dismisses the HTTP dialog, unlike getShopCommentList.
	 */
	private suspend fun getShopDetailComment(id: String?) = withContext(Dispatchers.IO) {
		runCatching { repository.getShopDetailComment(id) }
	}.getOrNull().also { dismissHttpDialog() }.let {
		if (it == null) {
			ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
			return@let null
		}
		when {
			it.code == Constant.HTTP_SUCCESS -> {
				return@let it.data
			}
			it.code == Constant.HTTP_TOKEN_INVALID -> {
				ActivityStackManager.getTopActivity()?.let { activity ->
					if (!activity.javaClass.name.contains("com.brilano.login.activity")) {
						KRouter.pushUnionLogin()
					}
				}
			}
			else -> {
				if (!StringUtils.isEmpty(it.message)) {
					ToastUtils.toast(it.message)
				}
				return@let null
			}
		}
		null
	}


	/**
	 * 立即购买
	 */
	fun preOrder(
		attrValueId: String?,
		orderNo: String?,
		productId: String?,
		productNum: String?,
		shoppingCartId: String?,
		block: (OrderNoResultEntity) -> Unit
	) {
		// Builds a one-element orderDetails array and adds each field only when it is non-empty,
		// so blank fields are left out instead of being sent empty. For example, productId "12"
		// and productNum "1" alone give a detail object with just those two keys, plus
		// preOrderType "buyNow".
		val jsonDetailArray = JSONArray()
		val jsonDetailObject = JSONObject()
		if (!StringUtils.isEmpty(attrValueId)) {
			jsonDetailObject.put(
				"attrValueId",
				StringUtils.getNotNullParam(attrValueId)
			)
		}
		if (!StringUtils.isEmpty(orderNo)) {
			jsonDetailObject.put(
				"orderNo",
				StringUtils.getNotNullParam(orderNo)
			)
		}
		if (!StringUtils.isEmpty(productId)) {
			jsonDetailObject.put(
				"productId",
				StringUtils.getNotNullParam(productId)
			)
		}
		if (!StringUtils.isEmpty(productNum)) {
			jsonDetailObject.put(
				"productNum",
				StringUtils.getNotNullParam(productNum)
			)
		}
		if (!StringUtils.isEmpty(shoppingCartId)) {
			jsonDetailObject.put(
				"shoppingCartId",
				StringUtils.getNotNullParam(shoppingCartId)
			)
		}
		jsonDetailArray.put(jsonDetailObject)
		val jsonPreOrderObject = JSONObject()
		jsonPreOrderObject.put("orderDetails", jsonDetailArray)
		jsonPreOrderObject.put("preOrderType", "buyNow")
		viewModelScope.launch {
			val jsonRequestBody = requestStartDateTransform(jsonPreOrderObject.toString())
			// The callback takes a non-null entity, so on any failure block is never called.
			getPreOrder(jsonRequestBody)?.let {
				block((it))
			}
		}
	}

	/**
	 * Dismisses the HTTP dialog before checking the outcome.
	 */
	private suspend fun getPreOrder(body: RequestBody) = withContext(Dispatchers.IO) {
		runCatching { repository.getPreOrder(body) }
	}.getOrNull().also { dismissHttpDialog() }.let {
		if (it == null) {
			ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
			return@let null
		}
		when {
			it.code == Constant.HTTP_SUCCESS -> {
				return@let it.data
			}
			it.code == Constant.HTTP_TOKEN_INVALID -> {
				ActivityStackManager.getTopActivity()?.let { activity ->
					if (!activity.javaClass.name.contains("com.brilano.login.activity")) {
						KRouter.pushUnionLogin()
					}
				}
			}
			else -> {
				if (!StringUtils.isEmpty(it.message)) {
					ToastUtils.toast(it.message)
				}
				return@let null
			}
		}
		null
	}
	/**
	 * 加入购物车
	 */
	fun addShopCar(
		cartNum: Int,
		productId: String?,
		productAttrUnique: String?,
		block: (ShopAddCarEntity?) -> Unit
	) {
		val jsonObject = JSONObject()
		// cartNum is sent as a string, so 2 becomes "2".
		jsonObject.put("cartNum", cartNum.toString())
		jsonObject.put("productId", StringUtils.getNotNullParam(productId))
		jsonObject.put("productAttrUnique", StringUtils.getNotNullParam(productAttrUnique))
		viewModelScope.launch {
			val body = requestStartDateTransform(jsonObject.toString())
			// block receives null on failure, so the caller cannot tell a network error from a
			// rejected request.
			block(getAddShopCar(body))
		}
	}

	private suspend fun getAddShopCar(body: RequestBody) = withContext(Dispatchers.IO) {
		runCatching { repository.getAddShopCar(body) }
	}.getOrNull().also { dismissHttpDialog() }.let {
		if (it == null) {
			ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
			return@let null
		}
		when {
			it.code == Constant.HTTP_SUCCESS -> {
				return@let it.data
			}
			it.code == Constant.HTTP_TOKEN_INVALID -> {
				ActivityStackManager.getTopActivity()?.let { activity ->
					if (!activity.javaClass.name.contains("com.brilano.login.activity")) {
						KRouter.pushUnionLogin()
					}
				}
			}
			else -> {
				if (!StringUtils.isEmpty(it.message)) {
					ToastUtils.toast(it.message)
				}
				return@let null
			}
		}
		null
	}

	/**
	 * 推荐商品列表
	 */
	fun recommendList(
		page: Int = 0,
		block: (ShopOutEntity?) -> Unit
	) {
		// Pages here default to 0, while shopCommentList defaults to 1; the page size comes from
		// Constant.MAX_PAGE_LIMIT.
		val hashMap = HashMap<String, String>()
		hashMap["limit"] = "${Constant.MAX_PAGE_LIMIT}"
		hashMap["page"] = page.toString()
		viewModelScope.launch {
			val map = requestStartDateTransform(hashMap, false)
			block(getRecommendList(map))
		}
	}

	/**
	 * Does not dismiss the HTTP dialog.
	 */
	private suspend fun getRecommendList(body: Map<String, String>) = withContext(Dispatchers.IO) {
		runCatching { repository.getRecommendList(body) }
	}.getOrNull().let {
		if (it == null) {
			ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
			return@let null
		}
		when {
			it.code == Constant.HTTP_SUCCESS -> {
				return@let it.data
			}
			it.code == Constant.HTTP_TOKEN_INVALID -> {
				ActivityStackManager.getTopActivity()?.let { activity ->
					if (!activity.javaClass.name.contains("com.brilano.login.activity")) {
						KRouter.pushUnionLogin()
					}
				}
			}
			else -> {
				if (!StringUtils.isEmpty(it.message)) {
					ToastUtils.toast(it.message)
				}
				return@let null
			}
		}
		null
	}

	/**
	 * 默认收获地址信息
	 */
	fun shopDefaultAddress(
		block: (ShopAddressEntity?) -> Unit
	) {
		// Starts from an empty map, so whatever gets sent comes from requestStartDateTransform
		// alone.
		val hashMap = HashMap<String, String>()
		viewModelScope.launch {
			val map = requestStartDateTransform(hashMap, false)
			block(getDefaultAddress(map))
		}
	}

	/**
	 * Does not dismiss the HTTP dialog; null goes to block on any failure.
	 */
	private suspend fun getDefaultAddress(body: Map<String, String>) = withContext(Dispatchers.IO) {
		runCatching { repository.getDefaultAddress(body) }
	}.getOrNull().let {
		if (it == null) {
			ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
			return@let null
		}
		when {
			it.code == Constant.HTTP_SUCCESS -> {
				return@let it.data
			}
			it.code == Constant.HTTP_TOKEN_INVALID -> {
				ActivityStackManager.getTopActivity()?.let { activity ->
					if (!activity.javaClass.name.contains("com.brilano.login.activity")) {
						KRouter.pushUnionLogin()
					}
				}
			}
			else -> {
				if (!StringUtils.isEmpty(it.message)) {
					ToastUtils.toast(it.message)
				}
				return@let null
			}
		}
		null
	}

	/**
	 * 我的购物车总数
	 */
	fun shopCarSum(
		block: (ShopCarSumEntity) -> Unit
	) {
		val hashMap = HashMap<String, String>()
		hashMap["numType"] = "true"
		hashMap["type"] = "sum"
		viewModelScope.launch {
			// Uses the default second argument, unlike the cart-sum request inside shopDetail.
			val map = requestStartDateTransform(hashMap)
			// block runs only for a non-null sum, so a failure leaves the caller's count
			// unchanged.
			getShopCarSum(map)?.let {
				block(it)
			}
		}
	}

	/**
	 * Shared by shopCarSum and shopDetail, and dismisses the HTTP dialog in every outcome.
	 */
	private suspend fun getShopCarSum(body: Map<String, String>) = withContext(Dispatchers.IO) {
		runCatching { repository.getShopCarSum(body) }
	}.getOrNull().also { dismissHttpDialog() }.let {
		if (it == null) {
			ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
			return@let null
		}
		when {
			it.code == Constant.HTTP_SUCCESS -> {
				return@let it.data
			}
			it.code == Constant.HTTP_TOKEN_INVALID -> {
				ActivityStackManager.getTopActivity()?.let { activity ->
					if (!activity.javaClass.name.contains("com.brilano.login.activity")) {
						KRouter.pushUnionLogin()
					}
				}
			}
			else -> {
				if (!StringUtils.isEmpty(it.message)) {
					ToastUtils.toast(it.message)
				}
				return@let null
			}
		}
		null
	}
}
