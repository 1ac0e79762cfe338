// Part of the backend stand-in (see BackendStandIn.kt): the customer-service chat and its websocket.
package com.bridavan.standin

import com.google.gson.JsonParser
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/** The customer-service account every user chats with (the app's Constant.CHAR_SERVICE_USER_ID). */
const val SERVICE_ACCOUNT = "1000000001"

/** One chat message (ChatListEntity). status: "0" unread, "1" read by its receiver. */
class ChatMessage(
    val id: Int,
    val sendId: String,
    val recvId: String,
    val type: Int,
    val content: String,
    val sendTime: String,
    var status: String = "0"
)

/**
 * A snapshot of one socket the app holds open: its number (1 for the first opened), who logged in
 * on it (null: nobody) and its heartbeats.
 */
class ChatConnection(val number: Int, val uid: String?, val heartbeats: Int, val open: Boolean)

/** The chat area's state: every message, and the sockets open now. */
class ChatData {
    val messages = mutableListOf<ChatMessage>()
    val sockets = mutableListOf<ChatSocket>()
    var nextId = 1
    var socketsOpened = 0
}

fun BackendState.chat(): ChatData = area { ChatData() }

/** Stores a message, sent now. */
fun BackendState.storeChat(sendId: String, recvId: String, type: Int, content: String): ChatMessage {
    val chat = chat()
    val message = ChatMessage(
        chat.nextId++, sendId, recvId, type, content,
        LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
    )
    chat.messages += message
    return message
}

/**
 * Stores a message and sends it, as a cmd 3 frame, on every open socket the receiver logged in
 * on. Returns the message.
 */
fun BackendState.deliverChat(sendId: String, recvId: String, type: Int, content: String): ChatMessage {
    val message = storeChat(sendId, recvId, type, content)
    val frame = Replies.gson.toJson(linkedMapOf("cmd" to 3, "data" to ChatApi.shape(message)))
    chat().sockets.filter { it.open && it.uid == recvId }.forEach { it.send(frame) }
    return message
}

/**
 * One websocket the app opened on /im. Frames in are {"cmd":"<n>","data":...}: cmd 0 logs in with
 * data.accessToken (the answer is {"cmd":0,"code":200|401,"msg":...}), cmd 1 is the heartbeat.
 * Messages for the user it logged in as are pushed to it by deliverChat.
 */
class ChatSocket(private val state: BackendState) : WebSocketListener() {
    @Volatile var uid: String? = null
    @Volatile var heartbeats = 0
    @Volatile var open = false
    private var number = 0
    private var socket: WebSocket? = null

    fun send(frame: String) {
        socket?.send(frame)
    }

    /** Closes from the server's side (the app sees the connection drop). */
    fun close(reason: String) {
        socket?.close(1001, reason)
    }

    fun snapshot() = ChatConnection(number, uid, heartbeats, open)

    override fun onOpen(webSocket: WebSocket, response: Response) {
        synchronized(state) {
            socket = webSocket
            open = true
            number = ++state.chat().socketsOpened
            state.chat().sockets += this
        }
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        synchronized(state) { received(webSocket, text) }
    }

    private fun received(webSocket: WebSocket, text: String) {
        val frame = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull() ?: return
        when (frame.get("cmd")?.takeIf { it.isJsonPrimitive }?.asString) {
            "0" -> {
                val data = frame.get("data")?.takeIf { it.isJsonObject }?.asJsonObject
                val token = data?.get("accessToken")?.takeIf { it.isJsonPrimitive }?.asString
                val user = state.userByToken(token)
                uid = user?.uid?.toString()
                if (this !in state.chat().sockets) state.chat().sockets += this
                val answer = if (user == null) linkedMapOf("cmd" to 0, "code" to Replies.NOT_LOGGED_IN, "msg" to "请先登录")
                else linkedMapOf("cmd" to 0, "code" to Replies.OK, "msg" to "success")
                webSocket.send(Replies.gson.toJson(answer))
            }
            "1" -> heartbeats++
        }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        webSocket.close(code, null)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        ended()
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        ended()
    }

