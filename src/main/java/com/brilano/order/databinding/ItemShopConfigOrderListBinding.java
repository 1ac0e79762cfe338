/*
 * Wraps an inflated item_shop_config_order_list layout in an object whose ten public final fields
 * hold its required child views, typed as the layout declares them. Callers either inflate the
 * layout through one of the two inflate methods or hand an existing view to bind. Both routes end
 * in bind, which does every lookup and is the only caller of the private constructor. If any
 * required child is absent, no binding is created and bind throws instead, so an instance that
 * exists has every field set. The root is exposed through getRoot as a LinearLayout.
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

import com.brilano.common.view.CommonImageView;
import com.brilano.order.R;

public final class ItemShopConfigOrderListBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot; it is the same view that was passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonImageView ivImage;

  @NonNull
  public final LinearLayout llShopType;

  @NonNull
  public final AppCompatTextView tvAdd;

  @NonNull
  public final AppCompatTextView tvJ;

  @NonNull
  public final AppCompatTextView tvMark;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvMoneyAfter;

  @NonNull
  public final AppCompatTextView tvShopType;

  @NonNull
  public final AppCompatTextView tvSum;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind after every child lookup has succeeded; the
   * arguments are stored without further checks.
   */
  private ItemShopConfigOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull CommonImageView ivImage, @NonNull LinearLayout llShopType,
      @NonNull AppCompatTextView tvAdd, @NonNull AppCompatTextView tvJ,
      @NonNull AppCompatTextView tvMark, @NonNull AppCompatTextView tvMoney,
      @NonNull AppCompatTextView tvMoneyAfter, @NonNull AppCompatTextView tvShopType,
      @NonNull AppCompatTextView tvSum, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llShopType = llShopType;
    this.tvAdd = tvAdd;
    this.tvJ = tvJ;
    this.tvMark = tvMark;
    this.tvMoney = tvMoney;
    this.tvMoneyAfter = tvMoneyAfter;
    this.tvShopType = tvShopType;
    this.tvSum = tvSum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params generated from a parent and is
   * returned detached.
   */
  @NonNull
  public static ItemShopConfigOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopConfigOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand afterwards, because with
    // true LayoutInflater would return the parent rather than the item root that bind must
    // receive; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_shop_config_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopConfigOrderListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // The labelled block lets every failed lookup jump to the single throw below, with id still
    // holding the resource being sought; for example, if both tv_add and tv_title are absent, the
    // lookups stop at tv_add and that is the name reported.
    missingId: {
      id = R.id.iv_image;
      CommonImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_shop_type;
      LinearLayout llShopType = ViewBindings.findChildViewById(rootView, id);
      if (llShopType == null) {
        break missingId;
      }

      id = R.id.tv_add;
      AppCompatTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_j;
      AppCompatTextView tvJ = ViewBindings.findChildViewById(rootView, id);
      if (tvJ == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      AppCompatTextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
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

      id = R.id.tv_shop_type;
      AppCompatTextView tvShopType = ViewBindings.findChildViewById(rootView, id);
      if (tvShopType == null) {
        break missingId;
      }

      id = R.id.tv_sum;
      AppCompatTextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type makes this cast throw a
      // ClassCastException even though all children were found.
      return new ItemShopConfigOrderListBinding((LinearLayout) rootView, ivImage, llShopType,
          tvAdd, tvJ, tvMark, tvMoney, tvMoneyAfter, tvShopType, tvSum, tvTitle);
    }
    // Reached only through a break, so id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
