package com.brilano.common.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * A sheet that slides up from the bottom of the screen: the layout given is inflated at once (so
 * its views can be looked up with getView() before or after showing), and shown full width in a
 * dialog of the given theme. showBottomView(cancelOnTouchOutside) decides whether a tap outside
 * closes it.
 */
public class BottomView {

    private final Context mContext;

    private final int mTheme;

    private final View mContentView;

    private int mAnimation;

    private Dialog mDialog;

    public BottomView(Context context, int theme, int layoutRes) {
        mContext = context;
        mTheme = theme;
        mContentView = View.inflate(context, layoutRes, null);
    }

    /** Window animation style of the sheet; set before showBottomView. */
    public void setAnimation(int animation) {
        mAnimation = animation;
    }

    public void showBottomView(boolean cancelOnTouchOutside) {
        mDialog = mTheme == 0 ? new Dialog(mContext) : new Dialog(mContext, mTheme);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        mDialog.setContentView(mContentView);
        Window window = mDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
            if (mAnimation != 0) {
                window.setWindowAnimations(mAnimation);
            }
        }
        mDialog.show();
    }

    public View getView() {
        return mContentView;
    }

    /** Closes the sheet if it is showing; safe to call before it was ever shown. */
    public void dismissBottomView() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
