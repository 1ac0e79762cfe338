/*
 * Holds typed references to the five views of the shop-can-recycle layout: a back control, a top
 * bar, a title, and a SmartRefreshLayout with a RecyclerView. The inflate overloads build the tree
 * from R.layout.activity_shop_can_recycle and pass it to bind, which finds each child by id and
 * builds the binding only when all are present, so no field of a returned binding is null.
 */
package com.brilano.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.order.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityShopCanRecycleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout llTop;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvShopRecycler;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityShopCanRecycleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBack, @NonNull RelativeLayout llTop,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvShopRecycler,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.llTop = llTop;
    this.refreshLayout = refreshLayout;
    this.rvShopRecycler = rvShopRecycler;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopCanRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopCanRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false so the layout root itself comes back for bind; parent only
    // supplies layout params. attachToParent true requires a non-null parent because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_shop_can_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopCanRecycleBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null lookup jumps past the return to the throw below; lookups run in written order, so if
    // refresh_layout and tv_title are both absent, id holds R.id.refresh_layout and that view is
    // named.
    missingId: {
      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_top;
      RelativeLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_shop_recycler;
      RecyclerView rvShopRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvShopRecycler == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new ActivityShopCanRecycleBinding((LinearLayout) rootView, llBack, llTop, refreshLayout,
          rvShopRecycler, tvTitle);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
