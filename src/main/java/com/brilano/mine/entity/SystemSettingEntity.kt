package com.brilano.mine.entity

/**
 * One row of the settings list. viewType picks the row layout (see SystemSettingAdapter).
 */
class SystemSettingEntity(
    var content: String? = null,
    var viewType: Int? = null
)
