/*
 * Loads a paged shop list and a sort list through ShopSortRepository, running each request on the
 * IO dispatcher inside viewModelScope and passing the unwrapped entity, or null, to a caller
 * callback. Both private fetchers share one response path. They dismiss the progress dialog, then
 * cast the result to BaseResultData. On success they return its data. On an invalid token they
 * open union login unless a login activity is on top. Any other code toasts the server message. A
 * thrown error or a non-BaseResultData result toasts a generic failure.
 */
package com.brilano.shop.viewmodel

import androidx.lifecycle.viewModelScope
import com.brilano.base.ActivityStackManager
import com.brilano.base.BaseResultData
import com.brilano.base.BaseViewModel
import com.brilano.base.Constant
import com.brilano.base.R
import com.brilano.router.KRouter
import com.brilano.shop.entity.ShopSortEntity
import com.brilano.shop.entity.ShopSortShopEntity
import com.brilano.shop.repository.ShopSortRepository
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShopSortViewModel(private val repository: ShopSortRepository) : BaseViewModel() {

    /**
     * runCatching turns any repository exception into null, which falls through to the final run
     * and shows the app_http_fail toast; the dialog is dismissed before the result is inspected
     * either way.
     */
    private suspend fun getShopList(map: Map<String, String>?): ShopSortShopEntity? {
        return withContext(Dispatchers.IO) {
            runCatching {
                repository.getShopList(map)
            }
        }.getOrNull().apply {
            dismissHttpDialog()
        }.run {
            this as? BaseResultData<*>
        }?.run {
            when (code) {
                Constant.HTTP_SUCCESS -> {
                    // Because run is inline, this return exits getShopList itself, so the trailing
                    // return null is skipped on success.
                    return data as ShopSortShopEntity?
                }
                Constant.HTTP_TOKEN_INVALID -> {
                    // Comparing with false also skips the login push when there is no top
                    // activity, since the null chain then yields null rather than false.
                    if (ActivityStackManager.getTopActivity()?.javaClass?.name?.contains("com.brilano.login.activity") == false) {
                        KRouter.pushUnionLogin()
                    }
                }
                else -> {
                    if (!StringUtils.isEmpty(message)) {
                        ToastUtils.toast(message)
                    }
                }
            }
            return null
        } ?: run {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
            return null
        }
    }

    /**
     * Same pipeline as getShopList, differing only in the repository call and the cast target.
     */
    private suspend fun getSortList(map: Map<String, String>?): ShopSortEntity? {
        return withContext(Dispatchers.IO) {
            runCatching {
                repository.getSortList(map)
            }
        }.getOrNull().apply {
            dismissHttpDialog()
        }.run {
            this as? BaseResultData<*>
        }?.run {
            when (code) {
                Constant.HTTP_SUCCESS -> {
                    return data as ShopSortEntity?
                }
                Constant.HTTP_TOKEN_INVALID -> {
                    if (ActivityStackManager.getTopActivity()?.javaClass?.name?.contains("com.brilano.login.activity") == false) {
                        KRouter.pushUnionLogin()
                    }
                }
                else -> {
                    if (!StringUtils.isEmpty(message)) {
                        ToastUtils.toast(message)
                    }
                }
            }
            return null
        } ?: run {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
            return null
        }
    }

    fun shopList(page:Int,cid:String?,isShowProgress:Boolean, block: (data: ShopSortShopEntity?) -> Unit) {
        val params = hashMapOf<String, String>().apply {
            this["cid"] = StringUtils.getNotNullParam(cid)
            this["limit"] = "${Constant.PAGE_LIMIT}"
            this["page"] = page.toString()
            this["cid"] = StringUtils.getNotNullParam(cid)
            this["type"] = "111"
        }
        viewModelScope.launch {
            // The callback runs on viewModelScope's main dispatcher after the IO work returns, so
            // the caller may touch views.
            block(getShopList(requestStartDateTransform(params,isShowProgress)))
        }
    }

    fun sortList(block: (data: ShopSortEntity?) -> Unit) {
        // No query fields are sent for the sort list.
        val params = hashMapOf<String, String>()
        viewModelScope.launch {
            block(getSortList(requestStartDateTransform(params)))
        }
    }
}
