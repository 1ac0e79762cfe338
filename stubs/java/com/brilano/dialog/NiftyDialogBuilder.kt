// Stand-in for the NiftyDialogEffects copy the app keeps under com.brilano.dialog (its source is not in
// the tree): only what this app uses. A Dialog whose content is the caller's custom view; on show it
// plays the chosen Effectstype enter animation over the chosen duration.
package com.brilano.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout

class NiftyDialogBuilder(context: Context, theme: Int) : Dialog(context, theme) {

    private val container = FrameLayout(context)
    private var duration = DEFAULT_DURATION
    private var effect: Effectstype? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(container)
    }

    fun withDuration(duration: Int): NiftyDialogBuilder {
        this.duration = duration.toLong()
        return this
    }

    /** A null effect shows the dialog without an enter animation. */
    fun withEffect(type: Effectstype?): NiftyDialogBuilder {
        effect = type
        return this
    }

    fun isCancelableOnTouchOutside(cancelable: Boolean): NiftyDialogBuilder {
        setCanceledOnTouchOutside(cancelable)
        return this
    }

    /** Puts [view] in the dialog, replacing any earlier custom view. */
    fun setCustomView(view: View, context: Context): NiftyDialogBuilder {
        (view.parent as? ViewGroup)?.removeView(view)
        container.removeAllViews()
        container.addView(view)
        return this
    }

    override fun show() {
        super.show()
        effect?.start(container, duration)
    }

    private companion object {
        const val DEFAULT_DURATION = 700L
    }
}
