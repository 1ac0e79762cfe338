package com.brilano.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.util.UUID

object ClientUtils {

    /**
     * The installed versionCode, or 0 when the package cannot be read.
     */
    fun getAppVersionCode(context: Context): Int {
        return try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode.toInt()
            else @Suppress("DEPRECATION") info.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            0
        }
    }

    /**
     * 32 random hex characters, used as the device id.
     */
    fun generateRandomString(): String = UUID.randomUUID().toString().replace("-", "")

    /**
     * A mainland mobile number: 11 digits starting with 1 and then 3-9.
     */
    fun isValidPhoneNumber(phone: CharSequence?): Boolean =
        phone != null && Regex("^1[3-9]\\d{9}$").matches(phone)
}
