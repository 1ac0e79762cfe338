package com.brilano.common.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a one-column list: every item gets [horizontal] pixels on its left and right and
 * [top] pixels above it.
 */
class SpaceItemDecoration(
    private val horizontal: Int,
    private val top: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = horizontal
        outRect.right = horizontal
        outRect.top = top
    }
}
