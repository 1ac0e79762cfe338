package com.brilano.common.entity

/**
 * One page of shops (recommended, ranking or hot list).
 */
class ShopOutEntity(
    var list: List<ShopEntity>? = null
)
