/*
 * Abstract base Activity that inflates a ViewBinding from createView and runs a fixed startup
 * order in onCreate: router injection, content view, the onCreateViewFront hook, an optional
 * delayed getDelayData message, status bar setup, optional EventBus registration, then
 * initActivity and initListener. A private Handler routes delayed messages to getDelayData or
 * getCustomDelayData by message code. onDestroy undoes this by removing the activity from
 * ActivityStackManager, clearing pending messages, dismissing the loading dialog and unregistering
 * from EventBus. onResume tells the first resume apart from later ones.
 */
package com.brilano.base

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.brilano.dialog.CustomWaitDialog
import com.brilano.entity.EventEmptyEntity
import com.brilano.router.KRouter
import com.brilano.utils.immersive
import com.brilano.utils.setActionBarTransparent
import com.jakewharton.processphoenix.ProcessPhoenix

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseActivity<VB: ViewBinding> : AppCompatActivity() {

    /**
     *  ViewBinding
     */
    protected var mBinding: VB? = null
    /**
     *  初始化是否已有结果
     */
    var mIsInitHaveResult = false
    /**
     *  是否是第一次ON RESUME
     */
    private var mIsOnFirstResume = true
    /**
     *  Loading
     */
    private var mCustomWaitDialog: CustomWaitDialog? = null
    /**
     *  Handler
     */
    private var mDelayHandler: DelayHandler?= null

    /**
     * Message codes for DelayHandler: DELAY_CODE routes to getDelayData and CUSTOM_DELAY_CODE to
     * getCustomDelayData, and DELAY_TIME is in milliseconds. BaseFragment reuses all three.
     */
    companion object {
        const val DELAY_CODE = 1
        const val CUSTOM_DELAY_CODE = 2
        const val DELAY_TIME = 1000L
    }

    /**
     *  移除HANDLER 内所有 MESSAGE
     */
    private fun removeAllCallBackMessage() {
        // A null token makes Handler remove every pending callback and message.
        mDelayHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * 关闭progressDialog
     */
    fun dismissHttpDialog() {
        mCustomWaitDialog?.dismiss()
    }

    /**
     * finish掉HIDDEN状态下的ACTIVITY
     */
    fun finishCurrentHiddenActivity() {
        ActivityStackManager.removeHiddenActivity(getClassName())
    }

    /**
     * init system bar tint
     */
    protected open fun initSystemBarTint() {
        if(translucentStatusBar()) {
            setActionBarTransparent()
            immersive()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // This runs only for configuration changes the activity handles itself, and ProcessPhoenix
        // restarts the app process instead of applying the new configuration in place.
        ProcessPhoenix.triggerRebirth(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        KRouter.inject(this)

        mBinding = createView(layoutInflater)
        setContentView(mBinding?.root)

        onCreateViewFront()

        // When isInitDelayData returns true, getDelayData runs about one second (DELAY_TIME) after
        // onCreate, on the main thread.
        if(isInitDelayData()) {
            setDelayTime(DELAY_TIME, DELAY_CODE)
        }

        initSystemBarTint()

        if(isShouldRegisterEventBus() && !EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)

        initActivity(savedInstanceState)
        initListener()
    }

    override fun onDestroy() {
        super.onDestroy()

        ActivityStackManager.removeActivity(this)

        removeAllCallBackMessage()
        dismissHttpDialog()

        if(isShouldRegisterEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onResume() {
        super.onResume()
        if(mIsOnFirstResume) {
            onFirstResume()
            mIsOnFirstResume = false
        }else {
            onNoFirstResume()
        }
    }

    /**
     *  设置HANDLER延时操作
     */
    fun setDelayTime(delayTime: Long, what: Int = CUSTOM_DELAY_CODE) {
        if(mDelayHandler == null)
            mDelayHandler = DelayHandler(this)

        // Each call queues its own message, so two calls give two callbacks. The handler is
        // created on first use and bound to the calling thread's Looper.
        mDelayHandler?.sendEmptyMessageDelayed(what, delayTime)
    }

    /**
     *  显示LOADING ANIM
     */
    fun showHttpDialog(){
        // A dialog shown on a finishing or destroyed activity has no valid window, so the call is
        // ignored in that case. Otherwise one dialog is created once and reused.
        if(isFinishing || isDestroyed) return
        if(mCustomWaitDialog == null)
            mCustomWaitDialog = CustomWaitDialog(this)

        mCustomWaitDialog?.show()
    }

    /**
     * 设置透明的 StatusBar 的颜色
     */
    protected open fun setStatusBarColor() = ContextCompat.getColor(this, R.color.white)

    abstract fun createView(layoutInflater: LayoutInflater): VB

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun defaultEmptyEventBus(emptyEntity: EventEmptyEntity?) {
         // 此处留空
    }

    /**
     * Compared with javaClass.name in ActivityStackManager.removeHiddenActivity, so it must return
     * the fully qualified class name for any entry to match.
     */
    abstract fun getClassName(): String?

    open fun getCustomDelayData() {}

    open fun getDelayData() {}

    /**
     *  此为逻辑入口，在此拉取数据
     */
    abstract fun initActivity(savedInstanceState: Bundle?)

    /**
     *  初始化 Listener
     */
    abstract fun initListener()

    protected open fun isInitDelayData() = false

    /**
     *  是否启用EventBus，默认不需要
     */
    protected open fun isShouldRegisterEventBus() = false

    /**
     * 是否需要透明看情况 , 默认不透明
     */
    protected open fun needTranslucentStatusBarSizeColor() = false

    /**
     *  在setContentView之后、初始化之前执行的方法
     */
    open fun onCreateViewFront() {}

    // First onResume
    open fun onFirstResume() {}

    // Not First onResume
    open fun onNoFirstResume() {}


    /**
     * 是否设置透明的StatusBar，默认不设置
     */
    protected open fun translucentStatusBar() = false

    /**
     * Holds the activity through a WeakReference so pending messages do not keep it alive. If it
     * has been collected the message is dropped, and unknown codes are ignored.
     */
    private class DelayHandler(baseActivity: BaseActivity<*>) : Handler() {
        private val mBaseActivity: WeakReference<BaseActivity<*>>

        init {
            mBaseActivity = WeakReference(baseActivity)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val baseActivity = mBaseActivity.get()
            when(msg.what) {
                DELAY_CODE -> {
                    baseActivity?.let {
                        it.getDelayData()
                    }
                }

                CUSTOM_DELAY_CODE -> {
                    baseActivity?.let {
                        it.getCustomDelayData()
                    }
                }
            }
        }
    }
}
