/*
 * Sets RecyclerView item offsets for a grid. Every item gets mSpace below it and mLeftSpace / 2 on
 * each side, and mHorizontalSpace is added to one side chosen by position parity. When
 * mIsFirstExcludeSpace is on, the first mFirstRowNumber positions, such as a header row, get no
 * side padding, and the parity is shifted by mFirstRowNumber.
 */
package com.brilano.common.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecorationGridView(
    mSpace: Int, mLeftSpace: Int, count: Int,
    private var mHorizontalSpace: Int = 0,
    private var mIsFirstExcludeSpace: Boolean = false,
    private var mFirstRowNumber: Int = 1
) : RecyclerView.ItemDecoration() {
    private var mSpace: Int
    private var mCount: Int
    private var mLeftSpace: Int
    private var mSize = 0

    /**
     * Example with the flag on, mFirstRowNumber 1, mLeftSpace 20 and mHorizontalSpace 10: position
     * 1 gets left 20 and right 10, and position 2 gets left 10 and right 20.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = mSpace
        if (parent.adapter != null && mSize == 0) {
            mSize = parent.adapter?.itemCount ?: 0
        }
        val position = parent.getChildAdapterPosition(view)
        if (position < mFirstRowNumber && mIsFirstExcludeSpace) {
            //collect first row when you have header tab
            outRect.left = 0
            outRect.right = 0
        } else {
            // With the flag off and the default mFirstRowNumber of 1, even positions get the extra
            // left space and odd positions get the extra right space.
            val isExtraLeft = if (mIsFirstExcludeSpace) { //add first row count to mode
                (position + mFirstRowNumber) % 2 == 0
            } else {
                position % 2 == 0
            }
            var pos = position
            // Adding mFirstRowNumber + 1 gives the opposite parity to isExtraLeft, so with the flag
            // on, each item gets the extra space on exactly one side.
            val isExtraRight: Boolean = if (mIsFirstExcludeSpace) {
                //adjusting position
                pos += mFirstRowNumber + 1
                pos % 2 == 0
            } else {
                (pos + mFirstRowNumber) % 2 == 0
            }
            if (isExtraLeft) {
                outRect.left = mLeftSpace / 2 + mHorizontalSpace
            } else {
                outRect.left = mLeftSpace / 2
            }
            if (isExtraRight) {
                outRect.right = mLeftSpace / 2 + mHorizontalSpace
            } else {
                outRect.right = mLeftSpace / 2
            }
        }
    }

    init {
        this.mSpace = mSpace
        mCount = count
        this.mLeftSpace = mLeftSpace
    }
}
