/*
 * Shows a fixed-width dialog whose title and body are chosen by an integer type passed through
 * fragment arguments. The companion show stores the type in a Bundle under "type" before showing
 * the dialog. initViews reads the type back and picks one of three title and text pairs.
 * onCreateDialog sets the size before delegating to the base dialog.
 */
package com.brilano.mine.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import cn.addapp.pickers.util.SizeUtils
import com.brilano.base.BaseDialog
import com.brilano.mine.R

class GoldRecycleDescDialog : BaseDialog() {

    companion object {
        private val TAG = GoldRecycleDescDialog::class.java.simpleName
        fun show(type: Int, manager: FragmentManager?): GoldRecycleDescDialog {
            val dialog = GoldRecycleDescDialog()
            val bundle = Bundle()
            // The type goes into fragment arguments, which are restored when the fragment is
            // recreated, so initViews can still read it.
            bundle.putInt("type", type)
            dialog.arguments = bundle
            manager?.let {
                dialog.show(it, TAG)
            }
            return dialog
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_gold_recycle_desc
    }

    override fun initViews(v: View) {
        // Defaults to 1 when the key is absent, and is null only when arguments is null. Null and
        // every value other than 1 or 2 fall to the else branch, so type 0 or 3 shows the third
        // pair.
        val type = arguments?.getInt("type", 1)
        // The !! makes a layout lacking either id fail at once with an exception.
        val tvTitle = v.findViewById<TextView>(R.id.tvTitle)!!
        val tvContent = v.findViewById<TextView>(R.id.tvContent)!!
        when (type) {
            1 -> {
                tvTitle.text = "商品介绍"
                tvContent.text = getString(R.string.string_goods_info)
            }
            2 -> {
                tvTitle.text = "费用信息"
                tvContent.text = getString(R.string.string_price_info)
            }
            else -> {
                tvTitle.text = "回购规则"
                tvContent.text = getString(R.string.string_recycle_rule)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The width is 270 dp converted to pixels for the device density.
        setWidth(SizeUtils.dp2px(requireContext(), 270.0f))
        // -2 is WRAP_CONTENT
        setHeight(-2)
        return super.onCreateDialog(savedInstanceState)
    }
}
