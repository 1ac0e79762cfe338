/*
 * Holds the seven required child views of the view_order_message layout as public final fields,
 * the same ids as ViewOrderDetailBinding minus ll_shop, tv_add_shop_car and tv_service. The
 * inflate methods create the view and delegate to bind, and bind may also be called on an existing
 * view. bind looks up each child in a fixed order and only constructs the holder when all seven
 * are present; otherwise it throws naming the first absent one. getRoot returns the root as a
 * LinearLayout.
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

import com.brilano.common.view.CommonRoundImageView;
import com.brilano.order.R;

public final class ViewOrderMessageBinding implements ViewBinding {
  /**
   * Returned as is by getRoot; the children below were all looked up under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonRoundImageView ivImage;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvMoneyAfter;

  @NonNull
  public final AppCompatTextView tvShopSum;

  @NonNull
  public final AppCompatTextView tvSku;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Called only from bind once all seven children are known to exist.
   */
  private ViewOrderMessageBinding(@NonNull LinearLayout rootView,
      @NonNull CommonRoundImageView ivImage, @NonNull LinearLayout llMoney,
      @NonNull AppCompatTextView tvMoney, @NonNull AppCompatTextView tvMoneyAfter,
      @NonNull AppCompatTextView tvShopSum, @NonNull AppCompatTextView tvSku,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llMoney = llMoney;
    this.tvMoney = tvMoney;
    this.tvMoneyAfter = tvMoneyAfter;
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
   * Equivalent to inflating with a null parent and no attach, so the returned root is detached.
   */
  @NonNull
  public static ViewOrderMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards so that bind always receives the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.view_order_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out with id naming that child, skipping the remaining lookups; with
    // both tv_money and tv_title missing, tv_money is the one reported.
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

      // The root view has to be a LinearLayout; another root type makes this cast fail.
      return new ViewOrderMessageBinding((LinearLayout) rootView, ivImage, llMoney, tvMoney,
          tvMoneyAfter, tvShopSum, tvSku, tvTitle);
    }
    // Only reached via a break, so id is the first missing child in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
