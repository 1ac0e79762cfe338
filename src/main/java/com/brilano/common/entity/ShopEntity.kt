package com.brilano.common.entity

/**
 * A product in the shop lists. viewType is set on the client for header rows (see
 * ShopRecommendAdapter); recycleType 1 and 2 mark recyclable products.
 */
class ShopEntity(
    var viewType: Int = 0,
    var id: Int? = null,
    var storeName: String? = null,
    var price: String? = null,
    var flatPattern: String? = null,
    var recycleType: Int? = null
)
