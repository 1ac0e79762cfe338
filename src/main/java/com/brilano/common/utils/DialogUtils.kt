package com.brilano.common.utils

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.brilano.common.R

/**
 * 顶部提示弹窗
 */
object DialogUtils {

    /**
     * Shows [view] in a dialog at the top of the screen, full width, and returns it. It is used
     * to explain a permission while the system asks for it, so it neither dims the screen nor
     * closes on touch; the caller dismisses it.
     */
    fun initTopDialog(activity: Activity, view: View): Dialog {
        val dialog = Dialog(activity, R.style.myDialog_style)
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.window?.let { window ->
            window.setGravity(Gravity.TOP)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setDimAmount(0f)
        }
        dialog.show()
        return dialog
    }
}
