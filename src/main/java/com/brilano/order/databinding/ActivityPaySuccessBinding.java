/*
 * Holds typed references to the views of the pay-success layout, so callers read fields instead of
 * looking views up by id. Either inflate overload builds the tree from
 * R.layout.activity_pay_success and passes it to bind, which looks up all eighteen child views by
 * id and hands them, with the root, to the private constructor. bind can also be called on a tree
 * inflated elsewhere. An instance is created only when every lookup succeeds, so no field of a
 * returned binding is null.
 */
package com.brilano.order.databinding;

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

import com.brilano.common.view.AvoidRepeatClickLinearView;
import com.brilano.order.R;

public final class ActivityPaySuccessBinding implements ViewBinding {
  /**
   * The layout's top-level LinearLayout, returned by getRoot; it is not looked up by id and is a
   * different view from llRoot, which is the child with id ll_root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llOrderDetail;

  @NonNull
  public final AvoidRepeatClickLinearView llRoot;

  @NonNull
  public final LinearLayout llSendTime;

  @NonNull
  public final RelativeLayout llTop;

  @NonNull
  public final AppCompatTextView tvActualPay;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvApilay;

  @NonNull
  public final AppCompatTextView tvCopyOrder;

  @NonNull
  public final AppCompatTextView tvCreateTime;

  @NonNull
  public final AppCompatTextView tvOrderCode;

  @NonNull
  public final AppCompatTextView tvPayTime;

  @NonNull
  public final AppCompatTextView tvReceiveAddress;

  @NonNull
  public final AppCompatTextView tvSendTime;

  @NonNull
  public final AppCompatTextView tvShopName;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTopTitle;

  private ActivityPaySuccessBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAlipay,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llOrderDetail,
      @NonNull AvoidRepeatClickLinearView llRoot, @NonNull LinearLayout llSendTime,
      @NonNull RelativeLayout llTop, @NonNull AppCompatTextView tvActualPay,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvApilay,
      @NonNull AppCompatTextView tvCopyOrder, @NonNull AppCompatTextView tvCreateTime,
      @NonNull AppCompatTextView tvOrderCode, @NonNull AppCompatTextView tvPayTime,
      @NonNull AppCompatTextView tvReceiveAddress, @NonNull AppCompatTextView tvSendTime,
      @NonNull AppCompatTextView tvShopName, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvTopTitle) {
    this.rootView = rootView;
    this.llAlipay = llAlipay;
    this.llBack = llBack;
    this.llOrderDetail = llOrderDetail;
    this.llRoot = llRoot;
    this.llSendTime = llSendTime;
    this.llTop = llTop;
    this.tvActualPay = tvActualPay;
    this.tvAddress = tvAddress;
    this.tvApilay = tvApilay;
    this.tvCopyOrder = tvCopyOrder;
    this.tvCreateTime = tvCreateTime;
    this.tvOrderCode = tvOrderCode;
    this.tvPayTime = tvPayTime;
    this.tvReceiveAddress = tvReceiveAddress;
    this.tvSendTime = tvSendTime;
    this.tvShopName = tvShopName;
    this.tvStatus = tvStatus;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the view to hand to setContentView or to a container, since the bound fields all
    // live inside it.
    return rootView;
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot apply the root's layout_* attributes against a
    // container, and nothing is attached; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than the parent,
    // which bind needs; the parent still supplies layout params. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaySuccessBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup that returns null breaks out of this block to the throw below, skipping the
    // constructor; reaching the return means all eighteen views were found. Lookups run in the
    // order written, so when several views are missing the first one is reported, e.g. with both
    // ll_back and tv_status absent, id holds R.id.ll_back.
    missingId: {
      id = R.id.ll_alipay;
      LinearLayout llAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_order_detail;
      LinearLayout llOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDetail == null) {
        break missingId;
      }

      id = R.id.ll_root;
      // The variable's declared type fixes the generic result of findChildViewById, so a view with
      // this id that is not an AvoidRepeatClickLinearView fails with ClassCastException here
      // instead of returning null.
      AvoidRepeatClickLinearView llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_send_time;
      LinearLayout llSendTime = ViewBindings.findChildViewById(rootView, id);
      if (llSendTime == null) {
        break missingId;
      }

      id = R.id.ll_top;
      RelativeLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_actual_pay;
      AppCompatTextView tvActualPay = ViewBindings.findChildViewById(rootView, id);
      if (tvActualPay == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_apilay;
      AppCompatTextView tvApilay = ViewBindings.findChildViewById(rootView, id);
      if (tvApilay == null) {
        break missingId;
      }

      id = R.id.tv_copy_order;
      AppCompatTextView tvCopyOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyOrder == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      AppCompatTextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_order_code;
      AppCompatTextView tvOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCode == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      AppCompatTextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_receive_address;
      AppCompatTextView tvReceiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveAddress == null) {
        break missingId;
      }

      id = R.id.tv_send_time;
      AppCompatTextView tvSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTime == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      AppCompatTextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      AppCompatTextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException at this point.
      return new ActivityPaySuccessBinding((LinearLayout) rootView, llAlipay, llBack, llOrderDetail,
          llRoot, llSendTime, llTop, tvActualPay, tvAddress, tvApilay, tvCopyOrder, tvCreateTime,
          tvOrderCode, tvPayTime, tvReceiveAddress, tvSendTime, tvShopName, tvStatus, tvTopTitle);
    }
    // getResourceName turns the integer id into a name of the form package:id/entry, such as one
    // ending in id/tv_top_title, so the exception names the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
