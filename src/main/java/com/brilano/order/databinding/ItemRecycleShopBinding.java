/*
 * Binds the item_recycle_shop row layout to typed fields: a CommonRoundImageView, a LinearLayout
 * and six AppCompatTextView children, with the AvoidRepeatClickLinearView root exposed through
 * getRoot() and as llRoot. It has the same structure as ItemCanRecycleShopBinding, except that a
 * single tvShopName takes the place of tvShopSum and tvShopTitle. inflate builds the row and
 * passes it to bind. bind resolves every child in a fixed order and returns a holder only when all
 * are present.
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
import com.brilano.common.view.CommonRoundImageView;
import com.brilano.order.R;

public final class ItemRecycleShopBinding implements ViewBinding {
  @NonNull
  private final AvoidRepeatClickLinearView rootView;

  @NonNull
  public final CommonRoundImageView ivImage;

  @NonNull
  public final LinearLayout llMoney;

  /**
   * Holds the root view itself, set in bind by a cast rather than by an id lookup, so it always
   * matches getRoot().
   */
  @NonNull
  public final AvoidRepeatClickLinearView llRoot;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvMoneyAfter;

  @NonNull
  public final AppCompatTextView tvRecycleStatus;

  @NonNull
  public final AppCompatTextView tvShopName;

  @NonNull
  public final AppCompatTextView tvSku;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemRecycleShopBinding(@NonNull AvoidRepeatClickLinearView rootView,
      @NonNull CommonRoundImageView ivImage, @NonNull LinearLayout llMoney,
      @NonNull AvoidRepeatClickLinearView llRoot, @NonNull AppCompatTextView tvMoney,
      @NonNull AppCompatTextView tvMoneyAfter, @NonNull AppCompatTextView tvRecycleStatus,
      @NonNull AppCompatTextView tvShopName, @NonNull AppCompatTextView tvSku,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llMoney = llMoney;
    this.llRoot = llRoot;
    this.tvMoney = tvMoney;
    this.tvMoneyAfter = tvMoneyAfter;
    this.tvRecycleStatus = tvRecycleStatus;
    this.tvShopName = tvShopName;
    this.tvSku = tvSku;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public AvoidRepeatClickLinearView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleShopBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from the inflater, so its layout_
    // attributes take effect only once some parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the parent is used only for layout params, and adding is done
    // below when requested, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recycle_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleShopBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id in id before testing the result; the first null breaks out of
    // this block with that id, and later lookups are skipped.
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

      // Throws ClassCastException if the root is not an AvoidRepeatClickLinearView; this runs
      // after iv_image and ll_money were found.
      AvoidRepeatClickLinearView llRoot = (AvoidRepeatClickLinearView) rootView;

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

      id = R.id.tv_recycle_status;
      AppCompatTextView tvRecycleStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRecycleStatus == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      AppCompatTextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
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

      return new ItemRecycleShopBinding((AvoidRepeatClickLinearView) rootView, ivImage, llMoney,
          llRoot, tvMoney, tvMoneyAfter, tvRecycleStatus, tvShopName, tvSku, tvTitle);
    }
    // Example: with iv_image, ll_money and tv_money present but tv_money_after absent, id equals
    // R.id.tv_money_after and the message ends with that view's resource name in package:id/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
