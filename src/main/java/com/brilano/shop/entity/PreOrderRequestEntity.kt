package com.brilano.shop.entity

/**
 * One line of a pre-order request: the SKU (attrValueId), the product, the quantity and the cart
 * entry it comes from.
 */
class PreOrderRequestEntity(
    var attrValueId: String? = null,
    var orderNo: String? = null,
    var productId: String? = null,
    var productNum: Int? = null,
    var shoppingCartId: String? = null
)
