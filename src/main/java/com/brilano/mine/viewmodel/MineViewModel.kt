/*
 * Wraps each account-area request of MineRepository in a private suspend helper, and exposes
 * public callback-style methods for the UI to call. A public method builds its parameters as a map
 * or a JSON string, passes them through requestStartDateTransform and launches in viewModelScope.
 * The helper runs the repository call on Dispatchers.IO and turns any thrown exception into null.
 * Back on the launching dispatcher, it dismisses the HTTP dialog and maps the response code to a
 * payload, true, or null. Several public methods also write results into the shared UserProvider
 * singleton before invoking their callback.
 */
package com.brilano.mine.viewmodel

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.brilano.base.ActivityStackManager
import com.brilano.base.BaseApplication
import com.brilano.base.BaseViewModel
import com.brilano.base.Constant
import com.brilano.base.R
import com.brilano.common.entity.ShopOutEntity
import com.brilano.common.entity.UserCreditEntity
import com.brilano.common.utils.PictureUtils
import com.brilano.entity.ChannelSwitch
import com.brilano.entity.UserInfoEntity
import com.brilano.mine.entity.GoldLockEntity
import com.brilano.mine.entity.MineCreditEntity
import com.brilano.mine.entity.UserInviteEntity
import com.brilano.mine.repository.MineRepository
import com.brilano.provider.UserProvider
import com.brilano.router.KRouter
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * The repository is the only constructor dependency, and the class keeps no request state of its
 * own. Each outcome reaches the UI only through the callback passed to the public method.
 */
class MineViewModel(private val repository: MineRepository) : BaseViewModel() {

