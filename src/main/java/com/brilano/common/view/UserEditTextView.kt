/*
 * Wraps a text input with a small trailing icon area that can toggle password masking. initView
 * reads the icon ids, the password flag, the hint and the starting text from XML, and hides the
 * icon area when no hint_resId icon is given. initListener adds two behaviours. A tap on the icon
 * area switches between masked and plain text when password mode is on, swapping the icon and
 * keeping the cursor at the end. Each text change shows or hides the icon area and tells
 * onCallback whether the field holds text.
 */
package com.brilano.common.view

import android.content.Context
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import com.brilano.common.R
import com.brilano.common.databinding.ViewUserEditViewBinding
import com.brilano.common.extension.hasGone
import com.brilano.common.extension.hasVisibility
import com.brilano.utils.StringUtils
import com.brilano.view.base.BaseLinearLayout

class UserEditTextView : BaseLinearLayout<ViewUserEditViewBinding> {
    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    var onCallback : (Boolean)->Unit = {}
    var onSmallIconCallback : ()->Unit = {}
    /**
     * 0 means no icon. mResId is shown while the text is masked and mSwitchResId while it is
     * plain.
     */
    private var mResId = 0
    private var mSwitchResId = 0
    private var mIsInputPassword = false
    /**
     * True while the password shows as plain text. It starts false, which matches the masking that
     * initView applies.
     */
    private var mIsSelect = false

    fun getText() : String {
        return (binding.tvContent.text ?: "").toString()
    }

    override fun createView(): ViewUserEditViewBinding = ViewUserEditViewBinding.inflate(LayoutInflater.from(context), this, true)

    override fun initListener() {
        binding.let {
            it.llSwitch.setOnClickListener {
                if (mIsInputPassword) {
                    if (!this.mIsSelect) {
                        binding.ivDesc.setImageResource(mSwitchResId)
                        binding.tvContent.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    } else {
                        binding.tvContent.transformationMethod = PasswordTransformationMethod.getInstance()
                        binding.ivDesc.setImageResource(mResId)
                    }
                    // The flag flips only after the new state is applied, so the next tap reverses
                    // it.
                    mIsSelect = !mIsSelect
                    // Puts the cursor back at the end of the current text after the transformation
                    // method changes, for example at position 8 for eight characters.
                    binding.tvContent.text?.let { content ->
                        binding.tvContent.setSelection(content.length)
                    }
                }

                // Runs on every tap, even when password mode is off.
                onSmallIconCallback()
            }

            // Inside this lambda, it is the callback's argument, not the binding.
            it.tvContent.setOnChangeTextCallback {
                if (!StringUtils.isEmpty(it)) {
                    // The icon area is visible only while the field has text, so an empty field
                    // hides it.
                    binding.llSwitch.hasVisibility()
                } else {
                    binding.llSwitch.hasGone()
                }

                onCallback(!StringUtils.isEmpty(it))
            }
        }
    }


    override fun initView(context: Context?, attrs: AttributeSet?) {
        var hint : String? = ""
        var text : String? = ""

        if (attrs != null && context != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UserEditTextView)
            mResId = typedArray.getResourceId(R.styleable.UserEditTextView_hint_resId, 0)
            mSwitchResId = typedArray.getResourceId(R.styleable.UserEditTextView_switch_resId, 0)

            mIsInputPassword = typedArray.getBoolean(R.styleable.UserEditTextView_is_input_password, false)

            //属性初始化
            hint = typedArray.getString(R.styleable.UserEditTextView_text_hint)
            text = typedArray.getString(R.styleable.UserEditTextView_text_content)
            //回收
            typedArray.recycle()
        }

        //赋值
        binding.let {
            // Without an icon the switch area starts hidden. The text-change listener can still
            // show it again once text is typed. With an icon, the masked-state image is shown
            // first.
            if (mResId == 0) it.llSwitch.hasGone() else it.ivDesc.setImageResource(mResId)
            if (mIsInputPassword) {
                // Masking is applied only in password mode. Otherwise the field keeps the layout's
                // transformation.
                it.tvContent.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            it.tvContent.hint = StringUtils.getNotNullParam(hint)
            it.tvContent.setText(StringUtils.getNotNullParam(text))
        }
    }

    fun setText(text : String?) {
        binding.tvContent.setText(StringUtils.getNotNullParam(text))
    }
}
