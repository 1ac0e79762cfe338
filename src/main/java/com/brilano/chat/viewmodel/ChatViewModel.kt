/*
 * Chat screen logic that loads message history, marks the service user's messages as read and
 * sends text messages. Each public method builds its parameters on the calling thread, then
 * launches a coroutine in viewModelScope that passes them through requestStartDateTransform and a
 * private suspend helper. Every helper runs the repository call on Dispatchers.IO, dismisses the
 * HTTP dialog and maps the response code to data or null. Callers get null for every failure, so
 * they cannot tell a login redirect from a server error or a network failure.
 */
package com.brilano.chat.viewmodel

import androidx.lifecycle.viewModelScope
import com.brilano.base.ActivityStackManager
import com.brilano.base.BaseResultData
import com.brilano.base.BaseViewModel
import com.brilano.base.Constant
import com.brilano.base.R
import com.brilano.chat.entity.ChatListEntity
import com.brilano.chat.repository.SocketRepository
import com.brilano.router.KRouter
import com.brilano.utils.StringUtils
import com.brilano.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import org.json.JSONObject

class ChatViewModel(private val repository: SocketRepository) : BaseViewModel() {

    /** 获取聊天消息 */
    fun messageHistory(friendid: String?, page: Int, block: (List<ChatListEntity>?) -> Unit) {
        val map = HashMap<String, String>()
        map["friendId"] = StringUtils.getNotNullParam(friendid)
        map["page"] = StringUtils.getNotNullParam(page.toString())
        map["size"] = "${Constant.MAX_PAGE_LIMIT}"
        // If the ViewModel is cleared before the request finishes, viewModelScope is cancelled and
        // block is never called.
        viewModelScope.launch {
            val requestParameter = requestStartDateTransform(map, page == 1)
            block(getMessageHistory(requestParameter))
        }
    }


    /** 消息已读 */
    fun readMessage() {
        val map = HashMap<String, String>()
        map["friendId"] = StringUtils.getNotNullParam(Constant.CHAR_SERVICE_USER_ID)
        viewModelScope.launch {
            val requestParameter = requestStartDateTransform(map, false)
            getReadMessage(requestParameter)
        }
    }


    /** 发送消息 */
    fun sendMessage(content: String?, block: (ChatListEntity?) -> Unit) {
        // The body is JSON, unlike the map parameters of the other two requests, and type is
        // always the string "0".
        val jsonObject = JSONObject()
        jsonObject.put("content",StringUtils.getNotNullParam(content))
        jsonObject.put("recvId",StringUtils.getNotNullParam(Constant.CHAR_SERVICE_USER_ID))
        jsonObject.put("type","0")
        viewModelScope.launch {
            // This is the string overload of requestStartDateTransform, which yields the
            // RequestBody that getSendMessage expects.
            val requestParameter = requestStartDateTransform(jsonObject.toString())
            block(getSendMessage(requestParameter))
        }
    }

    //发送消息
    private suspend fun getSendMessage(requestParameter: RequestBody): ChatListEntity? {
        val start = withContext(Dispatchers.IO) {
            // runCatching turns any exception from the repository call into a failed Result, so
            // getOrNull gives null and control falls to the generic failure toast.
            runCatching {
                repository.getSendMessage(requestParameter)
            }
        }
        val response = start.getOrNull()
        // The dialog is dismissed before the response is inspected, so it closes on every outcome.
        dismissHttpDialog()
        return if (null != response) {
            when (response.code) {
                Constant.HTTP_TOKEN_INVALID -> {
                    ActivityStackManager.getTopActivity()?.let {
                        // This skips the redirect when a login-package activity is already on top,
                        // so login is not pushed onto itself. With no top activity, nothing is
                        // pushed.
                        if (!it.javaClass.name.contains("com.brilano.login.activity")) {
                            KRouter.pushUnionLogin()
                        }
                    }
                    null
                }

                Constant.HTTP_SUCCESS -> {
                    response.data
                }

                else -> {
                    // Non-success codes with an empty message fail without a toast.
                    if (!StringUtils.isEmpty(response.message))
                        ToastUtils.toast(response.message)
                    null
                }
            }
        } else {
            // With no top activity, getString is never called and the toast receives null.
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
            null
        }
    }

    //获取聊天消息
    private suspend fun getMessageHistory(requestParameter: Map<String, String>): List<ChatListEntity>? {
        // Same flow as getSendMessage, but it takes map parameters and returns the message list on
        // success.
        val start = withContext(Dispatchers.IO) {
            runCatching {
                repository.getMessageHistory(requestParameter)
            }
        }
        val response = start.getOrNull()
        dismissHttpDialog()
        return if (null != response) {
            when (response.code) {
                Constant.HTTP_TOKEN_INVALID -> {
                    ActivityStackManager.getTopActivity()?.let {
                        if (!it.javaClass.name.contains("com.brilano.login.activity")) {
                            KRouter.pushUnionLogin()
                        }
                    }
                    null
                }

                Constant.HTTP_SUCCESS -> {
                    response.data
                }

                else -> {
                    if (!StringUtils.isEmpty(response.message))
                        ToastUtils.toast(response.message)
                    null
                }
            }
        } else {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
            null
        }
    }

    //消息已读
    private suspend fun getReadMessage(requestParameter: Map<String, String>): String? {
        // Same flow again, returning the response's string data on success.
        val start = withContext(Dispatchers.IO) {
            runCatching {
                repository.getReadMessage(requestParameter)
            }
        }
        val response = start.getOrNull()
        dismissHttpDialog()
        return if (null != response) {
            when (response.code) {
                Constant.HTTP_TOKEN_INVALID -> {
                    ActivityStackManager.getTopActivity()?.let {
                        if (!it.javaClass.name.contains("com.brilano.login.activity")) {
                            KRouter.pushUnionLogin()
                        }
                    }
                    null
                }

                Constant.HTTP_SUCCESS -> {
                    response.data
                }

                else -> {
                    if (!StringUtils.isEmpty(response.message))
                        ToastUtils.toast(response.message)
                    null
                }
            }
        } else {
            ToastUtils.toast(ActivityStackManager.getTopActivity()?.getString(R.string.app_http_fail))
            null
        }
    }
}
