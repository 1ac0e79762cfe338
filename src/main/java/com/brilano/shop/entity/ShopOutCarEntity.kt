package com.brilano.shop.entity

import com.brilano.common.entity.ShopCarEntity

/**
 * The rows of the shopping cart.
 */
class ShopOutCarEntity(
    var list: List<ShopCarEntity>? = null
)
