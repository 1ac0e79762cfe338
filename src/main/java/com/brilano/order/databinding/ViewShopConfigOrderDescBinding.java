/*
 * Binds view_shop_config_order_desc, a LinearLayout with three text views for the coupon, the
 * freight and the money amount. Both inflate paths end in bind, which checks each child in a fixed
 * order. It either returns a binding holding all three or throws a NullPointerException naming the
 * first id it could not find.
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
 * Binding for view_shop_config_order_desc: goods total, freight and coupon of the order being confirmed.
 */
public final class ViewShopConfigOrderDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvCoupon;

  @NonNull
  public final AppCompatTextView tvFreight;

  @NonNull
  public final AppCompatTextView tvMoney;

  private ViewShopConfigOrderDescBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvCoupon, @NonNull AppCompatTextView tvFreight,
      @NonNull AppCompatTextView tvMoney) {
    this.rootView = rootView;
    this.tvCoupon = tvCoupon;
    this.tvFreight = tvFreight;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopConfigOrderDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopConfigOrderDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent size the root's layout params. The addView
    // below attaches only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_shop_config_order_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopConfigOrderDescBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by name.
    int id;
    missingId: {
      id = R.id.tv_coupon;
      AppCompatTextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_freight;
      AppCompatTextView tvFreight = ViewBindings.findChildViewById(rootView, id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tv_money;
      AppCompatTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      return new ViewShopConfigOrderDescBinding((LinearLayout) rootView, tvCoupon, tvFreight,
          tvMoney);
    }
    // id holds the lookup that broke out, so when tv_freight is absent the message reads Missing
    // required view with ID: followed by package:id/tv_freight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
