package com.brilano.common.entity.event

/**
 * Posted when the cart changed elsewhere, so the cart screen reloads on its next resume.
 */
class ShopCarLoadDataEventEntity(
    var isNeedReloadLoad: Boolean? = null
)
