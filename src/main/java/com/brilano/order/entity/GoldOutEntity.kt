package com.brilano.order.entity

/**
 * One page of items that can be sold back.
 */
class GoldOutEntity(
    var list: List<GoldEntity>? = null
)
