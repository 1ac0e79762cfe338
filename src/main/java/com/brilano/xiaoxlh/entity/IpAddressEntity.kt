package com.brilano.xiaoxlh.entity

/**
 * Answer of the IP lookup (/api/index?ip&type=0), which comes without the usual envelope.
 */
class IpAddressEntity(
    var ip: String? = null
)
