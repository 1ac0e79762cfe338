/*
 * Binds activity_wx_pay, whose layout exposes only its LinearLayout root. inflate creates the
 * tree, optionally adds it to a parent, and passes it to bind. bind has no children to look up, so
 * it only checks the root and wraps it.
 */
package com.brilano.xiaoxlh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brilano.xiaoxlh.R;

/**
 * Binding for activity_wx_pay: a LinearLayout root with no views that carry an ID.
 */
public final class ActivityWxPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityWxPayBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params only; when attachToParent is true, it must be non-null
    // for the addView call below.
    View root = inflater.inflate(R.layout.activity_wx_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxPayBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is bind's only guard. It raises a
    // NullPointerException labelled "rootView" instead of a missing-ID message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout fails this cast with a ClassCastException.
    return new ActivityWxPayBinding((LinearLayout) rootView);
  }
}
