/*
 * Binds the item_can_recycle_shop row layout to typed fields: a CommonRoundImageView, a
 * LinearLayout and seven AppCompatTextView children, with the AvoidRepeatClickLinearView root
 * exposed both through getRoot() and as llRoot. Callers either inflate a new row, optionally
 * adding it to a parent, or call bind on an existing view; both paths end in bind. bind looks up
 * each child by id in a fixed order and either returns a filled holder or throws a
 * NullPointerException naming the first id it could not find. The holder keeps only these final
 * references, so one instance belongs to one inflated row.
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

public final class ItemCanRecycleShopBinding implements ViewBinding {
  @NonNull
  private final AvoidRepeatClickLinearView rootView;

  @NonNull
  public final CommonRoundImageView ivImage;

  @NonNull
  public final LinearLayout llMoney;

  /**
   * Not a child lookup: bind assigns the root view itself here, so llRoot and getRoot() return the
   * same object.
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
  public final AppCompatTextView tvShopSum;

  @NonNull
  public final AppCompatTextView tvShopTitle;

  @NonNull
  public final AppCompatTextView tvSku;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemCanRecycleShopBinding(@NonNull AvoidRepeatClickLinearView rootView,
      @NonNull CommonRoundImageView ivImage, @NonNull LinearLayout llMoney,
      @NonNull AvoidRepeatClickLinearView llRoot, @NonNull AppCompatTextView tvMoney,
      @NonNull AppCompatTextView tvMoneyAfter, @NonNull AppCompatTextView tvRecycleStatus,
      @NonNull AppCompatTextView tvShopSum, @NonNull AppCompatTextView tvShopTitle,
      @NonNull AppCompatTextView tvSku, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llMoney = llMoney;
    this.llRoot = llRoot;
    this.tvMoney = tvMoney;
    this.tvMoneyAfter = tvMoneyAfter;
    this.tvRecycleStatus = tvRecycleStatus;
    this.tvShopSum = tvShopSum;
    this.tvShopTitle = tvShopTitle;
    this.tvSku = tvSku;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public AvoidRepeatClickLinearView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCanRecycleShopBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater does not create layout params for the row's root, so the
    // root's layout_ attributes are not applied until some parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCanRecycleShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand lets a RecyclerView adapter pass its parent
    // with attachToParent false, since RecyclerView adds item views itself.
    View root = inflater.inflate(R.layout.item_can_recycle_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCanRecycleShopBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the lookup; a null result breaks out of this block with
    // id still naming the missing view. Lookups run in the order shown, so if both tv_sku and
    // tv_title are absent only tv_sku is reported.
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

      // Throws ClassCastException if the root is not an AvoidRepeatClickLinearView; this cast runs
      // only after iv_image and ll_money were both found.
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

      id = R.id.tv_shop_sum;
      AppCompatTextView tvShopSum = ViewBindings.findChildViewById(rootView, id);
      if (tvShopSum == null) {
        break missingId;
      }

      id = R.id.tv_shop_title;
      AppCompatTextView tvShopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShopTitle == null) {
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

      return new ItemCanRecycleShopBinding((AvoidRepeatClickLinearView) rootView, ivImage, llMoney,
          llRoot, tvMoney, tvMoneyAfter, tvRecycleStatus, tvShopSum, tvShopTitle, tvSku, tvTitle);
    }
    // Example: if every view up to tv_recycle_status exists but tv_shop_sum does not, id equals
    // R.id.tv_shop_sum here and the message ends with its full resource name in package:id/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
