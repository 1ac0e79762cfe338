package com.brilano.common.entity.delivery

import java.io.Serializable

/**
 * The lines handed to the confirm-order screen as a Serializable extra, with the pre-order type
 * ("shoppingCart" or "buyNow").
 */
class ConfigOutOrderDeliveryEntity(
    var preOrderType: String? = null,
    var data: List<ConfigOrderDeliveryEntity?>? = null
) : Serializable
