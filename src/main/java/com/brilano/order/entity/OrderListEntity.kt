package com.brilano.order.entity

/**
 * One order of the order list. id is the numeric id the order calls take; orderId is the order
 * number shown to the user.
 */
class OrderListEntity(
    var id: Int? = null,
    var orderId: String? = null,
    var status: Int? = null,
    var refundStatus: Int? = null,
    var refundReason: String? = null,
    var payPrice: String? = null,
    var deliveryId: String? = null,
    var orderInfoList: List<OrderInfoListEntity>? = null
)
