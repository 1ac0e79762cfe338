/*
 * Holds one compile-time constant, the Bugly crash reporting app ID.
 */
package com.brilano.common.utils

object AppConstUtils {
    /**
     * Bugly Appid
     */
    const val BUGLY_APPID = "YOUR_BUGLY_APPID"
}
