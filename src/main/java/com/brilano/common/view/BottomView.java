package com.brilano.common.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * A sheet that rises from the bottom of the screen: the layout given is inflated at once (so its
 * views can be looked up before the sheet shows) and shown in a dialog of the given theme, across
 * the full width, with the window animation set by setAnimation.
 */
public class BottomView {

    private final Context mContext;
    private final int mTheme;
    private final View mView;
    private int mAnimationStyle;
    private Dialog mDialog;

    public BottomView(Context context, int theme, int layoutRes) {
        mContext = context;
        mTheme = theme;
        mView = LayoutInflater.from(context).inflate(layoutRes, null);
    }

    /** The window animation style the sheet enters and leaves with. */
    public void setAnimation(int animationStyle) {
        mAnimationStyle = animationStyle;
    }

    /** Shows the sheet; a tap outside it closes it when canceledOnTouchOutside is true. */
    public void showBottomView(boolean canceledOnTouchOutside) {
        if (mDialog == null) {
            mDialog = mTheme != 0 ? new Dialog(mContext, mTheme) : new Dialog(mContext);
            mDialog.setContentView(mView);
            Window window = mDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.BOTTOM;
                window.setAttributes(params);
                if (mAnimationStyle != 0) {
                    window.setWindowAnimations(mAnimationStyle);
                }
            }
        }
        mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        mDialog.show();
    }

    /** Closes the sheet if it is showing; nothing happens before it was first shown. */
    public void dismissBottomView() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /** The sheet's content, inflated from the layout given. */
    public View getView() {
        return mView;
    }
}
