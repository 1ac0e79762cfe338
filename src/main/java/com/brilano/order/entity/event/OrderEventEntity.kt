package com.brilano.order.entity.event

/**
 * Asks the order list tab at receivePosition to reload; sendPosition is the tab that changed an
 * order.
 */
class OrderEventEntity(
    var sendPosition: Int? = null,
    var receivePosition: Int? = null
)
