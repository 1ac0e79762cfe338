package com.brilano.common.entity

/**
 * Result of adding a product to the cart: the id of the cart row.
 */
class ShopAddCarEntity(
    var cartId: Int? = null
)
