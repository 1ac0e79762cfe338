package com.brilano.common.entity

import java.io.Serializable

/**
 * A delivery address. Serializable because it travels as an intent extra and an EventBus event.
 */
class ShopAddressEntity(
    var id: String? = null,
    var realName: String? = null,
    var phone: String? = null,
    var province: String? = null,
    var city: String? = null,
    var cityId: String? = null,
    var district: String? = null,
    var detail: String? = null,
    var isDefault: Boolean = false
) : Serializable
