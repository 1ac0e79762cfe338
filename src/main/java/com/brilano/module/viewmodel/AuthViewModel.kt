/*
 * Runs the identity, credit, upload and login requests for the auth flow. Public methods build a
 * JSON body, a parameter map or a multipart image part, pass it through requestStartDateTransform
 * and launch a coroutine in viewModelScope. Each private fetcher runs its repository call on
 * Dispatchers.IO inside runCatching, dismisses the request dialog and unwraps BaseResultData by
 * code: success yields the typed data, a token-invalid code may open login, other codes toast the
 * server message, and a thrown call toasts a generic failure. Every failure path returns null, and
 * results reach the UI through the block callbacks on the main-thread scope.
 */
package com.brilano.module.viewmodel

import android.net.Uri
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.brilano.base.ActivityStackManager
import com.brilano.base.BaseApplication
import com.brilano.base.BaseResultData
import com.brilano.base.BaseViewModel
import com.brilano.base.Constant
import com.brilano.base.R
import com.brilano.common.entity.UploadEntity
import com.brilano.common.entity.UploadIdCardEntity
import com.brilano.common.entity.UserCreditEntity
import com.brilano.common.utils.PictureUtils
import com.brilano.entity.UserInfoEntity
import com.brilano.module.repository.AuthRepository
import com.brilano.provider.UserProvider
import com.brilano.router.KRouter
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import org.json.JSONObject

class AuthViewModel(private val repository: AuthRepository) : BaseViewModel() {
    /**
     * 身份证验证
     */
    private suspend fun getAuthIdCard(body: RequestBody?) : Boolean? {
        // runCatching captures exceptions from the repository call, so a network or parsing
        // failure becomes a null result instead of propagating to the caller.
        val resultData = withContext(Dispatchers.IO) {
            runCatching {
                repository.getAuthIdCard(body)
            }
        }.getOrNull()
        // Runs on every outcome and before the result is inspected, so the progress dialog closes
        // on failure too.
        dismissHttpDialog()
        return when(resultData){
            is BaseResultData<*> -> {
                when(resultData.code){
                    Constant.HTTP_SUCCESS -> {
                        resultData.data as Boolean?
                    }
                    // On 401 the unified login screen opens unless the top activity's class is
                    // already under com.brilano.login.activity, so login pages are not stacked on
                    // each other. With no top activity there is no redirect. The caller gets null
                    // either way.
                    Constant.HTTP_TOKEN_INVALID -> {
                        val topActivity = ActivityStackManager.topActivity
                        if (topActivity != null && !topActivity.javaClass.name.contains("com.brilano.login.activity")) {
                            KRouter.pushUnionLogin()
                        }
                        null
                    }
                    else -> {
                        if (!StringUtils.isEmpty(resultData.message)) {
                            ToastUtils.toast(resultData.message)
                        }
                        null
                    }
                }
            }
            // Null here means the call threw. The message comes from the top activity, so with no
            // activity the toast is given null.
            null -> {
                ToastUtils.toast(ActivityStackManager.topActivity?.getString(R.string.app_http_fail))
                null
            }
            else -> null
        }
    }

    /**
     * 实名认证
     */
    private suspend fun getAuthRealName(body: RequestBody?) : String?{
        // Follows the same flow as getAuthIdCard, but success yields data as a String.
        val resultData = withContext(Dispatchers.IO) {
            runCatching {
                repository.getAuthRealName(body)
            }
        }.getOrNull()
        dismissHttpDialog()
        return when(resultData){
            is BaseResultData<*> -> {
                when(resultData.code){
                    Constant.HTTP_SUCCESS -> {
                        resultData.data as String?
                    }
                    Constant.HTTP_TOKEN_INVALID -> {
                        val topActivity = ActivityStackManager.topActivity
                        if (topActivity != null && !topActivity.javaClass.name.contains("com.brilano.login.activity")) {
                            KRouter.pushUnionLogin()
                        }
                        null
                    }
                    else -> {
                        if (!StringUtils.isEmpty(resultData.message)) {
                            ToastUtils.toast(resultData.message)
                        }
                        null
                    }
                }
            }
            null -> {
                ToastUtils.toast(ActivityStackManager.topActivity?.getString(R.string.app_http_fail))
                null
            }
            else -> null
        }
    }

