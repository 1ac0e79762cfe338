/*
 * Shows a short toast-like popup built with NiftyDialogBuilder from the dialog_toast layout,
 * always opened by dialogShow with the Fadein effect, a 400 ms duration and closing on an outside
 * touch. Both show overloads first close a dialog still on screen, then keep the new one in a
 * strong field and a WeakReference. The first overload also arms a DelayHandler that calls dismiss
 * TIME_DELAY ms later and sets the back-key behaviour. onDestroy clears the stored context, after
 * which a pending timer message does nothing.
 */
package com.brilano.utils

import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.os.Message
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.brilano.base.R
import com.brilano.dialog.Effectstype
import com.brilano.dialog.NiftyDialogBuilder
import com.brilano.view.DiscolorationTextView
import java.lang.ref.WeakReference

class ToastDialogUtils {

    private var mNiftyDialogBuilder: NiftyDialogBuilder? = null
    private var mHandler: DelayHandler? = null
    private var mContext: Context? = null
    private var mTvContent: DiscolorationTextView? = null
    private var mDialogReference: WeakReference<NiftyDialogBuilder>? = null
    private var effect: Effectstype? = null


    /**
     * Created with no Looper argument, so it runs on the looper of the thread that first calls
     * show(context, finishOnBack); it holds the owner only weakly, so a pending message does not
     * keep it alive.
     */
    private class DelayHandler(toastDialogUtils: ToastDialogUtils) : Handler() {
        private val mToastDialogUtilsReference = WeakReference(toastDialogUtils)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // If the owner was garbage-collected, the message is dropped.
            val toastDialogUtils = mToastDialogUtilsReference.get() ?: return
            val context = toastDialogUtils.mContext
            context?.let {
                // Only an AppCompatActivity host that is not finishing gets the dialog dismissed;
                // a null context (after onDestroy) or any other Context type leaves it open.
                if (it is AppCompatActivity) {
                    if (!it.isFinishing) {
                        toastDialogUtils.dismiss()
                    }
                } else if (it is Fragment) {
                    it.activity?.let { activity ->
                        if (!activity.isFinishing) {
                            toastDialogUtils.dismiss()
                        }
                    }
                }
            }
        }
    }

    /**
     * Positions 1 to 14 each pick an effect; any other value keeps whatever effect the field
     * already holds, which is null before the first call. Both callers pass 1, giving Fadein.
     */
    private fun dialogShow(context: Context, position: Int, view: View, cancel: Boolean): NiftyDialogBuilder {

        val dialogBuilder = NiftyDialogBuilder(
            context,
            R.style.dialog_untran
        )
        val duration = 400
        when (position) {
            1 -> effect = Effectstype.Fadein
            2 -> effect = Effectstype.Slideright
            3 -> effect = Effectstype.Slideleft
            4 -> effect = Effectstype.Slidetop
            5 -> effect = Effectstype.SlideBottom
            6 -> effect = Effectstype.Newspager
            7 -> effect = Effectstype.Fall
            8 -> effect = Effectstype.Sidefill
            9 -> effect = Effectstype.Fliph
            10 -> effect = Effectstype.Flipv
            11 -> effect = Effectstype.RotateBottom
            12 -> effect = Effectstype.RotateLeft
            13 -> effect = Effectstype.Slit
            14 -> effect = Effectstype.Shake
            else -> {
            }
        }
        dialogBuilder.withDuration(duration)
            .withEffect(effect)
            .isCancelableOnTouchOutside(cancel)
            .setCustomView(view, context)
            .show()
        return dialogBuilder
    }

    /**
     * Closes the dialog through the weak reference, drops the strong one and cancels any pending
     * auto-dismiss; nulling the handler makes the next timed show create a fresh one.
     */
    fun dismiss() {
        mDialogReference?.let {
            val dialog = it.get()
            dialog?.dismiss()
        }


        mNiftyDialogBuilder = null
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null

    }

    fun onDestroy() {
        mContext = null
    }

    fun show(context: Context, finishOnBack: Boolean = false) {

        mDialogReference?.let {
            val dialog = it.get()
            dialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
        }

        // The context is kept for DelayHandler, which checks whether the host is finishing before
        // dismissing.
        mContext = context
        if (mHandler == null) {
            mHandler = DelayHandler(this)
        }
        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_toast, null)

        val showBuilder = dialogShow(context, 1, view, true)
        mNiftyDialogBuilder = showBuilder
        mDialogReference = WeakReference(showBuilder)
        val dialog: NiftyDialogBuilder? = mDialogReference?.get()
        // Back key closes the dialog and, if requested, finishes the hosting screen
        dialog?.setOnKeyListener(DialogInterface.OnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                // With finishOnBack, Back dismisses the dialog, finishes the host and clears the
                // context. Returning false leaves the key unconsumed, so the dialog's own back
                // handling still runs in either case.
                if (finishOnBack) {
                    dismiss()
                    mHandler?.removeCallbacksAndMessages(null)
                    when (context) {
                        is AppCompatActivity -> {
                            context.finish()
                        }
                        is Fragment -> {
                            context.activity?.finish()
                        }
                    }
                    onDestroy()
                }
            }
            return@OnKeyListener false
        })
        // Clearing first means only the latest call's timer fires; for example, two calls one
        // second apart close the dialog 3000 ms after the second. handleMessage ignores the
        // message code.
        mHandler?.removeCallbacksAndMessages(null)
        mHandler?.sendEmptyMessageDelayed(0x02, TIME_DELAY)
    }

    /**
     * Sets the text but arms no timer, sets no key listener and leaves mContext unchanged. A timer
     * started by the other overload is not cancelled, so it can still close this dialog.
     */
    fun show(context: Context, content: String?) {

        if (mNiftyDialogBuilder?.isShowing == true) {
            mNiftyDialogBuilder?.dismiss()
        }

        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_toast, null)
        mTvContent = view.findViewById(R.id.tv_content)
        mTvContent?.text = content
        val contentBuilder = dialogShow(context, 1, view, true)
        mNiftyDialogBuilder = contentBuilder
        mDialogReference = WeakReference(contentBuilder)
    }

    companion object {
        /**
         * Delay in milliseconds before the timed overload dismisses the dialog.
         */
        const val TIME_DELAY = 3000L
        fun newInstance(): ToastDialogUtils {
            return ToastDialogUtils()
        }
    }

}
