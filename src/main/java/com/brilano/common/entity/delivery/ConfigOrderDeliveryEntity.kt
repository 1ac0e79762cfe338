package com.brilano.common.entity.delivery

import java.io.Serializable

/**
 * One line of an order to confirm: the SKU (attrValueId), the product, the quantity and the cart
 * row it comes from. Serializable because it travels inside ConfigOutOrderDeliveryEntity.
 */
class ConfigOrderDeliveryEntity(
    var attrValueId: String? = null,
    var orderNo: String? = null,
    var productId: String? = null,
    var productNum: Int? = null,
    var sku: String? = null,
    var shoppingCartId: String? = null
) : Serializable
