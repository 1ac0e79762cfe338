/*
 * A clickable text span that forwards each tap to one optional listener and draws in the paint's
 * link color with no underline; onDestroy drops the listener so later taps do nothing.
 */
package com.brilano.common.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class ProtrolClickableSpan extends ClickableSpan {

    private OnViewClickListener onViewClickListener;

    @Override
    public void onClick(@NonNull View widget) {
        // Taps made before a listener is set, or after onDestroy, are ignored.
        if (onViewClickListener != null) {
            onViewClickListener.onClickView();
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }

    public void onDestroy() {
        onViewClickListener = null;
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {
        void onClickView();
    }

}
