// Stand-in for the RCLayout image view the app keeps under com.brilano.rclayout (its source is not in
// the tree): only what this app uses. An AppCompatImageView (callers cast it to one) that clips its
// drawing to rounded corners, or to a circle. Layouts may set the attrs round_as_circle,
// round_corner and round_corner_top_left / _top_right / _bottom_left / _bottom_right; they are looked
// up by name, so they take effect only where the app's resources declare them.
package com.brilano.rclayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class RCImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var roundAsCircle = false

    /** top-left, top-right, bottom-right, bottom-left, in px */
    private val radii = FloatArray(4)

    private val clipPath = Path()
    private val bounds = RectF()
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    init {
        if (attrs != null) {
            roundAsCircle = readBoolean(attrs, "round_as_circle")
            val all = readDimension(attrs, "round_corner", 0f)
            radii[0] = readDimension(attrs, "round_corner_top_left", all)
            radii[1] = readDimension(attrs, "round_corner_top_right", all)
            radii[2] = readDimension(attrs, "round_corner_bottom_right", all)
            radii[3] = readDimension(attrs, "round_corner_bottom_left", all)
        }
    }

    private fun attrId(name: String): Int =
        resources.getIdentifier(name, "attr", context.packageName)

    private fun readBoolean(attrs: AttributeSet, name: String): Boolean {
        val id = attrId(name)
        if (id == 0) return false
        val a = context.obtainStyledAttributes(attrs, intArrayOf(id))
        try {
            return a.getBoolean(0, false)
        } finally {
            a.recycle()
        }
    }

    private fun readDimension(attrs: AttributeSet, name: String, default: Float): Float {
        val id = attrId(name)
        if (id == 0) return default
        val a = context.obtainStyledAttributes(attrs, intArrayOf(id))
        try {
            return a.getDimension(0, default)
        } finally {
            a.recycle()
        }
    }

    private fun clips(): Boolean = roundAsCircle || radii.any { it > 0f }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bounds.set(0f, 0f, w.toFloat(), h.toFloat())
        clipPath.reset()
        if (roundAsCircle) {
            clipPath.addCircle(w / 2f, h / 2f, minOf(w, h) / 2f, Path.Direction.CW)
        } else {
            val r = floatArrayOf(
                radii[0], radii[0], radii[1], radii[1],
                radii[2], radii[2], radii[3], radii[3]
            )
            clipPath.addRoundRect(bounds, r, Path.Direction.CW)
        }
        // Everything outside the rounded shape is cleared after the image is drawn.
        clipPath.fillType = Path.FillType.INVERSE_WINDING
    }

    override fun draw(canvas: Canvas) {
        if (!clips() || width == 0 || height == 0) {
            super.draw(canvas)
            return
        }
        val layer = canvas.saveLayer(bounds, null)
        super.draw(canvas)
        canvas.drawPath(clipPath, clearPaint)
        canvas.restoreToCount(layer)
    }
}
