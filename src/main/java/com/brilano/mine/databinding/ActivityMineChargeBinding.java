/*
 * Binds the activity_mine_charge layout to typed view fields. Both inflate methods build the view
 * tree from that layout and pass its root to bind. bind looks up each required child by id and
 * hands them to the private constructor. A binding exists only after every lookup succeeds, so
 * none of its fields is null, and rlRoot is the same LinearLayout that getRoot returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.mine.R;

public final class ActivityMineChargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llConfig;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout rlRoot;

  @NonNull
  public final RelativeLayout rlRootTop;

  /**
   * An AppCompatEditText, so unlike a plain label this view accepts text input.
   */
  @NonNull
  public final AppCompatEditText tvAlipay;

  private ActivityMineChargeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llConfig, @NonNull LinearLayout llEdit, @NonNull LinearLayout rlRoot,
      @NonNull RelativeLayout rlRootTop, @NonNull AppCompatEditText tvAlipay) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.llConfig = llConfig;
    this.llEdit = llEdit;
    this.rlRoot = rlRoot;
    this.rlRootTop = rlRootTop;
    this.tvAlipay = tvAlipay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching happens below, so passing
    // attachToParent as true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_mine_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineChargeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_config;
      LinearLayout llConfig = ViewBindings.findChildViewById(rootView, id);
      if (llConfig == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      // Not looked up by id: the root itself serves as rlRoot, so the layout's top element must be
      // a LinearLayout or this cast throws ClassCastException.
      LinearLayout rlRoot = (LinearLayout) rootView;

      id = R.id.rl_root_top;
      RelativeLayout rlRootTop = ViewBindings.findChildViewById(rootView, id);
      if (rlRootTop == null) {
        break missingId;
      }

      id = R.id.tv_alipay;
      AppCompatEditText tvAlipay = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipay == null) {
        break missingId;
      }

      return new ActivityMineChargeBinding((LinearLayout) rootView, llBack, llConfig, llEdit, rlRoot,
          rlRootTop, tvAlipay);
    }
    // Reached only by a break, with id left at the failed lookup; if ll_config is absent, for
    // example, the message names ll_config and ll_edit and the views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
