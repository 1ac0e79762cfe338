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

    /**
     * Rows [space] pixels apart in a vertical list ([vertical] true), [horizontal] pixels on each
     * side; with [vertical] false, [space] goes on the sides and [horizontal] above.
     */
    constructor(space: Int, horizontal: Int, vertical: Boolean) :
        this(if (vertical) horizontal else space, if (vertical) space else horizontal)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = horizontal
        outRect.right = horizontal
        outRect.top = top
    }
}
