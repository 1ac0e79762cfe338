/*
 * Formats epoch times as yyyy-MM-dd dates in the default time zone.
 */
package com.brilano.utils

import java.text.SimpleDateFormat
import java.util.Date

object DateTimeUtils {
    fun stringTimeForDate(time: Long?): String? {
        if (time == null || time == 0L) {
            return null
        }
        // More than 10 digits is read as milliseconds, otherwise as seconds: 1700000000 is
        // multiplied by 1000, 1700000000000 is used as is.
        return if (time.toString().length > 10) {
            SimpleDateFormat("yyyy-MM-dd").format(time)
        } else {
            SimpleDateFormat("yyyy-MM-dd").format(Date(time * 1000))
        }
    }

    fun getNowDate(): String? {
        val f = SimpleDateFormat("yyyy-MM-dd")
        return f.format(Date())
    }
}
