/*
 * Binds activity_shop_car, a LinearLayout screen, to typed fields: the back row, two address
 * texts, and three custom views for the cart list, the bottom bar and the recommendations. inflate
 * builds the tree and hands it to bind, which looks up the six children in order and builds the
 * binding only when all are found. The first missing id is reported by resource name in a
 * NullPointerException. The inflater creates the custom views from the layout, so their
 * constructors have run before bind sees them.
 */
package com.brilano.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.common.view.ShopRecommendView;
import com.brilano.shop.R;
import com.brilano.shop.view.ShopCarBottomView;
import com.brilano.shop.view.ShopCarListView;

/**
 * Binding for activity_shop_car: the cart screen with its address line, the cart list, the
 * recommended products and the bottom bar.
 */
public final class ActivityShopCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvAddressManager;

  @NonNull
  public final ShopCarBottomView viewBottom;

  @NonNull
  public final ShopCarListView viewShopCarList;

  @NonNull
  public final ShopRecommendView viewShopRecommend;

  /**
   * Private; bind is the only caller and passes non-null views in field order.
   */
  private ActivityShopCarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBack,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvAddressManager,
      @NonNull ShopCarBottomView viewBottom, @NonNull ShopCarListView viewShopCarList,
      @NonNull ShopRecommendView viewShopRecommend) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.tvAddress = tvAddress;
    this.tvAddressManager = tvAddressManager;
    this.viewBottom = viewBottom;
    this.viewShopCarList = viewShopCarList;
    this.viewShopRecommend = viewShopRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that attaching stays under the flag below; a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_shop_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopCarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_manager;
      AppCompatTextView tvAddressManager = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressManager == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      // Typed lookups cast to the custom view classes. If the id sits on a view of another class,
      // this assignment throws ClassCastException rather than the missing-view error.
      ShopCarBottomView viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_shop_car_list;
      ShopCarListView viewShopCarList = ViewBindings.findChildViewById(rootView, id);
      if (viewShopCarList == null) {
        break missingId;
      }

      id = R.id.view_shop_recommend;
      ShopRecommendView viewShopRecommend = ViewBindings.findChildViewById(rootView, id);
      if (viewShopRecommend == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; otherwise this cast fails with ClassCastException.
      return new ActivityShopCarBinding((LinearLayout) rootView, llBack, tvAddress,
          tvAddressManager, viewBottom, viewShopCarList, viewShopRecommend);
    }
    // id still holds the lookup that failed, for example view_shop_car_list when the list view is
    // absent, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
