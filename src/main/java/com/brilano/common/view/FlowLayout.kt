/*
 * A ViewGroup that places the views its adapter builds in rows, wrapping to a new row when the
 * next view would pass the inner width. notifyChange throws away all children and asks the adapter
 * for new ones, and setting the adapter detaches the old one and rebuilds. onMeasure and onLayout
 * walk the children in the same order with the same wrap rule, so the rows laid out match the size
 * measured. Children in GONE state take no space.
 */
package com.brilano.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.brilano.common.adapter.FlowLayoutAdapter

/**
 * Lays its adapter's views out left to right, starting a new row when the next one does not fit
 * the width. A tap on a view reports it to the item click listener with its position.
 */
class FlowLayout : ViewGroup {

    fun interface OnItemClickListener {
        fun onItemClick(flowLayout: FlowLayout, adapter: FlowLayoutAdapter, index: Int, position: Int)
    }

    private var mOnItemClickListener: OnItemClickListener? = null

    var adapter: FlowLayoutAdapter? = null
        set(value) {
            // Detaching the old adapter stops its notifyChange from rebuilding this layout.
            field?.attach(null)
            field = value
            value?.attach(this)
            // Setting null clears all children, since notifyChange removes them before checking
            // the adapter.
            notifyChange()
        }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        mOnItemClickListener = listener
    }

    /** Builds every view again from the adapter. */
    fun notifyChange() {
        removeAllViews()
        val flowAdapter = adapter ?: return
        for (position in 0 until flowAdapter.getItemCount()) {
            val child = flowAdapter.createView(context, this, position)
            // index is the child's current index and position the adapter position captured at
            // build; they match while no other views are added.
            child.setOnClickListener {
                mOnItemClickListener?.onItemClick(this, flowAdapter, indexOfChild(child), position)
            }
            addView(child)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // With an unspecified width nothing wraps, so all views sit on one row.
        val maxLine = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE else widthSize - paddingLeft - paddingRight
        var lineWidth = 0
        var lineHeight = 0
        var widest = 0
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            // Each child is measured against the full width with nothing used, so a child wider
            // than a row still gets its own row: the lineWidth > 0 test never wraps a row's first
            // child.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // With maxLine 300 and three children 120 wide, the first two fill 240; the third
            // would reach 360, so the row closes and height grows by its tallest child.
            if (lineWidth > 0 && lineWidth + w > maxLine) {
                widest = maxOf(widest, lineWidth)
                height += lineHeight
                lineWidth = 0
                lineHeight = 0
            }
            lineWidth += w
            lineHeight = maxOf(lineHeight, h)
        }
        // The last row never meets the wrap test, so it is counted after the loop.
        widest = maxOf(widest, lineWidth)
        height += lineHeight
        // resolveSize lets an exact spec win and caps the content size at an at-most limit.
        setMeasuredDimension(
            resolveSize(widest + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Layout positions are relative to this view, so the right edge is the width minus right
        // padding.
        val maxRight = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // Same rule as onMeasure: x starts at paddingLeft, so x > paddingLeft means the row
            // already holds a view.
            if (x > paddingLeft && x + w > maxRight) {
                x = paddingLeft
                y += lineHeight
                lineHeight = 0
            }
            val left = x + lp.leftMargin
            val top = y + lp.topMargin
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            x += w
            lineHeight = maxOf(lineHeight, h)
        }
    }

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = MarginLayoutParams(p)

    /**
     * When this returns false, addView converts the params through generateLayoutParams(p), so the
     * MarginLayoutParams casts in onMeasure and onLayout hold.
     */
    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams
}