    /**
     * 获取人脸认证结果
     */
    private suspend fun getFaceResult(map: MutableMap<String, String>) : String?{
        // Takes a parameter map instead of a request body; success yields data as a String.
        val resultData = withContext(Dispatchers.IO) {
            runCatching {
                repository.getFaceResult(map)
            }
        }.getOrNull()
        dismissHttpDialog()
        return when(resultData){
            is BaseResultData<*> -> {
                when(resultData.code){
                    Constant.HTTP_SUCCESS -> {
                        resultData.data as String?
                    }
                    Constant.HTTP_TOKEN_INVALID -> {
                        val topActivity = ActivityStackManager.topActivity
                        if (topActivity != null && !topActivity.javaClass.name.contains("com.brilano.login.activity")) {
                            KRouter.pushUnionLogin()
                        }
                        null
                    }
                    else -> {
                        if (!StringUtils.isEmpty(resultData.message)) {
                            ToastUtils.toast(resultData.message)
                        }
                        null
                    }
                }
            }
            null -> {
                ToastUtils.toast(ActivityStackManager.topActivity?.getString(R.string.app_http_fail))
                null
            }
            else -> null
        }
    }

    /**
     * 月付申请
     */
    private suspend fun getMonthApply(body: RequestBody?) : Boolean? {
        // Follows the same flow as getAuthIdCard and likewise yields a Boolean on success.
        val resultData = withContext(Dispatchers.IO) {
            runCatching {
                repository.getMonthApply(body)
            }
        }.getOrNull()
        dismissHttpDialog()
        return when(resultData){
            is BaseResultData<*> -> {
                when(resultData.code){
                    Constant.HTTP_SUCCESS -> {
                        resultData.data as Boolean?
                    }
                    Constant.HTTP_TOKEN_INVALID -> {
                        val topActivity = ActivityStackManager.topActivity
                        if (topActivity != null && !topActivity.javaClass.name.contains("com.brilano.login.activity")) {
                            KRouter.pushUnionLogin()
                        }
                        null
                    }
                    else -> {
                        if (!StringUtils.isEmpty(resultData.message)) {
                            ToastUtils.toast(resultData.message)
                        }
                        null
                    }
                }
            }
            null -> {
                ToastUtils.toast(ActivityStackManager.topActivity?.getString(R.string.app_http_fail))
                null
            }
            else -> null
        }
    }

    /**
     * 手机号快捷登录
     */
    private suspend fun getPhoneLogin(body: RequestBody?) : Any?{
        // Unlike the other fetchers, the payload is returned uncast as Any?, so data of any type
        // passes through.
        val resultData = withContext(Dispatchers.IO) {
            runCatching {
                repository.getPhoneLogin(body)
            }
        }.getOrNull()
        dismissHttpDialog()
        return when(resultData){
            is BaseResultData<*> -> {
                when(resultData.code){
                    Constant.HTTP_SUCCESS -> {
                        resultData.data
                    }
                    Constant.HTTP_TOKEN_INVALID -> {
                        val topActivity = ActivityStackManager.topActivity
                        if (topActivity != null && !topActivity.javaClass.name.contains("com.brilano.login.activity")) {
                            KRouter.pushUnionLogin()
                        }
                        null
                    }
                    else -> {
                        if (!StringUtils.isEmpty(resultData.message)) {
                            ToastUtils.toast(resultData.message)
                        }
                        null
                    }
                }
            }
            null -> {
                ToastUtils.toast(ActivityStackManager.topActivity?.getString(R.string.app_http_fail))
                null
            }
            else -> null
        }
    }

