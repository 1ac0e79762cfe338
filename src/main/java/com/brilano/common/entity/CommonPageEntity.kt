package com.brilano.common.entity

/**
 * One page of a list reply; T is the list type.
 */
class CommonPageEntity<T>(
    var list: T? = null
)
