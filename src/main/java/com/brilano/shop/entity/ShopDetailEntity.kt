package com.brilano.shop.entity

/**
 * Product detail: the product itself, its SKU labels (productAttr), every SKU with its own
 * price and image (productValueList), and whether the user has collected it.
 */
class ShopDetailEntity(
    var productInfo: ShopInfoEntity? = null,
    var productAttr: MutableList<ShopAttrEntity>? = null,
    var productValueList: MutableList<ProduceValueEntity>? = null,
    var userCollect: Boolean? = null
)
