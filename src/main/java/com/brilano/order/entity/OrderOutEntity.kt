package com.brilano.order.entity

/**
 * One page of the order list and the number of pages.
 */
class OrderOutEntity(
    var totalPage: Int? = null,
    var list: List<OrderListEntity>? = null
)
