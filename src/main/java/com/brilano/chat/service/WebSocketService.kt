/*
 * Keeps the chat socket alive inside an Android service. Each start command promotes the service
 * to the foreground on Android 8 and later, registers it with EventBus and initialises the socket
 * task with a host-resolved WebSocket address. Network events, delivered on the main thread,
 * update Constant.IS_HAVE_NET and reconnect the task when it is disconnected. Destroying the
 * service shuts the task down and unregisters it from EventBus.
 */
package com.brilano.chat.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import com.brilano.base.Constant
import com.brilano.base.HostSetting
import com.brilano.chat.R
import com.brilano.chat.entity.EventNetEntity
import com.brilano.chat.interfaces.ISocketTask
import com.brilano.chat.socket.SocketTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WebSocketService: Service() {

    /**
     * Created lazily, so one task instance serves every start command and network event during
     * this service's lifetime.
     */
    private val mSocketTask: ISocketTask by lazy { SocketTask() }

    companion object{
        //SDK>=26 前台服务通知渠道
        const val notificationId = "shopWebSocket"
        const val notificationName = "shopNotificationWebSocket"

        /**
         * Passed as the third argument of each init call; being a const false, that argument never
         * varies.
         */
        const val IS_FIRST_NETTY_WEBSOCKET = false

    }

    /**
     * Has no members, so a client that binds gets an IBinder but cannot reach the service or its
     * socket through it.
     */
    class ChatPlayBinder: Binder()

    var notificationManager: NotificationManager? = null

    /**
     * 设置Notification
     */
    private fun getNotification(): Notification {
        val builder = Notification.Builder(this)
            .setSmallIcon(R.drawable.app_logo)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.chat_service))
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            builder.setChannelId(notificationId)
        }
        return builder.build()
    }

    /**
     * 启动服务
     */
    private fun startForegroundService() {
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                notificationId,
                notificationName, NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager?.createNotificationChannel(channel)
        }
        // Notification id 1 is used on every start, so repeated start commands keep updating the
        // same foreground notification.
        startForeground(1, getNotification());
    }

    override fun onBind(intent: Intent?): IBinder? {

        return ChatPlayBinder()
    }

    override fun onDestroy() {
        mSocketTask.onDestroy()
        super.onDestroy()
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(entity: EventNetEntity?){
        // A null event or null flag counts as online; for example, a null entity sets IS_HAVE_NET
        // to true and may trigger connect.
        Constant.IS_HAVE_NET = entity?.isHaveNet?:true
        if(Constant.IS_HAVE_NET){
            if(!mSocketTask.isConnect()){
                mSocketTask.connect()
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){ startForegroundService() }
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
        mSocketTask.init(this, HostSetting.url("ws://im.example/im"), IS_FIRST_NETTY_WEBSOCKET)
        super.onStartCommand(intent, flags, startId)
        // Asks the system to recreate the service after it is killed and to redeliver the last
        // intent, which runs init again.
        return START_REDELIVER_INTENT
    }

}
