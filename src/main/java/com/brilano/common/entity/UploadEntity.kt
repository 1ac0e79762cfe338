package com.brilano.common.entity

/**
 * Result of an image upload: the address of the stored image.
 */
class UploadEntity(
    var url: String? = null
)
