/*
 * Shows a consent dialog whose body text has two tappable links that open the agreement and
 * privacy pages in a web screen. getDescribeStr builds the text, and initViews binds it and wires
 * the agree and exit buttons. Agreeing stores the consent flag through UserProvider, runs
 * onSplashCallback, closes the dialog and opens the main screen. Refusing closes every activity.
 */
package com.brilano.xiaoxlh.dialog

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

import com.brilano.base.ActivityStackManager
import com.brilano.base.BaseDialog
import com.brilano.provider.UserProvider
import com.brilano.router.KRouter
import com.brilano.xiaoxlh.R

class SplashProtocolDialog: BaseDialog() {

    override fun getLayoutId(): Int {
        return R.layout.dialog_protocol
    }

    companion object {
        private val TAG = SplashProtocolDialog::class.java.simpleName

        /**
         * 显示协议弹窗
         */
        fun show(manager: FragmentManager?): SplashProtocolDialog {
            // The dialog is created and returned even when manager is null; it is then never
            // shown, but callers can still set onSplashCallback on it.
            val protocolDialog = SplashProtocolDialog()
            if (manager != null) {
                protocolDialog.show(manager, TAG)
            }
            return protocolDialog
        }

    }

    /**
     * 设置协议文本
     */
    private fun getDescribeStr(): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        builder.append(
            "感谢您下载" + getString(R.string.app_name) + "，请您务必审慎阅读、充分理解\"用户协议\"和\"隐私政策\"各条款，包括但不限于：为了更好的向您提供商品或购物等服务，我们需要收集您的设备信息，操作日志等个人信息。您可以在设置中查看、变更、删除个人信息并管理您的授权。您可阅读"
        )

        //用户协议
        val userAgreementStart = builder.length
        builder.append("《用户协议》")
        // The span runs from start to start + 6 because 《用户协议》 is six characters. For example, if
        // the lead text ends at 120, the link covers 120 to 126. Changing the label means changing
        // this length.
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                KRouter.push(
                    "/module_mine/common_web_activity",
                    mapOf("url" to "https://www.app-legal.example/agreement.html", "title" to "用户协议")
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                // This runs at draw time and needs the dialog attached, because requireActivity
                // throws otherwise. The underline and shadow are removed so the link shows only as
                // colored text.
                ds.color = ContextCompat.getColor(requireActivity(), R.color.color_0D62C5)
                ds.isUnderlineText = false
                ds.clearShadowLayer()
            }
        }, userAgreementStart, userAgreementStart + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append("和")

        //隐私政策
        val privacyPolicyStart = builder.length
        builder.append("《隐私政策》")
        // The same six-character span rule applies to 《隐私政策》, which is placed after the joining 和.
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                KRouter.push(
                    "/module_mine/common_web_activity",
                    mapOf("url" to "https://www.app-legal.example/privacy.html", "title" to "隐私协议")
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(requireActivity(), R.color.color_0D62C5)
                ds.isUnderlineText = false
                ds.clearShadowLayer()
            }
        }, privacyPolicyStart, privacyPolicyStart + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        builder.append("了解详细信息。如您同意，请点击\"同意\"开始接受我们的服务。")
        return builder
    }

    /**
     * 同意用户协议回调
     */
    var onSplashCallback: () -> Unit = {}

    override fun initViews(view: View?) {
        // view is nullable, so every lookup and setter below is null-safe. A null view leaves the
        // dialog with no text and no button handlers.
        val tvContent = view?.findViewById<AppCompatTextView>(R.id.protocol_content)
        val tvExit = view?.findViewById<AppCompatTextView>(R.id.protocol_exit)
        val tvAgree = view?.findViewById<AppCompatTextView>(R.id.protocol_agree)

        //内容，可点击跳转webView
        tvContent?.movementMethod = LinkMovementMethod.getInstance() // 设置超链接可操作
        tvContent?.text = getDescribeStr()
        // A transparent highlight hides the tap background that LinkMovementMethod would otherwise
        // paint over the pressed link.
        tvContent?.setHighlightColor(
            ContextCompat.getColor(
                requireActivity(),
                android.R.color.transparent
            )
        )

        //同意用户协议回调
        tvAgree?.setOnClickListener {
            // The flag is saved before the callback runs, so code in onSplashCallback already sees
            // consent. If UserProvider.instance is null, nothing is saved.
            UserProvider.instance?.setAgreeProtocol(true)
            onSplashCallback()
            dismiss()
            KRouter.push("/module_main/main_activity")
        }

        //不同意，退出app
        tvExit?.setOnClickListener {
            dismiss()
            // Refusal ends the app by finishing every activity on the stack.
            ActivityStackManager.finishAll()
        }
    }
}
