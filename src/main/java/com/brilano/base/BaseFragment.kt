/*
 * Abstract base Fragment that mirrors BaseActivity: a ViewBinding inflated once and reused when
 * the view is recreated, a weakly held Handler that routes BaseActivity's delay codes to
 * getDelayData and getCustomDelayData, optional EventBus registration tied to the view's lifetime,
 * and hooks for the first and later resumes. onCreateView builds or reuses the root, and
 * onViewCreated then calls initFragment and initListener. onDestroyView clears pending messages,
 * unregisters, and drops the binding only when the activity is being recreated. mIsShowPage is
 * true between onResume and onPause.
 */
package com.brilano.base

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.brilano.dialog.CustomWaitDialog
import com.brilano.entity.EventEmptyEntity
import com.brilano.utils.KLogger

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseFragment<VB : ViewBinding> : Fragment(), KLogger {

    /**
     *  ViewBinding
     */
    var mBinding :VB? = null
        protected set
    /**
     *  是否是第一次ON RESUME
     */
    private var mIsOnFirstResume = true
    /**
     *  Progress Dialog
     */
    var progressDialog: CustomWaitDialog? = null
    /**
     *  Handler
     */
    private var mDelayHandler: DelayHandler?= null

    protected var mIsShowPage = false

    companion object {
        const val DELAY_TIME = 500L
    }

    /**
     *  移除HANDLER 内所有 MESSAGE
     */
    private fun removeAllCallBackMessage() {
        mDelayHandler?.removeCallbacksAndMessages(null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The fragment instance survives configuration changes; mBinding and its views are
        // reused only while the activity is not being recreated.
        retainInstance = true
        // The binding is inflated once per activity, and actionsOnViewInflate runs with each new
        // inflation. Later calls reuse the same root.
        if (mBinding == null){
            mBinding = createView(inflater, container)
            actionsOnViewInflate()
        }

        if(isShouldEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        if(isInitDelayData()) {
            // Waits BaseActivity.DELAY_TIME, which is 1000 ms.
            setDelayTime(BaseActivity.DELAY_TIME, BaseActivity.DELAY_CODE)
        }
        return mBinding?.run {
            root?.let {
                // A reused root can still be attached to its old container, and a View that has a
                // parent cannot be added again, so it is detached before being returned.
                root.parent?.apply {
                    (this as? ViewGroup)?.removeView(root)
                }
                root
            }
        } ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onCreateView schedules the delayed load again, so a pending one is dropped with the view.
        removeAllCallBackMessage()

        if(isShouldEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // After a configuration change that recreates the activity, mBinding becomes null so the
        // next onCreateView inflates against the new activity. A plain back-stack replace keeps
        // the binding.
        if (activity?.isChangingConfigurations == true) {
            mBinding = null
        }
    }

    override fun onDetach() {
        // Dismisses and clears the dialog so the next startProgressDialog builds a new one for
        // whatever activity the fragment attaches to next.
        stopProgressDialog()
        super.onDetach()
    }

    override fun onPause() {
        super.onPause()
        mIsShowPage = false
    }

    override fun onResume() {
        super.onResume()
        mIsShowPage = true
        if(mIsOnFirstResume) {
            onFirstResume()
            mIsOnFirstResume = false
        }else {
            onNoFirstResume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, including when the root is reused, so subclasses set up
        // views and listeners again on the same binding.
        initFragment(view, savedInstanceState)
        initListener()
    }

    /**
     *  设置HANDLER延时操作
     */
    fun setDelayTime(delayTime: Long, what :Int = BaseActivity.CUSTOM_DELAY_CODE) {
        if(mDelayHandler == null)
            mDelayHandler = DelayHandler(this)

        mDelayHandler?.sendEmptyMessageDelayed(what, delayTime)
    }

    open fun startProgressDialog() {
        // The dialog is created once and reused until stopProgressDialog clears it.
        if (progressDialog == null){
            progressDialog = CustomWaitDialog(activity)
        }

        progressDialog?.show()
    }

    open fun stopProgressDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    open fun actionsOnViewInflate() {}

    abstract fun createView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): VB

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun defaultEmptyEventBus(emptyEntity: EventEmptyEntity?) {
        // 此处留空
    }

    open fun getCustomDelayData() {}

    open fun getDelayData() {}

    /**
     *  此为逻辑入口，在onViewCreated期间调用，在此拉取数据
     */
    abstract fun initFragment(view: View, savedInstanceState: Bundle?)

    /**
     *  初始化 Listener
     */
    open fun initListener() {}

    protected open fun isInitDelayData() = false

    /**
     *  是否启用EventBus，默认不需要
     */
    protected open fun isShouldEventBus() = false

    open fun lazyDelayLoad() {}

    /**
     *  First onResume
     */
    open fun onFirstResume() {}

    /**
     *  Not First onResume
     */
    open fun onNoFirstResume() {}

    /**
     *  刷新Fragment
     */
    open fun refreshLoad() {}

    /**
     * Like BaseActivity's handler, it holds the fragment weakly and drops messages once the
     * fragment is collected. Codes other than the two BaseActivity codes are ignored.
     */
    private class DelayHandler(baseFragment: BaseFragment<*>) : Handler() {
        private val mBaseFragment: WeakReference<BaseFragment<*>>

        init {
            mBaseFragment = WeakReference(baseFragment)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val baseFragment = mBaseFragment.get()
            when(msg.what) {
                BaseActivity.DELAY_CODE -> {
                    baseFragment?.let {
                        it.getDelayData()
                    }
                }

                BaseActivity.CUSTOM_DELAY_CODE -> {
                    baseFragment?.let {
                        it.getCustomDelayData()
                    }
                }
            }
        }
    }
}
