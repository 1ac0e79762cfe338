/*
 * Binds view_user_edit_view, a RelativeLayout holding an image, a LinearLayout and a
 * ChangeEditTextView. inflate creates the tree detached, adds it to the parent only when
 * requested, and passes the root to bind. bind looks up the three children by ID and reuses the
 * root itself as rlRoot. If any child is missing, it throws a NullPointerException naming the
 * first ID it could not find.
 */
package com.brilano.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.common.R;
import com.brilano.common.view.ChangeEditTextView;

public final class ViewUserEditViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivDesc;

  @NonNull
  public final LinearLayout llSwitch;

  /**
   * rlRoot refers to the same object that getRoot() returns, not to a separate child view.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final ChangeEditTextView tvContent;

  private ViewUserEditViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivDesc, @NonNull LinearLayout llSwitch,
      @NonNull RelativeLayout rlRoot, @NonNull ChangeEditTextView tvContent) {
    this.rootView = rootView;
    this.ivDesc = ivDesc;
    this.llSwitch = llSwitch;
    this.rlRoot = rlRoot;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_user_edit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserEditViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Children are searched in the order iv_desc, ll_switch, tv_content, and id holds the one
    // being tried, so the error names the earliest missing one.
    missingId: {
      id = R.id.iv_desc;
      AppCompatImageView ivDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivDesc == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      // rlRoot is taken from the root rather than searched among its children, so no ID check
      // applies to it. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_content;
      ChangeEditTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ViewUserEditViewBinding((RelativeLayout) rootView, ivDesc, llSwitch, rlRoot,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
