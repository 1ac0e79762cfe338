/*
 * Binds the activity_user_info layout to typed fields for an AppCompatEditText, an RCImageView, a
 * back row, the header and a text view. inflate builds the view tree, and bind checks the five
 * children by id in turn, throwing at the first one absent. Otherwise the private constructor
 * stores them along with the root LinearLayout.
 */
package com.brilano.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.mine.R;
import com.brilano.rclayout.RCImageView;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etvName;

  /**
   * RCImageView comes from com.brilano.rclayout; the view under iv_avatar must be of that class or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RCImageView ivAvatar;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout rlRootTop;

  @NonNull
  public final AppCompatTextView tvConfig;

  private ActivityUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etvName, @NonNull RCImageView ivAvatar,
      @NonNull LinearLayout llBack, @NonNull RelativeLayout rlRootTop,
      @NonNull AppCompatTextView tvConfig) {
    this.rootView = rootView;
    this.etvName = etvName;
    this.ivAvatar = ivAvatar;
    this.llBack = llBack;
    this.rlRootTop = rlRootTop;
    this.tvConfig = tvConfig;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; a true attachToParent with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Checks run in field order, so when several views are missing, only the first one is
    // reported, etv_name before iv_avatar and so on.
    missingId: {
      id = R.id.etv_name;
      AppCompatEditText etvName = ViewBindings.findChildViewById(rootView, id);
      if (etvName == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RCImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.rl_root_top;
      RelativeLayout rlRootTop = ViewBindings.findChildViewById(rootView, id);
      if (rlRootTop == null) {
        break missingId;
      }

      id = R.id.tv_config;
      AppCompatTextView tvConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvConfig == null) {
        break missingId;
      }

      // Casting rootView here requires the layout root to be a LinearLayout, matching getRoot's
      // return type.
      return new ActivityUserInfoBinding((LinearLayout) rootView, etvName, ivAvatar, llBack,
          rlRootTop, tvConfig);
    }
    // getResourceName turns the numeric id into its resource name, for example one ending in
    // tv_config when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
