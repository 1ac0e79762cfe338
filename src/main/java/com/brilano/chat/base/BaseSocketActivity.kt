/*
 * Base activity that makes sure the WebSocket service is running when the screen is created or
 * resumed again, unless a subclass returns false from isRegisterWebSocket. It looks for the
 * service's class name among running services and, if it is absent, starts and binds it.
 * ConnectService stores the received binder so that subclasses can reach it through
 * getChatServiceBinder. If the service was already running when checked, this activity does not
 * bind, and the getter then returns null.
 */
package com.brilano.chat.base

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.IBinder

import androidx.viewbinding.ViewBinding

import com.brilano.base.BaseActivity
import com.brilano.chat.service.WebSocketService

abstract class BaseSocketActivity<VB : ViewBinding> : BaseActivity<VB>() {
    companion object {
        const val WEB_SOCKET_SERVICE_NAME = "com.brilano.chat.service.WebSocketService"
        const val WEB_SOCKET_SERVICE_ACTION = "com.brilano.chat.service.action"
    }

    private var mChatBinder: WebSocketService.ChatPlayBinder? = null

    private fun isServiceExisted(context: Context, className: String): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val serviceList =
            activityManager.getRunningServices(Int.MAX_VALUE)
        if (serviceList.isEmpty()) {
            return false
        }
        for (serviceInfo in serviceList) {
            val serviceName: ComponentName = serviceInfo.service
            // Compares the fully qualified class name, so WEB_SOCKET_SERVICE_NAME must match
            // WebSocketService's package and name exactly.
            if (serviceName.className == className) {
                return true
            }
        }
        return false

    }

    private fun registerWebSocketService() {
        startWebSocketService()
    }

    private fun startWebSocketService() {
        val intentService = Intent(this, WebSocketService::class.java)
        intentService.action = WEB_SOCKET_SERVICE_ACTION
        // From O onward the platform limits background starts; a service started this way must
        // call startForeground shortly after.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.startForegroundService(intentService)
        } else {
            this.startService(intentService)
        }
        // Flag 0 means the bind itself does not create the service, so it relies on the start call
        // above. A new ConnectService is made on each call.
        this.bindService(intentService, ConnectService(), 0)
    }

    /**
     * Null until onServiceConnected has run.
     */
    fun getChatServiceBinder(): WebSocketService.ChatPlayBinder? {
        return mChatBinder
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isRegisterWebSocket()) {
            if (!isServiceExisted(this, WEB_SOCKET_SERVICE_NAME)) {
                registerWebSocketService()
            }
        }

    }

    /**
     * Checks again on later resumes so that the service is started once more if it stopped while
     * the screen was away.
     */
    override fun onNoFirstResume() {
        super.onNoFirstResume()
        if (isRegisterWebSocket()) {
            if (!isServiceExisted(this, WEB_SOCKET_SERVICE_NAME)) {
                registerWebSocketService()
            }
        }
    }

    /**
     *
     * 是否注册WebSocket的服务
     * */
    protected open fun isRegisterWebSocket(): Boolean = true

    inner class ConnectService : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            try {
                // If the binder is of another type, the cast throws, the exception is printed, and
                // mChatBinder keeps its previous value.
                mChatBinder = service as WebSocketService.ChatPlayBinder
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * mChatBinder is not cleared here, so the getter keeps returning the last binder after a
         * disconnect.
         */
        override fun onServiceDisconnected(name: ComponentName) {

        }

    }
}
