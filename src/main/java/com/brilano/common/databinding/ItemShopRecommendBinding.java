/*
 * Binds the item_shop_recommend layout to typed fields for its image, description, money and title
 * views under a LinearLayout root. inflate builds the tree detached so the layout root is what
 * gets returned, adds it to the parent only when asked, and hands it to bind. bind searches the
 * root's children for each ID. It either builds the binding or throws a NullPointerException
 * carrying the resource name of the first ID not found.
 */
package com.brilano.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.common.R;
import com.brilano.common.view.CommonRoundImageView;

public final class ItemShopRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonRoundImageView ivShop;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemShopRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull CommonRoundImageView ivShop, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvMoney, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivShop = ivShop;
    this.tvDesc = tvDesc;
    this.tvMoney = tvMoney;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even though attach is false, so the XML root's layout params can be
    // generated for that parent. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_shop_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run iv_shop, tv_desc, tv_money, tv_title in that order. For example, if tv_desc is
    // absent the block breaks with id set to R.id.tv_desc, the message names that resource, and
    // tv_money is never searched.
    missingId: {
      id = R.id.iv_shop;
      CommonRoundImageView ivShop = ViewBindings.findChildViewById(rootView, id);
      if (ivShop == null) {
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

      // The root must be a LinearLayout. Any other type throws ClassCastException here instead of
      // the missing-ID exception.
      return new ItemShopRecommendBinding((LinearLayout) rootView, ivShop, tvDesc, tvMoney,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
