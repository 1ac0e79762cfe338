/*
 * Wraps the AuthRepository calls for the product list, the channel switch and the product click
 * and watch counts. Public methods build parameters from the stored phone and
 * Constant.channelCode, pass them through requestStartDateTransform from BaseViewModel, and launch
 * a private suspend wrapper in viewModelScope. Each wrapper runs the call on the IO dispatcher,
 * turns any thrown exception into null and calls dismissHttpDialog. Three wrappers also check the
 * response code and may open login. List results reach callers through a callback; the count
 * results are dropped.
 */
package com.brilano.module.viewmodel

import androidx.lifecycle.viewModelScope
import com.brilano.base.ActivityStackManager
import com.brilano.base.BaseResultData
import com.brilano.base.BaseViewModel
import com.brilano.base.Constant
import com.brilano.entity.ChannelSwitch
import com.brilano.module.entity.HotBusinesspro
import com.brilano.module.repository.AuthRepository
import com.brilano.provider.UserProvider
import com.brilano.router.KRouter
import com.brilano.utils.StringUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import org.json.JSONObject

class ExamineViewModel(private val repository: AuthRepository) : BaseViewModel() {
    /**
     * Any exception from the repository becomes null. This path dismisses the progress dialog
     * but never redirects to login.
     */
    private suspend fun getAllBusinessPro(map: Map<String, String>): List<HotBusinesspro>? {
        return withContext(Dispatchers.IO) {
            runCatching {
                repository.getAllBusinessPro(map)
            }
        }.getOrNull().also {
            dismissHttpDialog()
        }
    }

    /**
     * Returns only the body's data, so a thrown exception and a response without data both give
     * null. When the top activity is null, the safe-call chain yields null, null == false is
     * false, and no redirect happens.
     */
    private suspend fun getChannelSwitch(body: RequestBody): List<ChannelSwitch>? {
        return withContext(Dispatchers.IO) {
            runCatching {
                repository.getChannelSwitch(body)
            }
        }.getOrNull().also {
            dismissHttpDialog()
            // On 401, open the login screen unless a login activity is already on top
            if (it?.code != Constant.HTTP_SUCCESS) {
                if (it?.code == Constant.HTTP_TOKEN_INVALID && ActivityStackManager.getTopActivity()?.javaClass?.name?.contains(
                        "com.brilano.login.activity"
                    ) == false
                ) {
                    KRouter.pushUnionLogin()
                }
            }
        }?.data
    }

    /**
     * Same error handling as getChannelSwitch; productClickSum ignores the returned string.
     */
    private suspend fun getProductClickSum(body: RequestBody): String? {
        return withContext(Dispatchers.IO) {
            runCatching {
                repository.getProductClickSum(body)
            }
        }.getOrNull().also {
            dismissHttpDialog()
            if (it?.code != Constant.HTTP_SUCCESS) {
                if (it?.code == Constant.HTTP_TOKEN_INVALID && ActivityStackManager.getTopActivity()?.javaClass?.name?.contains(
                        "com.brilano.login.activity"
                    ) == false
                ) {
                    KRouter.pushUnionLogin()
                }
            }
        }?.data
    }

    /**
     * Same error handling as getChannelSwitch; productClickSum ignores the returned string.
     */
    private suspend fun getProductWatchSum(body: RequestBody): String? {
        return withContext(Dispatchers.IO) {
            runCatching {
                repository.getProductWatchSum(body)
            }
        }.getOrNull().also {
            dismissHttpDialog()
            if (it?.code != Constant.HTTP_SUCCESS) {
                if (it?.code == Constant.HTTP_TOKEN_INVALID && ActivityStackManager.getTopActivity()?.javaClass?.name?.contains(
                        "com.brilano.login.activity"
                    ) == false
                ) {
                    KRouter.pushUnionLogin()
                }
            }
        }?.data
    }

    /**
     * Only this request takes isShowProgress; the channel and count requests use the other
     * requestStartDateTransform overload. The callback gets null for any exception, because
     * getAllBusinessPro checks no response code.
     */
    fun allBusinessPro(
        isShowProgress: Boolean = false,
        block: (List<HotBusinesspro>?) -> Unit
    ) {
        val map = HashMap<String, String>()
        map["phone"] = StringUtils.getNotNullParam(UserProvider.instance?.phone)
        map["channelway"] = Constant.channelCode

        viewModelScope.launch {
            block(getAllBusinessPro(requestStartDateTransform(map, isShowProgress)))
        }
    }

    /**
     * Sends the same channel code under both "channelway" and "rem2".
     */
    fun channelSwitch(block: (ChannelSwitch?) -> Unit) {
        val jsonObject = JSONObject().apply {
            put("rem1", StringUtils.getNotNullParam(UserProvider.instance?.phone))
            put("channelway", Constant.channelCode)
            put("rem2", Constant.channelCode)
        }
        viewModelScope.launch {
            val list = getChannelSwitch(requestStartDateTransform(jsonObject.toString()))
            // Only the first element reaches the callback. For a list of two switches, block gets
            // index 0; for an empty or null list, it gets null.
            if ((list?.size ?: 0) > 0) {
                block(list?.get(0))
            } else {
                block(null)
            }
        }
    }

    /**
     * Builds two bodies: jsonObject goes to the click endpoint and clickJson to the watch
     * endpoint. The click body stores the netloanproducts value under "netname".
     */
    fun productClickSum(
        netloanproducts: String?,
        logo: String?,
        netname: String?,
        address: String?
    ) {
        val jsonObject = JSONObject().apply {
            put("netname", StringUtils.getNotNullParam(netloanproducts))
            put("rem1", "android")
            // This phone is not passed through getNotNullParam. With no user, org.json's put with
            // a null value leaves the "phone" key out of the body.
            put("phone", UserProvider.instance?.phone)
            put("rem4", Constant.channelCode)
        }
        val clickJson = JSONObject().apply {
            // Formats with the default locale and time zone, to the minute only.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
            val time = sdf.format(Date(System.currentTimeMillis()))
            put("netloanproducts", StringUtils.getNotNullParam(netloanproducts))
            put("phone", UserProvider.instance?.phone)
            put("logo", StringUtils.getNotNullParam(logo))
            put("netname", StringUtils.getNotNullParam(netname))
            put("address", StringUtils.getNotNullParam(address))
            put("rem1", "android")
            put("rem3", Constant.channelCode)
            put("time", time)
            put("togetherways", Constant.channelCode)
        }
        viewModelScope.launch {
            // Both calls run in one coroutine, so the watch request starts after the click request
            // returns. It still runs when the click request fails, because failures become null.
            getProductClickSum(requestStartDateTransform(jsonObject.toString()))
            getProductWatchSum(requestStartDateTransform(clickJson.toString()))
        }
    }
}