    /**
     * Returns true only when code equals Constant.HTTP_SUCCESS, and null in every other case,
     * including a thrown exception. Callers can therefore treat any non-null result as success.
     */
    private suspend fun getCancelAccount(map:Map<String,String>?) = withContext(Dispatchers.IO){
        runCatching {
            repository.getCancelAccount(map)
        }.getOrNull()
    }.run {
        // Runs before the result is inspected, so the dialog closes on success, on an error code
        // and on an exception alike.
        dismissHttpDialog()
        // A null here means the repository call threw. The generic failure text is read from the
        // top activity, so with no activity on the stack the toast receives null.
        if (this == null) {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        this?.run {
            // The when is the value of the whole block. HTTP_SUCCESS gives true;
            // HTTP_TOKEN_INVALID gives null after a possible login redirect; any other code gives
            // null after toasting the message.
            when(code){
                Constant.HTTP_SUCCESS ->{
                    true
                }
                Constant.HTTP_TOKEN_INVALID ->{
                    // Comparing with false means the redirect happens only when a top activity
                    // exists and its class name is outside the login activity package. A null top
                    // activity makes the left side null, so nothing is pushed, and an already open
                    // login screen is not pushed again.
                    if (ActivityStackManager.getTopActivity()?.javaClass?.name?.contains("com.brilano.login.activity")==false) {
                        KRouter.pushUnionLogin()
                    }
                    null
                }
                else ->{
                    // An empty server message shows nothing, so an unknown failure code without a
                    // message only yields the null result.
                    if (!StringUtils.isEmpty(message)) {
                        ToastUtils.toast(message)
                    }
                    null
                }
            }
        }
    }

    /**
     * This helper returns data for every response code and shows no toast when the call throws.
     * The token-invalid branch adds only the conditional login redirect.
     */
    private suspend fun getChannelSwitch(body: RequestBody) = withContext(Dispatchers.IO){
        runCatching {
            repository.getChannelSwitch(body)
        }.getOrNull()
    }.run {
        dismissHttpDialog()
        // A thrown exception leaves this null, so the helper returns null and channelSwitch skips
        // its callback.
        this?.run {
            when(code){
                Constant.HTTP_SUCCESS ->{
                    data
                }
                Constant.HTTP_TOKEN_INVALID ->{
                    if (ActivityStackManager.getTopActivity()?.javaClass?.name?.contains("com.brilano.login.activity")==false) {
                        KRouter.pushUnionLogin()
                    }
                    data
                }
                else ->{
                    data
                }
            }
        }
    }

    /**
     * Returns the price payload on success, otherwise null after the shared failure handling;
     * goldPrice forwards that null to its callback.
     */
    private suspend fun getGoldPrice(map:Map<String,String>?) = withContext(Dispatchers.IO){
        runCatching {
            repository.getGoldPrice(map)
        }.getOrNull()
    }.run {
        dismissHttpDialog()
        if (this == null) {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        this?.run {
            when(code){
                Constant.HTTP_SUCCESS ->{
                    data
                }
                Constant.HTTP_TOKEN_INVALID ->{
                    if (ActivityStackManager.getTopActivity()?.javaClass?.name?.contains("com.brilano.login.activity")==false) {
                        KRouter.pushUnionLogin()
                    }
                    null
                }
                else ->{
                    if (!StringUtils.isEmpty(message)) {
                        ToastUtils.toast(message)
                    }
                    null
                }
            }
        }
    }

    /**
     * Takes a JSON request body rather than a map, and returns the lock result only for
     * HTTP_SUCCESS.
     */
    private suspend fun getLockGoldSum(body: RequestBody) = withContext(Dispatchers.IO){
        runCatching {
            repository.getLockGoldSum(body)
        }.getOrNull()
    }.run {
        dismissHttpDialog()
        if (this == null) {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        this?.run {
            when(code){
                Constant.HTTP_SUCCESS ->{
                    data
                }
                Constant.HTTP_TOKEN_INVALID ->{
                    if (ActivityStackManager.getTopActivity()?.javaClass?.name?.contains("com.brilano.login.activity")==false) {
                        KRouter.pushUnionLogin()
                    }
                    null
                }
                else ->{
                    if (!StringUtils.isEmpty(message)) {
                        ToastUtils.toast(message)
                    }
                    null
                }
            }
        }
    }

    /**
     * Has the same true-or-null contract as getCancelAccount; loginOut uses it to decide whether
     * to clear the stored user.
     */
    private suspend fun getLoginOut(map:Map<String,String>?) = withContext(Dispatchers.IO){
        runCatching {
            repository.getLoginOut(map)
        }.getOrNull()
    }.run {
        dismissHttpDialog()
        if (this == null) {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        this?.run {
            when(code){
                Constant.HTTP_SUCCESS ->{
                    true
                }
                Constant.HTTP_TOKEN_INVALID ->{
                    if (ActivityStackManager.getTopActivity()?.javaClass?.name?.contains("com.brilano.login.activity")==false) {
                        KRouter.pushUnionLogin()
                    }
                    null
                }
                else ->{
                    if (!StringUtils.isEmpty(message)) {
                        ToastUtils.toast(message)
                    }
                    null
                }
            }
        }
    }

    /**
     * Yields the credit payload for HTTP_SUCCESS and null otherwise. The progress flag chosen by
     * mineCredit reaches here only through requestStartDateTransform.
     */
    private suspend fun getMineCredit(map:Map<String,String>?) = withContext(Dispatchers.IO){
        runCatching {
            repository.getMineCredit(map)
        }.getOrNull()
    }.run {
        dismissHttpDialog()
        if (this == null) {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        this?.run {
            when(code){
                Constant.HTTP_SUCCESS ->{
                    data
                }
                Constant.HTTP_TOKEN_INVALID ->{
                    if (ActivityStackManager.getTopActivity()?.javaClass?.name?.contains("com.brilano.login.activity")==false) {
                        KRouter.pushUnionLogin()
                    }
                    null
                }
                else ->{
                    if (!StringUtils.isEmpty(message)) {
                        ToastUtils.toast(message)
                    }
                    null
                }
            }
        }
    }


    /**
     * Returns one page of the recommendation payload; the paging values are already inside the map
     * it receives.
     */
    private suspend fun getRecommendList(map:Map<String,String>?) = withContext(Dispatchers.IO){
        runCatching {
            repository.getRecommendList(map)
        }.getOrNull()
    }.run {
        dismissHttpDialog()
        if (this == null) {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        this?.run {
            when(code){
                Constant.HTTP_SUCCESS ->{
                    data
                }
                Constant.HTTP_TOKEN_INVALID ->{
                    if (ActivityStackManager.getTopActivity()?.javaClass?.name?.contains("com.brilano.login.activity")==false) {
                        KRouter.pushUnionLogin()
                    }
                    null
                }
                else ->{
                    if (!StringUtils.isEmpty(message)) {
                        ToastUtils.toast(message)
                    }
                    null
                }
            }
        }
    }
    /**
     * Reports success as true instead of returning data, so updateUserInfo learns only whether the
     * update was accepted.
     */
    private suspend fun getUpdateUserInfo(body: RequestBody) = withContext(Dispatchers.IO){
        runCatching {
            repository.getUpdateUserInfo(body)
        }.getOrNull()
    }.run {
        dismissHttpDialog()
        if (this == null) {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        this?.run {
            when(code){
                Constant.HTTP_SUCCESS ->{
                    true
                }
                Constant.HTTP_TOKEN_INVALID ->{
                    if (ActivityStackManager.getTopActivity()?.javaClass?.name?.contains("com.brilano.login.activity")==false) {
                        KRouter.pushUnionLogin()
                    }
                    null
                }
                else ->{
                    if (!StringUtils.isEmpty(message)) {
                        ToastUtils.toast(message)
                    }
                    null
                }
            }
        }
    }

    /**
     * Sends a single multipart part; the returned data carries the url that uploadImage hands to
     * its callback.
     */
    private suspend fun getUploadImage(image: MultipartBody.Part) = withContext(Dispatchers.IO){
        runCatching {
            repository.getUploadImage(image)
        }.getOrNull()
    }.run {
        dismissHttpDialog()
        if (this == null) {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        this?.run {
            when(code){
                Constant.HTTP_SUCCESS ->{
                    data
                }
                Constant.HTTP_TOKEN_INVALID ->{
                    if (ActivityStackManager.getTopActivity()?.javaClass?.name?.contains("com.brilano.login.activity")==false) {
                        KRouter.pushUnionLogin()
                    }
                    null
                }
                else ->{
                    if (!StringUtils.isEmpty(message)) {
                        ToastUtils.toast(message)
                    }
                    null
                }
            }
        }
    }

    /**
     * Yields the credit detail payload on success; every failure path returns null, which
     * userCreditDetail passes straight through.
     */
    private suspend fun getUserCreditDetail(map:Map<String,String>?) = withContext(Dispatchers.IO){
        runCatching {
            repository.getUserCreditDetail(map)
        }.getOrNull()
    }.run {
        dismissHttpDialog()
        if (this == null) {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        this?.run {
            when(code){
                Constant.HTTP_SUCCESS ->{
                    data
                }
                Constant.HTTP_TOKEN_INVALID ->{
                    if (ActivityStackManager.getTopActivity()?.javaClass?.name?.contains("com.brilano.login.activity")==false) {
                        KRouter.pushUnionLogin()
                    }
                    null
                }
                else ->{
                    if (!StringUtils.isEmpty(message)) {
                        ToastUtils.toast(message)
                    }
                    null
                }
            }
        }
    }

    /**
     * Returns the user payload that userInfo copies into UserProvider.
     */
    private suspend fun getUserInfo(map:Map<String,String>?) = withContext(Dispatchers.IO){
        runCatching {
            repository.getUserInfo(map)
        }.getOrNull()
    }.run {
        dismissHttpDialog()
        if (this == null) {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        this?.run {
            when(code){
                Constant.HTTP_SUCCESS ->{
                    data
                }
                Constant.HTTP_TOKEN_INVALID ->{
                    if (ActivityStackManager.getTopActivity()?.javaClass?.name?.contains("com.brilano.login.activity")==false) {
                        KRouter.pushUnionLogin()
                    }
                    null
                }
                else ->{
                    if (!StringUtils.isEmpty(message)) {
                        ToastUtils.toast(message)
                    }
                    null
                }
            }
        }
    }

    /**
     * Returns the invite payload whose nowMoney field userInviteList copies into UserProvider.
     */
    private suspend fun getUserInviteList(map:Map<String,String>?) = withContext(Dispatchers.IO){
        runCatching {
            repository.getUserInviteList(map)
        }.getOrNull()
    }.run {
        dismissHttpDialog()
        if (this == null) {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
        }
        this?.run {
            when(code){
                Constant.HTTP_SUCCESS ->{
                    data
                }
                Constant.HTTP_TOKEN_INVALID ->{
                    if (ActivityStackManager.getTopActivity()?.javaClass?.name?.contains("com.brilano.login.activity")==false) {
                        KRouter.pushUnionLogin()
                    }
                    null
                }
                else ->{
                    if (!StringUtils.isEmpty(message)) {
                        ToastUtils.toast(message)
                    }
                    null
                }
            }
        }
    }

    /**
     * 请求注销账号
     */
    fun cancelAccount(
        block: (Boolean) -> Unit
    ){
        // The map stays empty, so the request is built from it only through
        // requestStartDateTransform.
        val map = HashMap<String, String>()
        viewModelScope.launch {
            // Suspends until the helper finishes, then resumes on viewModelScope's main
            // dispatcher. The UserProvider writes and the callback that follow therefore run on
            // the main thread.
            val res = getCancelAccount(requestStartDateTransform(map))
            if (res != null) {
                // Local user data is cleared and both flags reset before the callback runs, so a
                // callback that navigates away already sees the logged-out state.
                UserProvider.instance?.clearUserDate()
                UserProvider.instance?.isOpenMonthPay = false
                UserProvider.instance?.isHasApply = false
                // Reached only on success, so block always receives true. On any failure it is
                // never called, and the UI sees only the helper's toast or redirect.
                block(res)
            }
        }
    }

    fun channelSwitch(
        block: (ChannelSwitch?) -> Unit
    ){
        // The phone is sent as rem1 through getNotNullParam, and the same Constant.channelCode
        // fills both channelway and rem2.
        val jsonObject = JSONObject()
        jsonObject.put("rem1", StringUtils.getNotNullParam(UserProvider.instance?.phone))
        jsonObject.put("channelway", Constant.channelCode)
        jsonObject.put("rem2", Constant.channelCode)
        viewModelScope.launch {
            val res = getChannelSwitch(requestStartDateTransform(jsonObject.toString()))
            // The elvis operator binds tighter than the comparison, so this reads (size ?: 0) > 0.
            // A null or empty list skips the callback; for a list of three switches, only the
            // first is passed.
            if (res?.size ?: 0 > 0) {
                block(res?.get(0))
            }
        }
    }


    /**
     * 查询金价
     */
    fun goldPrice(
        isShowProgress:Boolean = false,
        block: (String?) -> Unit
    ){
        // Empty parameter map. isShowProgress defaults to false here, whereas userCreditDetail
        // defaults it to true.
        val map = HashMap<String, String>()
        viewModelScope.launch {
            val res = getGoldPrice(requestStartDateTransform(map,isShowProgress))
            // Called even when the request failed, so the callback must handle a null price.
            block(res)
        }
    }

    /**
     * 请求锁金
     */
    fun lockGoldSum(
        goldWeight:String?,
        block: (GoldLockEntity?) -> Unit
    ){
        val jsonObject = JSONObject()
        // The weight goes through getNotNullParam before it is put under goldWeight, so a null
        // argument is not inserted directly.
        jsonObject.put("goldWeight", StringUtils.getNotNullParam(goldWeight))
        viewModelScope.launch {
            val res = getLockGoldSum(requestStartDateTransform(jsonObject.toString()))
            // On failure the callback is skipped entirely, so it only ever sees a non-null lock
            // result.
            if (res != null) {
                block(res)
            }
        }
    }

    /**
     * 请求退出登录
     */
    fun loginOut(
        block: (Boolean) -> Unit
    ){
        // Follows the cancelAccount flow: an empty map, and the stored user is cleared and the
        // callback run with true only after a successful response.
        val map = HashMap<String, String>()
        viewModelScope.launch {
            val res = getLoginOut(requestStartDateTransform(map))
            if (res != null) {
                UserProvider.instance?.clearUserDate()
                UserProvider.instance?.isOpenMonthPay = false
                UserProvider.instance?.isHasApply = false
                block(res)
            }
        }
    }
    /**
     * Forwards the credit payload or null unchanged and touches no shared state.
     */
    fun mineCredit(
        isShowProgress:Boolean = false,
        block: (MineCreditEntity?) -> Unit
    ){
        val map = HashMap<String, String>()
        viewModelScope.launch {
            val res = getMineCredit(requestStartDateTransform(map,isShowProgress))
            block(res)
        }
    }

    fun recommendList(
        isShowProgress:Boolean = false,
        page:Int = 0,
        limit:Int = Constant.MAX_PAGE_LIMIT,
        block: (ShopOutEntity?) -> Unit
    ){
        val map = HashMap<String, String>()
        // Both values are sent as strings. For example, page=2 and limit=10 put "10" under limit
        // and "2" under page; with no arguments, page is "0" and limit is Constant.MAX_PAGE_LIMIT.
        map["limit"] = "$limit"
        map["page"] = "$page"
        viewModelScope.launch {
            val res = getRecommendList(requestStartDateTransform(map,isShowProgress))
            block(res)
        }
    }

    /**
     * 请求修改用户信息
     */
    fun updateUserInfo(
        avatar:String? = null,
        nickname:String? = null,
        block: (Boolean) -> Unit
    ){
        // Keys are added only for non-empty arguments. Passing just an avatar sends only the
        // avatar key, and passing neither sends an empty JSON object.
        val jsonObject = JSONObject()
        if (!StringUtils.isEmpty(avatar)){
            jsonObject.put("avatar", StringUtils.getNotNullParam(avatar))
        }
        if (!StringUtils.isEmpty(nickname)){
            jsonObject.put("nickname", StringUtils.getNotNullParam(nickname))
        }
        viewModelScope.launch {
            val res = getUpdateUserInfo(requestStartDateTransform(jsonObject.toString()))
            // res is Boolean?, and comparing with true treats null as failure. On success only the
            // nickname is written to UserProvider, and only when one was given; the avatar is not
            // stored here.
            if (res == true) {
                if (!StringUtils.isEmpty(nickname)){
                    UserProvider.instance?.nickName = nickname
                }
            }
            // Unlike cancelAccount, this callback always runs and receives false for any failure.
            block(res == true)
        }
    }
    /**
     * 请求上传图片
     */
    fun uploadImage(
        uri: Uri?,
        block: (String?) -> Unit
    ){
        // The file is resolved on the calling thread before anything is launched; a null uri skips
        // the conversion entirely.
        val file = uri?.let {PictureUtils.uriToFileApiQ(it, BaseApplication.instance)}
        // A missing uri or a failed conversion stops here with a toast and no callback, so the UI
        // gets no result in that case.
        if (uri == null || file == null) {
            ToastUtils.toast("上传文件不能为空")
            return
        }
        viewModelScope.launch {
            // requestStartDateTransform turns the file into the MultipartBody.Part that
            // getUploadImage expects.
            val res = getUploadImage(requestStartDateTransform(file))
            // A failed upload gives a null response, so the callback receives null; on success it
            // gets the url field of the returned data.
            block(res?.url)
        }
    }

    /**
     * 请求用户授信信息
     */
    fun userCreditDetail(
        isShowProgress:Boolean = true,
        block: (UserCreditEntity?) -> Unit
    ){
        // The map is empty, and the result goes straight to the callback, including null on
        // failure.
        val map = HashMap<String, String>()
        viewModelScope.launch {
            val res = getUserCreditDetail(requestStartDateTransform(map,isShowProgress))
            block(res)
        }
    }

    /**
     * 请求用户信息
     */
    fun userInfo(
        block: (UserInfoEntity?) -> Unit
    ){
        val map = HashMap<String, String>()
        viewModelScope.launch {
            // Passes false explicitly as the progress flag; the callback receives null after any
            // failure.
            val res = getUserInfo(requestStartDateTransform(map,false))
            // These writes run only when the request returned data.
            if (res != null) {
                // Boolean fields missing from the response fall back to false, while nowMoney is
                // copied as is, even when it is null.
                UserProvider.instance?.hasPayPassword = res?.hasPayPassword ?: false
                UserProvider.instance?.userMoney = res?.nowMoney
                UserProvider.instance?.hasAuthentication = res?.hasAuthentication ?: false
            }
            block(res)
        }
    }


    /**
     * 获取邀请列表
     */
    fun userInviteList(
        block: (UserInviteEntity?) -> Unit
    ){
        val map = HashMap<String, String>()
        viewModelScope.launch {
            // Uses the one-argument requestStartDateTransform, as the action requests
            // cancelAccount and loginOut do.
            val res = getUserInviteList(requestStartDateTransform(map))
            // userMoney is updated only when the request returned data, the same as in userInfo.
            if (res != null) {
                UserProvider.instance?.userMoney = res?.nowMoney
            }
            block(res)
        }
    }
}
