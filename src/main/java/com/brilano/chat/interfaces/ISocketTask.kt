package com.brilano.chat.interfaces

import android.content.Context

/**
 * Socket client contract. The two-argument init leaves logging to each implementation's default;
 * the three-argument form sets it through enableLog.
 */
interface ISocketTask {
    /**
     * @param context
     * @param token
     * @param enableLog 是否开启日志
     */
    fun init(context: Context?, token: String?, enableLog: Boolean)

    /**
     * @param context
     * @param token
     */
    fun init(context: Context?, token: String?)

    /**
     * @return 返回当前是否已连接
     */
    fun isConnect(): Boolean

    /**
     * 登录
     * @param userId 用户id
     * @param token token
     */
    fun login(userId: Int, token: String?)

    /**
     * 连接
     */
    fun connect()

    /**
     * 发送消息
     * @param type 类型
     * @param content 内容
     */
    fun sendMessage(type:Int,content:String?)

    /**
     * 销毁
     */
    fun onDestroy()
}
