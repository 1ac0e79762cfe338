package com.brilano.chat.interfaces

import android.content.Context

/**
 * Socket client contract. The two-argument init leaves the choice of client to each
 * implementation's default; the three-argument form sets it through useNetty.
 */
interface ISocketTask {
    /**
     * @param context
     * @param wsUrl
     * @param useNetty 是否使用netty连接
     */
    fun init(context: Context?, wsUrl: String?, useNetty: Boolean)

    /**
     * @param context
     * @param wsUrl
     */
    fun init(context: Context?, wsUrl: String?)

    /**
     * @return 返回当前是否已连接
     */
    fun isConnect(): Boolean

    /**
     * 登录
     * @param cmd 指令
     * @param accessToken token
     */
    fun login(cmd: Int, accessToken: String?)

    /**
     * 连接
     */
    fun connect()

    /**
     * 发送消息
     * @param cmd 指令
     * @param data 内容
     */
    fun sendMessage(cmd:Int,data:String?)

    /**
     * 销毁
     */
    fun onDestroy()
}
