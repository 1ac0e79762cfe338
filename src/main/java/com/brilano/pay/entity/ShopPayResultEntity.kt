package com.brilano.pay.entity

/**
 * Outcome of an Alipay payment on the device: whether it succeeded, the SDK's result text and the
 * message to show.
 */
class ShopPayResultEntity(
    val isPaySuccess: Boolean,
    val result: String?,
    val message: String?
)
