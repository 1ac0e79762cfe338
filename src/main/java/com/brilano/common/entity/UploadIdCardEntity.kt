package com.brilano.common.entity

/**
 * Result of an ID card image upload: the stored image url and what was read from the card.
 */
class UploadIdCardEntity(
    var url: String? = null,
    var name: String? = null,
    var idCard: String? = null,
    var cardNo: String? = null,
    var address: String? = null
)
