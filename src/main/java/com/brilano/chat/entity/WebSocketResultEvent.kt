package com.brilano.chat.entity

/**
 * A frame as the socket server sends it: {"cmd":n,"data":{message fields}}.
 */
class WebSocketResultEvent(
    var cmd: Int? = null,
    var data: ChatListEntity? = null
)
