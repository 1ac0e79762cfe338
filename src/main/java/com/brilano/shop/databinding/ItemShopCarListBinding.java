/*
 * Binds the shopping cart list item: an image, two image views and seven text views. `inflate`
 * creates the tree from `R.layout.item_shop_car_list` and defers to `bind`. `bind` looks up all
 * ten ids in a fixed order and stops at the first one that is absent. Fields are set once in the
 * private constructor, so the only way to get an instance is through `inflate` or `bind`.
 */
package com.brilano.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.common.view.CommonImageView;
import com.brilano.shop.R;

public final class ItemShopCarListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonImageView ivImage;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final AppCompatImageView ivUnselect;

  @NonNull
  public final AppCompatTextView tvAdd;

  @NonNull
  public final AppCompatTextView tvJ;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvMoneyAfter;

  @NonNull
  public final AppCompatTextView tvSuk;

  @NonNull
  public final AppCompatTextView tvSum;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemShopCarListBinding(@NonNull LinearLayout rootView,
      @NonNull CommonImageView ivImage, @NonNull AppCompatImageView ivSelect,
      @NonNull AppCompatImageView ivUnselect, @NonNull AppCompatTextView tvAdd,
      @NonNull AppCompatTextView tvJ, @NonNull AppCompatTextView tvMoney,
      @NonNull AppCompatTextView tvMoneyAfter, @NonNull AppCompatTextView tvSuk,
      @NonNull AppCompatTextView tvSum, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivSelect = ivSelect;
    this.ivUnselect = ivUnselect;
    this.tvAdd = tvAdd;
    this.tvJ = tvJ;
    this.tvMoney = tvMoney;
    this.tvMoneyAfter = tvMoneyAfter;
    this.tvSuk = tvSuk;
    this.tvSum = tvSum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopCarListBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no parent layout params and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing `parent` to the inflater with attach forced to false gives the root the parent's
    // layout params. The root is added only in the branch below.
    View root = inflater.inflate(R.layout.item_shop_car_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopCarListBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Each lookup below overwrites `id` before searching, so at the break it holds exactly the id
    // that failed. For example, if `tv_money` is absent the search stops there and
    // `tv_money_after` through `tv_title` are never looked up. The message then reads like
    // "Missing required view with ID: com.brilano.shop:id/tv_money".
    missingId: {
      id = R.id.iv_image;
      CommonImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_select;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_unselect;
      AppCompatImageView ivUnselect = ViewBindings.findChildViewById(rootView, id);
      if (ivUnselect == null) {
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

      id = R.id.tv_suk;
      AppCompatTextView tvSuk = ViewBindings.findChildViewById(rootView, id);
      if (tvSuk == null) {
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

      // All ten lookups have succeeded at this point. The root cast requires the layout's top view
      // to be a `LinearLayout`; otherwise a `ClassCastException` is thrown instead of a binding.
      return new ItemShopCarListBinding((LinearLayout) rootView, ivImage, ivSelect, ivUnselect,
          tvAdd, tvJ, tvMoney, tvMoneyAfter, tvSuk, tvSum, tvTitle);
    }
    // `getResourceName` turns the numeric id into its package:type/entry name. It throws
    // `Resources.NotFoundException` if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