    /**
     * 身份证图片上传
     */
    private suspend fun getUploadIdCardImage(image: MultipartBody.Part) : UploadIdCardEntity?{
        // Success yields an UploadIdCardEntity, whose url, name and card number feed the
        // uploadIdCardImage callbacks.
        val resultData = withContext(Dispatchers.IO) {
            runCatching {
                repository.getUploadIdCardImage(image)
            }
        }.getOrNull()
        dismissHttpDialog()
        return when(resultData){
            is BaseResultData<*> -> {
                when(resultData.code){
                    Constant.HTTP_SUCCESS -> {
                        resultData.data as UploadIdCardEntity?
                    }
                    Constant.HTTP_TOKEN_INVALID -> {
                        val topActivity = ActivityStackManager.topActivity
                        if (topActivity != null && !topActivity.javaClass.name.contains("com.brilano.login.activity")) {
                            KRouter.pushUnionLogin()
                        }
                        null
                    }
                    else -> {
                        if (!StringUtils.isEmpty(resultData.message)) {
                            ToastUtils.toast(resultData.message)
                        }
                        null
                    }
                }
            }
            null -> {
                ToastUtils.toast(ActivityStackManager.topActivity?.getString(R.string.app_http_fail))
                null
            }
            else -> null
        }
    }


    /**
     * 文件上传接口
     */
    private suspend fun getUploadImage(image: MultipartBody.Part,
                                       map: MutableMap<String, String>) : UploadEntity?{
        // Sends the image part together with the map of extra form fields; success yields an
        // UploadEntity.
        val resultData = withContext(Dispatchers.IO) {
            runCatching {
                repository.getUploadImage(image, map)
            }
        }.getOrNull()
        dismissHttpDialog()
        return when(resultData){
            is BaseResultData<*> -> {
                when(resultData.code){
                    Constant.HTTP_SUCCESS -> {
                        resultData.data as UploadEntity?
                    }
                    Constant.HTTP_TOKEN_INVALID -> {
                        val topActivity = ActivityStackManager.topActivity
                        if (topActivity != null && !topActivity.javaClass.name.contains("com.brilano.login.activity")) {
                            KRouter.pushUnionLogin()
                        }
                        null
                    }
                    else -> {
                        if (!StringUtils.isEmpty(resultData.message)) {
                            ToastUtils.toast(resultData.message)
                        }
                        null
                    }
                }
            }
            null -> {
                ToastUtils.toast(ActivityStackManager.topActivity?.getString(R.string.app_http_fail))
                null
            }
            else -> null
        }
    }


    /**
     * 用户授信详情
     */
    private suspend fun getUserCreditDetail(map: MutableMap<String, String>) : UserCreditEntity?{
        // Success yields the credit detail that userCreditDetail caches in UserProvider.
        val resultData = withContext(Dispatchers.IO) {
            runCatching {
                repository.getUserCreditDetail(map)
            }
        }.getOrNull()
        dismissHttpDialog()
        return when(resultData){
            is BaseResultData<*> -> {
                when(resultData.code){
                    Constant.HTTP_SUCCESS -> {
                        resultData.data as UserCreditEntity?
                    }
                    Constant.HTTP_TOKEN_INVALID -> {
                        val topActivity = ActivityStackManager.topActivity
                        if (topActivity != null && !topActivity.javaClass.name.contains("com.brilano.login.activity")) {
                            KRouter.pushUnionLogin()
                        }
                        null
                    }
                    else -> {
                        if (!StringUtils.isEmpty(resultData.message)) {
                            ToastUtils.toast(resultData.message)
                        }
                        null
                    }
                }
            }
            null -> {
                ToastUtils.toast(ActivityStackManager.topActivity?.getString(R.string.app_http_fail))
                null
            }
            else -> null
        }
    }


