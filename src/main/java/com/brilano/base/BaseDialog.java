package com.brilano.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Dialog fragment built from one layout: subclasses name it in getLayoutId and set up its views in
 * initViews. setWidth/setHeight, when called before the dialog starts, size its window in pixels
 * (or ViewGroup.LayoutParams.MATCH_PARENT / WRAP_CONTENT).
 */
public abstract class BaseDialog extends DialogFragment {

    private static final int UNSET = Integer.MIN_VALUE;

    private int mWidth = UNSET;

    private int mHeight = UNSET;

    protected abstract int getLayoutId();

    protected abstract void initViews(View view);

    public void setWidth(int width) {
        mWidth = width;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null && (mWidth != UNSET || mHeight != UNSET)) {
            ViewGroup.LayoutParams current = window.getAttributes();
            window.setLayout(mWidth != UNSET ? mWidth : current.width,
                    mHeight != UNSET ? mHeight : current.height);
        }
    }
}
