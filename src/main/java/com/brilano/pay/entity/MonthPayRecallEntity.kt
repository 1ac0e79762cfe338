package com.brilano.pay.entity

/**
 * Reply of user-credit/repayment: like ShopPayEntity, the Alipay order string or the WeChat pay
 * parameters for the repayment.
 */
class MonthPayRecallEntity(
    var alipayRequest: String? = null,
    var jsConfig: ShopPayEntity.JsConfig? = null
)
