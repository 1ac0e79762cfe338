package com.brilano.order.entity

/**
 * One page of recycle orders.
 */
class RecycleShopOutEntity(
    var list: List<RecycleShopEntity>? = null
)
