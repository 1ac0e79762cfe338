package com.brilano.chat.socket

import com.google.gson.Gson
import com.brilano.base.Constant
import com.brilano.chat.entity.WebSocketDataEvent
import com.brilano.chat.entity.WebSocketResultEvent
import com.brilano.provider.UserProvider
import com.brilano.utils.LogUtils
import com.brilano.utils.StringUtils
import java.io.IOException
import java.util.concurrent.CountDownLatch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * The "netty" connection SocketTask falls back to when the plain websocket keeps failing. It is
 * given no address, so it uses the app's socket address (Constant.BASE_SOCKET_URL); it logs in by
 * itself with the stored token, and posts the messages it receives on EventBus as SocketTask does.
 */
class WebSocketClient {

    companion object {
        const val TAG = "WebSocketClient"
    }

    private val mClient = OkHttpClient()
    @Volatile
    private var mWebSocket: WebSocket? = null
    @Volatile
    private var mIsConnected = false

    /**
     * Connects and waits until the connection is open. Does nothing while connected; throws when
     * the connection cannot be made.
     */
    @Throws(IOException::class, InterruptedException::class)
    fun doConnect() {
        if (mIsConnected) return
        val opened = CountDownLatch(1)
        var failure: Throwable? = null
        val request = Request.Builder().url(Constant.BASE_SOCKET_URL).build()
        mWebSocket = mClient.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                mIsConnected = true
                login(webSocket)
                opened.countDown()
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.debug(TAG, "=onMessage=$text")
                if (StringUtils.isEmpty(text)) return
                val entity = runCatching { Gson().fromJson(text, WebSocketResultEvent::class.java) }.getOrNull()
                val data = entity?.data ?: return
                EventBus.getDefault().post(
                    WebSocketDataEvent(
                        true, data.sendId, data.recvId, data.id, data.type,
                        data.content, data.sendTime, data.status, entity.cmd
                    )
                )
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(code, null)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                mIsConnected = false
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                mIsConnected = false
                failure = t
                opened.countDown()
            }
        })
        opened.await()
        failure?.let { throw IOException("netty websocket connect failed", it) }
    }

    /** Closes the connection; SocketTask calls it when it is destroyed. */
    fun disconnect() {
        mWebSocket?.close(1000, null)
        mWebSocket = null
        mIsConnected = false
    }

    /** The same login frame SocketTask sends: {"cmd":"0","data":{"accessToken":"…"}}. */
    private fun login(webSocket: WebSocket) {
        val data = JSONObject()
        data.put("accessToken", StringUtils.getNotNullParam(UserProvider.getInstance()?.userToken))
        val json = JSONObject()
        json.put("cmd", "0")
        json.put("data", data)
        webSocket.send(json.toString())
    }
}
