package com.brilano.common.entity.event

/**
 * Posted when an address is picked for an order; only the order list tab at viewType applies it.
 */
class OrderUpdateAddressEventEntity(
    var orderId: String? = null,
    var addressId: String? = null,
    var viewType: Int? = null
)
