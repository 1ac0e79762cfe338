package com.brilano.common.adapter

import android.content.Context
import android.view.View
import com.brilano.common.view.FlowLayout

/**
 * Hands a FlowLayout one view per item. notifyChange makes the layout it is set on build its
 * views again, e.g. after the items' selection changed.
 */
abstract class FlowLayoutAdapter {

    private var mFlowLayout: FlowLayout? = null

    abstract fun createView(context: Context, parent: FlowLayout, position: Int): View

    abstract fun getItem(position: Int): Any?

    abstract fun getItemCount(): Int

    fun notifyChange() {
        mFlowLayout?.notifyChange()
    }

    internal fun attach(flowLayout: FlowLayout?) {
        mFlowLayout = flowLayout
    }
}
