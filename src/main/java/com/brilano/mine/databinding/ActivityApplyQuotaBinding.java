/*
 * Binds the activity_apply_quota layout to typed fields so callers reach its views without
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind. bind finds
 * seven child views by ID in a fixed order and throws a NullPointerException naming the first one
 * absent. Only when all seven are found does bind wrap them, with the root cast to RelativeLayout,
 * in a binding whose fields never change afterwards.
 */
package com.brilano.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.common.view.UserButtonView;
import com.brilano.mine.R;

public final class ActivityApplyQuotaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBottomDesc;

  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final LinearLayout llMonthDesc;

  @NonNull
  public final AppCompatTextView tvMonthTitle;

  @NonNull
  public final AppCompatTextView tvMonthTitleDesc;

  @NonNull
  public final UserButtonView viewConfig;

  /**
   * Private, so instances come only from bind after every view has been found non-null.
   */
  private ActivityApplyQuotaBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llBottomDesc, @NonNull RelativeLayout llContent,
      @NonNull LinearLayout llMonthDesc, @NonNull AppCompatTextView tvMonthTitle,
      @NonNull AppCompatTextView tvMonthTitleDesc, @NonNull UserButtonView viewConfig) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.llBottomDesc = llBottomDesc;
    this.llContent = llContent;
    this.llMonthDesc = llMonthDesc;
    this.tvMonthTitle = tvMonthTitle;
    this.tvMonthTitleDesc = tvMonthTitleDesc;
    this.viewConfig = viewConfig;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyQuotaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's XML layout params
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyQuotaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout params while attaching is left to the next
    // step. attachToParent true with a null parent fails at parent.addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_apply_quota, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyQuotaBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_bottom_desc;
      LinearLayout llBottomDesc = ViewBindings.findChildViewById(rootView, id);
      if (llBottomDesc == null) {
        break missingId;
      }

      id = R.id.ll_content;
      RelativeLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_month_desc;
      LinearLayout llMonthDesc = ViewBindings.findChildViewById(rootView, id);
      if (llMonthDesc == null) {
        break missingId;
      }

      id = R.id.tv_month_title;
      AppCompatTextView tvMonthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthTitle == null) {
        break missingId;
      }

      id = R.id.tv_month_title_desc;
      AppCompatTextView tvMonthTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthTitleDesc == null) {
        break missingId;
      }

      id = R.id.view_config;
      UserButtonView viewConfig = ViewBindings.findChildViewById(rootView, id);
      if (viewConfig == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a RelativeLayout, even when
      // all seven children exist.
      return new ActivityApplyQuotaBinding((RelativeLayout) rootView, llBack, llBottomDesc,
          llContent, llMonthDesc, tvMonthTitle, tvMonthTitleDesc, viewConfig);
    }
    // getResourceName turns the integer ID into its full resource name, such as one ending in
    // id/view_config, so the message is readable. It throws Resources.NotFoundException if the ID
    // has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
