/*
 * Shows a dialog with a caller-supplied text that closes when its button view is tapped. The
 * companion show builds it with the text and returns it. initViews then fills the text view
 * through StringUtils.getNotNullParam.
 */
package com.brilano.mine.dialog

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import com.brilano.base.BaseDialog
import com.brilano.common.view.UserButtonView
import com.brilano.mine.R
import com.brilano.utils.StringUtils

class BackUpDescDialog(private var mContent: String?) : BaseDialog() {

    companion object {
        private val TAG = BackUpDescDialog::class.java.simpleName

        fun show(manager: FragmentManager?, content: String?): BackUpDescDialog {
            val dialog = BackUpDescDialog(content)
            // With a null manager the dialog is created but never shown. The caller still gets the
            // unattached instance back.
            manager?.let {
                dialog.show(it, TAG)
            }
            return dialog
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_back_up_desc
    }

    override fun initViews(view: View?) {
        val userButtonView: UserButtonView? = view?.findViewById(R.id.view_config)
        val tvContent: AppCompatTextView? = view?.findViewById(R.id.tv_content)
        tvContent?.text = StringUtils.getNotNullParam(mContent)
        userButtonView?.setOnClickListener {
            dismiss()
        }
    }
}
