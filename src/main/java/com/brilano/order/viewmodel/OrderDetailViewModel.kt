/*
 * Runs the network actions of an order detail screen: adding a product to the cart, posting a
 * product review, loading an order's detail and uploading a picture. Each public method builds its
 * request, launches on viewModelScope and awaits a private suspend helper. The helper runs the
 * repository call on Dispatchers.IO inside runCatching, then dismisses the HTTP dialog and maps
 * the response code. Success yields a value. An invalid token opens the login route. Any other
 * code toasts the server message. The caller's block then receives the result back on the
 * launching coroutine.
 */
package com.brilano.order.viewmodel

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.brilano.base.ActivityStackManager
import com.brilano.base.BaseApplication
import com.brilano.base.BaseViewModel
import com.brilano.base.Constant
import com.brilano.base.R
import com.brilano.common.entity.UploadEntity
import com.brilano.common.utils.PictureUtils
import com.brilano.order.entity.OrderDetailEntity
import com.brilano.order.repository.OrderDetailRepository
import com.brilano.router.KRouter
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * The repository is the only source of network calls here, and each public method reaches it
 * through exactly one private helper.
 */
class OrderDetailViewModel(private val repository: OrderDetailRepository) : BaseViewModel() {

    /**
     * 加入购物车
     */
    fun addShopCar(cartNum: Int,productId: String?,productAttrUnique: String?,block: (Boolean) -> Unit) {
        // Every value is sent as a string, so a cart number of 3 becomes "3" in the JSON body.
        val params = JSONObject()
        params.put("cartNum", cartNum.toString())  //购买数量
        params.put("productId", StringUtils.getNotNullParam(productId))
        params.put("productAttrUnique", StringUtils.getNotNullParam(productAttrUnique))

        viewModelScope.launch {
            val requestBody = requestStartDateTransform(params.toString())
            val shopAddCar = getAddShopCar(requestBody)
            // Block is called only when the helper returns true; on a failure or an error code the
            // caller gets no callback at all.
            if (shopAddCar == true) {
                block(shopAddCar)
            }
        }
    }

    /**
     * 加入购物车
     */
    private suspend fun getAddShopCar(body: RequestBody?): Boolean? {
        return withContext(Dispatchers.IO) {
            // runCatching sits inside withContext, so a thrown exception becomes a failed Result,
            // and getOrNull turns it into null instead of ending the coroutine.
            kotlin.runCatching { repository.getAddShopCar(body) }
        }.run {
            val data = getOrNull()
            // Placed before every branch, so the dialog is dismissed whether the call failed,
            // succeeded or returned an error code.
            dismissHttpDialog()
            if (null == data) {
                ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
                return@run null
            }
            when (data.code) {
                // This expression is always true within this branch, so success returns true while
                // every other path returns null.
                Constant.HTTP_SUCCESS -> data.code == Constant.HTTP_SUCCESS

                Constant.HTTP_TOKEN_INVALID -> {
                    // The comparison with false also skips the redirect when there is no top
                    // activity, because the null chain gives null, and null == false is false.
                    if (ActivityStackManager.getTopActivity()?.javaClass?.name?.contains("com.brilano.login.activity") == false) {
                        KRouter.pushUnionLogin()
                    }
                    null
                }

                else -> {
                    if (!StringUtils.isEmpty(data.message)) {
                        ToastUtils.toast(data.message)
                    }
                    null
                }
            }
        }
    }

    /**
     * 评论订单
     */
    private suspend fun getCommentOrder(body: RequestBody?): Boolean? {
        return withContext(Dispatchers.IO) {
            kotlin.runCatching { repository.getCommentOrder(body) }
        }.run {
            val data = getOrNull()
            dismissHttpDialog()

            // A null here covers both a thrown exception and a missing response, and both show the
            // same generic failure toast.
            if (null == data) {
                ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
                return@run null
            }
            when (data.code) {
                Constant.HTTP_SUCCESS -> data.code == Constant.HTTP_SUCCESS

                Constant.HTTP_TOKEN_INVALID -> {
                    if (ActivityStackManager.getTopActivity()?.javaClass?.name?.contains("com.brilano.login.activity") == false) {
                        KRouter.pushUnionLogin()
                    }
                    null
                }

                else -> {
                    if (!StringUtils.isEmpty(data.message)) {
                        ToastUtils.toast(data.message)
                    }
                    null
                }
            }
        }
    }

