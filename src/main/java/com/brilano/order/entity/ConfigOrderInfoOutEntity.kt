package com.brilano.order.entity

/**
 * The order to confirm: its lines and its amounts (goods total, freight, coupon, amount to pay),
 * all as decimal text.
 */
class ConfigOrderInfoOutEntity(
    var userCouponId: String? = null,
    var orderDetailList: List<ConfigOrderInfoEntity>? = null,
    var proTotalFee: String? = null,
    var freightFee: String? = null,
    var couponFee: String? = null,
    var payFee: String? = null
)