    private fun ended() {
        synchronized(state) {
            open = false
            state.chat().sockets -= this
        }
    }
}

/** Chat with customer service: history, sending, read marks (a user each), the socket, and pushes. */
class ChatApi(private val state: BackendState) {

    /**
     * GET /api/app/im/message/history?friendId&page&size: the conversation with friendId, newest
     * first, size (at most 60) a page, pages from 1.
     */
    fun history(call: Call, user: User): Reply {
        val friend = call.query("friendId")?.trim()
        if (friend.isNullOrEmpty()) return Replies.fail(Replies.BAD_REQUEST, "缺少聊天对象")
        val page = (call.query("page")?.toIntOrNull() ?: 1).coerceAtLeast(1)
        val size = (call.query("size")?.toIntOrNull() ?: 60).coerceIn(1, 60)
        val me = user.uid.toString()
        val talk = state.chat().messages
            .filter { (it.sendId == me && it.recvId == friend) || (it.sendId == friend && it.recvId == me) }
            .sortedByDescending { it.id }
        return Replies.ok(Paging(page, size).of(talk).map(::shape))
    }

    /** POST /api/app/im/message/send {content, recvId, type}: stores the message and answers it. */
    fun send(call: Call, user: User): Reply {
        val content = call.jsonString("content")
        if (content.isNullOrBlank()) return Replies.fail(Replies.BAD_REQUEST, "消息内容不能为空")
        val recvId = call.jsonString("recvId")?.trim()
        if (recvId.isNullOrEmpty()) return Replies.fail(Replies.BAD_REQUEST, "缺少聊天对象")
        val type = call.jsonString("type")?.toIntOrNull() ?: 0
        return Replies.ok(shape(state.deliverChat(user.uid.toString(), recvId, type, content)))
    }

    /** GET /api/app/im/message/readed?friendId: marks what friendId sent the user as read; data is how many. */
    fun read(call: Call, user: User): Reply {
        val friend = call.query("friendId")?.trim()
        if (friend.isNullOrEmpty()) return Replies.fail(Replies.BAD_REQUEST, "缺少聊天对象")
        val me = user.uid.toString()
        val unread = state.chat().messages.filter { it.sendId == friend && it.recvId == me && it.status == "0" }
        unread.forEach { it.status = "1" }
        return Replies.ok(unread.size.toString())
    }

    /** GET /im with a websocket upgrade: a ChatSocket. */
    fun socket(call: Call): Reply {
        if (!call.headers["Upgrade"].equals("websocket", ignoreCase = true)) {
            return Replies.fail(Replies.BAD_REQUEST, "websocket upgrade expected")
        }
        return Reply(101, "", ByteArray(0), ChatSocket(state))
    }

    /**
     * POST /standin/chat/push {uid or phone, content}: the service account sends the user a text
     * message, pushed to the user's open sockets; data is the message and how many sockets got it.
     */
    fun push(call: Call): Reply {
        val user = call.jsonString("uid")?.let { uid -> state.users.firstOrNull { it.uid.toString() == uid } }
            ?: call.jsonString("phone")?.let(state::userByPhone)
            ?: return Replies.fail(Replies.BAD_REQUEST, "no such user")
        val content = call.jsonString("content")
        if (content.isNullOrBlank()) return Replies.fail(Replies.BAD_REQUEST, "content is empty")
        val uid = user.uid.toString()
        val message = state.deliverChat(SERVICE_ACCOUNT, uid, 0, content)
        val sockets = state.chat().sockets.count { it.open && it.uid == uid }
        return Replies.ok(linkedMapOf("message" to shape(message), "sockets" to sockets))
    }

    companion object {
        /** ChatListEntity (com.brilano.chat.entity). */
        fun shape(message: ChatMessage): Map<String, Any?> = linkedMapOf(
            "sendId" to message.sendId,
            "recvId" to message.recvId,
            "id" to message.id.toString(),
            "type" to message.type,
            "content" to message.content,
            "sendTime" to message.sendTime,
            "status" to message.status
        )
    }
}
