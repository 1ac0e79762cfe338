package com.brilano.order.entity

/**
 * One recycle order: the price offered, the Alipay account to pay it to, and the bought item it
 * sells back (orderInfoResponse).
 */
class RecycleShopEntity(
    var id: String? = null,
    var orderNo: String? = null,
    var recyclePrice: String? = null,
    var realName: String? = null,
    var alipayAccount: String? = null,
    var orderInfoResponse: OrderInfoListEntity? = null
)