    /**
     * 获取用户信息
     */
    private suspend fun getUserInfo(map: MutableMap<String, String>) : UserInfoEntity?{
        // Success yields the UserInfoEntity that userInfo hands to its callback.
        val resultData = withContext(Dispatchers.IO) {
            runCatching {
                repository.getUserInfo(map)
            }
        }.getOrNull()
        dismissHttpDialog()
        return when(resultData){
            is BaseResultData<*> -> {
                when(resultData.code){
                    Constant.HTTP_SUCCESS -> {
                        resultData.data as UserInfoEntity?
                    }
                    Constant.HTTP_TOKEN_INVALID -> {
                        val topActivity = ActivityStackManager.topActivity
                        if (topActivity != null && !topActivity.javaClass.name.contains("com.brilano.login.activity")) {
                            KRouter.pushUnionLogin()
                        }
                        null
                    }
                    else -> {
                        if (!StringUtils.isEmpty(resultData.message)) {
                            ToastUtils.toast(resultData.message)
                        }
                        null
                    }
                }
            }
            null -> {
                ToastUtils.toast(ActivityStackManager.topActivity?.getString(R.string.app_http_fail))
                null
            }
            else -> null
        }
    }



    /**
     * Both fields are always sent, each passed through getNotNullParam. block runs even when the
     * result is null, so it must handle failure.
     */
    fun authIdCard(name: String?,cardNo: String?,block: (Boolean?) -> Unit){
        val json = JSONObject()
        json.put("name", StringUtils.getNotNullParam(name))
        json.put("cardNo", StringUtils.getNotNullParam(cardNo))
        viewModelScope.launch {
            block(getAuthIdCard(requestStartDateTransform(json.toString())))
        }
    }

    fun authRealName(address: String?=null,
                     cardFront: String?=null,
                     cardNo: String?=null,
                     cardSide: String?=null,
                     emergencyName1: String?=null,
                     emergencyName2: String?=null,
                     emergencyName3: String?=null,
                     emergencyNo1: String?=null,
                     emergencyNo2: String?=null,
                     emergencyNo3: String?=null,
                     emergencyRelation1:Int?= -1,
                     emergencyRelation2:Int?= -1,
                     emergencyRelation3:Int?= -1,
                     metaInfo: String?=null,
                     name: String?=null,
                     block: (String?) -> Unit){
        // Each text field is added only when StringUtils.isEmpty is false for it, so absent values
        // are left out of the JSON.
        val json = JSONObject()
        if (!StringUtils.isEmpty(address)){
            json.put("address",StringUtils.getNotNullParam(address))
        }
        if (!StringUtils.isEmpty(cardFront)){
            json.put("cardFront",StringUtils.getNotNullParam(cardFront))
        }
        if (!StringUtils.isEmpty(cardNo)){
            json.put("cardNo", StringUtils.getNotNullParam(cardNo))
        }
        if (!StringUtils.isEmpty(cardSide)){
            json.put("cardSide", StringUtils.getNotNullParam(cardSide))
        }
        if (!StringUtils.isEmpty(emergencyName1)){
            json.put("emergencyName1", StringUtils.getNotNullParam(emergencyName1))
        }
        if (!StringUtils.isEmpty(emergencyName2)){
            json.put("emergencyName2", StringUtils.getNotNullParam(emergencyName2))
        }
        if (!StringUtils.isEmpty(emergencyName3)){
            json.put("emergencyName3", StringUtils.getNotNullParam(emergencyName3))
        }
        if (!StringUtils.isEmpty(emergencyNo1)){
            json.put("emergencyNo1", StringUtils.getNotNullParam(emergencyNo1))
        }
        if (!StringUtils.isEmpty(emergencyNo2)){
            json.put("emergencyNo2", StringUtils.getNotNullParam(emergencyNo2))
        }
        if (!StringUtils.isEmpty(emergencyNo3)){
            json.put("emergencyNo3", StringUtils.getNotNullParam(emergencyNo3))
        }
        // -1 is the default and leaves the key out. An explicit null also leaves it out, because
        // org.json's put with a null value removes the mapping.
        if (emergencyRelation1 != -1){
            json.put("emergencyRelation1", emergencyRelation1)
        }
        if (emergencyRelation2 != -1){
            json.put("emergencyRelation2", emergencyRelation2)
        }
        if (emergencyRelation3 != -1){
            json.put("emergencyRelation3", emergencyRelation3)
        }
        if (!StringUtils.isEmpty(metaInfo)){
            json.put("metaInfo", StringUtils.getNotNullParam(metaInfo))
        }
        if (!StringUtils.isEmpty(name)){
            json.put("name", StringUtils.getNotNullParam(name))
        }


        // block always runs, with null on any failure.
        viewModelScope.launch {
            block(getAuthRealName(requestStartDateTransform(json.toString())))
        }
    }



