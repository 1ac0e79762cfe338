/*
 * Wraps view_shop_detail_bottom, the bottom bar of the product page with home, service, collect
 * and cart entries, the cart count and two buttons. inflate produces the view tree and bind
 * resolves all eight children in sequence, throwing NullPointerException at the first id it cannot
 * find. A binding exists only when all eight are present, so callers can use any field without a
 * null check. The collect entry comes as two fields: llCollect, the row, and ivCollect, its icon.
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

import com.brilano.shop.R;

/**
 * Binding for view_shop_detail_bottom: home, service, collect and cart entries and the
 * add-to-cart and buy-now buttons.
 */
public final class ViewShopDetailBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by iv_collect, separately from the llCollect row, so the icon and its row can be handled
   * independently.
   */
  @NonNull
  public final AppCompatImageView ivCollect;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final LinearLayout llShopCar;

  @NonNull
  public final AppCompatTextView tvAddShopCar;

  @NonNull
  public final AppCompatTextView tvBuyShopCar;

  /**
   * Required like the others; a layout without tv_shop_car_sum cannot be bound.
   */
  @NonNull
  public final AppCompatTextView tvShopCarSum;

  /**
   * Private; reached from bind after every lookup, in the same argument order bind uses.
   */
  private ViewShopDetailBottomBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCollect, @NonNull LinearLayout llCollect,
      @NonNull LinearLayout llHome, @NonNull LinearLayout llService,
      @NonNull LinearLayout llShopCar, @NonNull AppCompatTextView tvAddShopCar,
      @NonNull AppCompatTextView tvBuyShopCar, @NonNull AppCompatTextView tvShopCarSum) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.llCollect = llCollect;
    this.llHome = llHome;
    this.llService = llService;
    this.llShopCar = llShopCar;
    this.tvAddShopCar = tvAddShopCar;
    this.tvBuyShopCar = tvBuyShopCar;
    this.tvShopCarSum = tvShopCarSum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the bar's own LinearLayout root for bind.
    View root = inflater.inflate(R.layout.view_shop_detail_bottom, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopDetailBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order of lookup: iv_collect, ll_collect, ll_home, ll_service, ll_shop_car, tv_add_shop_car,
    // tv_buy_shop_car, tv_shop_car_sum. If ll_home and tv_buy_shop_car were both missing, the
    // block would break at ll_home, and the message would name only that id.
    missingId: {
      id = R.id.iv_collect;
      AppCompatImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_home;
      LinearLayout llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.ll_service;
      LinearLayout llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.ll_shop_car;
      LinearLayout llShopCar = ViewBindings.findChildViewById(rootView, id);
      if (llShopCar == null) {
        break missingId;
      }

      id = R.id.tv_add_shop_car;
      // The type is inferred from the assignment, so a view with this id that is not an
      // AppCompatTextView fails with ClassCastException rather than a null result.
      AppCompatTextView tvAddShopCar = ViewBindings.findChildViewById(rootView, id);
      if (tvAddShopCar == null) {
        break missingId;
      }

      id = R.id.tv_buy_shop_car;
      AppCompatTextView tvBuyShopCar = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyShopCar == null) {
        break missingId;
      }

      id = R.id.tv_shop_car_sum;
      AppCompatTextView tvShopCarSum = ViewBindings.findChildViewById(rootView, id);
      if (tvShopCarSum == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ViewShopDetailBottomBinding((LinearLayout) rootView, ivCollect, llCollect, llHome,
          llService, llShopCar, tvAddShopCar, tvBuyShopCar, tvShopCarSum);
    }
    // Reached only through a break from one of the eight checks above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
