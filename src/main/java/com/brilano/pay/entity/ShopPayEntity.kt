package com.brilano.pay.entity

/**
 * Reply of pay/payment: the signed order string for the Alipay SDK (alipayRequest), or the
 * parameters of a WeChat pay request (jsConfig).
 */
class ShopPayEntity(
    var alipayRequest: String? = null,
    var jsConfig: JsConfig? = null
) {
    /**
     * Fields of a WeChat PayReq as the server signed them.
     */
    class JsConfig(
        var appId: String? = null,
        var partnerid: String? = null,
        var prepayId: String? = null,
        var nonceStr: String? = null,
        var timeStamp: String? = null,
        var packages: String? = null,
        var paySign: String? = null
    )
}
