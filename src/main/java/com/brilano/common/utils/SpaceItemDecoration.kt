package com.brilano.common.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a one-column list: every item gets [horizontal] pixels on its left and right and
 * [top] pixels above it. The three-argument form (space, horizontal, true) puts space above each
 * row and horizontal on its sides.
 */
class SpaceItemDecoration(
    private val horizontal: Int,
    private val top: Int
) : RecyclerView.ItemDecoration() {

    constructor(space: Int, horizontal: Int, vertical: Boolean) :
        this(if (vertical) horizontal else space, if (vertical) space else horizontal)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = horizontal
        outRect.right = horizontal
        outRect.top = top
    }
}
