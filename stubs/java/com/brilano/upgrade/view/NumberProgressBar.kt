// Stand-in for the AppUpdate library's progress bar the app keeps under com.brilano.upgrade (its source
// is not in the tree): only what this app uses. A horizontal bar: the reached part, the percentage
// text, then the part still to go.
package com.brilano.upgrade.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class NumberProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var max: Int = 100
        set(value) {
            if (value > 0) {
                field = value
                if (progress > value) progress = value
                invalidate()
            }
        }

    var progress: Int = 0
        set(value) {
            // Values outside 0..max are clamped to the nearest end here, while the library's bar
            // ignores a progress below 0 or above max and keeps the old value.
            field = value.coerceIn(0, max)
            invalidate()
        }

    private val density = resources.displayMetrics.density
    private val barHeight = 2f * density
    private val textGap = 3f * density

    private val reachedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = REACHED_COLOR }
    private val unreachedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = UNREACHED_COLOR }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = REACHED_COLOR
        textSize = 10f * resources.displayMetrics.scaledDensity
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wanted = (maxOf(textPaint.descent() - textPaint.ascent(), barHeight) +
            paddingTop + paddingBottom).toInt()
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(wanted, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val left = paddingLeft.toFloat()
        val right = (width - paddingRight).toFloat()
        val centerY = height / 2f
        val text = "${progress * 100 / max}%"
        val textWidth = textPaint.measureText(text)
        val usable = right - left - textWidth - 2 * textGap
        if (usable <= 0f) return

        val reachedEnd = left + usable * progress / max
        if (reachedEnd > left) {
            canvas.drawRect(left, centerY - barHeight / 2, reachedEnd, centerY + barHeight / 2, reachedPaint)
        }
        val textStart = reachedEnd + textGap
        val baseline = centerY - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(text, textStart, baseline, textPaint)
        val unreachedStart = textStart + textWidth + textGap
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, centerY - barHeight / 2, right, centerY + barHeight / 2, unreachedPaint)
        }
    }

    private companion object {
        val REACHED_COLOR = Color.rgb(0xFF, 0x35, 0x30)
        val UNREACHED_COLOR = Color.rgb(0xCC, 0xCC, 0xCC)
    }
}
