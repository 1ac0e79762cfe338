/*
 * Binds the activity_shop_sort layout, which holds a cart icon, a back row, two lists, a refresh
 * layout and a fixed search bar. Two entry points share one path: inflate builds the tree and
 * calls bind, and bind can also wrap an existing tree. bind finds the six children one by one and
 * throws on the first id it cannot resolve. An instance is therefore only created when every child
 * exists, and its fields keep those references for as long as it lives.
 */
package com.brilano.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.shop.R;
import com.brilano.shop.view.ShopFixSearchView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_shop_sort: categories on the left, their products on the right in a
 * refresh layout.
 */
public final class ActivityShopSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivShopCar;

  @NonNull
  public final LinearLayout llBack;

  /**
   * Searched by recycler_content; recyclerLabel is a different id, so the two lists cannot be
   * swapped by the lookup.
   */
  @NonNull
  public final RecyclerView recyclerContent;

  @NonNull
  public final RecyclerView recyclerLabel;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ShopFixSearchView viewShopFixSearch;

  /**
   * Private; the argument order here must match the call at the end of bind, since the two
   * RecyclerView parameters share a type and swapping them would still compile.
   */
  private ActivityShopSortBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivShopCar, @NonNull LinearLayout llBack,
      @NonNull RecyclerView recyclerContent, @NonNull RecyclerView recyclerLabel,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ShopFixSearchView viewShopFixSearch) {
    this.rootView = rootView;
    this.ivShopCar = ivShopCar;
    this.llBack = llBack;
    this.recyclerContent = recyclerContent;
    this.recyclerLabel = recyclerLabel;
    this.refreshLayout = refreshLayout;
    this.viewShopFixSearch = viewShopFixSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching, so the result has to be added to a
    // container by the caller or set as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the inflated root, not the parent, is returned and
    // then handed to bind.
    View root = inflater.inflate(R.layout.activity_shop_sort, parent, false);
    // If attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopSortBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order of lookup: iv_shop_car, ll_back, recycler_content, recycler_label, refresh_layout,
    // view_shop_fix_search. The first null ends the block with id set to that entry. For example,
    // a layout without recycler_label reports recycler_label even if refresh_layout is also
    // missing.
    missingId: {
      id = R.id.iv_shop_car;
      AppCompatImageView ivShopCar = ViewBindings.findChildViewById(rootView, id);
      if (ivShopCar == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.recycler_content;
      RecyclerView recyclerContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContent == null) {
        break missingId;
      }

      id = R.id.recycler_label;
      RecyclerView recyclerLabel = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLabel == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.view_shop_fix_search;
      ShopFixSearchView viewShopFixSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewShopFixSearch == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top element is not a
      // LinearLayout.
      return new ActivityShopSortBinding((LinearLayout) rootView, ivShopCar, llBack,
          recyclerContent, recyclerLabel, refreshLayout, viewShopFixSearch);
    }
    // Only reached through a break; turns the saved id into a name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
