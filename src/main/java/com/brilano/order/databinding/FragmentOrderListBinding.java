/*
 * Gives typed access to the fragment_order_list layout: refresh_layout, view_order_list and
 * view_shop_recommend as final fields on a LinearLayout root. Either inflate overload leads to
 * bind, which resolves the three children in order. bind throws a NullPointerException naming the
 * first one missing, so a returned binding never holds a null field.
 */
package com.brilano.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.common.view.ShopRecommendView;
import com.brilano.order.R;
import com.brilano.order.view.OrderListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_order_list: one tab's orders in a refresh layout, with recommended products below.
 */
public final class FragmentOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final OrderListView viewOrderList;

  @NonNull
  public final ShopRecommendView viewShopRecommend;

  private FragmentOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull OrderListView viewOrderList,
      @NonNull ShopRecommendView viewShopRecommend) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.viewOrderList = viewOrderList;
    this.viewShopRecommend = viewShopRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. Attaching is left to addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderListBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by name.
    int id;
    missingId: {
      // refresh_layout is checked first, then view_order_list, then view_shop_recommend. A root
      // with refresh_layout but no view_order_list breaks with id equal to R.id.view_order_list,
      // and that name reaches the message.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.view_order_list;
      OrderListView viewOrderList = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderList == null) {
        break missingId;
      }

      id = R.id.view_shop_recommend;
      ShopRecommendView viewShopRecommend = ViewBindings.findChildViewById(rootView, id);
      if (viewShopRecommend == null) {
        break missingId;
      }

      // The cast needs the root itself to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new FragmentOrderListBinding((LinearLayout) rootView, refreshLayout, viewOrderList,
          viewShopRecommend);
    }
    // getResourceName maps the failing id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
