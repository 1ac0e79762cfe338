package com.brilano.shop.entity

/**
 * One SKU label of a product (for example colour) with the values to pick from.
 */
class ShopAttrEntity(
    var id: Int? = null,
    var attrName: String? = null,
    var attrDetailList: List<ShopAttrListEntity>? = null
)
