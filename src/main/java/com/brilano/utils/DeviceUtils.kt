package com.brilano.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Process

object DeviceUtils {

    /**
     * True when this process is the app's main one, i.e. named after the package. If the process
     * cannot be found among the running ones it counts as main.
     */
    fun isMainProcess(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val pid = Process.myPid()
        val processName = manager?.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
        return processName == null || processName == context.packageName
    }
}
