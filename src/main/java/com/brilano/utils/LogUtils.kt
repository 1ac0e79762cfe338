package com.brilano.utils

import android.util.Log

object LogUtils {

    /**
     * Debug-level line in the system log under the given tag.
     */
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }
}
