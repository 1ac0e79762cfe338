/*
 * A form row for one contact. It shows the contact's name and phone, lets the user pick a relation
 * from a bottom sheet, and passes taps on the contact row to the host through onContactClick.
 * Picking a relation stores a code in mRelation and writes the matching label into tvRelation. The
 * relation, name and phone properties expose the current values, and isEmpty reports whether any
 * of the three is still unset.
 */
package com.brilano.module.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import com.brilano.common.view.BottomView
import com.brilano.module.R
import com.brilano.module.databinding.ViewAuthMessageBinding
import com.brilano.utils.StringUtils
import com.brilano.view.base.BaseLinearLayout

class AuthMessageView : BaseLinearLayout<ViewAuthMessageBinding> {

    /**
     * Keeps only the most recently opened sheet, so showRelationBottomView can dismiss it before
     * opening another.
     */
    private var mBottomView: BottomView? = null

    /**
     * Defaults to a no-op, so a tap on the contact row does nothing until the host assigns a
     * handler.
     */
    var onContactClick: () -> Unit = {}

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * -1 means no relation has been picked yet, and isEmpty treats it as unset. Picked values are
     * the companion codes 0 to 4.
     */
    private var mRelation = -1

    val relation: Int
        get() = mRelation

    val name: String
        get() = binding.tvName.text.toString()

    val phone: String
        get() = binding.tvPhone.text.toString()

    private fun showRelationBottomView() {
        // Dismisses any sheet still open, so two sheets never stack.
        mBottomView?.dismissBottomView()
        //初始化关系选择的弹出层
        mBottomView = BottomView(context, R.style.BottomViewTheme_Default, R.layout.item_relation)
        mBottomView?.setAnimation(R.style.bottomStyle)
        mBottomView?.showBottomView(false)

        // Each lookup is null-safe, so a view missing from item_relation just gets no listener.
        val tvRelationOne = mBottomView?.view?.findViewById<AppCompatTextView>(R.id.tv_relation_one)
        val tvRelationTwo = mBottomView?.view?.findViewById<AppCompatTextView>(R.id.tv_relation_two)
        val tvRelationThree = mBottomView?.view?.findViewById<AppCompatTextView>(R.id.tv_relation_three)
        val tvRelationFour = mBottomView?.view?.findViewById<AppCompatTextView>(R.id.tv_relation_four)
        val tvRelationFive = mBottomView?.view?.findViewById<AppCompatTextView>(R.id.tv_relation_five)
        val tvExit = mBottomView?.view?.findViewById<AppCompatTextView>(R.id.tv_exit)

        // Each item sets the code and its label together, then closes the sheet. For example, the
        // first item sets mRelation to 0 (RELATION_PARENT) and shows 父母.
        tvRelationOne?.setOnClickListener {
            mRelation = RELATION_PARENT
            binding.tvRelation.text = "父母"
            mBottomView?.dismissBottomView()
        }

        tvRelationTwo?.setOnClickListener {
            mRelation = RELATION_WIFE
            binding.tvRelation.text = "配偶"
            mBottomView?.dismissBottomView()
        }

        tvRelationThree?.setOnClickListener {
            mRelation = RELATION_CHILD
            binding.tvRelation.text = "子女"
            mBottomView?.dismissBottomView()
        }

        tvRelationFour?.setOnClickListener {
            mRelation = RELATION_BROTHER
            binding.tvRelation.text = "兄弟姐妹"
            mBottomView?.dismissBottomView()
        }

        // The fifth item stores RELATION_OTHER (4) but shows the label 同事.
        tvRelationFive?.setOnClickListener {
            mRelation = RELATION_OTHER
            binding.tvRelation.text = "同事"
            mBottomView?.dismissBottomView()
        }

        // Closing without a choice leaves mRelation and the label as they were.
        tvExit?.setOnClickListener {
            mBottomView?.dismissBottomView()
        }
    }


    override fun createView(): ViewAuthMessageBinding {
        // Passing true attaches the inflated layout to this view, so no separate addView is
        // needed.
        return ViewAuthMessageBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun initListener() {
        binding.tvRelation.setOnClickListener {
            showRelationBottomView()
        }

        binding.llContact.setOnClickListener {
            onContactClick()
        }
    }

    override fun initView(context: Context?, attrs: AttributeSet?) {
    }

    fun isEmpty(): Boolean {
        // Example: with name and phone filled but no relation picked, mRelation is -1, so this
        // returns true.
        return StringUtils.isEmpty(binding.tvName.text) || StringUtils.isEmpty(binding.tvPhone.text) || mRelation == -1
    }

    fun setContactContent(name: String?, phone: String?) {
        // Removes every space, so "138 0000 0000" is shown as "13800000000". A null value still
        // goes through getNotNullParam before setText.
        binding.tvName.setText(StringUtils.getNotNullParam(name?.replace(" ", "")))
        binding.tvPhone.setText(StringUtils.getNotNullParam(phone?.replace(" ", "")))
    }

    fun setNameDesc(name: String?) {
        binding.tvNameDesc.text = StringUtils.getNotNullParam(name)
    }

    /**
     * Relation codes stored in mRelation; -1 lies outside this range as the unset marker.
     */
    companion object {
        const val RELATION_PARENT = 0

        const val RELATION_WIFE = 1

        const val RELATION_CHILD = 2

        const val RELATION_BROTHER = 3

        const val RELATION_OTHER = 4
    }
}
