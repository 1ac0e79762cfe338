/*
 * Wraps the view_user_button_view layout, whose root is a single AppCompatTextView exposed both as
 * getRoot() and as tvContent. inflate creates it detached, optionally adds it to the given parent,
 * and bind only checks and casts the root.
 */
package com.brilano.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.brilano.common.R;

public final class ViewUserButtonViewBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvContent;

  private ViewUserButtonViewBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_user_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserButtonViewBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root fails here with the message "rootView"
    // rather than inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens: tvContent is the same object as the root, so text set through
    // either reference is the same view.
    AppCompatTextView tvContent = (AppCompatTextView) rootView;

    return new ViewUserButtonViewBinding((AppCompatTextView) rootView, tvContent);
  }
}
