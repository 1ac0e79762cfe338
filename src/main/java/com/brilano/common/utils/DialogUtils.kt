/*
 * Builds and shows a full-width dialog at the top of the screen around a view the caller supplies;
 * the dialog is already shown when returned, and the caller keeps it to dismiss it.
 */
package com.brilano.common.utils

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.brilano.common.R

/**
 * 弹窗
 */
object DialogUtils {

    /**
     * 显示在屏幕顶部、占满宽度的提示弹窗（如申请权限前的说明），返回已显示的弹窗，由调用方关闭
     */
    fun initTopDialog(context: Context, view: View): Dialog {
        val dialog = Dialog(context, R.style.dialog_untran)
        // A window feature must be requested before content is set, so this call comes first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.apply {
            setGravity(Gravity.TOP)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // A dim amount of zero leaves the screen behind the dialog undarkened.
            setDimAmount(0f)
        }
        dialog.show()
        return dialog
    }
}
