/*
 * Visibility helpers that can be called on a nullable View; the three setters do nothing when the
 * receiver is null.
 */
package com.brilano.common.extension

import android.view.View

fun View?.hasGone(){
  this.apply { this?.visibility = View.GONE }
}

fun View?.hasInVisibility(){
  this.apply { this?.visibility = View.INVISIBLE }
}

fun View?.hasVisibility(){
  this.apply { this?.visibility = View.VISIBLE }
}

fun View?.isVisibility(): Boolean{
  // A null view counts as not visible.
  return this != null && this.visibility == View.VISIBLE
}
