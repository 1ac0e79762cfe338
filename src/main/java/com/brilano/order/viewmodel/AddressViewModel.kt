/*
 * Builds delivery-address requests, sends them through AddressRepository and turns each server
 * reply into a typed result for the caller. Each public method builds its parameters as a query
 * map or a JSON body and passes them through the base class's requestStartDateTransform. It then
 * awaits a private suspend helper and hands the outcome to the caller's block inside
 * viewModelScope. Every helper runs the repository call on Dispatchers.IO wrapped in runCatching,
 * then reads the BaseResultData code. A success code yields the cast data, a token-invalid code
 * opens the union login, and any other code toasts the server message. A thrown call toasts the
 * generic app_http_fail string.
 */
package com.brilano.order.viewmodel

import androidx.lifecycle.viewModelScope
import cn.addapp.pickers.entity.Province
import com.brilano.base.ActivityStackManager
import com.brilano.base.BaseResultData
import com.brilano.base.BaseViewModel
import com.brilano.base.Constant
import com.brilano.base.R
import com.brilano.common.entity.CommonPageEntity
import com.brilano.common.entity.ShopAddressEntity
import com.brilano.order.repository.AddressRepository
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

class AddressViewModel(private val repository: AddressRepository) : BaseViewModel() {
    /*送货地址详情*/
    private suspend fun getAddressDetail(id: String?) = withContext(Dispatchers.IO) {
        // runCatching turns any exception from the repository into a failed Result, so network
        // errors reach the fallback toast below instead of escaping the coroutine.
        runCatching {
            repository.getAddressDetail(id)
        }
    }.let {
        // Stays null on every path except a success code, so callers read null as "no address".
        var result: ShopAddressEntity? = null
        it.getOrNull()?.let { data ->
            when (data) {
                is BaseResultData<*> -> {
                    when (data.code) {
                        Constant.HTTP_SUCCESS -> {
                            // A success reply whose data field is null still yields null here, the
                            // same as a failure.
                            result = data.data as ShopAddressEntity?
                        }
                        Constant.HTTP_TOKEN_INVALID -> {
                            // With no activity on the stack nothing happens. The login screen is
                            // pushed only when the top activity's class is outside the
                            // com.brilano.login.activity package, so an open login page is not
                            // stacked again.
                            ActivityStackManager.getTopActivity()?.let {
                                if (!it.javaClass.name.contains("com.brilano.login.activity")) KRouter.pushUnionLogin()
                            }
                        }
                        else -> {
                            // A non-success code with an empty message shows nothing, and the
                            // result stays null.
                            if (!StringUtils.isEmpty(data.message)) ToastUtils.toast(data.message)
                        }
                    }
                }
            }
        } ?: ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        result
    }

    //送货地址列表
    private suspend fun getAddressList(params: Map<String, String>) =
        withContext(Dispatchers.IO) {
            runCatching {
                repository.getAddressList(params)
            }
        }.let {
            // This runs after withContext has returned, so it happens on viewModelScope's
            // dispatcher rather than on the IO thread. It runs whatever the outcome.
            dismissHttpDialog()
            var result: CommonPageEntity<List<ShopAddressEntity>>? = null
            it.getOrNull()?.let { data ->
                when (data) {
                    is BaseResultData<*> -> {
                        when (data.code) {
                            Constant.HTTP_SUCCESS -> {
                                // Only the outer CommonPageEntity type is checked at run time; the
                                // List element type is erased, so the element type is not verified
                                // here.
                                result =
                                    data.data as CommonPageEntity<List<ShopAddressEntity>>?
                            }
                            Constant.HTTP_TOKEN_INVALID -> {
                                ActivityStackManager.getTopActivity()?.let {
                                    if (!it.javaClass.name.contains("com.brilano.login.activity")) KRouter.pushUnionLogin()
                                }
                            }
                            else -> {
                                if (!StringUtils.isEmpty(data.message)) ToastUtils.toast(data.message)
                            }
                        }
                    }
                }
            } ?: ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
            result
        }

    //获取城市列表
    private suspend fun getCityList(params: Map<String, String>) =
        withContext(Dispatchers.IO) {
            runCatching {
                repository.getCityList(params)
            }
        }.let {
            dismissHttpDialog()
            var result: List<Province>? = null
            it.getOrNull()?.let { data ->
                when (data) {
                    is BaseResultData<*> -> {
                        when (data.code) {
                            Constant.HTTP_SUCCESS -> {
                                // As with the page cast, the Province element type is erased and
                                // only the List type is checked.
                                result =
                                    data.data as List<Province>?
                            }
                            Constant.HTTP_TOKEN_INVALID -> {
                                ActivityStackManager.getTopActivity()?.let {
                                    if (!it.javaClass.name.contains("com.brilano.login.activity")) KRouter.pushUnionLogin()
                                }
                            }
                            else -> {
                                if (!StringUtils.isEmpty(data.message)) ToastUtils.toast(data.message)
                            }
                        }
                    }
                }
            } ?: ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
            result
        }

