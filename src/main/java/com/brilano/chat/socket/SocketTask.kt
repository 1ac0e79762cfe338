/*
 * Keeps a chat WebSocket link alive on Android and relays its traffic over EventBus. init takes
 * one of two paths: it starts a WebSocketClient on a background thread, or it creates a
 * WebSocketConnection, registers a network callback, connects and arms a heartbeat timer. The
 * timer is a TimeHandler message. When it fires, it posts a status event, recreates or reconnects
 * the connection, schedules the next tick and sends a cmd 1 message. The listener callbacks and
 * connect() share the flag fields; onClose counts failures and can switch to the WebSocketClient
 * path. onDestroy stops the timer, closes both clients and unregisters the network callback.
 */
package com.brilano.chat.socket

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Handler
import android.os.Message
import com.google.gson.Gson
import com.brilano.base.Constant
import com.brilano.chat.entity.EventNetEntity
import com.brilano.chat.entity.SocketConnectStatus
import com.brilano.chat.entity.WebSocketDataEvent
import com.brilano.chat.entity.WebSocketResultEvent
import com.brilano.chat.interfaces.ISocketTask
import com.brilano.utils.LogUtils
import com.brilano.utils.StringUtils
import i5.WebSocketConnection
import i5.WebSocketException
import i5.WebSocketListener
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class SocketTask : ISocketTask {
    private var mContext: Context? = null
    private var mHandler: TimeHandler? = null
    private var mConnectivityManager: ConnectivityManager? = null
    private var mNetworkCallback: ConnectivityManager.NetworkCallback? = null
    private var mWebSocketConnection: WebSocketConnection? = null
    /**
     * True while no connect attempt is pending. connect() clears it, and onOpen, onClose or a
     * WebSocketException set it again, so a second connect() made while waiting is ignored.
     */
    private var mIsWebSocketConnectCallBack = true
    /**
     * Set only by onDestroy, so onClose ignores the close caused by tearing down.
     */
    private var mIsClose = false
    /**
     * Set by onDestroy so that a createNettyWebSocket thread that runs afterwards does nothing.
     */
    private var mIsDestroyNetty = false
    private var mWsUrl: String? = null
    private var mWebSocketClient: WebSocketClient? = null
    /**
     * Failure count and the start of its window, both kept by onClose.
     */
    private var mWebSocketErrorSum = 0
    private var mFirstWebSocketErrorTime: Long = 0
    private var mIsWebSocketConnected: Boolean = false
    /**
     * Set once the WebSocketClient path is chosen; it stops onClose from counting and makes
     * isConnect report true.
     */
    private var mIsNettyWebSocket = false

    companion object {
        const val TAG = "SocketTask"
        /**
         * Timer delays in milliseconds: HEART_LONG_TIME while connected, INTERVAL_TIME between
         * retries.
         */
        const val HEART_LONG_TIME = 10000L
        const val INTERVAL_TIME = 5000L
        const val SOCKET_CHAT_TEXT_MESSAGE = 0
        const val SOCKET_CHAT_TYPE_MESSAGE = 3
        /**
         * Lives in the companion object, so it is shared by every SocketTask instance.
         */
        var IS_LOGIN = false
        const val CONNECT_ERROR_TIME: Int = 60 * 5 * 1000
        const val CONNECT_ERROR_SUM: Int = 10

    }

    /**
     * Delegates with useNetty false, i.e. the WebSocketConnection path.
     */
    override fun init(context: Context?, wsUrl: String?) {
        init(context, wsUrl, false)
    }

    /**
     * ws 初始化
     */
    override fun init(context: Context?, wsUrl: String?, useNetty: Boolean) {
        mContext = context
        mWsUrl = wsUrl
        // The WebSocketClient path skips the network listener, the handler and the heartbeat, so
        // no timer ticks for it.
        if (useNetty) {
            createNettyWebSocket()
        } else {
            registerNetWorkListener()
            createWebSocket()
            connect()
            // The first tick comes 10000 ms after init; if the connection has not opened by then,
            // TimeHandler retries.
            updateCountDownTime(HEART_LONG_TIME)
        }

    }

    /**
     * 创建netty webscoket
     */
    private fun createNettyWebSocket() {
        mIsNettyWebSocket = true
        // doConnect runs off the calling thread; an exception is printed and not retried here.
        Thread {
            if (!mIsDestroyNetty) {
                try {
                    if (mWebSocketClient == null) {
                        mWebSocketClient = WebSocketClient()
                    }
                    mWebSocketClient?.doConnect()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    /**
     * 注册网络广播
     */
    private fun registerNetWorkListener() {
        if (mHandler == null) {
            // Handler() binds to the calling thread's Looper, so init must run on a thread that
            // has one, such as the main thread.
            mHandler = TimeHandler(this)
        }
        // mContext must be non-null here, because casting a null result to the non-null type
        // throws.
        mConnectivityManager = mContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val request = NetworkRequest.Builder()
            .build()
        mNetworkCallback = object : ConnectivityManager.NetworkCallback() {
            // Tracks every network that is up, so losing one reports offline only when none
            // remain. Example: with Wi-Fi and cellular both up, losing Wi-Fi leaves cellular in
            // the set and IS_HAVE_NET stays true.
            private val mNetworks = HashSet<Network>()

            //网络可用的回调
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                mNetworks.add(network)
                Constant.IS_HAVE_NET = true
                LogUtils.debug(TAG, "网络可用")
                EventBus.getDefault().post(EventNetEntity(Constant.IS_HAVE_NET))
            }

            //网络丢失的回调
            override fun onLost(network: Network) {
                super.onLost(network)
                LogUtils.debug(TAG, "网络断开")
                mNetworks.remove(network)
                Constant.IS_HAVE_NET = mNetworks.isNotEmpty()
                EventBus.getDefault().post(EventNetEntity(Constant.IS_HAVE_NET))
            }

        }
        mConnectivityManager?.registerNetworkCallback(request, mNetworkCallback!!)
    }


    /**
     * 连接websocket
     */
    override fun connect() {
        if (!mIsWebSocketConnectCallBack) {
            return
        }
        mIsWebSocketConnectCallBack = false
        try {
            // The listener below drives reconnection and failure counting; connect() itself only
            // starts the attempt.
            mWebSocketConnection?.connect(mWsUrl, object : WebSocketListener {
                override fun onOpen() {
                    LogUtils.debug(TAG, "==打开")
                    mIsWebSocketConnectCallBack = true
                    mIsWebSocketConnected = true
                    // A successful open cancels any pending retry tick before the fresh heartbeat
                    // is scheduled below.
                    if (mHandler != null) {
                        mHandler?.removeCallbacksAndMessages(null)
                    }
                    // IS_LOGIN is reset by onClose and onDestroy, so this event is posted once on
                    // each new connection, reconnects included.
                    if (!IS_LOGIN) {
                        IS_LOGIN = true
                        EventBus.getDefault().post(
                            WebSocketDataEvent(false, null, null, null, null, null, null, null, null)
                        )
                    }
                    updateCountDownTime(HEART_LONG_TIME)
                }

                override fun onClose(code: Int, reason: String) {
                    if (mIsClose) return
                    // The next open is a new connection, which must log in again.
                    IS_LOGIN = false
                    // The failure window starts at the first close after a reset.
                    if (0 == mWebSocketErrorSum) {
                        mFirstWebSocketErrorTime = System.currentTimeMillis()
                    }
                    mWebSocketErrorSum++
                    LogUtils.debug(TAG, "=onClose mWebSocketErrorSum=$mWebSocketErrorSum")
                    // Failures are only counted up while mIsNettyWebSocket is unset and the first
                    // failure is under CONNECT_ERROR_TIME (300000 ms, 5 minutes) old; otherwise
                    // the count restarts at 1 with a fresh window.
                    if (!mIsNettyWebSocket && System.currentTimeMillis() - mFirstWebSocketErrorTime < CONNECT_ERROR_TIME) {
                        // Switches on the eleventh close within the window, since the test is
                        // strictly more than 10.
                        if (mWebSocketErrorSum > CONNECT_ERROR_SUM) {
                            LogUtils.debug(TAG, "=连接失败,切换netty连接=$mWebSocketErrorSum")
                            if (mWebSocketConnection != null) {
                                // The old connection is closed and its ticks are cleared, so
                                // TimeHandler neither recreates nor reconnects it. The return
                                // skips resetting the connect gate.
                                mWebSocketConnection?.close()
                            }

                            if (mHandler != null) {
                                mHandler?.removeCallbacksAndMessages(null)
                            }
                            mWebSocketConnection = null
                            createNettyWebSocket()
                            return
                        }
                    } else {
                        mWebSocketErrorSum = 1
                        mFirstWebSocketErrorTime = System.currentTimeMillis()
                    }
                    // Ordinary close: mark disconnected and clear pending ticks. Reconnect at once
                    // if any network is up, and check again in 5000 ms either way.
                    mIsWebSocketConnected = false
                    mIsWebSocketConnectCallBack = true
                    if (mHandler != null) {
                        mHandler?.removeCallbacksAndMessages(null)
                    }
                    if (Constant.IS_HAVE_NET) {
                        connect()
                    }
                    updateCountDownTime(INTERVAL_TIME)
                }


                override fun onTextMessage(payload: String) {
                    LogUtils.debug(TAG, "=onTextMessage=$payload")
                    // Empty payloads are skipped, and a parsed message without data posts nothing.
                    if (!StringUtils.isEmpty(payload)) {
                        val entity = Gson().fromJson(payload, WebSocketResultEvent::class.java)
                        if (entity != null) {
                            val data = entity.data
                            if (data != null) {
                                // The first argument is true for server data, unlike the false
                                // used for the open event.
                                EventBus.getDefault().post(
                                    WebSocketDataEvent(
                                        true, data.sendId, data.recvId, data.id, data.type,
                                        data.content, data.sendTime, data.status, entity.cmd
                                    )
                                )
                            }
                        }
                    }
                }
            })
        } catch (e: WebSocketException) {
            e.printStackTrace()
            // Reopens the gate so the next timer tick can retry.
            mIsWebSocketConnectCallBack = true

        }
    }


    /**
     * Holds SocketTask only weakly, so queued messages do not keep it reachable; a tick after
     * collection does nothing.
     */
    private class TimeHandler(socketTask: SocketTask) : Handler() {
        private val mSocketTaskReference: WeakReference<SocketTask> = WeakReference(socketTask)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val socketTask = mSocketTaskReference.get()
            if (socketTask != null) {
                val status =
                    SocketConnectStatus(true, "webSocket连接状态" + socketTask.mWebSocketConnection?.isConnected)
                EventBus.getDefault().post(status)
                if (socketTask.mWebSocketConnection == null) {
                    socketTask.createWebSocket()
                }
                // Connected: clear other ticks and wait 10000 ms. Otherwise: try connect() and
                // check again in 5000 ms.
                if (socketTask.mWebSocketConnection != null && socketTask.mWebSocketConnection?.isConnected == true) {
                    if (socketTask.mHandler != null) {
                        socketTask.mHandler?.removeCallbacksAndMessages(null)
                    }
                    socketTask.updateCountDownTime(HEART_LONG_TIME)
                } else {
                    socketTask.connect()
                    socketTask.updateCountDownTime(INTERVAL_TIME)
                }
                // Sends cmd 1 with no data on every tick, whether or not the link is open.
                socketTask.sendMessage(1, null)
            }
        }
    }


    /**
     * 心跳
     */
    private fun updateCountDownTime(time: Long) {
        // A pooled empty message; removeCallbacksAndMessages(null) elsewhere clears it along with
        // every other pending one.
        val message = Message.obtain()
        mHandler?.sendMessageDelayed(message, time)
    }

    /**
     * 创建 webscoket
     */
    fun createWebSocket() {
        // Closes the previous connection before replacing it; a failing close is printed and
        // ignored.
        try {
            if (mWebSocketConnection != null) {
                mWebSocketConnection?.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mWebSocketConnection = WebSocketConnection()
    }

    /**
     * 是否在链接
     */
    override fun isConnect(): Boolean {
        // Reports true whenever the WebSocketClient path was chosen, without asking that client.
        return mIsWebSocketConnected || mIsNettyWebSocket
    }

    /**
     * 登录
     */
    override fun login(cmd: Int, accessToken: String?) {
        try {
            // Builds {"cmd":"<cmd>","data":{"accessToken":...}} with cmd as a string, and sends it
            // only over WebSocketConnection.
            val data = JSONObject()
            val json = JSONObject()
            data.put("accessToken", StringUtils.getNotNullParam(accessToken))
            json.put("cmd", cmd.toString())
            json.put("data", data)
            LogUtils.debug(TAG, "==login cmd = $cmd")
            if (mWebSocketConnection != null) {
                mWebSocketConnection?.send(json.toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.debug(TAG, "=login 消息发送失败=" + e.message)
        }

    }

    /**
     * 消息
     */
    override fun sendMessage(cmd: Int, data: String?) {
        try {
            val json = JSONObject()
            json.put("cmd", cmd.toString())
            // Here data is put as a string value, not a nested object, and it is omitted when
            // empty.
            if (!StringUtils.isEmpty(data)) {
                json.put("data", data)
            }
            LogUtils.debug(TAG, "==sendMessage = $json")
            if (mWebSocketConnection != null) {
                mWebSocketConnection?.send(json.toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.debug(TAG, "=sendMessage 消息发送失败=" + e.message)
        }


    }


    //释放资源
    override fun onDestroy() {
        LogUtils.debug(TAG, "==onDestroy =")
        if (mHandler != null) {
            mHandler?.removeCallbacksAndMessages(null)
        }
        mHandler = null
        // mIsClose is set before close() so the listener's onClose returns early instead of
        // reconnecting.
        mIsClose = true
        IS_LOGIN = false
        if (mWebSocketConnection != null) {
            mWebSocketConnection?.close()
        }
        mWebSocketConnection = null
        // Set before disconnect so that a WebSocketClient thread still pending will not connect
        // again.
        mIsDestroyNetty = true
        mWebSocketClient?.disconnect()
        mWebSocketClient = null
        mIsWebSocketConnected = false
        //注销网络广播
        if (mConnectivityManager != null && mNetworkCallback != null) {
            if (mNetworkCallback != null && mConnectivityManager != null) {
                mConnectivityManager!!.unregisterNetworkCallback(mNetworkCallback!!)
            }
            mConnectivityManager = null
            mNetworkCallback = null
        }
    }


}
