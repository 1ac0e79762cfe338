/*
 * Application subclass that publishes itself through the static instance in onCreate, installs
 * MultiDex in attachBaseContext before onCreate runs, and starts KRouter at creation and stops it
 * on termination. initRefresh separately sets the global SmartRefreshLayout header and footer
 * creators.
 */
package com.brilano.base

import android.app.Application
import android.content.Context

import androidx.multidex.MultiDex

import com.brilano.router.KRouter
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

open class BaseApplication : Application() {

    companion object {
        /**
         * Set in onCreate, so reading it earlier throws UninitializedPropertyAccessException. The
         * JvmName keeps its getter from clashing with getInstance().
         */
        @get:JvmName("instance")
        lateinit var instance: Application

        @JvmStatic
        fun getInstance(): Application = instance

        @JvmStatic
        var appVersion: String = ""

        // 配置 SmartRefreshLayout 加载样式
        fun initRefresh() {
            //设置全局默认配置
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                layout.setPrimaryColorsId(R.color.color_3BD6CC, android.R.color.white)//全局设置主题颜色
                ClassicsHeader(context) //指定为经典Header
            }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
                //指定为经典Footer
                ClassicsFooter(context).setTextSizeTitle(20f)
            }
        }
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        KRouter.init(this, true)
    }

    /**
     * Android calls onTerminate only in emulated environments, so KRouter.onDestroy is not reached
     * on a real device.
     */
    override fun onTerminate() {
        super.onTerminate()
        KRouter.onDestroy()
    }
}
