/*
 * Extends the AppCompat image view so that an exception raised while drawing is printed instead of
 * crashing the app; the rest of that frame's draw for this view is skipped.
 */
package com.brilano.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view that swallows exceptions thrown while drawing.
 */
open class CommonImageView @JvmOverloads
/**
 * A null context throws here, at the non-null assertion.
 */
constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context!!, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