    fun faceResult(block:  (String?) -> Unit){
        viewModelScope.launch {
            val map: HashMap<String, String> = HashMap()
            // Sends an empty map. block runs only for a non-null result, so on failure the caller
            // is never called back.
            getFaceResult(requestStartDateTransform(map))?.let { block(it) }
        }
    }

    fun monthApply(aliPayImg: String?=null,
                   aliScoreImg: String?=null,
                   billingDate: String?=null,
                   companyName: String?=null,
                   payPassword: String?=null,
                   position: String?=null,
                   repaymentDate: String?=null,
                   residenceAddress: String?=null,
                   workLocation: String?=null,
                   residentialLocationAddress: String?=null,
                   workLocationAddress: String?=null,
                   block: (Boolean?) -> Unit){
        val json = JSONObject()
        json.put("aliPayImg","123456")
        // aliScoreImg is sent when given, and a fixed value takes its place otherwise; the other
        // optional fields are sent only when non-empty.
        if (!StringUtils.isEmpty(aliScoreImg)){
            json.put("aliScoreImg",aliScoreImg)
        }else{
            json.put("aliScoreImg","123456")
        }
        if (!StringUtils.isEmpty(billingDate)){
            json.put("billingDate",StringUtils.getNotNullParam(billingDate))
        }
        if (!StringUtils.isEmpty(companyName)){
            json.put("companyName",StringUtils.getNotNullParam(companyName))
        }
        json.put("payPassword","123456")
        if (!StringUtils.isEmpty(position)){
            json.put("position",StringUtils.getNotNullParam(position))
        }
        if (!StringUtils.isEmpty(repaymentDate)){
            json.put("repaymentDate",StringUtils.getNotNullParam(repaymentDate))
        }
        if (!StringUtils.isEmpty(residenceAddress)){
            json.put("residenceAddress",StringUtils.getNotNullParam(residenceAddress))
        }
        json.put("workLocation","123456")
        if (!StringUtils.isEmpty(residentialLocationAddress)){
            json.put("residentialLocationAddress",StringUtils.getNotNullParam(residentialLocationAddress))
        }
        if (!StringUtils.isEmpty(workLocationAddress)){
            json.put("workLocationAddress",StringUtils.getNotNullParam(workLocationAddress))
        }

        // block receives the Boolean result, or null on any failure.
        viewModelScope.launch {
            block(getMonthApply(requestStartDateTransform(json.toString())))
        }
    }



    /**
     * Sends address with the oaid from UserProvider and the channel code. No callback is taken, so
     * the outcome shows only through the fetcher's toasts or login redirect.
     */
    fun phoneLogin(address: String){
        val json = JSONObject()
        json.put("address",address)
        json.put("oaid",StringUtils.getNotNullParam(UserProvider.instance?.oaid))
        json.put("channel",StringUtils.getNotNullParam(Constant.channelCode))
        Log.d("OaidTag", "updateUserInfo $json")
        viewModelScope.launch {
            runCatching {
                getPhoneLogin(requestStartDateTransform(json.toString()))
            }
        }
    }


