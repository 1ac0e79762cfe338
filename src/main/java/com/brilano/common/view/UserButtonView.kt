/*
 * Shows one text label whose background switches between a selected and an unselected drawable.
 * initView reads the is_select, user_text, select_ground, un_select_ground and text_corlor
 * attributes, applies the text and an optional colour, and then calls updateUI with the starting
 * selection. Callers can call updateUI again at any time to swap the background, using the
 * drawable ids kept in the two fields.
 */
package com.brilano.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.brilano.common.R
import com.brilano.common.databinding.ViewUserButtonViewBinding
import com.brilano.utils.StringUtils
import com.brilano.view.base.BaseLinearLayout

class UserButtonView : BaseLinearLayout<ViewUserButtonViewBinding> {
    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    var onCallback : (Boolean)->Unit = {}

    /**
     * These are the default backgrounds. initView replaces them with any ids given in XML, so
     * later updateUI calls keep using the custom drawables.
     */
    private var mSelectGround = R.drawable.button_select_ground
    private var mUnSelectGround = R.drawable.button_unselect_ground

    fun getText() : String {
        // A null text becomes an empty string, so callers always get a non-null value.
        return (binding.tvContent.text ?: "").toString()
    }

    override fun createView(): ViewUserButtonViewBinding = ViewUserButtonViewBinding.inflate(LayoutInflater.from(context), this, true)

    override fun initView(context: Context?, attrs: AttributeSet?) {
        var isSelect = false
        var text : String? = ""
        // -1 keeps the layout's own text colour
        var mTextColor = -1
        if (attrs != null) {
            val typedArray = context?.obtainStyledAttributes(attrs, R.styleable.UserButtonView)
            typedArray?.let {
                isSelect = it.getBoolean(R.styleable.UserButtonView_is_select, false)
                text = it.getString(R.styleable.UserButtonView_user_text)
                mSelectGround = it.getResourceId(R.styleable.UserButtonView_select_ground, R.drawable.button_select_ground)
                mUnSelectGround = it.getResourceId(R.styleable.UserButtonView_un_select_ground, R.drawable.button_unselect_ground)
                // If text_corlor is absent, getColor returns -1 and the layout's colour stays. A
                // colour attribute whose int value is -1 (0xFFFFFFFF) is also left unapplied by
                // the check below.
                mTextColor = it.getColor(R.styleable.UserButtonView_text_corlor, (-1))

                // The TypedArray goes back to the pool once every value is read, so it must not be
                // used after this.
                it.recycle()
            }
        }

        if (mTextColor != -1) {
            binding.tvContent.setTextColor(mTextColor)
        }

        binding.tvContent.text = StringUtils.getNotNullParam(text)
        // Runs last so that the starting background matches is_select.
        updateUI(isSelect)
    }

    fun setText(text : String?) {
        binding.tvContent.text = StringUtils.getNotNullParam(text)
    }

    fun updateUI(select : Boolean) {
        if (select) {
            binding.tvContent.setBackgroundResource(mSelectGround)
        } else {
            binding.tvContent.setBackgroundResource(mUnSelectGround)
        }
    }
}
