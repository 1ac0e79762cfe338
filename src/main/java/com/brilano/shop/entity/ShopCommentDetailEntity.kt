package com.brilano.shop.entity

/**
 * Reply of reply/product/{id}. No caller reads a field of it.
 */
class ShopCommentDetailEntity
