/*
 * Edit text that forwards each finished text change and each focus change to replaceable
 * callbacks. Both constructors attach the watcher and the focus listener, and onDestroy detaches
 * only the watcher.
 */
package com.brilano.common.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * 文本变化和焦点变化时回调的EditText
 */
class ChangeEditTextView : AppCompatEditText {
    constructor(context: Context) : super(context) {
        initView()
    }

    var onChangeTextCallback: (text: String?) -> Unit = {}
        /**
         * The setter gets another JVM name so it does not clash with the explicit
         * setOnChangeTextCallback function, which has the same signature.
         */
        @JvmName("onChangeTextCallback") set
    fun setOnChangeTextCallback(callback: (text: String?) -> Unit) { onChangeTextCallback = callback }
    var onFocusCallback: (hasFocus: Boolean) -> Unit = {}

    private fun initView() {

        // Property initializers run before a secondary constructor body, so textWatcher already
        // exists here.
        addTextChangedListener(textWatcher)

        // Assigning onFocusChangeListener elsewhere replaces this forwarding, and onFocusCallback
        // then stops firing.
        onFocusChangeListener = OnFocusChangeListener { v, hasFocus -> onFocusCallback.invoke(hasFocus) }
    }

    val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            onChangeTextCallback.invoke(s?.toString())
        }
    }

    fun onDestroy() {
        removeTextChangedListener(textWatcher)
    }


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }
}
