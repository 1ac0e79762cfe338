package com.brilano.order.entity

/**
 * One order in full: its items, receiver, amounts, payment, delivery and the parcel's tracking
 * steps (express.list). status 0 awaits delivery, 1 awaits receipt, 2 awaits review.
 */
class OrderDetailEntity(
    var orderId: String? = null,
    var status: Int? = null,
    var orderInfoList: List<OrderInfoListEntity>? = null,
    var realName: String? = null,
    var userPhone: String? = null,
    var userAddress: String? = null,
    var proTotalPrice: String? = null,
    var freightPrice: String? = null,
    var payPrice: String? = null,
    var payTransactionNumber: String? = null,
    var createTime: String? = null,
    var payTime: String? = null,
    var deliverTime: String? = null,
    var deliveryName: String? = null,
    var deliveryId: String? = null,
    var courierPhone: String? = null,
    var express: Express? = null
) {
    class Express(
        var list: List<LogisticsEntity>? = null
    )
}