    //送货地址删除
    private suspend fun getDeleteAddress(body: RequestBody) =
        withContext(Dispatchers.IO) {
            runCatching {
                repository.getDeleteAddress(body)
            }
        }.let {
            dismissHttpDialog()
            var result: Boolean? = null
            it.getOrNull()?.let { data ->
                when (data) {
                    is BaseResultData<*> -> {
                        when (data.code) {
                            Constant.HTTP_SUCCESS -> {
                                // Inside this branch the comparison is always true, so the result
                                // is true on success and null for every other outcome.
                                result = data.code == Constant.HTTP_SUCCESS
                            }
                            Constant.HTTP_TOKEN_INVALID -> {
                                ActivityStackManager.getTopActivity()?.let {
                                    if (!it.javaClass.name.contains("com.brilano.login.activity")) KRouter.pushUnionLogin()
                                }
                            }
                            else -> {
                                if (!StringUtils.isEmpty(data.message)) ToastUtils.toast(data.message)
                            }
                        }
                    }
                }
            } ?: ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
            result
        }

    /*添加或修改送货地址*/
    private suspend fun getSaveAddress(body: RequestBody) =
        withContext(Dispatchers.IO) {
            runCatching {
                repository.getSaveAddress(body)
            }
        }.let {
            dismissHttpDialog()
            var result: ShopAddressEntity? = null
            it.getOrNull()?.let { data ->
                when (data) {
                    is BaseResultData<*> -> {
                        when (data.code) {
                            Constant.HTTP_SUCCESS -> {
                                result = data.data as ShopAddressEntity?
                            }
                            Constant.HTTP_TOKEN_INVALID -> {
                                ActivityStackManager.getTopActivity()?.let {
                                    if (!it.javaClass.name.contains("com.brilano.login.activity")) KRouter.pushUnionLogin()
                                }
                            }
                            else -> {
                                if (!StringUtils.isEmpty(data.message)) ToastUtils.toast(data.message)
                            }
                        }
                    }
                }
            } ?: ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
            result
        }

    /*默认送货地址设置*/
    private suspend fun getUpdateDefaultAddress(body: RequestBody) =
        withContext(Dispatchers.IO) {
            runCatching {
                repository.getUpdateDefaultAddress(body)
            }
        }.let {
            dismissHttpDialog()
            var result: ShopAddressEntity? = null
            it.getOrNull()?.let { data ->
                when (data) {
                    is BaseResultData<*> -> {
                        when (data.code) {
                            Constant.HTTP_SUCCESS -> {
                                result = data.data as ShopAddressEntity?
                            }
                            Constant.HTTP_TOKEN_INVALID -> {
                                ActivityStackManager.getTopActivity()?.let {
                                    if (!it.javaClass.name.contains("com.brilano.login.activity")) KRouter.pushUnionLogin()
                                }
                            }
                            else -> {
                                if (!StringUtils.isEmpty(data.message)) ToastUtils.toast(data.message)
                            }
                        }
                    }
                }
            } ?: ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
            result
        }

    /*订单送货地址修改*/
    private suspend fun getUpdateOrderAddress(body: RequestBody) =
        withContext(Dispatchers.IO) {
            runCatching {
                repository.getUpdateOrderAddress(body)
            }
        }.let {
            dismissHttpDialog()
            // Unlike deletion, the Boolean here comes from the server's data field, so a success
            // reply can still carry false.
            var result: Boolean? = null
            it.getOrNull()?.let { data ->
                when (data) {
                    is BaseResultData<*> -> {
                        when (data.code) {
                            Constant.HTTP_SUCCESS -> {
                                result =
                                    data.data as Boolean?
                            }
                            Constant.HTTP_TOKEN_INVALID -> {
                                ActivityStackManager.getTopActivity()?.let {
                                    if (!it.javaClass.name.contains("com.brilano.login.activity")) KRouter.pushUnionLogin()
                                }
                            }
                            else -> {
                                if (!StringUtils.isEmpty(data.message)) ToastUtils.toast(data.message)
                            }
                        }
                    }
                }
            } ?: ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
            result
        }

    //送货地址详情
    fun addressDetail(id: String?, block: (ShopAddressEntity?) -> Unit) {
        // The coroutine is cancelled when the ViewModel is cleared, in which case the block is
        // never called.
        viewModelScope.launch {
            //获取公共参数
            val publicParams =
                requestStartDateTransform(false, content = StringUtils.getNotNullParam(id))
            // The transformed parameter is what goes to the repository as the detail id, not the
            // raw id argument.
            val result = getAddressDetail(publicParams)
            // Called even when the result is null, so the caller must handle a missing address.
            block(result)
        }
    }

