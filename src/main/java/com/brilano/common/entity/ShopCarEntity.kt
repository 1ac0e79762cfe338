package com.brilano.common.entity

/**
 * One shopping cart row. isSelect is set on the client when the row is ticked for buying.
 */
class ShopCarEntity(
    var id: String? = null,
    var attrId: String? = null,
    var productId: String? = null,
    var image: String? = null,
    var price: String? = null,
    var storeName: String? = null,
    var suk: String? = null,
    var cartNum: Int = 0,
    var recycleType: Int? = null,
    var isSelect: Boolean = false
)