    /**
     * 评论订单
     */
    fun commentOrder(comment: String?,pics: String?,productId: String?,orderNo: String?,productScore:Int,block: (Boolean) -> Unit) {
        val params = JSONObject()
        params.put("comment", StringUtils.getNotNullParam(comment ))
        // The pics key is omitted entirely for a null or empty value, rather than sent as a
        // placeholder.
        if(!StringUtils.isEmpty(pics)){
            params.put("pics",StringUtils.getNotNullParam(pics))
        }
        params.put("productId", StringUtils.getNotNullParam(productId))
        params.put("orderNo", StringUtils.getNotNullParam(orderNo))
        params.put("productScore", productScore.toString())
        // The service score reuses the product score, so a score of 4 sends "4" for both keys.
        params.put("serviceScore", productScore.toString())

        viewModelScope.launch {
            val requestBody = requestStartDateTransform(params.toString())
            val commentOrder = getCommentOrder(requestBody)
            // The helper returns only true or null, so this let runs solely on success.
            commentOrder?.let {
                block(true)
            }
        }
    }


    /**
     *订单详情
     */
    fun orderDetail(orderNo: String?,block: (OrderDetailEntity?) -> Unit) {
        viewModelScope.launch {
            // Unlike the JSON calls, this overload takes two flags and the order number and
            // produces the string body that getOrderDetail expects.
            val requestBody =
                requestStartDateTransform(
                    false,
                    false,
                    StringUtils.getNotNullParam(orderNo)
                )
            val orderDetail = getOrderDetail(requestBody)
            // Block is called even with null, so the caller must handle a failed or rejected load.
            block(orderDetail)
        }
    }

    private suspend fun getOrderDetail(body: String?):OrderDetailEntity? {
        return withContext(Dispatchers.IO) {
            runCatching {   repository.getOrderDetail(body) }
        }.run {
            val data = getOrNull()
            dismissHttpDialog()
            if (null == data) {
                ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
                return@run null
            } else {
                when (data.code) {
                    Constant.HTTP_SUCCESS ->{
                        // The payload itself may be null even on success, and that null reaches
                        // the caller unchanged.
                        data.data
                    }
                    Constant.HTTP_TOKEN_INVALID -> {
                        if (ActivityStackManager.getTopActivity()?.javaClass?.name?.contains("com.brilano.login.activity") == false) {
                            KRouter.pushUnionLogin()
                        }
                        null
                    }

                    else -> {
                        if (!StringUtils.isEmpty(data.message)) {
                            ToastUtils.toast(data.message)
                        }
                        null
                    }
                }
            }
        }
    }

    //上传图片
    fun uploadImage(fileUri: Uri?,block: (String?) -> Unit){
        // The URI is converted to a File on the calling thread with the application context,
        // before any coroutine starts.
        val file: File? = fileUri?.let { PictureUtils.uriToFileApiQ(it, BaseApplication.instance) }
        // When either value is null the method toasts and returns without calling block.
        if(fileUri == null || file ==null){
            ToastUtils.toast("上传文件不能为空")
            return
        }

        viewModelScope.launch {
            val part = requestStartDateTransform(file)
            val uploadEntity = getUploadImage(part)
            // The caller receives the uploaded file's URL, or null when the upload failed or the
            // server returned no entity.
            block(uploadEntity?.url)
        }
    }

      /**
       * Same result mapping as the other helpers, except that success returns the upload entity
       * instead of a flag.
       */
      private suspend fun getUploadImage(image: MultipartBody.Part?):UploadEntity? {
            return withContext(Dispatchers.IO) {
                kotlin.runCatching {   repository.getUploadImage(image) }
            }.run {
                val data = getOrNull()
                dismissHttpDialog()
                if (null == data) {
                    ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
                    return@run null
                } else {
                    when (data.code) {
                        Constant.HTTP_SUCCESS ->{
                            data.data
                        }
                        Constant.HTTP_TOKEN_INVALID -> {
                            if (ActivityStackManager.getTopActivity()?.javaClass?.name?.contains("com.brilano.login.activity") == false) {
                                KRouter.pushUnionLogin()
                            }
                            null
                        }
                        else -> {
                            if (!StringUtils.isEmpty(data.message)) {
                                ToastUtils.toast(data.message)
                            }
                            null
                        }
                    }
                }
            }
        }

}
