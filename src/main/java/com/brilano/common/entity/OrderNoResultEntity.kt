package com.brilano.common.entity

/**
 * Result of creating an order or a pre-order: its number.
 */
class OrderNoResultEntity(
    var orderNo: String? = null
)
