/*
 * Binds an inflated view_order_detail layout to a typed holder whose ten public final fields are
 * its required children, three of them the AvoidRepeatClick view types. Either inflate method
 * creates the view and passes it to bind, or a caller that already has the view calls bind
 * directly. bind resolves every child by id before calling the private constructor, so an instance
 * either exists with all fields set or bind has thrown. The fields are assigned once and never
 * changed, and getRoot returns the LinearLayout that the children were found under.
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

import com.brilano.common.view.AvoidRepeatClickLinearView;
import com.brilano.common.view.AvoidRepeatClickTextView;
import com.brilano.common.view.CommonRoundImageView;
import com.brilano.order.R;

public final class ViewOrderDetailBinding implements ViewBinding {
  /**
   * Same object given to bind; exposed only via getRoot so callers add it to a hierarchy through
   * that method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonRoundImageView ivImage;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final AvoidRepeatClickLinearView llShop;

  @NonNull
  public final AvoidRepeatClickTextView tvAddShopCar;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvMoneyAfter;

  @NonNull
  public final AvoidRepeatClickTextView tvService;

  @NonNull
  public final AppCompatTextView tvShopSum;

  @NonNull
  public final AppCompatTextView tvSku;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Reachable only from bind, which guarantees every argument was found; nothing here checks them
   * again.
   */
  private ViewOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CommonRoundImageView ivImage, @NonNull LinearLayout llMoney,
      @NonNull AvoidRepeatClickLinearView llShop, @NonNull AvoidRepeatClickTextView tvAddShopCar,
      @NonNull AppCompatTextView tvMoney, @NonNull AppCompatTextView tvMoneyAfter,
      @NonNull AvoidRepeatClickTextView tvService, @NonNull AppCompatTextView tvShopSum,
      @NonNull AppCompatTextView tvSku, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llMoney = llMoney;
    this.llShop = llShop;
    this.tvAddShopCar = tvAddShopCar;
    this.tvMoney = tvMoney;
    this.tvMoneyAfter = tvMoneyAfter;
    this.tvService = tvService;
    this.tvShopSum = tvShopSum;
    this.tvSku = tvSku;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that supplies a null parent and no attaching, leaving the caller to add
   * getRoot to a container later.
   */
  @NonNull
  public static ViewOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent produce layout params from the root's layout
    // attributes without attaching it; attaching is done below so the inflated item, not the
    // parent, reaches bind.
    View root = inflater.inflate(R.layout.view_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Each lookup sets id first, so breaking out of this block leaves the failing id behind for
    // the error message; if ll_shop and tv_sku were both missing, ll_shop is reported because it
    // is checked earlier.
    missingId: {
      id = R.id.iv_image;
      CommonRoundImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_money;
      LinearLayout llMoney = ViewBindings.findChildViewById(rootView, id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.ll_shop;
      AvoidRepeatClickLinearView llShop = ViewBindings.findChildViewById(rootView, id);
      if (llShop == null) {
        break missingId;
      }

      id = R.id.tv_add_shop_car;
      AvoidRepeatClickTextView tvAddShopCar = ViewBindings.findChildViewById(rootView, id);
      if (tvAddShopCar == null) {
        break missingId;
      }

      id = R.id.tv_money;
      AppCompatTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_after;
      AppCompatTextView tvMoneyAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyAfter == null) {
        break missingId;
      }

      id = R.id.tv_service;
      AvoidRepeatClickTextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_shop_sum;
      AppCompatTextView tvShopSum = ViewBindings.findChildViewById(rootView, id);
      if (tvShopSum == null) {
        break missingId;
      }

      id = R.id.tv_sku;
      AppCompatTextView tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only runs when all ten lookups returned a view; the root must itself be a LinearLayout or
      // this cast throws.
      return new ViewOrderDetailBinding((LinearLayout) rootView, ivImage, llMoney, llShop,
          tvAddShopCar, tvMoney, tvMoneyAfter, tvService, tvShopSum, tvSku, tvTitle);
    }
    // Turns the numeric id into its resource name so the exception message identifies the absent
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
