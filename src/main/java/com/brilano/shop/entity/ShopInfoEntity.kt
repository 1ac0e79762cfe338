package com.brilano.shop.entity

/**
 * One product as the server sends it: a row of the product and search lists, and the productInfo
 * block of the product detail. specType true means the product has SKU labels to pick from.
 */
class ShopInfoEntity(
    var id: Int? = null,
    var storeName: String? = null,
    var price: String? = null,
    var flatPattern: String? = null,
    var specType: Boolean? = null,
    var content: String? = null,
    var sliderImageList: List<String>? = null
)
