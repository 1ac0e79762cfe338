/*
 * Gives typed access to the activity_config_order layout: the address row and its text, the back
 * row, and the module views view_order_list, view_config_order and view_bottom. Inflating goes
 * through bind, which resolves the six children in order. It either builds the binding with all of
 * them or throws naming the first absent id. The private constructor keeps bind as the only way to
 * get an instance.
 */
package com.brilano.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.order.R;
import com.brilano.order.view.ShopConfigOrderBottomView;
import com.brilano.order.view.ShopConfigOrderDescView;
import com.brilano.order.view.ShopConfigOrderListView;

/**
 * Binding for activity_config_order: delivery address row, order lines, amounts and the submit bar.
 */
public final class ActivityConfigOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final ShopConfigOrderBottomView viewBottom;

  @NonNull
  public final ShopConfigOrderDescView viewConfigOrder;

  @NonNull
  public final ShopConfigOrderListView viewOrderList;

  private ActivityConfigOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llBack,
      @NonNull AppCompatTextView tvAddress, @NonNull ShopConfigOrderBottomView viewBottom,
      @NonNull ShopConfigOrderDescView viewConfigOrder,
      @NonNull ShopConfigOrderListView viewOrderList) {
    this.rootView = rootView;
    this.llAddress = llAddress;
    this.llBack = llBack;
    this.tvAddress = tvAddress;
    this.viewBottom = viewBottom;
    this.viewConfigOrder = viewConfigOrder;
    this.viewOrderList = viewOrderList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent contributes only layout params. The root is attached by the
    // addView below when attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_config_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigOrderBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by name.
    int id;
    missingId: {
      // Lookups follow field order, ll_address first and view_order_list last. If only view_bottom
      // is missing, the first three succeed, id becomes R.id.view_bottom, the block breaks, and
      // the thrown message names view_bottom.
      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // The three module view types are taken from the variable declarations. If the layout holds
      // another class under one of these ids, the assignment throws ClassCastException instead of
      // falling to the null check.
      id = R.id.view_bottom;
      ShopConfigOrderBottomView viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_config_order;
      ShopConfigOrderDescView viewConfigOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewConfigOrder == null) {
        break missingId;
      }

      id = R.id.view_order_list;
      ShopConfigOrderListView viewOrderList = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderList == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityConfigOrderBinding((LinearLayout) rootView, llAddress, llBack, tvAddress,
          viewBottom, viewConfigOrder, viewOrderList);
    }
    // id names the first child not found, and getResourceName gives its full package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
