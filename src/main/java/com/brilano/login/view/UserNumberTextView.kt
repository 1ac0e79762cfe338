/*
 * Composite input row that inflates ViewUserNumberViewBinding into itself, then sets the icon,
 * hint, initial text, send-code button and underline colour from the UserEditTextView attributes.
 * initListener hooks the inner field so that text changes report non-emptiness through onCallback
 * and focus changes recolour the underline. Callers read or set the value through text and setText
 * and should call onDestroy to forward teardown to the field.
 */
package com.brilano.login.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.brilano.common.extension.hasGone
import com.brilano.common.extension.hasVisibility
import com.brilano.login.R
import com.brilano.login.databinding.ViewUserNumberViewBinding
import com.brilano.utils.StringUtils
import com.brilano.view.base.BaseLinearLayout

/**
 * @Description: 用户输入框
 */
class UserNumberTextView : BaseLinearLayout<ViewUserNumberViewBinding> {

    /**
     * Receives true when the field holds text after a change, and defaults to a no-op.
     */
    var onCallback: (isShow: Boolean) -> Unit = {}

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    fun onDestroy() {
        binding.tvContent.onDestroy()
    }

    override fun initView(context: Context?, attrs: AttributeSet?) {

        // Defaults when attrs or context is null: no icon, unfocused underline, send-code button
        // hidden.
        var icIcon = 0
        var content: String? = ""
        var isFocus = false
        var hint: String? = ""
        var isCode = false
        if (null != attrs) {
            val array = context?.obtainStyledAttributes(attrs, R.styleable.UserEditTextView)
            if (null != array) {
                icIcon = array.getResourceId(R.styleable.UserEditTextView_icon_resId, 0)
                isFocus = array.getBoolean(R.styleable.UserEditTextView_is_focus, false)
                isCode = array.getBoolean(R.styleable.UserEditTextView_is_code, false)
                hint = array.getString(R.styleable.UserEditTextView_text_hint)
                content = array.getString(R.styleable.UserEditTextView_text_content)
                array.recycle()
            }
        }

        binding.tvContent.hint = StringUtils.getNotNullParam(hint)
        binding.tvContent.setText(StringUtils.getNotNullParam(content))

        // Resource id 0 means no icon attribute was given, so the image view is hidden.
        if (icIcon == 0) binding.ivIcon.hasGone()
        else binding.ivIcon.setImageResource(icIcon)

        if (isCode) binding.tvSendCode.hasVisibility()
        else binding.tvSendCode.hasGone()
        updateFocusUI(isFocus)
    }

    fun setText(value: String?) {
        binding.tvContent.setText(StringUtils.getNotNullParam(value))
    }

    /**
     * A null editable text becomes an empty string, so this never returns null.
     */
    val text: String
        get() = (binding.tvContent.text ?: "").toString()

    private fun updateFocusUI(isFocus: Boolean) {
        if (isFocus)
            binding.viewFocusLine.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FF3530))
        else
            binding.viewFocusLine.setBackgroundColor(ContextCompat.getColor(context, R.color.color_E5E5E5))

    }


    /**
     * True only for an empty string, since text is never null.
     */
    fun isEmpty(): Boolean {
        return TextUtils.isEmpty(text)
    }

    override fun createView(): ViewUserNumberViewBinding {
        return ViewUserNumberViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun initListener() {
        binding.tvContent.setOnChangeTextCallback {
            onCallback.invoke(StringUtils.isEmpty(it) == false)
        }
        // The underline colour follows the field's focus state after the initial colour set from
        // the attributes.
        binding.tvContent.onFocusCallback = {
            updateFocusUI(it)
        }
    }
}
