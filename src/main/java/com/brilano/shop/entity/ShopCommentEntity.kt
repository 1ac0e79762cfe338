package com.brilano.shop.entity

/**
 * One product review; score is the number of stars, 0 to 5.
 */
class ShopCommentEntity(
    var nickname: String? = null,
    var avatar: String? = null,
    var score: Int? = null,
    var comment: String? = null,
    var createTime: String? = null
)
