package com.brilano.shop.entity

/**
 * One page of product reviews and the total number of reviews.
 */
class ShopCommentOutEntity(
    var total: Int? = null,
    var list: List<ShopCommentEntity>? = null
)
