package com.brilano.order.entity

/**
 * One bought item that can be sold back: the order it belongs to, the order item
 * (orderInfoId) and the price offered for it.
 */
class GoldEntity(
    var orderId: String? = null,
    var orderInfoId: String? = null,
    var productName: String? = null,
    var image: String? = null,
    var sku: String? = null,
    var recyclePrice: String? = null
)
