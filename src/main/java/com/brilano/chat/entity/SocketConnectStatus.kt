package com.brilano.chat.entity

/**
 * Posted on EventBus on every heartbeat tick with a text telling the connection state.
 */
class SocketConnectStatus(
    var status: Boolean? = null,
    var message: String? = null
)
