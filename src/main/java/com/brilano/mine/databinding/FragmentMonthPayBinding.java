/*
 * Binds the fragment_month_pay layout to typed fields: inflate builds the view tree and passes its
 * root to bind, which looks up seven required children by id and stores them, with the
 * NestedScrollView root, in final fields. A caller can also call bind directly on a view already
 * inflated from this layout; getRoot returns that top view.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.common.view.UserButtonView;
import com.brilano.mine.R;

public final class FragmentMonthPayBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llBottomDesc;

  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final LinearLayout llMonthDesc;

  @NonNull
  public final RelativeLayout rlMonthOpen;

  @NonNull
  public final AppCompatTextView tvMonthTitle;

  @NonNull
  public final AppCompatTextView tvMonthTitleDesc;

  @NonNull
  public final UserButtonView viewConfig;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private FragmentMonthPayBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llBottomDesc, @NonNull RelativeLayout llContent,
      @NonNull LinearLayout llMonthDesc, @NonNull RelativeLayout rlMonthOpen,
      @NonNull AppCompatTextView tvMonthTitle, @NonNull AppCompatTextView tvMonthTitleDesc,
      @NonNull UserButtonView viewConfig) {
    this.rootView = rootView;
    this.llBottomDesc = llBottomDesc;
    this.llContent = llContent;
    this.llMonthDesc = llMonthDesc;
    this.rlMonthOpen = rlMonthOpen;
    this.tvMonthTitle = tvMonthTitle;
    this.tvMonthTitleDesc = tvMonthTitleDesc;
    this.viewConfig = viewConfig;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonthPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonthPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true the inflater returns the
    // parent instead of the layout root, and bind needs the layout root; a given parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_month_pay, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthPayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in this fixed order, so only the first absent view is reported: if both
      // tv_month_title and view_config are missing, the break happens with id equal to
      // R.id.tv_month_title.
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

      id = R.id.rl_month_open;
      RelativeLayout rlMonthOpen = ViewBindings.findChildViewById(rootView, id);
      if (rlMonthOpen == null) {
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

      // rootView must be this layout's NestedScrollView top view; any other type throws
      // ClassCastException here.
      return new FragmentMonthPayBinding((NestedScrollView) rootView, llBottomDesc, llContent,
          llMonthDesc, rlMonthOpen, tvMonthTitle, tvMonthTitleDesc, viewConfig);
    }
    // Only reached through a break, so id is the first missing view's id; getResourceName gives
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
