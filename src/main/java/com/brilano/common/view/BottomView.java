/*
 * A bottom sheet built on a plain Dialog. The constructor inflates the layout once and sets it as
 * content, so controls found through getView can be wired before the sheet is shown. Each
 * showBottomView pins the window to the bottom at full width, then shows it. setAnimation may be
 * called any time before showing.
 */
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
 * <p>
 *     底部弹出层：布局在创建时加载，显示时贴在屏幕底部并占满宽度
 */
public class BottomView {

    private final Dialog mDialog;

    private final View mView;

    /**
     * @param theme    弹出层的主题（如 BottomViewTheme_Default）
     * @param layoutId 弹出层的布局
     */
    public BottomView(Context context, int theme, int layoutId) {
        mDialog = new Dialog(context, theme);
        // Inflated with no parent, so the root's layout_ width and height are dropped;
        // showBottomView sets the window size instead.
        mView = LayoutInflater.from(context).inflate(layoutId, null, false);
        mDialog.setContentView(mView);
    }

    /**
     * 进出场动画（windowEnterAnimation / windowExitAnimation 的样式）
     */
    public void setAnimation(int animationStyle) {
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(animationStyle);
        }
    }

    /**
     * 显示在底部
     * @param canceledOnTouchOutside 点击外部是否关闭
     */
    public void showBottomView(boolean canceledOnTouchOutside) {
        mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // The current attributes are changed and written back, so the theme's other window
            // settings stay.
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        mDialog.show();
    }

    public void dismissBottomView() {
        // Dismissing only while showing makes repeated calls harmless.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * 弹出层的布局，用于查找其中的控件
     */
    public View getView() {
        return mView;
    }
}
