package com.brilano.common.entity

/**
 * is_vip "0" marks a free video; unlock 1 a video this user has unlocked.
 */
class VideoEntity(
    var is_vip: String? = null,
    var unlock: Int = 0
)
