/*
 * Binds the item_home_shop layout: a LinearLayout root, a CommonRoundImageView under iv_shop, and
 * four AppCompatTextViews for description, money, recycle status and title. Either inflate
 * overload inflates the layout and passes it to bind, and bind can also be called on a view
 * inflated elsewhere. Lookups run in the declared order, and the object is built only once all
 * five views are found.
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

public final class ItemHomeShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonRoundImageView ivShop;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvRecycleStatus;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemHomeShopBinding(@NonNull LinearLayout rootView,
      @NonNull CommonRoundImageView ivShop, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvMoney, @NonNull AppCompatTextView tvRecycleStatus,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivShop = ivShop;
    this.tvDesc = tvDesc;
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
  public static ItemHomeShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout params without attaching it.
    // Attaching is done manually next, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeShopBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // The first id not found stops the lookups. For example, with tv_desc and tv_title both
      // missing, the exception names tv_desc because it is checked earlier.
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

      // The root cast throws ClassCastException when the view passed to bind is not a
      // LinearLayout.
      return new ItemHomeShopBinding((LinearLayout) rootView, ivShop, tvDesc, tvMoney,
          tvRecycleStatus, tvTitle);
    }
    // getResourceName turns the int id into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
