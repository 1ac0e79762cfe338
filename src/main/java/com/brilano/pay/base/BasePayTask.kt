/*
 * Base class for payment tasks that wraps each network call with a shared wait dialog and a shared
 * way of reading results. A caller passes its request data through one of the
 * requestStartDateTransform overloads, which can show the dialog on the top activity. When the
 * response arrives, transformDate closes the dialog and sends it by result code to the caller's
 * block, to the login redirect or to a toast. Work runs in coroutineScope. Calling cancel() ends
 * that scope for good, so any later launch in it is cancelled at once.
 */
package com.brilano.pay.base

import com.brilano.base.ActivityStackManager
import com.brilano.base.BaseResultData
import com.brilano.base.Constant
import com.brilano.base.R
import com.brilano.dialog.CustomWaitDialog
import com.brilano.pay.interfaces.PayShopTask
import com.brilano.router.KRouter
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

abstract class BasePayTask : PayShopTask {

    companion object{
        /**
         * Payment type codes. PAY_DEFAULT has the same value as PAY_ALIPAY.
         */
        const val PAY_ALIPAY = 1//支付宝支付
        const val PAY_MONTH_PAY = 2//月度支付
        const val PAY_BALANCE = 3//余额支付
        const val PAY_ALIPAY_HB = 4//花呗分期支付
        const val PAY_WX = 5//微信支付

        const val PAY_DEFAULT = 1
    }
    /**
     * When set, this is compared with the top activity's class name before the dialog is shown.
     */
    private var mTag: String? = null
    private var mCustomWaitDialog: CustomWaitDialog? = null//等待框

    /**
     * SupervisorJob keeps one failing child from cancelling the others. Main.immediate runs a
     * launch right away when the caller is already on the main thread.
     */
    protected val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    fun setTag(mTag: String?) {
        this.mTag = mTag
    }

    private fun showHttpDialog(isCanceledOnTouchOutside: Boolean = true) {
        // Nothing is shown when a tag is set, it does not match the top activity's class name, and
        // that activity is finishing.
        if (!StringUtils.isEmpty(mTag) && !mTag
                .equals(
                    ActivityStackManager.getTopActivity()?.javaClass?.name
                ) &&
            ActivityStackManager.getTopActivity()
                ?.isFinishing == true
        ) return
        if (ActivityStackManager.getTopActivity() != null &&
            ActivityStackManager.getTopActivity()?.isDestroyed == true
        ) return
        // The dialog is reused across calls. A new one is built on the current top activity only
        // when there is none yet or the old one reports it is destroyed.
        if (mCustomWaitDialog == null || mCustomWaitDialog?.isDestroy == true) {
            //加载条
            mCustomWaitDialog = CustomWaitDialog(ActivityStackManager.getTopActivity())
        }
        mCustomWaitDialog?.setCanceledOnTouchOutside(isCanceledOnTouchOutside)
        mCustomWaitDialog?.show()
    }

    override fun cancel() {
        coroutineScope.cancel()
        dismissHttpDialog()
    }

     fun dismissHttpDialog() {
        mCustomWaitDialog?.dismiss()
    }

    fun requestStartDateTransform(
        hashMap: HashMap<String, String>,
        isShowProgress: Boolean = true,
        isCanceledOnTouchOutside: Boolean = true
    ): HashMap<String, String> {
        if (isShowProgress) {
            showHttpDialog(isCanceledOnTouchOutside)
        }
        return hashMap
    }

    fun requestStartDateTransform(isShowProgress: Boolean = true,
                                  isCanceledOnTouchOutside: Boolean = true,
                                  content: String?,): String? {
        if (isShowProgress) {
            showHttpDialog(isCanceledOnTouchOutside)
        }
        return content
    }

    /** 如不需要显示进度条，可将 isShowProgress 设置为false */
    fun requestStartDateTransform(
        json: String?,
        isShowProgress: Boolean = true,
        isCanceledOnTouchOutside: Boolean = true,
    ): RequestBody {
        if (isShowProgress) showHttpDialog(isCanceledOnTouchOutside)
        // A null json throws a NullPointerException, after the dialog may already be on screen.
        return json!!.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }

    /**
     * For example, a BaseResultData with code HTTP_SUCCESS returns block(this). Any other code
     * returns null unless isNeedFailForceBack is true.
     */
    fun <T, R> T.transformDate(
        isHideProgress: Boolean = true,
        isNeedFailHint: Boolean = true,
        isVerifyToken: Boolean = true,
        isNeedFailForceBack: Boolean = false,
        block: (it: T) -> R?
    ): R? {
        if (isHideProgress) dismissHttpDialog()
        return if (this is BaseResultData<*>) {// 如果数据正常返回数据
            if (this.code == Constant.HTTP_SUCCESS) {
                block(this)
            } else if (this.code == Constant.HTTP_TOKEN_INVALID) {// HTTP 401 Unauthorized 登录状态失效
                // The login redirect is skipped when the top activity's class name contains the
                // login activity package.
                if (ActivityStackManager.getTopActivity() != null && // {"code":401,"message":"token不能为空","map":null}
                    !ActivityStackManager.getTopActivity()?.javaClass?.name.orEmpty()
                        .contains("com.brilano.login.activity") &&
                    isVerifyToken
                ) KRouter.pushUnionLogin()
                return if (isNeedFailForceBack) block(this)
                else null
            } else {
                if (isNeedFailHint && !StringUtils.isEmpty(this.message)) ToastUtils.toast(this.message)
                return if (isNeedFailForceBack) block(this)
                else null
            }
        } else {// 返回数据为null
            // A non-null receiver that is not a BaseResultData also returns null, but without a
            // toast.
            if (this == null && isNeedFailHint) ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(com.brilano.base.R.string.app_http_fail))
            null
        }
    }
}
