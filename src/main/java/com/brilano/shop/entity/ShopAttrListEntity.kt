package com.brilano.shop.entity

/**
 * One value of a SKU label, with an optional picture. isSelect is set on the device only.
 */
class ShopAttrListEntity(
    var attrValue: String? = null,
    var image: String? = null,
    var isSelect: Boolean = false
)
