/*
 * Confirms account cancellation: the user must tick an agreement toggle before submitting, and the
 * view model's cancelAccount call drives the exit. The tick state lives only in the views, because
 * ivSelect and ivUnSelect swap visibility and submit reads whether ivSelect is visible. The
 * cancelAccount callback closes this screen and routes to login. The agreement text has two
 * clickable parts that open the user and privacy agreements in the shared web screen.
 */
package com.brilano.mine.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.BaseActivity
import com.brilano.common.extension.hasGone
import com.brilano.common.extension.hasVisibility
import com.brilano.common.extension.isVisibility
import com.brilano.common.view.DiscolorationTextView
import com.brilano.mine.databinding.ActivityAccountSafeDetailBinding
import com.brilano.mine.viewmodel.MineViewModel
import com.brilano.router.KRouter
import com.brilano.utils.ToastUtils
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * <pre>
 *     @description: 注销账户
 *     </pre>
 */
@Route(path = "/module_mine/account_safe_activity_detail")
class AccountSafeDetailActivity : BaseActivity<ActivityAccountSafeDetailBinding>() {
    /**
     * Resolved from Koin on first use. NONE skips locking, which holds because only a click
     * handler on the main thread touches it.
     */
    private val mViewModel: MineViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel() }

    override fun translucentStatusBar(): Boolean {
        return true
    }

    override fun createView(layoutInflater: LayoutInflater): ActivityAccountSafeDetailBinding {
        return ActivityAccountSafeDetailBinding.inflate(layoutInflater)
    }

    override fun initActivity(bundle: Bundle?) {
        mBinding?.run {

        }
    }


    override fun initListener() {
        mBinding?.run {
            llBack.setOnClickListener { finish() }
            // Tapping the ticked image shows the unticked one, and the listener below does the
            // reverse, so the pair flips between ticked and unticked.
            ivSelect.setOnClickListener {
                ivSelect.hasGone()
                ivUnSelect.hasVisibility()
            }
            ivUnSelect.setOnClickListener {
                ivUnSelect.hasGone()
                ivSelect.hasVisibility()
            }
            tvSubmit.setOnClickListener {
                if (!ivSelect.isVisibility()) {
                    ToastUtils.toast("请勾选同意协议")
                    return@setOnClickListener
                }
                // The callback finishes this screen before pushing the login route, so this screen
                // is no longer in the back stack once login opens.
                mViewModel.cancelAccount {
                    finishCurrentHiddenActivity()
                    finish()
                    KRouter.push("/module_login/union_login_activity")
                }
            }
            tvProtocol.setOnViewClickListener(object : DiscolorationTextView.OnViewClickListener {
                override fun onClickView1() {
                    KRouter.push("/module_mine/common_web_activity", mapOf("url" to "https://www.loan-app.example/agreement.html", "title" to "用户协议"))
                }

                override fun onClickView2() {
                    KRouter.push("/module_mine/common_web_activity", mapOf("url" to "https://www.loan-app.example/privacy.html", "title" to "隐私协议"))
                }

            })
        }
    }

    override fun isShouldRegisterEventBus(): Boolean {
        return true
    }

    override fun getClassName(): String {
        return AccountSafeDetailActivity::class.java.name
    }

    override fun onNoFirstResume() {}
}
