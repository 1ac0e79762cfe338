/*
 * Binds a search result item laid out in a `RelativeLayout`: an image, a row view and three text
 * views. `inflate` creates the tree from `R.layout.item_shop_search_content` and hands it to
 * `bind`, which looks the children up by id in a fixed order. The root itself is exposed twice,
 * through `getRoot()` and as `llContent`, so both refer to the same `RelativeLayout`.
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

public final class ItemShopSearchContentBinding implements ViewBinding {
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

  private ItemShopSearchContentBinding(@NonNull RelativeLayout rootView,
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
  public static ItemShopSearchContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopSearchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shop_search_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopSearchContentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_shop;
      CommonRoundImageView ivShop = ViewBindings.findChildViewById(rootView, id);
      if (ivShop == null) {
        break missingId;
      }

      // `llContent` is not searched for; it is the root cast directly, so no missing-id check
      // applies. A root that is not a `RelativeLayout` throws a `ClassCastException` here, after
      // `iv_shop` has already been found.
      RelativeLayout llContent = (RelativeLayout) rootView;

      // `ll_root` is resolved under the root like the other children, so it is a view inside
      // `llContent`, not the root itself.
      id = R.id.ll_root;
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

      // `rootView` is cast a second time here. After the earlier cast this cannot fail, and
      // `rootView` and `llContent` end up as the same object.
      return new ItemShopSearchContentBinding((RelativeLayout) rootView, ivShop, llContent, llRoot,
          tvDesc, tvMoney, tvTitle);
    }
    // For example, with `tv_desc` absent, `id` still holds `R.id.tv_desc`, `tv_money` and
    // `tv_title` are skipped, and the message names `tv_desc`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
