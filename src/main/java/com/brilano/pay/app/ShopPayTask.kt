/*
 * Pays shop orders and repays monthly credit bills. Each public entry builds a JSON body and
 * launches on coroutineScope from BasePayTask. It then fetches payment parameters through
 * PayRepository on the IO dispatcher and either hands them to the Alipay or WeChat SDK or reports
 * the server outcome. The three private fetchers share one response pattern: close the HTTP
 * dialog, unwrap the payload on success, send the user to unified login on an invalid token, and
 * otherwise toast the server message or a generic network failure. Results reach callers through
 * the block callback, and both WeChat paths reuse the shared api field.
 */
package com.brilano.pay.app

import android.app.Activity
import android.text.TextUtils
import com.brilano.base.ActivityStackManager
import com.brilano.base.BaseResultData
import com.brilano.base.Constant
import com.brilano.common.entity.UserCreditEntity
import com.brilano.pay.R
import com.brilano.pay.base.BasePayTask
import com.brilano.pay.entity.MonthPayRecallEntity
import com.brilano.pay.entity.PayResult
import com.brilano.pay.entity.ShopPayEntity
import com.brilano.pay.entity.ShopPayResultEntity
import com.brilano.pay.repository.PayRepository
import com.brilano.router.KRouter
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject
import org.koin.java.KoinJavaComponent

class ShopPayTask : BasePayTask() {
    /**
     * Resolved lazily from Koin the first time a request is made, not at construction.
     */
    private val repository: PayRepository by KoinJavaComponent.inject(PayRepository::class.java)
    /**
     * Created by the first WeChat payment with the app id known at that moment, then reused by
     * every later WeChat call from this task.
     */
    var api: IWXAPI? = null

    /**
     * 调起支付宝支付
     */
    private suspend fun getAliPay(activity: Activity?, orderInfo: String?): ShopPayResultEntity? {
        // The SDK call runs on the IO dispatcher; runCatching turns any exception into null, which
        // callers report as a generic failure toast.
        return withContext(Dispatchers.IO) {
            kotlin.runCatching {
                val result: Map<String, String> = repository.getAliPay(activity, orderInfo)
                val payResult = PayResult(result)
                val resultInfo = payResult.result// 同步返回需要验证的信息
                val resultStatus = payResult.resultStatus
                val strMsg = payResult.memo
                // Only a resultStatus of exactly "9000" counts as success. Any other value,
                // including null, builds a failed entity whose message is the pay_failed string
                // followed by the memo.
                val isSuccess = TextUtils.equals(resultStatus, "9000")
                if (isSuccess) {
                    ShopPayResultEntity(
                        true,
                        resultInfo,
                        activity?.getString(R.string.pay_success)
                            .plus(StringUtils.getNotNullParam(strMsg))
                    )
                } else {
                    ShopPayResultEntity(
                        false,
                        resultInfo,
                        activity?.getString(R.string.pay_failed)
                            .plus(StringUtils.getNotNullParam(strMsg))
                    )
                }
            }
        }.getOrNull()
    }

