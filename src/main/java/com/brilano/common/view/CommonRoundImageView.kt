/*
 * RCImageView subclass that forces FIT_XY scaling after the superclass constructor runs, so an XML
 * scaleType is overridden and attrs goes unread.
 */
package com.brilano.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.brilano.rclayout.RCImageView

/**
 * 通用RCImageView
 */
class CommonRoundImageView : RCImageView {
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
