package com.brilano.chat

import android.app.Activity
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.brilano.chat.activity.ChatServiceActivity
import com.brilano.chat.base.BaseSocketActivity
import com.brilano.chat.databinding.ActivityServiceBinding
import com.brilano.chat.entity.ChatListEntity
import com.brilano.chat.service.WebSocketService
import com.brilano.chat.socket.SocketTask
import com.brilano.base.Constant
import com.brilano.base.BaseRecyclerViewAdapter
import com.brilano.provider.UserProvider
import com.brilano.router.KRouter
import com.brilano.xiaoxlh.MainActivity
import com.bridavan.host.AppTest
import com.bridavan.host.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.scwang.smart.refresh.layout.SmartRefreshLayout

@RunWith(RobolectricTestRunner::class)
class ChatServiceTest : AppTest() {


    /**
     * Looks a view up by its resource name and fails at once if the layout has none.
     */
    private fun <T : View> Activity.view(name: String): T = findViewById<T>(id(name))!!

    /** A user who logged in: login keeps the user's uid as well (the chat tells its own messages by it). */
    private fun chatUser(): String = loggedInUser().also { token ->
        UserProvider.instance!!.uid = backend.withState { userByToken(token)!!.uid.toString() }
    }

    /**
     * Pushes the chat's route, then launches the intent the router started, as the system would.
     */
    private fun openChat(): ChatServiceActivity {
        KRouter.push("/module_chat/chat_service_activity")
        return launch(awaitStarted())
    }

    @Suppress("UNCHECKED_CAST")
    private fun ChatServiceActivity.rows(): List<ChatListEntity> =
        (view<RecyclerView>("rv_chat").adapter as BaseRecyclerViewAdapter<ChatListEntity, *>).dataList

    private fun ChatServiceActivity.send(text: String) {
        view<EditText>("tv_content").setText(text)
        view<View>("tv_send").performClick()
    }

    @Test
    fun chatFromTheMineTabLoadsHistoryPageByPageMarksItReadAndSends() {
        val token = chatUser()
        (1..65).forEach { backend.addChatMessage(token, "客服消息$it") }
        val main = launch<MainActivity>(Intent(app, MainActivity::class.java))
        main.view<View>("navigation_mine").performClick()
        idleFor(1)
        main.view<View>("ll_service").performClick()
        val chat: ChatServiceActivity = launch(awaitStarted())

        // With 65 stored, the first page holds 60, messages 6 to 65. Opening the chat marks every
        // stored message read, which is status "1".
        waitUntil { chat.rows().size == 60 && backend.chatMessages(token).all { it.status == "1" } }
        assertEquals("客服消息6", chat.rows().first().content)
        // The newest message must also be drawn on screen, not only held in the data.
        waitUntil { texts(chat.view("rv_chat")).contains("客服消息65") }

        // Pulling to refresh loads the older page. The remaining 5 go in front, so all 65 end up
        // in order.
        chat.view<SmartRefreshLayout>("refresh_layout").autoRefresh()
        waitUntil { chat.rows().size == 65 }
        assertEquals((1..65).map { "客服消息$it" }, chat.rows().map { it.content })

        // An empty send is refused with a toast, and the backend's count stays at 65.
        chat.send("")
        idleFor(1)
        assertEquals("请输入要发送的内容", ShadowToast.getTextOfLatestToast())
        assertEquals(65, backend.chatMessages(token).size)

        chat.send("我的订单还没发货")
        waitUntil { chat.rows().size == 66 }
        assertEquals("我的订单还没发货", backend.chatMessages(token).last().content)
        assertEquals("1000000001", backend.chatMessages(token).last().recvId)
        // Viewtype 1 marks the user's own message; a pushed one from the server shows 0.
        assertEquals(1, chat.rows().last().viewType)
        // The input box is cleared once the send succeeds.
        assertEquals("", chat.view<EditText>("tv_content").text.toString())
    }

