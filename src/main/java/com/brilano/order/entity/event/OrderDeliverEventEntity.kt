package com.brilano.order.entity.event

/**
 * Posted when an order of the list is tapped: its delivery (tracking) number.
 */
class OrderDeliverEventEntity(
    var deliverId: String? = null
)