    fun uploadIdCardImage(uri : Uri?, showProgress: Boolean, block: (String?,String?,String?) -> Unit){
        // The Uri is converted to a File through PictureUtils. A missing Uri, a failed conversion
        // or a zero-length file stops here with a toast, before any request.
        val file = uri?.let { PictureUtils.uriToFileApiQ(it, BaseApplication.instance) }
        if (uri ==null || file == null || file.length() == 0L){
            ToastUtils.toast("身份证异常，请重新选择")
            return
        }
        viewModelScope.launch {
            val image = requestStartDateTransform(file, showProgress)
            val idCardEntity = getUploadIdCardImage(image)
            // Callers get a result only after recognition succeeds.
            if (idCardEntity != null){
                // The callback order is url, name, cardNo. It runs only when recognition
                // returns an entity, so on failure nothing is called back.
                block(idCardEntity.url, idCardEntity.name, idCardEntity.cardNo)
            }
        }
    }

    /**
     * 上传身份证信息
     * @param isFront 是否是正面 true：正面 false：反面
     */
    fun uploadIdCardImage(isFront : Boolean, file : File, block : (String?, String?, String?) -> Unit, uri: Uri) {
        viewModelScope.launch {
            // The back side goes through the generic uploadImage and passes on only its url, with
            // name and number left null.
            if (!isFront) {
                uploadImage(uri){ url ->
                    block(url, null, null)
                }
            } else {
                val part = requestStartDateTransform(file = file)
                val entity = getUploadIdCardImage(image = part)
                // block runs even on failure, then with three nulls. Here the third value is
                // idCard, whereas the Uri overload passes cardNo.
                block(entity?.url, entity?.name, entity?.idCard)
            }
        }
    }



    /**
     * Unlike the Uri-based ID-card upload, this method does not reject a zero-length file; only a
     * missing Uri or a failed conversion stops with a toast.
     */
    fun uploadImage(uri: Uri?,block: (String?) -> Unit){
        val file = uri?.let {PictureUtils.uriToFileApiQ(it, BaseApplication.instance) }
        if (uri == null || file == null){
            ToastUtils.toast("上传文件不能为空")
            return
        }
        viewModelScope.launch {
            val map: MutableMap<String, String> = HashMap()
            map["model"] = "user"
            // No compression is applied: the file is sent as-is.
            val uploadEntity = getUploadImage(requestStartDateTransform(file), map)

            // block runs only after a successful upload and receives its url.
            if (uploadEntity != null){
                block(uploadEntity.url)
            }
        }
    }




    fun userCreditDetail(isShowProgress : Boolean = false,block:  (UserCreditEntity?) -> Unit){
        val map: HashMap<String, String> = HashMap()
        viewModelScope.launch {
            // The cache is written even when the request fails. A null entity stores status -1,
            // hasApply false, the empty-string fallback for the next apply time and month pay
            // closed, and block still receives null.
            val userCreditEntity = getUserCreditDetail(requestStartDateTransform(map, isShowProgress))
            // 缓存授信状态，已申请且状态为 2 时开通月付
            UserProvider.instance?.userStatus = userCreditEntity?.status ?: -1
            UserProvider.instance?.isHasApply = userCreditEntity?.hasApply ?: false
            UserProvider.instance?.nextApplyTime = userCreditEntity?.nextApplyTime ?: ""
            // For example, hasApply true with status 2 opens month pay, while status 2 with
            // hasApply false, or a null entity, leaves it closed.
            UserProvider.instance?.isOpenMonthPay = userCreditEntity?.hasApply == true && userCreditEntity?.status == 2
            block(userCreditEntity)
        }
    }


    fun userInfo(block:  (UserInfoEntity?) -> Unit){
        val map: HashMap<String, String> = HashMap()
        viewModelScope.launch {
            // No progress dialog is requested, and block runs only for a non-null user.
            getUserInfo(requestStartDateTransform(map,false))?.let { block(it) }
        }
    }

}
