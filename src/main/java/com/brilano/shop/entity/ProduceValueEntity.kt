package com.brilano.shop.entity

/**
 * One SKU of a product. sku is the text of its label values joined by commas; id is the value id
 * an order or a cart entry names. The detail screen also builds these for the labels picked so
 * far (attrValue, with the label id in id).
 */
class ProduceValueEntity(
    var attrValue: String? = null,
    var productId: String? = null,
    var id: Int? = null,
    var sku: String? = null,
    var isSelect: Boolean = false,
    var price: String? = null,
    var image: String? = null
)
