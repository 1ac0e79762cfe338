package com.brilano.order.entity

/**
 * One step of a parcel's journey: what happened and when.
 */
class LogisticsEntity(
    var status: String? = null,
    var time: String? = null
)
