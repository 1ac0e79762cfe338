package com.brilano.order.entity.event

/**
 * Posted as the order search text changes.
 */
class OrderSearchEventEntity(
    var searchContent: String? = null
)
