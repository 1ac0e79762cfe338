/*
 * Thin suspend wrapper over the SocketService API for message history, sending and read marking.
 * Each call returns the API result unchanged, so callers must run it in a coroutine and handle
 * null results and thrown errors themselves.
 */
package com.brilano.chat.repository

import com.brilano.base.BaseResultData
import com.brilano.chat.entity.ChatListEntity
import com.brilano.chat.service.SocketService

import okhttp3.RequestBody

class SocketRepository(private val api: SocketService) {
    /**
     * 消息列表
     */
    suspend fun getMessageHistory(map: Map<String, String>?): BaseResultData<MutableList<ChatListEntity>>? = api.getMessageHistory(map)
    /**
     * 发送消息
     */
    suspend fun getSendMessage(body: RequestBody?): BaseResultData<ChatListEntity>? = api.getSendMessage(body)

    /**
     * 已读消息
     */
    suspend fun getReadMessage(map: Map<String, String>?): BaseResultData<String>? = api.getReadMessage(map)


}
