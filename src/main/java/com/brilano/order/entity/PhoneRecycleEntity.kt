package com.brilano.order.entity

/**
 * Reply of gold/recycle/phone/submit: the id of the recycle order just made.
 */
class PhoneRecycleEntity(
    var id: String? = null
)
