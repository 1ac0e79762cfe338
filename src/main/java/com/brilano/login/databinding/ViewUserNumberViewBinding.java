/*
 * View binding for the view_user_number_view layout, whose root must be a LinearLayout. inflate
 * creates the tree unattached, optionally adds it to a parent, and passes the root to bind. bind
 * finds four child views by ID in order and stops with a NullPointerException naming the first one
 * absent. The root itself is exposed twice, through getRoot and as rlRoot.
 */
package com.brilano.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.common.view.AvoidRepeatClickTextView;
import com.brilano.common.view.ChangeEditTextView;
import com.brilano.login.R;

public final class ViewUserNumberViewBinding implements ViewBinding {
  /**
   * Same object as rlRoot; both come from casting the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LinearLayout rlRoot;

  @NonNull
  public final ChangeEditTextView tvContent;

  @NonNull
  public final AvoidRepeatClickTextView tvSendCode;

  @NonNull
  public final View viewFocusLine;

  private ViewUserNumberViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull LinearLayout rlRoot,
      @NonNull ChangeEditTextView tvContent, @NonNull AvoidRepeatClickTextView tvSendCode,
      @NonNull View viewFocusLine) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rlRoot = rlRoot;
    this.tvContent = tvContent;
    this.tvSendCode = tvSendCode;
    this.viewFocusLine = viewFocusLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserNumberViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserNumberViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the view is added to it here rather
    // than by the inflater.
    View root = inflater.inflate(R.layout.view_user_number_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserNumberViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the ID before the lookup, so a break leaves id holding the view that was
    // not found.
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // rlRoot is the root view itself, not a lookup, so it can never be the missing ID; a root
      // that is not a LinearLayout fails here with a ClassCastException.
      LinearLayout rlRoot = (LinearLayout) rootView;

      id = R.id.tv_content;
      ChangeEditTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      AvoidRepeatClickTextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.view_focus_line;
      View viewFocusLine = ViewBindings.findChildViewById(rootView, id);
      if (viewFocusLine == null) {
        break missingId;
      }

      return new ViewUserNumberViewBinding((LinearLayout) rootView, ivIcon, rlRoot, tvContent,
          tvSendCode, viewFocusLine);
    }
    // Reached only through a break; getResourceName gives the failed ID in package:type/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
