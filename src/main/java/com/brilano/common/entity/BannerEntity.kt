package com.brilano.common.entity

/**
 * One banner page: linkUrl is the picture shown, jumpUrl where a tap leads.
 */
class BannerEntity(
    var id: Int? = null,
    var linkUrl: String? = null,
    var jumpUrl: String? = null
)
