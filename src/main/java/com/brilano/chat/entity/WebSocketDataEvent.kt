package com.brilano.chat.entity

/**
 * Posted on EventBus by SocketTask. isLogin false asks the subscriber to send the login frame;
 * otherwise it carries a received message and its cmd.
 */
class WebSocketDataEvent(
    var isLogin: Boolean? = null,
    var sendId: String? = null,
    var recvId: String? = null,
    var id: String? = null,
    var type: Int? = null,
    var content: String? = null,
    var sendTime: String? = null,
    var status: String? = null,
    var cmd: Int? = null
)
