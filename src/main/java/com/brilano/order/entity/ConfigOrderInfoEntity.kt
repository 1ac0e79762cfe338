package com.brilano.order.entity

/**
 * One line of the order to confirm. payNum is the quantity and is changed on the device by the
 * plus and minus buttons.
 */
class ConfigOrderInfoEntity(
    var productId: String? = null,
    var attrValueId: String? = null,
    var productName: String? = null,
    var image: String? = null,
    var sku: String? = null,
    var price: String? = null,
    var payNum: Int? = null
)
