/*
 * A base ViewModel that shows one shared wait dialog while a request is prepared and then unpacks
 * the response. Each requestStart overload can show the dialog, then returns its input as is or
 * converted into a request form: an image multipart part or a JSON body. After the call,
 * transformDate on the response hides the dialog and routes on the result code: success goes to
 * the block, 401 may open the login flow, and other codes show the server message. The dialog is
 * built against whichever activity is on top at that moment, and onCleared dismisses it.
 */
package com.brilano.base

import androidx.lifecycle.ViewModel
import com.brilano.base.Constant.HTTP_SUCCESS
import com.brilano.base.Constant.HTTP_TOKEN_INVALID
import com.brilano.dialog.CustomWaitDialog
import com.brilano.router.KRouter
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

open class BaseViewModel : ViewModel() {

    /**
     * Set through setTag and compared with the top activity's class name; when they differ, no
     * dialog is shown if that activity is finishing.
     */
    private var mTag: String? = null

    private var mCustomWaitDialog: CustomWaitDialog? = null


    private fun showHttpDialog(isCanceledOnTouchOutside: Boolean = true) {
        // The finishing check applies only when a tag is set and names another page; a destroyed
        // top activity blocks the dialog in every case.
        if (!StringUtils.isEmpty(mTag) && !mTag.equals(ActivityStackManager.topActivity?.javaClass?.name)) {
            if (ActivityStackManager.topActivity?.isFinishing == true) return
        }
        if (ActivityStackManager.topActivity?.isDestroyed == true) return

        // One dialog is reused per ViewModel and rebuilt only when none exists yet or its own
        // isDestroy flag reports it gone.
        if (mCustomWaitDialog == null || mCustomWaitDialog?.isDestroy == true) {
            mCustomWaitDialog = CustomWaitDialog(ActivityStackManager.topActivity)
        }
        mCustomWaitDialog?.setCanceledOnTouchOutside(isCanceledOnTouchOutside)
        mCustomWaitDialog?.show()
    }


    fun dismissHttpDialog() {
        mCustomWaitDialog?.dismiss()
    }

    /**
     * Dismissing here keeps the dialog from outliving the ViewModel that showed it.
     */
    override fun onCleared() {
        dismissHttpDialog()
        super.onCleared()
    }

    /**
     *  {动态显示加载框等待}
     *  {是否动态显示，多出使用}
     */
    fun requestStartDateTransform(
        isShowProgress: Boolean = true, isCanceledOnTouchOutside: Boolean = true, content: String?
    ): String? {
        if (isShowProgress) {
            showHttpDialog(isCanceledOnTouchOutside)
        }
        return content
    }


    /**
     * 传递tag，用于判断当前页面是否可显示加载框
     */
    fun setTag(mTag: String?) {
        this.mTag = mTag
    }

    /**
     *  {传统请求请使用该方法}
     *  {默认隐藏加载框,可根据接口返回做统一的错误回调}
     */
    fun <T, R> T.transformDate(
        isHideProgress: Boolean = true,
        isNeedFailHint: Boolean = true,
        isVerifyToken: Boolean = true,
        isNeedFailForceBack: Boolean = false,
        block: (T) -> R?
    ): R? {
        // By default the dialog is hidden before the result is examined, so it closes on success
        // and failure alike.
        if (isHideProgress) dismissHttpDialog()
        when (this) {
            is BaseResultData<*> -> {
                when {
                    code == HTTP_SUCCESS -> {
                        return block.invoke(this)
                    }
                    code == HTTP_TOKEN_INVALID -> {
                        // The check is against the top activity's class name. If there is no top
                        // activity, the chain yields null, null == false is false, and no redirect
                        // happens. A page whose class name starts with the login package prefix is
                        // never redirected either.
                        if (ActivityStackManager.topActivity?.javaClass?.name?.startsWith(
                                "com.brilano.login.activity"
                            ) == false && isVerifyToken
                        ) {
                            KRouter.pushUnionLogin()
                        }
                        // Without isNeedFailForceBack, a 401 falls through to the final null, so
                        // the block does not run.
                        if (isNeedFailForceBack) return block.invoke(this)
                    }
                    else -> {
                        if (isNeedFailHint && !StringUtils.isEmpty(message)) ToastUtils.toast(message)
                        // With isNeedFailForceBack, the block still receives the failed result so
                        // the caller can react. Otherwise the method returns null.
                        if (isNeedFailForceBack) return block.invoke(this)
                    }
                }
            }
            else -> {
                // Only a null response shows the generic failure toast; a non-null value of
                // another type returns null silently.
                if (this == null && isNeedFailHint) ToastUtils.toast(ActivityStackManager.topActivity?.getString(R.string.app_http_fail))
            }
        }


        return null
    }


    fun requestStartDateTransform(
        file: File, isShowProgress: Boolean = true, isCanceledOnTouchOutside: Boolean = true
    ): MultipartBody.Part {
        if (isShowProgress) {
            showHttpDialog(isCanceledOnTouchOutside)
        }
        val requestFile: RequestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
        return MultipartBody.Part.createFormData("file", file.name, requestFile)
    }

    fun requestStartDateTransform(
        hashMap: HashMap<String, String>, isShowProgress: Boolean = true, isCanceledOnTouchOutside: Boolean = true
    ): HashMap<String, String> {
        if (isShowProgress) {
            showHttpDialog(isCanceledOnTouchOutside)
        }
        return hashMap
    }

    fun requestStartStringTransform(
        path: String?, isShowProgress: Boolean = true, isCanceledOnTouchOutside: Boolean = true
    ): String? {
        if (isShowProgress) {
            showHttpDialog(isCanceledOnTouchOutside)
        }
        return path
    }

    fun requestStartDateTransform(json: String?, isShowProgress: Boolean = true, isCanceledOnTouchOutside: Boolean = true): RequestBody {
        if (isShowProgress) {
            showHttpDialog(isCanceledOnTouchOutside)
        }
        // A null json becomes an empty string, so a body is always produced.
        return json.orEmpty().toRequestBody(
            "application/json; charset=utf-8".toMediaTypeOrNull()
        )
    }
}
