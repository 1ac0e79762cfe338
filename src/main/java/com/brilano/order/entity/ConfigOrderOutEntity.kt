package com.brilano.order.entity

/**
 * Reply of order/v2/load-order: the order as the server priced it.
 */
class ConfigOrderOutEntity(
    var orderInfoVo: ConfigOrderInfoOutEntity? = null
)
