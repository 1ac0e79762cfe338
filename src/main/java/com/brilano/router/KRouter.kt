/*
 * Wraps ARouter so callers can navigate with a path and a plain parameter map. Each push variant
 * builds a postcard, copies every map value through the typed with-method that matches its runtime
 * type, then navigates. Paths that AppUtils flags as HTTP-style are split into a route path and a
 * query map and pushed again. Build and navigation errors are caught and dropped by runCatching.
 * ARouter needs init with the Application before any navigation, and mCurrentPagePath records the
 * last path given to push or pushForResult.
 */
package com.brilano.router

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.brilano.provider.UserProvider
import com.brilano.utils.AppUtils
import com.brilano.utils.StringUtils
import com.alibaba.android.arouter.launcher.ARouter
import java.io.Serializable

object KRouter {

    /**
     * Run in insertion order and then emptied by executeAllPending.
     */
    private val pendingActions = mutableListOf<Runnable>()

    /**
     * Set before the navigation attempt, so it still holds the path when navigation throws and the
     * error is swallowed.
     */
    var mCurrentPagePath: String?=null


    fun push(path: String?, params: Map<String, Any?> = emptyMap()) {
        // Paths that StringUtils.isEmpty rejects end the call without navigating.
        if (StringUtils.isEmpty(path)) return

        if (AppUtils.isFromHttpPath(path)) {
            // The recursive call gets only the extracted path and the query map, so the caller's
            // params never reach the target.
            push(AppUtils.getUrlPath(path), AppUtils.getUrlParameterMap(path))
            return
        }

        // Any exception from building or navigating is caught and discarded, so a bad route fails
        // silently.
        runCatching {
            mCurrentPagePath = path
            ARouter.getInstance()
                .build(path)
                .apply {
                    // Order matters: String must precede Serializable and Bundle must precede
                    // Parcelable, since each is also the later type. A List of any kind is copied
                    // into an ArrayList. Unmatched types are skipped silently.
                    params.forEach { (key, value) ->
                        when (value) {
                            is String -> withString(key, value)
                            is List<*> -> withStringArrayList(key, ArrayList(value as List<String?>))
                            is Int -> withInt(key, value)
                            is Long -> withLong(key, value)
                            is Double -> withDouble(key, value)
                            is Short -> withShort(key, value)
                            is Bundle -> withBundle(key, value)
                            is Float -> withFloat(key, value)
                            is Boolean -> withBoolean(key, value)
                            is Serializable -> withSerializable(key, value)
                            is android.os.Parcelable -> withParcelable(key, value)
                            else -> this
                        }
                    }
                }
                .navigation()
        }
    }



    /**
     * With loginCheck true and a provider whose isLogin is false, the user goes to the union login
     * route instead of path. A null provider skips the check and navigates normally.
     */
    fun push(path: String?, loginCheck: Boolean, params: Map<String, Any?> = emptyMap()) {
        if (loginCheck) {
            val provider = UserProvider.getInstance()
            provider?.takeIf { !it.isLogin }?.let {
                pushUnionLogin()
                return
            }
        }
        push(path, params)
    }

    fun pushForResult(
        context: Activity,
        path: String?,
        requestCode: Int,
        params: Map<String, Any?> = emptyMap()
    ) {
        if (StringUtils.isEmpty(path)) return

        if (AppUtils.isFromHttpPath(path)) {
            // A URL-style path is routed through plain push, so context and requestCode play no
            // part for it.
            push(AppUtils.getUrlPath(path), AppUtils.getUrlParameterMap(path))
            return
        }

        runCatching {
            mCurrentPagePath = path
            ARouter.getInstance()
                .build(path)
                .apply {
                    params.forEach { (key, value) ->
                        when (value) {
                            is String -> withString(key, value)
                            is List<*> -> withStringArrayList(key, ArrayList(value as List<String?>))
                            is Int -> withInt(key, value)
                            is Long -> withLong(key, value)
                            is Double -> withDouble(key, value)
                            is Short -> withShort(key, value)
                            is Bundle -> withBundle(key, value)
                            is Float -> withFloat(key, value)
                            is Boolean -> withBoolean(key, value)
                            is Serializable -> withSerializable(key, value)
                            is android.os.Parcelable -> withParcelable(key, value)
                            else -> this
                        }
                    }
                }
                .navigation(context, requestCode)
        }
    }

    /**
     * Clears stored user data before opening the login route, so the login screen starts signed
     * out.
     */
    fun pushUnionLogin() {
        val provider = UserProvider.getInstance()
        provider?.clearUserDate()
        push("/module_login/union_login_activity")
    }

    fun init(app: Application, isDebug: Boolean = false) {
        // Logging and debug mode are switched on before ARouter.init because ARouter reads these
        // settings during init.
        if (isDebug) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        ARouter.init(app)
    }

    fun inject(context: Context) {
        // Fills the ARouter-injected fields of context from its extras; this needs init to have
        // run first.
        ARouter.getInstance().inject(context)
    }

    /**
     * Returns null when building or navigating throws, or when the navigation result cannot be
     * cast to Fragment.
     */
    fun getFragment(path: String, params: Map<String, Any?> = emptyMap()): Fragment? {

        return kotlin.runCatching {
            ARouter.getInstance()
                .build(path)
                .apply {
                    params.forEach { (key, value) ->
                        when (value) {
                            is String -> withString(key, value)
                            is List<*> -> withStringArrayList(key, ArrayList(value as List<String?>))
                            is Int -> withInt(key, value)
                            is Long -> withLong(key, value)
                            is Double -> withDouble(key, value)
                            is Short -> withShort(key, value)
                            is Bundle -> withBundle(key, value)
                            is Float -> withFloat(key, value)
                            is Boolean -> withBoolean(key, value)
                            is Serializable -> withSerializable(key, value)
                            is android.os.Parcelable -> withParcelable(key, value)
                            else -> this
                        }
                    }
                }
                .navigation() as Fragment?
        }.getOrNull()

    }

    fun onDestroy() {
        // Tears down the ARouter instance set up by init.
        ARouter.getInstance().destroy()
    }

    /**
     * Navigates to each path in the given order without a context, and unlike push it does not
     * catch exceptions.
     */
    fun init(vararg paths: String) {
        paths.forEach { path ->
            ARouter.getInstance().build(path).navigation()
        }
    }

    fun go(index: Int) {

    }

    /**
     * 从URL中截取Router路径
     *
     * @param originalUri 原始Uri
     * @return 分割得到的Router路径
     */
    private fun getRouterByUri(originalUri: String): String {
        // For "a/b?x=1" this returns "a/b"; a string with no "?" comes back whole.
        return originalUri.substringBefore("?")
    }

    /**
     * 执行所有待处理的操作
     */
    fun executeAllPending() {
        // Actions run in the order they were added; if one throws, the rest are skipped and the
        // list is not cleared.
        pendingActions.forEach { action ->
            action.run()
        }
        pendingActions.clear()
    }


}
