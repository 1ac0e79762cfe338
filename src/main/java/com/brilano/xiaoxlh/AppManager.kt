/*
 * Application entry point that, only in the main process, sets up screen adaptation, activity
 * tracking, Koin dependency injection, refresh widgets and the rich-text cache. Activities that
 * extend BaseActivity are added to ActivityStackManager when created and removed when destroyed.
 */
package com.brilano.xiaoxlh

import android.app.Activity
import android.app.Application
import android.os.Bundle


import com.brilano.base.ActivityStackManager
import com.brilano.base.BaseActivity
import com.brilano.base.BaseApplication
import com.brilano.utils.DeviceUtils
import com.brilano.xiaoxlh.base.adapterModule
import com.brilano.xiaoxlh.base.dataSourceModule
import com.brilano.xiaoxlh.base.dialogModule
import com.brilano.xiaoxlh.base.fragmentModule
import com.brilano.xiaoxlh.base.repositoryModule
import com.brilano.xiaoxlh.base.viewModelModule

import me.jessyan.autosize.AutoSizeConfig

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

import com.zzhoujay.richtext.RichText

class AppManager : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        // Other processes of the app skip all of this setup, so Koin is never started there.
        if (DeviceUtils.isMainProcess(this)) mainProcessInit()
    }

    private fun mainProcessInit() {

        // Runs before Koin starts and before any activity is created, so the design sizes already
        // apply to the first screen.
        initAutoSize()

        // 生命周期回调注册
        registerActivityLifecycleCallbacks()

        // 配置 Koin
        startKoin {
            // Koin logs only errors, and the application context becomes available to modules.
            androidLogger(Level.ERROR)
            androidContext(this@AppManager)
            // Loads Koin properties from the app's assets file.
            androidFileProperties()
            modules(
                dataSourceModule,
                repositoryModule,
                viewModelModule,
                fragmentModule,
                dialogModule,
                adapterModule
            )
        }

        // 刷新控件配置
        initRefresh()
        // Hands this application to RichText so it can set up its cache directory.
        RichText.initCacheDir(this)
    }

    private fun initAutoSize() {
        AutoSizeConfig.getInstance()
            // 设计稿的宽度（单位 dp）
            .setDesignWidthInDp(375)
            // 设计稿的高度（单位 dp）
            .setDesignHeightInDp(817)
            // 是否全局字体缩放
            .setExcludeFontScale(true)
            // 基准是否为设备原始尺寸
            .setUseDeviceSize(true)
            // 输出日志
            .setLog(false)
    }

    /**
     * Takes no arguments, so the call inside resolves to Application's method that takes a
     * callback, not to this one.
     */
    private fun registerActivityLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Only BaseActivity instances are tracked.
                if (activity is BaseActivity<*>) {
                    ActivityStackManager.addActivity(activity)
                }
            }

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            // Removed without finishing, since the activity is already being destroyed; this keeps
            // the stack limited to live tracked activities.
            override fun onActivityDestroyed(activity: Activity) {
                if (activity is BaseActivity<*>) {
                    ActivityStackManager.removeActivityNoFinish(activity)
                }
            }
        })
    }
}
