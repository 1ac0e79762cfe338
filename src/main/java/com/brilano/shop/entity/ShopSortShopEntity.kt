package com.brilano.shop.entity

/**
 * One page of the product list (category or keyword search).
 */
class ShopSortShopEntity(
    var list: List<ShopInfoEntity>? = null
)