    //送货地址列表
    fun addressList(page: Int, block: (CommonPageEntity<List<ShopAddressEntity>>?) -> Unit) {
        // Paging is sent as strings. For example, page 2 becomes "page" to "2", with "limit" fixed
        // to Constant.PAGE_LIMIT for every page.
        val params = HashMap<String, String>()
        params.put("page", "$page")
        params.put("limit", "${Constant.PAGE_LIMIT}")
        viewModelScope.launch {
            //获取公共参数
            val publicParams = requestStartDateTransform(params)
            // A null result covers both a failed request and a success with no data; the block
            // receives either one.
            val result = getAddressList(publicParams)
            block(result)
        }
    }

    //获取城市列表
    fun cityList(block: (List<Province>?) -> Unit) {
        // The map is left empty, so the city request carries only what requestStartDateTransform
        // adds.
        val params = HashMap<String, String>()
        viewModelScope.launch {
            //获取公共参数
            val publicParams = requestStartDateTransform(params)
            val result = getCityList(publicParams)
            block(result)
        }
    }

    /*送货地址删除*/
    fun deleteAddress(id: String?, block: (Boolean) -> Unit) {
        val requestBody = JSONObject()
        // The body is the single field {"id": ...}; getNotNullParam is applied so a null id is not
        // put in directly.
        requestBody.put("id", StringUtils.getNotNullParam(id))
        viewModelScope.launch {
            //获取公共参数
            val publicParams = requestStartDateTransform(requestBody.toString())
            val result = getDeleteAddress(publicParams)

            // The block is called only on success and then always with true, so a failed deletion
            // never reaches the caller through it.
            result?.let {
                block(true)
            }
        }
    }

    /*设置默认送货地址*/
    @Throws(JSONException::class)
    fun shopDefaultAddress(block: (ShopAddressEntity?) -> Unit) {
        val requestBody = JSONObject()
        // The id sent here is the current user's uid from UserProvider, not an address id. With no
        // UserProvider instance, getNotNullParam receives null.
        requestBody.put("id", StringUtils.getNotNullParam(UserProvider.instance?.uid))
        viewModelScope.launch {
            //获取公共参数
            val publicParams = requestStartDateTransform(requestBody.toString())
            val result = getUpdateDefaultAddress(publicParams)
            // The block is skipped on any failure and also when a success reply has no data.
            result?.let {
                block(it)
            }
        }
    }

    /*添加或修改送货地址*/
    fun shopSaveAddress(entity: ShopAddressEntity?, block: (ShopAddressEntity?) -> Unit) {
        val requestBody = JSONObject()
        val requestBodyAddress = JSONObject()
        // The nested "address" object holds the province, city and district fields; the top-level
        // body holds contact details and the optional id.
        requestBodyAddress.put("city", StringUtils.getNotNullParam(entity?.city))
        // The cityId key is included only when the entity has a non-empty cityId.
        if (!StringUtils.isEmpty(entity?.cityId)) {
            requestBodyAddress.put("cityId", StringUtils.getNotNullParam(entity?.cityId))
        }
        requestBodyAddress.put("district", StringUtils.getNotNullParam(entity?.district))
        requestBodyAddress.put("province", StringUtils.getNotNullParam(entity?.province))
        requestBody.put("address", requestBodyAddress)
        // detail and isDefault are put without getNotNullParam; org.json's put removes the key
        // when given null, so a null value leaves the field out of the body.
        requestBody.put("detail", entity?.detail)
        requestBody.put("isDefault", entity?.isDefault)
        requestBody.put("phone", StringUtils.getNotNullParam(entity?.phone))
        requestBody.put("realName", StringUtils.getNotNullParam(entity?.realName))
        // An entity with no id sends no id key; the helper's comment names this call
        // add-or-modify.
        if (!StringUtils.isEmpty(entity?.id)) {
            requestBody.put("id", StringUtils.getNotNullParam(entity?.id))
        }
        viewModelScope.launch {
            //获取公共参数
            val publicParams = requestStartDateTransform(requestBody.toString())
            val result = getSaveAddress(publicParams)
            // Only a non-null saved entity reaches the block; failures and empty success replies
            // leave the caller uncalled.
            result?.let {
                block(it)
            }
        }
    }

    /*订单送货地址修改*/
    fun updateOrderAddress(addressId: String?, orderId: String?, block: (Boolean) -> Unit) {
        val requestBody = JSONObject()
        requestBody.put("addressId", StringUtils.getNotNullParam(addressId))
        // Both ids go through getNotNullParam, so a null argument is not put into the body
        // directly.
        requestBody.put("orderId", StringUtils.getNotNullParam(orderId))
        viewModelScope.launch {
            //获取公共参数
            val publicParams = requestStartDateTransform(requestBody.toString())
            val result = getUpdateOrderAddress(publicParams)
            // The server's Boolean is passed on as it is, so the block can receive false. The
            // block is not called at all on failure or null data.
            result?.let {
                block(it)
            }
        }
    }
}
