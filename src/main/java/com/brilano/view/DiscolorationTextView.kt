/*
 * Shows a text in which up to two substrings are bold, colored and tappable, and each tap runs its
 * own callback. The full text, both substrings and the color can come from XML attributes, which
 * init reads and passes to setColor. Code can also call setColor directly, and each call replaces
 * the whole text and its spans.
 */
package com.brilano.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.brilano.base.R
import com.brilano.utils.StringUtils

class DiscolorationTextView : AppCompatTextView {
    /**
     * With no attributes, init applies nothing, so the view shows plain text until setColor is
     * called.
     */
    constructor(context: Context?) : super(context!!) {
        init(null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        init(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
        init(attrs)
    }

    /**
     * Zero means unset: init skips styling when it is 0, and XML that omits this attribute yields
     * white.
     */
    private var mDiscolorationColor = 0
    private var mDiscolorationText1: String? = null
    private var mDiscolorationText2: String? = null
    private var mDiscolorationAllText: String? = null
    /**
     * The span over text1 calls this only at tap time, so it can be assigned before or after
     * setColor; the default does nothing.
     */
    var userClickCallback: () -> Unit = {}
    /**
     * The span over text2 runs this, and likewise reads it only when tapped.
     */
    var privateClickCallback: () -> Unit = {}
    private fun init(attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.DiscolorationTextView)
            mDiscolorationColor = typedArray.getColor(
                R.styleable.DiscolorationTextView_discoloration_color,
                Color.WHITE
            )
            mDiscolorationText1 = typedArray.getString(R.styleable.DiscolorationTextView_discoloration_color_text1)
            mDiscolorationText2 = typedArray.getString(R.styleable.DiscolorationTextView_discoloration_color_text2)
            mDiscolorationAllText = typedArray.getString(R.styleable.DiscolorationTextView_discoloration_all_text)
            // Recycled at once, since every value it held has been copied into the fields above.
            typedArray.recycle()
        }
        // Styling from XML needs the full text, at least one of the two substrings and a nonzero
        // color; otherwise the view's text is left as it was.
        if (!TextUtils.isEmpty(mDiscolorationAllText) && (!TextUtils.isEmpty(mDiscolorationText1)||!TextUtils.isEmpty(mDiscolorationText2)) && mDiscolorationColor != 0) {
            setColor(
                mDiscolorationAllText,
                mDiscolorationText1,
                mDiscolorationText2,
                mDiscolorationColor

            )
        }
    }


    /**
     * Each highlight text must occur inside all; only its first occurrence gets the spans. For
     * example, all "Read Terms" with text1 "Terms" styles 5 to 10. A text that is absent gets no
     * spans.
     */
    fun setColor(all: String?, text1: String?, text2: String?, color: Int) {
        val spannableStringBuilder = SpannableStringBuilder(all)
        // The contains check keeps indexOf from returning -1, which would give setSpan an invalid
        // range.
        if (!StringUtils.isEmpty(text1) && all?.contains(text1!!) == true) {
            spannableStringBuilder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    userClickCallback()
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Paints the tappable part in the view's link color and drops the default link
                    // underline.
                    ds.color = ds.linkColor
                    ds.isUnderlineText = false
                }
            }, all!!.indexOf(text1!!), all.indexOf(text1) + text1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The bold and color spans reuse the same indexOf range, so all three spans cover
            // exactly the first occurrence.
            spannableStringBuilder.setSpan(
                StyleSpan(Typeface.BOLD), all.indexOf(text1),
                all.indexOf(text1) + text1.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(color), all.indexOf(text1),
                all.indexOf(text1) + text1.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Same as for text1, but a tap runs privateClickCallback; if the two substrings overlap,
        // the shared characters carry the spans of both.
        if (!StringUtils.isEmpty(text2) && all?.contains(text2!!) == true) {
            spannableStringBuilder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    privateClickCallback()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ds.linkColor
                    ds.isUnderlineText = false
                }
            }, all!!.indexOf(text2!!), all.indexOf(text2) + text2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.setSpan(
                StyleSpan(Typeface.BOLD), all.indexOf(text2),
                all.indexOf(text2) + text2.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(color), all.indexOf(text2),
                all.indexOf(text2) + text2.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // A transparent highlight hides the tint that would otherwise flash over a tapped span.
        highlightColor = Color.TRANSPARENT
        // Without this movement method the clickable spans get no touch events, and the callbacks
        // never run.
        movementMethod = LinkMovementMethod.getInstance()
        text = spannableStringBuilder
    }
}
