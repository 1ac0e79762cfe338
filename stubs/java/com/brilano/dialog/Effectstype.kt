// Stand-in for the NiftyDialogEffects copy the app keeps under com.brilano.dialog (its source is not in
// the tree): only what this app uses. Each value is an enter animation that NiftyDialogBuilder plays
// on its content when the dialog shows.
package com.brilano.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

enum class Effectstype {
    Fadein, Slideright, Slideleft, Slidetop, SlideBottom, Newspager, Fall, Sidefill, Fliph, Flipv,
    RotateBottom, RotateLeft, Slit, Shake;

    /** Plays this enter animation on [view] over [duration] ms, ending in the view's resting state. */
    internal fun start(view: View, duration: Long) {
        reset(view)
        val w = view.resources.displayMetrics.widthPixels.toFloat()
        val h = view.resources.displayMetrics.heightPixels.toFloat()
        val animators: List<Animator> = when (this) {
            Fadein -> listOf(fade(view))
            Slideright -> listOf(ObjectAnimator.ofFloat(view, "translationX", w, 0f), fade(view))
            Slideleft -> listOf(ObjectAnimator.ofFloat(view, "translationX", -w, 0f), fade(view))
            Slidetop -> listOf(ObjectAnimator.ofFloat(view, "translationY", -h / 2, 0f), fade(view))
            SlideBottom -> listOf(ObjectAnimator.ofFloat(view, "translationY", h / 2, 0f), fade(view))
            Newspager -> listOf(
                ObjectAnimator.ofFloat(view, "rotation", 1080f, 0f),
                ObjectAnimator.ofFloat(view, "scaleX", 0.1f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 0.1f, 1f),
                fade(view)
            )
            Fall -> listOf(
                ObjectAnimator.ofFloat(view, "scaleX", 2f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 2f, 1f),
                fade(view)
            )
            Sidefill -> {
                view.pivotX = 0f
                listOf(ObjectAnimator.ofFloat(view, "rotationY", 90f, 0f), fade(view))
            }
            Fliph -> listOf(ObjectAnimator.ofFloat(view, "rotationY", -90f, 0f), fade(view))
            Flipv -> listOf(ObjectAnimator.ofFloat(view, "rotationX", -90f, 0f), fade(view))
            RotateBottom -> listOf(
                ObjectAnimator.ofFloat(view, "rotationX", 90f, 0f),
                ObjectAnimator.ofFloat(view, "translationY", h / 4, 0f),
                fade(view)
            )
            RotateLeft -> listOf(
                ObjectAnimator.ofFloat(view, "rotationY", 90f, 0f),
                ObjectAnimator.ofFloat(view, "translationX", -w / 4, 0f),
                fade(view)
            )
            Slit -> listOf(
                ObjectAnimator.ofFloat(view, "rotationY", 90f, 0f),
                ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1f),
                fade(view)
            )
            Shake -> {
                val d = 12f * view.resources.displayMetrics.density
                listOf(
                    ObjectAnimator.ofFloat(
                        view, "translationX", 0f, d, -d, d, -d, d * 0.6f, -d * 0.6f, d * 0.25f, -d * 0.25f, 0f
                    )
                )
            }
        }
        AnimatorSet().apply {
            playTogether(animators)
            this.duration = duration
            start()
        }
    }

    private fun fade(view: View): Animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)

    private fun reset(view: View) {
        view.alpha = 1f
        view.rotation = 0f
        view.rotationX = 0f
        view.rotationY = 0f
        view.translationX = 0f
        view.translationY = 0f
        view.scaleX = 1f
        view.scaleY = 1f
        view.pivotX = view.width / 2f
        view.pivotY = view.height / 2f
    }
}
