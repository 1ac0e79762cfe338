/*
 * Runs the splash screen: it loads a remote splash image, requests user and address data through
 * MainViewModel, and checks for a newer app version. If no update is needed, a main-looper handler
 * ticks a countdown once per second, with a separate delayed jump as a backstop. Both paths end in
 * jumpHomePage, which sets mIsJumpMain, clears every pending handler message and either opens the
 * main screen or shows the protocol dialog. Later resumes reuse mIsJumpMain to decide between
 * jumping again and rechecking for an update.
 */
package com.brilano.xiaoxlh.activity

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.provider.UserProvider
import com.brilano.router.KRouter
import com.brilano.upgrade.manager.DownloadManager
import com.brilano.utils.ClientUtils
import com.brilano.utils.GlideUtils
import com.brilano.xiaoxlh.R
import com.brilano.xiaoxlh.databinding.ActivitySplashBinding
import com.brilano.xiaoxlh.dialog.SplashProtocolDialog
import com.brilano.xiaoxlh.viewmodel.MainViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.ref.SoftReference

/**
 * 启动页面
 */
@Route(path = "/module_main/splash_activity")
class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    private val mViewModel: MainViewModel by viewModel()

    private var mTimeHandler: TimeHandler? = null
    /**
     * Seconds left to display. It starts at TIME_SUM, drops by one per tick and is never reset.
     */
    private var mTimePosition = TIME_SUM
    /**
     * Becomes true on the first jumpHomePage call. After that, every later resume retries the jump
     * instead of rechecking for an update.
     */
    private var mIsJumpMain = false

    override fun getClassName(): String? = SplashActivity::class.java.name

    override fun createView(layoutInflater: LayoutInflater): ActivitySplashBinding = ActivitySplashBinding.inflate(layoutInflater)

    override fun translucentStatusBar(): Boolean = true

    override fun initActivity(bundle: Bundle?) {
        mBinding?.apply {
            // Creates the handler only once, so repeated init calls share one message queue.
            if (mTimeHandler == null) {
                mTimeHandler = TimeHandler(this@SplashActivity)
            }

            mViewModel.userCreditDetail()
            mViewModel.appSplash { GlideUtils.displayImage(ivSplash, it) }
            checkUpdateApp()

            mViewModel.appIpAddress()
        }
    }

    override fun initListener() {
    }

    override fun onDestroy() {
        // Drops pending ticks and the delayed jump, so no callback reaches the destroyed activity.
        mTimeHandler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onNoFirstResume() {
        super.onNoFirstResume()
        if (mIsJumpMain) {
            jumpHomePage()
        } else {
            // Reruns the update check, so a resume before any jump still ends in an update or a
            // countdown.
            checkUpdateApp()
        }
    }

    private fun checkUpdateApp() {
        mViewModel.appUpdate { entity ->
            if (entity != null && (entity.versionCode
                    ?: 1001) > ClientUtils.getAppVersionCode(this)) {
                val downloadUrl = entity.downloadUrl ?: ""
                val apkSize = entity.apkSize ?: ""
                val apkDesc = entity.apkDesc ?: ""
                val versionName = entity.versionName ?: "1.0.1"
                val versionCode = entity.versionCode ?: 1001
                updateApp(downloadUrl, apkSize, apkDesc, versionName, versionCode)
            } else {
                if (mIsJumpMain) {
                    jumpHomePage()
                } else if (mTimeHandler?.hasMessages(HANDLER_TIME_TAG) != true) {
                    mTimeHandler?.sendEmptyMessageDelayed(HANDLER_TIME_TAG, HANDLER_TIME_MIS)
                    // Fires at 4000 ms, the same moment the countdown reaches 0; whichever runs
                    // first jumps and drops the other.
                    mTimeHandler?.postDelayed({ jumpHomePage() }, HANDLER_JUMP_MIS)
                }
            }
        }
    }

    private fun jumpHomePage() {
        mIsJumpMain = true

        // Stops pending countdown ticks and the delayed jump, so neither calls jumpHomePage a
        // second time.
        mTimeHandler?.removeCallbacksAndMessages(null)

        // Without protocol consent the activity stays open and only the dialog is shown.
        if (UserProvider.instance?.isAgreeProtocol() == true) {
            KRouter.push("/module_main/main_activity")
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            finish()
        } else {
            SplashProtocolDialog.show(supportFragmentManager)
        }
    }

    private fun updateApp(downloadUrl: String,
                          apkSize: String,
                          apkDesc: String,
                          versionName: String,
                          versionCode: Int) {
        // Configures a forced upgrade that shows a notification and opens the install page, then
        // starts the download immediately.
        DownloadManager.Builder(this).run {
            apkUrl(downloadUrl)
            apkName("xxlh.apk")
            smallIcon(R.drawable.app_logo)
            apkVersionCode(versionCode)
            apkVersionName(versionName)
            apkSize(apkSize)
            apkDescription(apkDesc)
            enableLog(true)
            jumpInstallPage(true)
            dialogButtonTextColor(Color.WHITE)
            showNotification(true)
            forcedUpgrade(true)
            build()
        }.download()
    }

    private fun updateTime() {
        mBinding?.run {
            // With TIME_SUM 3, the text shows 3, 2 and 1 at 1000, 2000 and 3000 ms. At 4000 ms the
            // position is 0, so the jump runs.
            if (mTimePosition > 0) {
                tvTime.text = mTimePosition.toString()
                mTimePosition--
                mTimeHandler?.sendEmptyMessageDelayed(HANDLER_TIME_TAG, HANDLER_TIME_MIS)
            } else {
                jumpHomePage()
            }
        }
    }

    /**
     * The soft reference keeps the handler from holding the activity strongly. The main looper
     * makes updateTime run on the UI thread.
     */
    private class TimeHandler constructor(baseActivity: SplashActivity) : Handler(
        Looper.getMainLooper()) {

        private val mBaseActivity = SoftReference<SplashActivity>(baseActivity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity = mBaseActivity.get()
            // Ignores messages with any other what value, and ticks that arrive after the activity
            // reference is cleared.
            if (msg.what == HANDLER_TIME_TAG && activity != null) {
                activity.updateTime()
            }
        }
    }

    companion object {
        private const val HANDLER_TIME_TAG = 1
        const val TIME_SUM = 3
        private const val HANDLER_TIME_MIS = 1000L
        /**
         * Equals (TIME_SUM + 1) × HANDLER_TIME_MIS, which matches the time the countdown reaches
         * zero.
         */
        private const val HANDLER_JUMP_MIS = 4000L
    }
}
