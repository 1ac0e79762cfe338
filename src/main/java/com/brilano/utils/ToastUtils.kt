package com.brilano.utils

import android.content.Context
import android.widget.Toast
import com.brilano.base.BaseApplication

object ToastUtils {

    /**
     * Short toast on the application context; null or empty text shows nothing.
     */
    fun toast(message: String?) {
        toast(message, Toast.LENGTH_SHORT, BaseApplication.instance)
    }

    /**
     * duration is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1).
     */
    fun toast(message: String?, duration: Int, context: Context?) {
        if (context == null || StringUtils.isEmpty(message)) return
        Toast.makeText(context.applicationContext, message, duration).show()
    }
}
