package com.brilano.chat.entity

/**
 * One chat message, from the history and send endpoints or a socket push. viewType is set on the
 * client: 1 for the user's own message (right side), 0 for the other side's (left).
 */
class ChatListEntity(
    var sendId: String? = null,
    var recvId: String? = null,
    var id: String? = null,
    var type: Int? = null,
    var content: String? = null,
    var sendTime: String? = null,
    var status: String? = null,
    var viewType: Int? = null
)
