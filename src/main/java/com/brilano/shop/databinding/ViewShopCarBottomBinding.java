/*
 * Wraps view_shop_car_bottom, the cart's bottom bar, and exposes the two select-state icons, the
 * buy text and the money text. inflate creates the tree and defers to bind; bind can also take a
 * tree that was inflated elsewhere. All four children are required: bind looks them up in order
 * and throws NullPointerException naming the first missing id. Because of that, every public field
 * of a returned binding is set.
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
 * Binding for view_shop_car_bottom: the select-all icons, the total and the buy button.
 */
public final class ViewShopCarBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both ivSelect and ivUnselect must be in the layout; bind fails if either one is absent.
   */
  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final AppCompatImageView ivUnselect;

  @NonNull
  public final AppCompatTextView tvBuy;

  @NonNull
  public final AppCompatTextView tvMoney;

  /**
   * Only bind creates instances, after all four child views have been found.
   */
  private ViewShopCarBottomBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivSelect, @NonNull AppCompatImageView ivUnselect,
      @NonNull AppCompatTextView tvBuy, @NonNull AppCompatTextView tvMoney) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.ivUnselect = ivUnselect;
    this.tvBuy = tvBuy;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopCarBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopCarBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so the returned view is the layout root that bind needs;
    // attaching, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.view_shop_car_bottom, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopCarBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookup order is iv_select, iv_unselect, tv_buy, tv_money. If iv_unselect is missing, the
    // block breaks with id equal to iv_unselect, and tv_buy and tv_money are never searched.
    missingId: {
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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ViewShopCarBottomBinding((LinearLayout) rootView, ivSelect, ivUnselect, tvBuy,
          tvMoney);
    }
    // Names the id that failed so the exception points to the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
