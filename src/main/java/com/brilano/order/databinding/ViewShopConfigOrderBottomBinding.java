/*
 * Binds view_shop_config_order_bottom, a LinearLayout bar with the amount group, the amount text
 * and the submit text, to typed fields. inflate builds the view tree and hands it to bind, which
 * fetches the three children in order. It returns the binding only when all three are found;
 * otherwise it reports the first missing id by its resource name in a NullPointerException.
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

import com.brilano.order.R;

/**
 * Binding for view_shop_config_order_bottom: the amount to pay and the submit button.
 */
public final class ViewShopConfigOrderBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final AppCompatTextView tvBuy;

  @NonNull
  public final AppCompatTextView tvMoney;

  /**
   * Private: instances come only from bind, after every lookup has succeeded, so the fields are
   * never null.
   */
  private ViewShopConfigOrderBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMoney, @NonNull AppCompatTextView tvBuy,
      @NonNull AppCompatTextView tvMoney) {
    this.rootView = rootView;
    this.llMoney = llMoney;
    this.tvBuy = tvBuy;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopConfigOrderBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopConfigOrderBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_shop_config_order_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopConfigOrderBottomBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by name.
    int id;
    // Lookups run ll_money, tv_buy, tv_money, and a break leaves id on the failing one. For
    // example, a layout without tv_buy reports tv_buy, and tv_money is never looked up.
    missingId: {
      id = R.id.ll_money;
      LinearLayout llMoney = ViewBindings.findChildViewById(rootView, id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      AppCompatTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_money;
      AppCompatTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; another root type throws
      // ClassCastException here.
      return new ViewShopConfigOrderBottomBinding((LinearLayout) rootView, llMoney, tvBuy, tvMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
