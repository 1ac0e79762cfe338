/*
 * Binds the item_home_sort layout to a LinearLayout root, a CommonRoundImageView under iv_shop, a
 * nested LinearLayout under ll_shop_title, and three AppCompatTextViews for money, recycle status
 * and title. Both inflate overloads route through bind, which walks the five ids in a fixed order
 * and constructs the binding only when every one resolves. Apart from ll_shop_title taking the
 * place of tv_desc, the ids match those bound by ItemHomeShopBinding.
 */
package com.brilano.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.common.view.CommonRoundImageView;
import com.brilano.module.R;

public final class ItemHomeSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonRoundImageView ivShop;

  /**
   * This container is found by id under the root, so unlike getRoot it is a separate view from
   * rootView.
   */
  @NonNull
  public final LinearLayout llShopTitle;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvRecycleStatus;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemHomeSortBinding(@NonNull LinearLayout rootView,
      @NonNull CommonRoundImageView ivShop, @NonNull LinearLayout llShopTitle,
      @NonNull AppCompatTextView tvMoney, @NonNull AppCompatTextView tvRecycleStatus,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivShop = ivShop;
    this.llShopTitle = llShopTitle;
    this.tvMoney = tvMoney;
    this.tvRecycleStatus = tvRecycleStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater only reads layout params from parent. The manual addView that
    // follows needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSortBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.iv_shop;
      CommonRoundImageView ivShop = ViewBindings.findChildViewById(rootView, id);
      if (ivShop == null) {
        break missingId;
      }

      // This is checked after iv_shop, so a view missing both reports iv_shop.
      id = R.id.ll_shop_title;
      LinearLayout llShopTitle = ViewBindings.findChildViewById(rootView, id);
      if (llShopTitle == null) {
        break missingId;
      }

      id = R.id.tv_money;
      AppCompatTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_recycle_status;
      AppCompatTextView tvRecycleStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRecycleStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHomeSortBinding((LinearLayout) rootView, ivShop, llShopTitle, tvMoney,
          tvRecycleStatus, tvTitle);
    }
    // The message carries the full resource name of the first id that failed. For example, it ends
    // in id/tv_money when tv_money was the first lookup to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
