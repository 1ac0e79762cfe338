/*
 * A login screen that uses a phone number and an SMS code. initListener sets the login button's
 * look from whether both fields hold text and refreshes it when either field reports a change. The
 * send-code action checks the phone number before asking the view model for a code. A login tap
 * needs both fields filled and the agreement tick visible. It then logs in, loads the user's
 * credit detail and only after that routes to the main screen. The two protocol links open a web
 * page, passing a url and a title.
 */
package com.brilano.login.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.common.extension.hasGone
import com.brilano.common.extension.hasVisibility
import com.brilano.common.extension.isVisibility
import com.brilano.common.view.DiscolorationTextView
import com.brilano.login.base.BaseLoginActivity
import com.brilano.login.databinding.ActivityLoginUnionBinding
import com.brilano.provider.UserProvider
import com.brilano.router.KRouter
import com.brilano.utils.ClientUtils
import com.brilano.utils.ToastUtils

@Route(path = "/module_login/union_login_activity")
class UnionLoginActivity : BaseLoginActivity<ActivityLoginUnionBinding>() {
    override fun getClassName(): String? = UnionLoginActivity::class.java.name

    override fun translucentStatusBar(): Boolean = true

    override fun createView(layoutInflater: LayoutInflater): ActivityLoginUnionBinding = ActivityLoginUnionBinding.inflate(layoutInflater)

    override fun initActivity(savedInstanceStates: Bundle?) {

    }

    override fun initListener() {
        mBinding?.run {
            // Sets the starting look before anything is typed, since the callbacks below fire only
            // on later changes.
            viewLogin.updateUI(!etvPhone.isEmpty() && !etvCode.isEmpty())

            llBack.setOnClickListener { finish() }

            // The two ticks act as one checkbox: tapping either one hides it and shows the other.
            // ivSelect being visible means the user agreed.
            ivSelect.setOnClickListener {
                ivSelect.hasGone()
                ivUnSelect.hasVisibility()
            }

            ivUnSelect.setOnClickListener {
                ivUnSelect.hasGone()
                ivSelect.hasVisibility()
            }

            etvPhone.onCallback = {
                viewLogin.updateUI(!etvPhone.isEmpty() && !etvCode.isEmpty())
            }

            etvCode.onCallback = {
                viewLogin.updateUI(!etvPhone.isEmpty() && !etvCode.isEmpty())
            }

            etvCode.onSendCodeCallback = {
                if (!etvPhone.isEmpty()) {
                    if (ClientUtils.isValidPhoneNumber(etvPhone.text)) {
                        // startTimer is handed to sendSmsCode as its callback rather than called
                        // at once.
                        mViewModel.sendSmsCode(etvPhone.text) { etvCode.startTimer() }
                    } else {
                        ToastUtils.toast("请输入正确格式的手机号")
                    }
                } else ToastUtils.toast("请输入手机号")
            }

            viewLogin.setOnClickListener {
                // If either field is empty, the tap does nothing and shows no toast.
                if (!etvCode.isEmpty() && !etvPhone.isEmpty()) {
                    if (!ivSelect.isVisibility()) {
                        ToastUtils.toast("请勾选同意协议")
                        return@setOnClickListener
                    }

                    tvProtocol.onDestroy()
                    // The code goes first and the phone second. The oaid may be null, and the last
                    // argument is an empty string.
                    mViewModel.phoneLogin(etvCode.text, etvPhone.text, UserProvider.instance?.oaid, "") {
                        // These calls are nested so that routing waits for the login and then the
                        // credit-detail request.
                        mViewModel.userCreditDetail {
                            KRouter.push("/module_main/main_activity")
                        }
                    }
                }
            }

            tvProtocol.setOnViewClickListener(object : DiscolorationTextView.OnViewClickListener {
                override fun onClickView1() {
                    KRouter.push("/module_mine/common_web_activity", mapOf("url" to "https://www.app.example/user-agreement.html", "title" to "用户协议"))
                }

                override fun onClickView2() {
                    KRouter.push("/module_mine/common_web_activity", mapOf("url" to "https://www.app.example/privacy-policy.html", "title" to "隐私协议"))
                }
            }
            )
        }
    }

    /**
     * Releases the two input fields and the protocol text along with the activity.
     * tvProtocol.onDestroy may also have run earlier, before a login.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding?.etvPhone?.onDestroy()
        mBinding?.etvCode?.onDestroy()
        mBinding?.tvProtocol?.onDestroy()
    }
}
