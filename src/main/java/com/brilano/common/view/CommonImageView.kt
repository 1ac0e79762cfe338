/*
 * Image view that sets FIT_XY scaling after the superclass constructor runs. Any scaleType given
 * in XML is therefore overridden, and attrs is not otherwise read.
 */
package com.brilano.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

/**
 * 通用ImageView
 * ImageView
 */
class CommonImageView : AppCompatImageView {
    constructor(context: Context) : super(context) {
        initView(null)
    }

    private fun initView(attrs: AttributeSet?) {
        scaleType = ImageView.ScaleType.FIT_XY
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(context, attrs) {
        initView(attrs)
    }
}
