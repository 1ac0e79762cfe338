package com.brilano.common.entity.event

/**
 * Posted after a payment, asking the order lists to reload.
 */
class OrderRefreshEventEntity(
    var isRefresh: Boolean = false
)
