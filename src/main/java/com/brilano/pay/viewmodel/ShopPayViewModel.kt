/*
 * Builds a create-order request from optional fields, sends it through PayRepository on the IO
 * dispatcher and passes the returned order entity to a callback. createOrder assembles the JSON
 * and launches in viewModelScope. The private getCreateOrder turns the response into data or into
 * a reaction the user sees: a login redirect when the token is invalid, a toast with the server
 * message, or a generic failure toast.
 */
package com.brilano.pay.viewmodel

import androidx.lifecycle.viewModelScope
import com.brilano.base.ActivityStackManager
import com.brilano.base.BaseViewModel
import com.brilano.base.Constant
import com.brilano.base.R
import com.brilano.common.entity.OrderNoResultEntity
import com.brilano.pay.repository.PayRepository
import com.brilano.router.KRouter
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import org.json.JSONObject

class ShopPayViewModel(private val repository: PayRepository):BaseViewModel() {

    /**
     * 创建支付订单
     * */
    private suspend fun getCreateOrder(body: RequestBody?): OrderNoResultEntity? {
        val response = withContext(Dispatchers.IO) {
            // Any exception from the request becomes null and takes the same path as a missing
            // response, the generic failure toast.
            runCatching {
                repository.getCreateOrder(body)
            }.getOrNull()
        }
        // Runs on every outcome, before the response code is checked.
        dismissHttpDialog()
        if (response != null) {
            when {
                response.code == Constant.HTTP_SUCCESS -> {
                    return response.data
                }
                response.code == Constant.HTTP_TOKEN_INVALID -> {
                    val activity = ActivityStackManager.getTopActivity()
                    if(activity != null){
                        // The login route is not pushed when the top activity's class name
                        // contains the login package, and nothing happens when there is no top
                        // activity.
                        if(!activity.javaClass.name.contains("com.brilano.login.activity")){
                            KRouter.pushUnionLogin()
                        }
                    }
                }
                else -> {
                    // An empty server message shows no toast, so this failure is silent.
                    if (!StringUtils.isEmpty(response.message)) {
                        ToastUtils.toast(response.message)
                    }
                }
            }
        } else {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        // Every non-success branch ends here. A success with null data also yields null, so the
        // caller's callback is skipped in all of these cases.
        return null
    }

    /**
     * 创建订单
     * @param addressId 地址ID
     * @param couponId 优惠券ID
     * @param mark 备注
     * @param payChannel 支付渠道
     * @param payType 支付类型
     * @param phone 联系电话
     * @param realName 真实姓名
     * @param preOrderNo 预订单ID
     * @param storeId 门店ID
     * */
    fun createOrder(
        addressId: String? = null,
        couponId: String? = null,
        mark: String? = null,
        payChannel: String? = "appAliPay",
        payType: String? = "alipay",
        phone: String? = null,
        realName: String? = null,
        shippingType: String? = "1",
        preOrderNo: String? = null,
        storeId: String? = null,
        block: ((OrderNoResultEntity) -> Unit)
    ) {
        // Only non-empty values are put in the JSON. payChannel, payType and shippingType have
        // defaults, so they are sent unless the caller passes null or an empty string.
        val jsonObject = JSONObject()
        if (!StringUtils.isEmpty(addressId)) {
            jsonObject.put("addressId", addressId)
        }
        if (!StringUtils.isEmpty(couponId)) {
            jsonObject.put("couponId", couponId)
        }
        if (!StringUtils.isEmpty(mark)) {
            jsonObject.put("mark", mark)
        }
        if (!StringUtils.isEmpty(payChannel)) {
            jsonObject.put("payChannel", payChannel)
        }
        if (!StringUtils.isEmpty(payType)) {
            jsonObject.put("payType", payType)
        }
        if (!StringUtils.isEmpty(phone)) {
            jsonObject.put("phone", phone)
        }
        if (!StringUtils.isEmpty(realName)) {
            jsonObject.put("realName", realName)
        }
        if (!StringUtils.isEmpty(storeId)) {
            jsonObject.put("storeId", storeId)
        }
        if (!StringUtils.isEmpty(preOrderNo)) {
            jsonObject.put("preOrderNo", preOrderNo)
        }
        if (!StringUtils.isEmpty(shippingType)) {
            jsonObject.put("shippingType", shippingType)
        }
        // Makes sure "mark" is always present, as an empty string when none is given.
        if (StringUtils.isEmpty(mark)) {
            jsonObject.put("mark", "")
        }
        jsonObject.put("useIntegral", false)
        viewModelScope.launch {
            val toJsonRequestBody = requestStartDateTransform(jsonObject.toString())
            val model = getCreateOrder(toJsonRequestBody)
            // The callback runs only on success with data; on failure the caller gets no call
            // back.
            if (model != null) {
                block(model)
            }
        }
    }
}
