package com.brilano.shop.entity

import com.brilano.common.entity.MenuEntity

/**
 * The product categories shown as labels on the category screen.
 */
class ShopSortEntity(
    var list: List<MenuEntity>? = null
)
