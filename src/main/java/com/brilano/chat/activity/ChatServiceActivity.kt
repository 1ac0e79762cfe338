/*
 * Shows a customer-service chat screen as a RecyclerView of ChatListEntity messages, fed from
 * paged history, from messages sent through ChatViewModel, and from text messages pushed over the
 * socket as EventBus events. Every path adds to the shared mDataList, tags each entry left or
 * right by comparing its sendId with the current user's uid, and then hands the whole list to the
 * adapter. The socket task is initialised when the activity starts, reconnected when a network
 * event reports connectivity, and logged in when a socket event says it is not logged in.
 * Pull-to-refresh loads the next older history page.
 */
package com.brilano.chat.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.brilano.base.Constant
import com.brilano.base.HostSetting
import com.brilano.chat.adapter.ChatServiceAdapter
import com.brilano.chat.base.BaseSocketActivity
import com.brilano.chat.databinding.ActivityServiceBinding
import com.brilano.chat.entity.ChatListEntity
import com.brilano.chat.entity.EventNetEntity
import com.brilano.chat.entity.SocketConnectStatus
import com.brilano.chat.entity.WebSocketDataEvent
import com.brilano.chat.interfaces.ISocketTask
import com.brilano.chat.socket.SocketTask
import com.brilano.chat.viewmodel.ChatViewModel
import com.brilano.common.utils.SpaceItemDecoration
import com.brilano.provider.UserProvider
import com.brilano.utils.DisplayUtil
import com.brilano.utils.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/module_chat/chat_service_activity")
class ChatServiceActivity: BaseSocketActivity<ActivityServiceBinding>() {

    override fun getClassName(): String? {
        return ChatServiceActivity::class.java.name
    }

    /**
     * Created lazily on first use in initActivity, so the event handlers and onDestroy all act on
     * that same instance.
     */
    private val mSocketTask: ISocketTask by lazy { SocketTask() }
    private val mViewModel : ChatViewModel by viewModel()
    /**
     * The list is passed whole to refreshAdapter after every change rather than as a diff.
     */
    private var mDataList: MutableList<ChatListEntity>? = mutableListOf()
    /**
     * Page to request next; it starts at 1 and advances only when a page returns at least one
     * message.
     */
    private var mPageNumber: Int = 1
    private val mCharServiceAdapter by lazy {
        ChatServiceAdapter(this, 0)
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        mBinding?.apply {
            mSocketTask.init(this@ChatServiceActivity, HostSetting.url("wss://chat.example/im"))
            val layoutManager = LinearLayoutManager(this@ChatServiceActivity)
            val divider = SpaceItemDecoration(DisplayUtil.dip2px(this@ChatServiceActivity, 12F), 0, true)
            rvChat.addItemDecoration(divider)
            rvChat.layoutManager = layoutManager
            rvChat.adapter = mCharServiceAdapter
            chatMessageList()
        }
    }

    override fun initListener() {
        mBinding?.apply {
            llBack.setOnClickListener {
                finish()
            }
            tvSend.setOnClickListener {
                // Blank input shows a toast and returns without calling the view model.
                if(TextUtils.isEmpty(tvContent.text)){
                    ToastUtils.toast("请输入要发送的内容")
                    return@setOnClickListener
                }
                mViewModel.sendMessage(tvContent.text.toString()) {
                    // A null result from sendMessage leaves both the input text and the list
                    // untouched.
                    it?.apply {
                        tvContent.setText("")
                        viewType = if(sendId.equals(UserProvider.getInstance()?.uid)) ChatServiceAdapter.CHAT_TYPE_RIGHT else ChatServiceAdapter.CHAT_TYPE_LEFT
                        mDataList?.add(it)
                        mCharServiceAdapter.refreshAdapter(mDataList)
                        // Scrolls to the last index; with a null list the elvis gives 1 - 1 = 0.
                        rvChat.smoothScrollToPosition((mDataList?.size?:1)-1)
                    }
                }
            }
            refreshLayout.setOnRefreshListener {
                chatMessageList()
            }
        }
    }

