/*
 * Loads a shop list for a search keyword and passes the result to a callback. shopList builds a
 * first-page request map and launches a coroutine in viewModelScope. getShopList runs the
 * repository call on the IO dispatcher and closes the HTTP dialog. It turns every failure into
 * null, after showing a toast or opening the login screen.
 */
package com.brilano.shop.viewmodel

import androidx.lifecycle.viewModelScope
import com.brilano.base.ActivityStackManager
import com.brilano.base.BaseResultData
import com.brilano.base.BaseViewModel
import com.brilano.base.Constant
import com.brilano.router.KRouter
import com.brilano.shop.entity.ShopSortShopEntity
import com.brilano.shop.repository.ShopSearchRepository
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShopSearchViewModel(private val repository: ShopSearchRepository) : BaseViewModel() {

    /**
     * runCatching turns an exception from the repository into null. So a null here means the call
     * threw, while a BaseResultData with a non-success code means the server answered with an
     * error.
     */
    private suspend fun getShopList(map: Map<String, String>): ShopSortShopEntity? {
        return withContext(Dispatchers.IO) {
            kotlin.runCatching { repository.getShopList(map) }
        }.getOrNull().run {
            // Runs after withContext returns, back on the launching coroutine's dispatcher, on
            // success and failure alike.
            dismissHttpDialog()
            when (this) {
                is BaseResultData<*> ->
                    when (code) {
                        Constant.HTTP_SUCCESS -> data as ShopSortShopEntity?
                        Constant.HTTP_TOKEN_INVALID -> {
                            // 处理token无效登录信息无效的接口返回，统一处理
                            ActivityStackManager.getTopActivity()?.let { activity ->
                                // 有登录界面判断登录屏蔽token无效提示
                                if (!activity::class.java.name.contains("com.brilano.login.activity")){
                                    KRouter.pushUnionLogin()
                                }
                            }
                            null
                        }
                        else -> {
                            // 普通错误提示，统一处理
                            if (!StringUtils.isEmpty(message)) {
                                ToastUtils.toast(message)
                            }
                            null
                        }
                    }
                null -> {
                    // 接口失败提示统一处理
                    ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(com.brilano.base.R.string.app_http_fail))
                    null
                }
                else -> null
            }
        }
    }

    fun shopList(
        keyword: String?,
        isShowProgress: Boolean,
        block: (ShopSortShopEntity?) -> Unit
    ) {
        // Always asks for page "1" with limit "60"; nothing here requests later pages.
        val map = HashMap<String, String>()
        val limit = "60"
        val page = "1"
        map["limit"] = limit
        map["page"] = page
        StringUtils.getNotNullParam(keyword).run { map["keyword"] = this }

        viewModelScope.launch {
            // The callback runs on every path and gets null for any failure, so callers must
            // handle null.
            block.invoke(
                getShopList(
                    requestStartDateTransform(map, isShowProgress)
                )
            )
        }

    }

}
