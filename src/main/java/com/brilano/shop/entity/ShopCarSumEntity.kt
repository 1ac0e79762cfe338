package com.brilano.shop.entity

/**
 * Number of items in the cart: the cart/count reply, also posted on EventBus when the cart
 * changes.
 */
class ShopCarSumEntity(
    var count: Int? = 0
)
