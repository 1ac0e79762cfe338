package com.brilano.chat.entity

/**
 * Posted on EventBus when the network becomes available (true) or is lost (false).
 */
class EventNetEntity(
    var isHaveNet: Boolean? = null
)
