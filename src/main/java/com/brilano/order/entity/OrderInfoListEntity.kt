package com.brilano.order.entity

/**
 * One item of an order: product, SKU (attrId, sku text), unit price and quantity (cartNum).
 * isReply tells whether the item has been reviewed (0 = not yet).
 */
class OrderInfoListEntity(
    var attrId: String? = null,
    var cartNum: Int? = null,
    var image: String? = null,
    var isReply: Int? = null,
    var price: String? = null,
    var productId: String? = null,
    var sku: String? = null,
    var storeName: String? = null
)
