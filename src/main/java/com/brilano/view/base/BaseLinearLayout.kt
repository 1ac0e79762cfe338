/*
 * Base layout whose subclasses supply a view binding. Each constructor builds the binding, then
 * runs the initView and initListener hooks in that order.
 */
package com.brilano.view.base

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.viewbinding.ViewBinding

abstract class BaseLinearLayout<B : ViewBinding> : LinearLayout {

    lateinit var binding: B

    constructor(context: Context?) : super(context) {
        init(context,null)
    }
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(context,attrs)
    }


    /**
     * Runs inside the base constructor, before subclass property initializers, so overrides must
     * not rely on fields that the subclass initializes.
     */
    private fun init(context: Context?,attrs: AttributeSet?) {
        binding = createView()
        initView(context,attrs)
        initListener()
    }

    open fun initListener() {

    }

    open fun initView(context: Context?,attrs: AttributeSet?) {

    }

    abstract fun createView(): B

}
