package com.brilano.common.entity

/**
 * One menu category: its id, name and icon url. select is set on the client for the category
 * picked on the sort screen; isSelect reads the same flag.
 */
class MenuEntity(
    var id: Int? = null,
    var name: String? = null,
    var url: String? = null,
    var select: Boolean = false
) {
    val isSelect: Boolean get() = select
}
