/*
 * Declares Retrofit suspend endpoints for the chat message API: history and read marking send a
 * string query map, sending posts a raw request body, and each call returns its payload inside a
 * BaseResultData wrapper.
 */
package com.brilano.chat.service

import com.brilano.base.BaseResultData
import com.brilano.chat.entity.ChatListEntity
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface SocketService {

    /**
     * 获取消息历史
     */
    @GET("/api/app/im/message/history")
    suspend fun getMessageHistory(@QueryMap params: Map<String, String>?): BaseResultData<MutableList<ChatListEntity>>

    /**
     * 发送消息
     */
    @POST("/api/app/im/message/send")
    suspend fun getSendMessage(@Body body: RequestBody?): BaseResultData<ChatListEntity>

    /**
     * 已读消息
     */
    @GET("/api/app/im/message/readed")
    suspend fun getReadMessage(@QueryMap params: Map<String, String>?): BaseResultData<String>


}
