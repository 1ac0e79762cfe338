/*
 * Builds a login input row: a text field with an optional icon, a focus underline and an optional
 * "send code" button with a 60-second countdown. The XML attributes set the hint, text, icon,
 * button visibility and starting underline colour, and the listeners send text and focus changes
 * on to the host. The countdown is a loop of delayed Handler messages, one each second, and each
 * message runs one tick in updateTimeCode. Clicking the button only calls onSendCodeCallback when
 * no countdown is running. The host starts the countdown with startTimer and must call onDestroy
 * to drop pending ticks.
 */
package com.brilano.login.view

import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.brilano.common.extension.hasGone
import com.brilano.common.extension.hasVisibility
import com.brilano.login.R
import com.brilano.login.databinding.ViewUserPasswordViewBinding
import com.brilano.utils.StringUtils
import com.brilano.view.base.BaseLinearLayout
import java.lang.ref.WeakReference

class UserPasswordTextView : BaseLinearLayout<ViewUserPasswordViewBinding> {
    companion object {
        const val DELAY_TIME_WHAT = 2

        const val DELAY_TIME = 1000L //间隔时间
        const val DELAY_TIME_SUM = 60 //总共的时间
    }

    /**
     * Created on the first click or the first startTimer call, and set back to null by onDestroy;
     * while it is null, a tick posts no follow-up message.
     */
    private var mTimeHandler: DelayHandler? = null

    var onCallback: (Boolean) -> Unit = {} //数据空判断
    var onSendCodeCallback: () -> Unit = {} //发送验证码回调

    /**
     * Seconds left; holding DELAY_TIME_SUM also marks the idle state that isCanSendCode and
     * startTimer check.
     */
    private var mTimeSum = DELAY_TIME_SUM //时间总和计算

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun createView(): ViewUserPasswordViewBinding {
        return ViewUserPasswordViewBinding.inflate(LayoutInflater.from(context),this,true)
    }

    private fun isCanSendCode(): Boolean {
        return mTimeSum == DELAY_TIME_SUM
    }

    private fun updateFocusUI(isFocus: Boolean) {
        if (isFocus) {
            binding.viewFocusLine.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_FF3530
                )
            )
        } else {
            binding.viewFocusLine.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_E5E5E5
                )
            )
        }
    }

    /**
     * Runs one tick: from 60 it drops to 59, shows "59s后重新获取" and posts the next tick 1000 ms
     * later; the tick that reaches 0 still shows "0s…", and the next tick resets the counter to 60
     * and restores the label.
     */
    private fun updateTimeCode() {
        if (mTimeSum <= 0) {
            // Removes any queued tick so the loop ends here.
            mTimeHandler?.removeMessages(DELAY_TIME_WHAT)
            mTimeSum = DELAY_TIME_SUM

            binding.tvSendCode.text = context.getString(R.string.send_code)
        } else {
            mTimeSum--

            mTimeHandler?.sendEmptyMessageDelayed(DELAY_TIME_WHAT, DELAY_TIME)

            binding.tvSendCode.text = StringUtils.getStringBuilder()
                .append(mTimeSum)
                .append("s后重新获取").toString()
        }
    }

    override fun initListener() {
        binding.tvContent.setOnChangeTextCallback { s ->
            onCallback.invoke(!StringUtils.isEmpty(s))
        }

        binding.tvContent.onFocusCallback = { isFocus ->
            updateFocusUI(isFocus)
        }

        binding.tvSendCode.setOnClickListener {
            if (mTimeHandler == null) {
                mTimeHandler = DelayHandler(this)
            }

            //判断发送验证码
            if (isCanSendCode()) {
                // The click does not start the countdown; the host calls startTimer, for example
                // after the code is sent.
                onSendCodeCallback.invoke()
            }
        }
    }

    override fun initView(context: Context?, attrs: AttributeSet?) {
        var iconResId = 0
        var hintText: String? = ""
        var contentText: String? = ""
        var isFocusText = false
        var isCodeText = false

        // Without attrs the defaults apply: no icon, empty hint and text, button hidden and a grey
        // underline.
        attrs?.let {
            //获取自定属性
            val ta = context?.obtainStyledAttributes(it, R.styleable.UserEditTextView)
            if (ta != null) {
                iconResId = ta.getResourceId(R.styleable.UserEditTextView_icon_resId, 0)
                isFocusText = ta.getBoolean(R.styleable.UserEditTextView_is_focus, false)
                isCodeText = ta.getBoolean(R.styleable.UserEditTextView_is_code, false)
                hintText = ta.getString(R.styleable.UserEditTextView_text_hint)
                contentText = ta.getString(R.styleable.UserEditTextView_text_content)

                // Recycled only after every attribute has been read.
                ta.recycle()
            }
        }

        //赋值
        binding.tvContent.hint = StringUtils.getNotNullParam(hintText)
        binding.tvContent.setText(StringUtils.getNotNullParam(contentText))

        //判断图片
        if (iconResId == 0) {
            binding.ivIcon.hasGone()
        } else {
            binding.ivIcon.setImageResource(iconResId)
        }

        //判断是否显示发送验证码
        if (isCodeText) {
            binding.tvSendCode.hasVisibility()
        } else {
            binding.tvSendCode.hasGone()
        }

        // Sets only the starting colour; later focus changes come through onFocusCallback.
        updateFocusUI(isFocusText)
    }

    //获取EditView的文本
    val text:String
        get() {
            return (binding.tvContent.text ?: "").toString()
        }

    //判断数据是否为空
    fun isEmpty(): Boolean {
        return TextUtils.isEmpty(text)
    }

    //回收数据
    fun onDestroy() {
        // Queued ticks would otherwise keep reaching the view; mTimeSum is left as it is.
        mTimeHandler?.removeCallbacksAndMessages(null)

        mTimeHandler = null

        binding.tvContent.onDestroy()
    }

    //设置文本数据
    fun setText(text: String?) {
        binding.tvContent.setText(StringUtils.getNotNullParam(text))
    }

    //开启计算时间任务
    fun startTimer() {
        if (mTimeHandler == null) {
            mTimeHandler = DelayHandler(this)
        }

        // A second call during a running countdown would start a second message chain and make the
        // count fall twice as fast.
        if (mTimeSum == DELAY_TIME_SUM) {
            updateTimeCode()
        }
    }

    /**
     * The no-argument Handler delivers on the Looper of the thread that creates it; the weak
     * reference keeps queued messages from holding the view, and once the view is collected those
     * ticks are ignored.
     */
    private class DelayHandler(baseView: UserPasswordTextView) : Handler() {
        private val mBaseView: WeakReference<UserPasswordTextView>

        init {
            mBaseView = WeakReference<UserPasswordTextView>(baseView)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            val baseView = mBaseView.get()

            if (msg.what == DELAY_TIME_WHAT && baseView != null) {
                baseView.updateTimeCode()
            }
        }

    }
}