    @Test
    fun socketLogsInKeepsItsHeartbeatShowsPushesAndReconnects() {
        val token = chatUser()
        val uid = UserProvider.instance!!.uid
        val chat = openChat()

        // The socket must be logged in with this uid and have sent a heartbeat before the push, so
        // the push finds an open connection.
        waitUntil { backend.chatConnections().any { it.uid == uid && it.heartbeats >= 1 } }
        backend.pushChatMessage(token, "您好，请问有什么可以帮您？")
        waitUntil { chat.rows().any { it.content == "您好，请问有什么可以帮您？" } }
        assertEquals(0, chat.rows().last().viewType)
        // A pushed message shown in the chat is then reported read to the server.
        waitUntil { backend.chatMessages(token).last().status == "1" }

        // Connection numbers rise with each new connection, so a number above the highest one
        // before the drop proves the app reconnected.
        val before = backend.chatConnections().maxOf { it.number }
        backend.dropChatConnections()
        waitUntil { backend.chatConnections().any { it.number > before && it.open && it.heartbeats >= 1 } }
        backend.pushChatMessage(token, "您的订单已发货")
        waitUntil { chat.rows().any { it.content == "您的订单已发货" } }
    }

    @Test
    fun theFallbackConnectionEndsWithItsSocketTask() {
        chatUser()
        val uid = UserProvider.instance!!.uid
        val task = SocketTask()
        // Runs SocketTask on its own with true as its third argument. Its onDestroy alone must
        // close the connection, leaving the backend with none.
        task.init(app, Constant.BASE_SOCKET_URL, true)
        waitUntil { backend.chatConnections().any { it.uid == uid && it.open } }

        task.onDestroy()
        waitUntil { backend.chatConnections().isEmpty() }
    }

    /** A screen of the app's kind that keeps BaseSocketActivity's default: it registers the socket service. */
    class SocketScreen : BaseSocketActivity<ActivityServiceBinding>() {
        override fun getClassName(): String? = SocketScreen::class.java.name
        override fun createView(layoutInflater: LayoutInflater) = ActivityServiceBinding.inflate(layoutInflater)
        override fun initActivity(savedInstanceState: Bundle?) {}
        override fun initListener() {}
    }

    @Test
    fun webSocketServiceRunsItsSocketInTheForegroundWithItsNotification() {
        chatUser()
        // Robolectric does not create bound services itself, so binding to WebSocketService is
        // answered with this binder.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, WebSocketService::class.java), WebSocketService.ChatPlayBinder()
        )
        launch<SocketScreen>(Intent(app, SocketScreen::class.java))
        // The screen starts the service with the action BaseSocketActivity defines. The test takes
        // that intent and runs the service itself.
        val start = shadowOf(app).nextStartedService
        assertEquals(BaseSocketActivity.WEB_SOCKET_SERVICE_ACTION, start.action)

        // Runs onStartCommand with flags 0 and start id 1, which must put the service in the
        // foreground.
        val controller = Robolectric.buildService(WebSocketService::class.java, start).create().startCommand(0, 1)
        val notification = shadowOf(controller.get()).lastForegroundNotification
        assertEquals("shopWebSocket", notification.channelId)
        assertEquals("客服消息服务运行中", shadowOf(notification).contentText)
        val manager = app.getSystemService(NotificationManager::class.java)!!
        // The channel is created with high importance.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("shopWebSocket").importance)
        waitUntil { backend.chatConnections().any { it.open && it.heartbeats >= 1 } }

        // Destroying the service must close its socket on the backend.
        controller.destroy()
        waitUntil { backend.chatConnections().isEmpty() }
    }

    @Test
    fun refusedSendToastsTheServerAndAnExpiredLoginGoesToLogin() {
        val token = chatUser()
        backend.addChatMessage(token, "欢迎咨询")
        val chat = openChat()
        waitUntil { chat.rows().size == 1 }

        // Spaces pass the app's own empty check, but the server refuses them. Its message is
        // toasted, and neither the rows nor the stored messages grow.
        chat.send("   ")
        waitUntil { ShadowToast.getTextOfLatestToast() == "消息内容不能为空" }
        assertEquals(1, chat.rows().size)
        assertEquals(1, backend.chatMessages(token).size)

        // Renewing the token on the server makes the app's stored token unknown, so the next
        // refresh comes back as an expired login.
        backend.updateUser(token) { this.token = "$token-renewed" }
        // Cleared so the wait below sees only the app's next push.
        KRouter.mCurrentPagePath = null
        chat.view<SmartRefreshLayout>("refresh_layout").autoRefresh()
        waitUntil { KRouter.mCurrentPagePath == "/module_login/union_login_activity" }
        assertTrue(UserProvider.instance!!.userToken.isNullOrEmpty())
        // The expired login goes to the login route and clears the token, but leaves the loaded
        // rows in place.
        assertEquals(1, chat.rows().size)
    }
}
