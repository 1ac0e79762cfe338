/*
 * Treats only a finishing or destroyed FragmentActivity as invalid; every other Context counts as
 * valid.
 */
package com.brilano.utils

import android.content.Context
import androidx.fragment.app.FragmentActivity

fun Context.isValid(): Boolean {
    return if(this is FragmentActivity) !isFinishing && !isDestroyed else true
}
