package com.brilano.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.brilano.base.BaseApplication;

/**
 * Loading dialog: a spinner on a transparent window, shown while a request runs. It belongs to the
 * activity it was built with; once that activity is finishing or destroyed (or none was given)
 * isDestroy() is true and show() does nothing, so the owner builds a new one.
 */
public class CustomWaitDialog extends Dialog {

    private final Activity mActivity;

    public CustomWaitDialog(Context context) {
        super(context != null ? context : BaseApplication.instance);
        mActivity = context instanceof Activity ? (Activity) context : null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(getContext());
        content.addView(new ProgressBar(getContext()), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(content);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public boolean isDestroy() {
        return mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed();
    }

    @Override
    public void show() {
        if (isDestroy()) {
            return;
        }
        super.show();
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }
}
