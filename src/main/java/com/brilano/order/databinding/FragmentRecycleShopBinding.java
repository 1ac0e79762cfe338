/*
 * Gives typed access to the fragment_recycle_shop layout, whose root is a SmartRefreshLayout
 * wrapping a RecyclerView. Both inflate overloads build the view tree and pass it to bind, which
 * checks for the required RecyclerView and builds the holder; bind can also be called on a view
 * inflated elsewhere.
 */
package com.brilano.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.order.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRecycleShopBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Same instance as rootView: bind casts the root once and passes it for both fields, so
   * getRoot() and refreshLayout always match.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvShopRecycler;

  private FragmentRecycleShopBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvShopRecycler) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvShopRecycler = rvShopRecycler;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecycleShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecycleShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching is done by hand
    // below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_recycle_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecycleShopBinding bind(@NonNull View rootView) {
    // The root itself must be a SmartRefreshLayout, otherwise this cast throws ClassCastException
    // before any id is checked.
    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

    int id;
    missingId: {
      id = R.id.rv_shop_recycler;
      RecyclerView rvShopRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvShopRecycler == null) {
        break missingId;
      }

      return new FragmentRecycleShopBinding((SmartRefreshLayout) rootView, refreshLayout,
          rvShopRecycler);
    }
    // Reached only through the break; id still holds R.id.rv_shop_recycler, so the exception names
    // the missing RecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
