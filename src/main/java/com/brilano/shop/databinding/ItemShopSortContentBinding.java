/*
 * Binds a sort result item whose root is a `RelativeLayout` holding an image, a row view and three
 * text views. `inflate` builds the tree from `R.layout.item_shop_sort_content`, optionally
 * attaches it, and calls `bind`. `bind` resolves `iv_shop`, `ll_root`, `tv_desc`, `tv_money` and
 * `tv_title` in that order and throws on the first one missing. `llContent` is the root itself
 * rather than a looked-up child.
 */
package com.brilano.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.common.view.AvoidRepeatClickLinearView;
import com.brilano.common.view.CommonRoundImageView;
import com.brilano.shop.R;

public final class ItemShopSortContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonRoundImageView ivShop;

  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final AvoidRepeatClickLinearView llRoot;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemShopSortContentBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonRoundImageView ivShop, @NonNull RelativeLayout llContent,
      @NonNull AvoidRepeatClickLinearView llRoot, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvMoney, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivShop = ivShop;
    this.llContent = llContent;
    this.llRoot = llRoot;
    this.tvDesc = tvDesc;
    this.tvMoney = tvMoney;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopSortContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopSortContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shop_sort_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopSortContentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_shop;
      // A null here means no view with `iv_shop` exists under the root, and control jumps to the
      // exception with `id` still set to `R.id.iv_shop`.
      CommonRoundImageView ivShop = ViewBindings.findChildViewById(rootView, id);
      if (ivShop == null) {
        break missingId;
      }

      // No lookup is done for `llContent`: it is the root, cast to `RelativeLayout`. A root of
      // another class fails with a `ClassCastException` at this point rather than with the
      // missing-id message.
      RelativeLayout llContent = (RelativeLayout) rootView;

      id = R.id.ll_root;
      // Like every other lookup, this searches below the root, so `llRoot` is always a different
      // view from `llContent`.
      AvoidRepeatClickLinearView llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_money;
      AppCompatTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again for the `rootView` field. It is the same object already stored as
      // `llContent`, so `getRoot()` and `llContent` return one view.
      return new ItemShopSortContentBinding((RelativeLayout) rootView, ivShop, llContent, llRoot,
          tvDesc, tvMoney, tvTitle);
    }
    // The exception carries the resource name of the last id assigned, which is the first one in
    // lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