    /**
     * 获取订单支付信息
     */
    private suspend fun getPayOrder(body: RequestBody): ShopPayEntity? {
        // Any exception thrown by the repository becomes null here, and the data == null branch
        // below handles it.
        val data = withContext(Dispatchers.IO) {
            runCatching {
                repository.getPayOrder(body)
            }
        }.getOrNull()
        // Runs before any branching, so the loading dialog closes on success, server error and
        // network failure alike.
        dismissHttpDialog()
        var result: ShopPayEntity? = null
        // Only a BaseResultData carries a code. A non-null value of any other type returns null
        // without a toast.
        if (data is BaseResultData<*>) {
            if (data.code == Constant.HTTP_SUCCESS) {
                // A success code with a null payload still yields null, so callers cannot tell it
                // apart from a failure.
                result = data.data as ShopPayEntity?
            } else if (data.code == Constant.HTTP_TOKEN_INVALID) {
                // Login is pushed only when a top activity exists and its class name lies outside
                // the login activity package, so a login screen already on top is not stacked
                // again.
                val topActivity = ActivityStackManager.getTopActivity()
                if (topActivity != null &&
                    !topActivity.javaClass.name.contains(
                        "com.brilano.login.activity"
                    )
                ) {
                    KRouter.pushUnionLogin()
                }
            } else if (!StringUtils.isEmpty(data.message)) {
                ToastUtils.toast(data.message)
            }
        } else if (data == null) {
            // With no top activity the string lookup is null, and that null is what gets passed to
            // the toast.
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(com.brilano.base.R.string.app_http_fail))
        }
        return result
    }

    /**
     * 获取月结还款支付信息
     */
    private suspend fun getRecallMonthMoney(body: RequestBody): MonthPayRecallEntity? {
        // Same response handling as getPayOrder, applied to the credit repayment request.
        val data = withContext(Dispatchers.IO) {
            runCatching {
                repository.getRecallMonthMoney(body)
            }
        }.getOrNull()
        dismissHttpDialog()
        var result: MonthPayRecallEntity? = null
        if (data is BaseResultData<*>) {
            if (data.code == Constant.HTTP_SUCCESS) {
                // The payload supplies either jsConfig for WeChat or alipayRequest for Alipay;
                // recallCredit reads one or the other.
                result = data.data as MonthPayRecallEntity?
            } else if (data.code == Constant.HTTP_TOKEN_INVALID) {
                val topActivity = ActivityStackManager.getTopActivity()
                if (topActivity != null &&
                    !topActivity.javaClass.name.contains(
                        "com.brilano.login.activity"
                    )
                ) {
                    KRouter.pushUnionLogin()
                }
            } else if (!StringUtils.isEmpty(data.message)) {
                ToastUtils.toast(data.message)
            }
        } else if (data == null) {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(com.brilano.base.R.string.app_http_fail))
        }
        return result
    }

    /**
     * 获取用户月结信息
     */
    private suspend fun getUserCreditDetail(map: Map<String, String>): UserCreditEntity? {
        // Same response handling again, used to read the user's monthly credit details.
        val data = withContext(Dispatchers.IO) {
            runCatching {
                repository.getUserCreditDetail(map)
            }
        }.getOrNull()
        dismissHttpDialog()
        var result: UserCreditEntity? = null
        if (data is BaseResultData<*>) {
            if (data.code == Constant.HTTP_SUCCESS) {
                result = data.data as UserCreditEntity?
            } else if (data.code == Constant.HTTP_TOKEN_INVALID) {
                val topActivity = ActivityStackManager.getTopActivity()
                if (topActivity != null &&
                    !topActivity.javaClass.name.contains(
                        "com.brilano.login.activity"
                    )
                ) {
                    KRouter.pushUnionLogin()
                }
            } else if (!StringUtils.isEmpty(data.message)) {
                ToastUtils.toast(data.message)
            }
        } else if (data == null) {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(com.brilano.base.R.string.app_http_fail))
        }
        return result
    }

    /**
     *  app支付宝支付订单
     */
    override fun aliPay(activity: Activity?, orderNo: String?, block: (Boolean) -> Unit) {
        // Two steps in sequence: the server creates the Alipay order string, then the SDK is
        // invoked with it. block is called only with true; failures appear as toasts only.
        coroutineScope.launch {
            val jsonObject = JSONObject()
            jsonObject.put("from", "app")
            jsonObject.put("orderNo", orderNo)
            jsonObject.put("payChannel", "appAliPay")
            jsonObject.put("payType", "alipay")
            // The JSON text goes through the base class's requestStartDateTransform to become the
            // request body.
            val payOrder = getPayOrder(requestStartDateTransform(jsonObject.toString()))
            // If getPayOrder returned null, a null order string is still passed to the SDK, and
            // that call's outcome decides the toast.
            val payResult = getAliPay(activity, payOrder?.alipayRequest)
            if (payResult != null) {
                if (payResult.isPaySuccess) {
                    block.invoke(true)
                } else {
                    ToastUtils.toast(StringUtils.getNotNullParam(payResult.message))
                }
            } else {
                ToastUtils.toast("支付失败")
            }
        }
    }

    /**
     *  app支付宝分期支付订单
     */
    override fun aliPayHb(
        activity: Activity?,
        orderNo: String?,
        stageNum: Int,
        block: (Boolean) -> Unit
    ) {
        // Identical to aliPay except for the instalment payType and the stage count.
        coroutineScope.launch {
            val jsonObject = JSONObject()
            jsonObject.put("from", "app")
            jsonObject.put("orderNo", orderNo)
            jsonObject.put("payChannel", "appAliPay")
            jsonObject.put("payType", "alipay_stages")
            // The stage count is sent as a string, for example stageNum 6 is sent as "6".
            jsonObject.put("stagesNumber", stageNum.toString())
            val payOrder = getPayOrder(requestStartDateTransform(jsonObject.toString()))
            val payResult = getAliPay(activity, payOrder?.alipayRequest)
            if (payResult != null) {
                if (payResult.isPaySuccess) {
                    block.invoke(true)
                } else {
                    ToastUtils.toast(StringUtils.getNotNullParam(payResult.message))
                }
            } else {
                ToastUtils.toast("支付失败")
            }
        }
    }

    /**
     * 余额支付订单
     */
    override fun appPay(
        activity: Activity?,
        orderNo: String?,
        password: String?,
        block: (Boolean) -> Unit
    ) {
        // Balance payment settles on the server, so no SDK step follows the request.
        coroutineScope.launch {
            val jsonObject = JSONObject()
            jsonObject.put("from", "app")
            jsonObject.put("orderNo", orderNo)
            jsonObject.put("payChannel", "AndroidApp")
            jsonObject.put("payType", "yue")
            // A null or empty password leaves the payPassword key out of the body entirely.
            if (!StringUtils.isEmpty(password)) {
                jsonObject.put("payPassword", password)
            }
            val payResult = getPayOrder(requestStartDateTransform(jsonObject.toString()))
            // A non-null entity means the server answered with HTTP_SUCCESS and a payload. On
            // false, any server message has already been toasted inside getPayOrder.
            if (payResult != null) {
                block.invoke(true)
            } else {
                block.invoke(false)
            }
        }
    }

    /**
     * 月结支付订单
     */
    override fun monthPay(
        activity: Activity?,
        orderNo: String?,
        password: String?,
        block: (Boolean) -> Unit
    ) {
        // Same flow as appPay with payType credit, so the order is charged to the monthly credit
        // account.
        coroutineScope.launch {
            val jsonObject = JSONObject()
            jsonObject.put("from", "app")
            jsonObject.put("orderNo", orderNo)
            jsonObject.put("payChannel", "AndroidApp")
            jsonObject.put("payType", "credit")
            if (!StringUtils.isEmpty(password)) {
                jsonObject.put("payPassword", password)
            }
            val payResult = getPayOrder(requestStartDateTransform(jsonObject.toString()))
            if (payResult != null) {
                block.invoke(true)
            } else {
                block.invoke(false)
            }
        }
    }

    /**
     *  按支付方式支付订单
     */
    override fun payOrder(
        activity: Activity?,
        orderNo: String?,
        orderId: String?,
        payType: Int,
        password: String?,
        stageNum: Int,
        block: (Boolean) -> Unit
    ) {
        // Integer pay types map to constants from the base class. An unmatched value does nothing,
        // and block is never called. password reaches only the balance and monthly paths, stageNum
        // only the instalment path, and orderId only wxPay.
        when (payType) {
            PAY_ALIPAY -> {
                aliPay(activity, orderNo, block)
            }

            PAY_MONTH_PAY -> {
                monthPay(activity, orderNo, password, block)
            }

            PAY_BALANCE -> {
                appPay(activity, orderNo, password, block)
            }

            PAY_ALIPAY_HB -> {
                aliPayHb(activity, orderNo, stageNum, block)
            }

            PAY_WX -> {
                wxPay(activity, orderNo, orderId, block)
            }

        }
    }

    /**
     * Repays a monthly credit bill through the channel the caller names, reusing the WeChat or
     * Alipay hand-off used for orders.
     */
    override fun recallCredit(
        activity: Activity?,
        billMonthItem: String?,
        money: String?,
        payChannel: String?,
        block: (Boolean) -> Unit
    ) {
        // The body is built on the calling thread before the coroutine starts. billMonthItem and
        // money are passed through unchanged.
        val jsonObject = JSONObject()
        jsonObject.put("billMonthItem", billMonthItem)
        jsonObject.put("money", money)
        jsonObject.put("payChannel", payChannel)
        coroutineScope.launch {
            val payOrder = getRecallMonthMoney(requestStartDateTransform(jsonObject.toString()))
            // Only the exact channel "weixinAppAndroid" takes the WeChat branch. Any other value,
            // including null, takes the Alipay branch.
            if (payChannel.equals("weixinAppAndroid")) {
                val req = PayReq()
                try {
                    // The global WX_APPID is overwritten with the app id from the response, or an
                    // empty string when jsConfig is missing.
                    Constant.WX_APPID = payOrder?.jsConfig?.appId ?: ""
                    // The api is built only once. A later response carrying a different app id
                    // still goes through the first instance.
                    if (api == null) {
                        api = WXAPIFactory.createWXAPI(activity, Constant.WX_APPID)
                        api?.registerApp(Constant.WX_APPID)
                    }
                    // Every jsConfig field is passed through getNotNullParam before it is copied
                    // into PayReq. Note that packages maps to packageValue and paySign maps to
                    // sign.
                    req.appId = StringUtils.getNotNullParam(payOrder?.jsConfig?.appId)
                    req.partnerId = StringUtils.getNotNullParam(payOrder?.jsConfig?.partnerid)
                    req.prepayId = StringUtils.getNotNullParam(payOrder?.jsConfig?.prepayId)
                    req.nonceStr = StringUtils.getNotNullParam(payOrder?.jsConfig?.nonceStr)
                    req.timeStamp = StringUtils.getNotNullParam(payOrder?.jsConfig?.timeStamp)
                    req.packageValue = StringUtils.getNotNullParam(payOrder?.jsConfig?.packages)
                    req.sign = StringUtils.getNotNullParam(payOrder?.jsConfig?.paySign)
                    req.extData = "app data" // optional
                    // sendReq only opens WeChat. The payment result is not delivered back to this
                    // method, and block is not called on this branch.
                    api?.sendReq(req)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    ToastUtils.toast("支付失败:" + e.message)
                }
            } else {
                // Same Alipay hand-off and toast handling as aliPay, using the order string from
                // the repayment response.
                val payResult = getAliPay(activity, payOrder?.alipayRequest)
                if (payResult != null) {
                    if (payResult.isPaySuccess) {
                        block.invoke(true)
                    } else {
                        ToastUtils.toast(StringUtils.getNotNullParam(payResult.message))
                    }
                } else {
                    ToastUtils.toast("支付失败")
                }
            }
        }
    }

    /**
     * 获取月结信息
     */
    override fun userCreditDetail(
        block: (UserCreditEntity?) -> Unit
    ) {
        // The map is empty, so the request carries only what requestStartDateTransform adds.
        val map = HashMap<String, String>()
        coroutineScope.launch {
            val userCreditEntity = getUserCreditDetail(requestStartDateTransform(map))
            // block always runs, receiving null on any failure after the shared toast or login
            // handling.
            block(userCreditEntity)
        }
    }

    /**
     *  app微信支付订单
     */
    override fun wxPay(
        activity: Activity?,
        orderNo: String?,
        orderId: String?,
        block: (Boolean) -> Unit
    ) {
        // orderId is not written into the body; only orderNo identifies the order to the server.
        coroutineScope.launch {
            val jsonObject = JSONObject()
            jsonObject.put("from", "app")
            jsonObject.put("orderNo", orderNo)
            jsonObject.put("payChannel", "weixinAppAndroid")
            jsonObject.put("payType", "weixin")
            // A null payOrder still reaches the SDK step, where every PayReq field falls back
            // through getNotNullParam.
            val payOrder = getPayOrder(requestStartDateTransform(jsonObject.toString()))
            val req = PayReq()
            try {
                // Same app id and api handling as in recallCredit, so the two WeChat paths share
                // one instance.
                Constant.WX_APPID = payOrder?.jsConfig?.appId ?: ""
                if (api == null) {
                    api = WXAPIFactory.createWXAPI(activity, Constant.WX_APPID)
                    api?.registerApp(Constant.WX_APPID)
                }
                req.appId = StringUtils.getNotNullParam(payOrder?.jsConfig?.appId)
                req.partnerId = StringUtils.getNotNullParam(payOrder?.jsConfig?.partnerid)
                req.prepayId = StringUtils.getNotNullParam(payOrder?.jsConfig?.prepayId)
                req.nonceStr = StringUtils.getNotNullParam(payOrder?.jsConfig?.nonceStr)
                req.timeStamp = StringUtils.getNotNullParam(payOrder?.jsConfig?.timeStamp)
                req.packageValue = StringUtils.getNotNullParam(payOrder?.jsConfig?.packages)
                req.sign = StringUtils.getNotNullParam(payOrder?.jsConfig?.paySign)
                req.extData = "app data" // optional
                // Only launches WeChat; this method never calls block, so completion has to be
                // observed elsewhere.
                api?.sendReq(req)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
    }
}