    private fun chatMessageList(){
        // The callback can receive a null result, in which case only readMessage and finishRefresh
        // run.
        mViewModel.messageHistory(Constant.CHAR_SERVICE_USER_ID,mPageNumber){ result ->
            if (result != null) {
                // Older pages are prepended so the list stays in chronological order
                result.forEach {
                    it?.apply {
                        viewType = if(sendId.equals(UserProvider.getInstance()?.uid)) ChatServiceAdapter.CHAT_TYPE_RIGHT else ChatServiceAdapter.CHAT_TYPE_LEFT
                    }
                    // Inserting each item at index 0 reverses the page's order, so a page [a, b,
                    // c] ends up as c, b, a ahead of the existing entries.
                    mDataList?.add(0,it)
                }
                mCharServiceAdapter.refreshAdapter(mDataList)
                // Only the first page jumps to the newest message; later pages do not scroll.
                if(mPageNumber==1){
                    mBinding?.apply {
                        rvChat.scrollToPosition((mDataList?.size?:1)-1)
                    }
                }
                // An empty page leaves mPageNumber unchanged, so the next pull asks for the same
                // page again.
                if (result.size>0){
                    mPageNumber++
                }
            }
            // Runs after every history response, including a null one, so the refresh spinner
            // always stops.
            mViewModel.readMessage()
            mBinding?.refreshLayout?.finishRefresh()
        }
    }

    override fun onDestroy() {
        // The socket is shut down before the superclass teardown.
        mSocketTask.onDestroy()
        super.onDestroy()
    }

    override fun translucentStatusBar(): Boolean = true

    override fun isShouldRegisterEventBus(): Boolean {
        return true
    }
    override fun isRegisterWebSocket(): Boolean {
        return false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(entity: SocketConnectStatus?){
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(entity: EventNetEntity?){
        // A null event counts as online and stores true in the shared Constant flag.
        Constant.IS_HAVE_NET = entity?.isHaveNet ?: true
        if (Constant.IS_HAVE_NET && !mSocketTask.isConnect()) {
            mSocketTask.connect()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: WebSocketDataEvent?) {
        event ?: return
        // A missing isLogin is treated as logged in; false triggers a login with the user's token,
        // and the event's payload is ignored.
        val isLogin: Boolean = event.isLogin?:true
        if (!isLogin) {
            mSocketTask.login(0, UserProvider.getInstance()?.userToken)
        } else {
            // A missing cmd becomes 0; only chat messages of the text type are appended, and every
            // other command or type is dropped.
            val cmd: Int = event.cmd?:0
            if (cmd == SocketTask.SOCKET_CHAT_TYPE_MESSAGE) {
                if (event.type == SocketTask.SOCKET_CHAT_TEXT_MESSAGE) {
                    // The input box is cleared on every pushed text message, including ones from
                    // the other side.
                    mBinding?.tvContent?.setText("")
                    mDataList?.add(
                        ChatListEntity(
                            event.sendId,
                            event.recvId,
                            event.id,
                            event.type,
                            event.content,
                            event.sendTime,
                            event.status,
                            if(event.sendId.equals(UserProvider.getInstance()?.uid)) ChatServiceAdapter.CHAT_TYPE_RIGHT else ChatServiceAdapter.CHAT_TYPE_LEFT
                        )
                    )
                    // Each pushed message is marked read while this screen is open.
                    mViewModel.readMessage()
                    mCharServiceAdapter.refreshAdapter(mDataList)
                    mBinding?.rvChat?.smoothScrollToPosition((mDataList?.size?:1)-1)
                }
            }
        }
    }

    override fun createView(layoutInflater: LayoutInflater): ActivityServiceBinding {
        return ActivityServiceBinding.inflate(layoutInflater)
    }
}
