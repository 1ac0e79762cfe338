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

    private var rowGap = 0

    /** With [vertical], [space] pixels between the rows of the list instead of at their sides. */
    constructor(space: Int, top: Int, vertical: Boolean) : this(if (vertical) 0 else space, top) {
        if (vertical) rowGap = space
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = horizontal
        outRect.right = horizontal
        outRect.top = top + if (parent.getChildAdapterPosition(view) > 0) rowGap else 0
    }
}
