/*
 * Binds the fragment_recycle_order_list layout, whose root is itself a SmartRefreshLayout
 * containing a RecyclerView with id rvOrder. bind takes the root as the refresh layout and looks
 * up only the RecyclerView. If rvOrder is absent, it throws a NullPointerException naming it.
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

public final class FragmentRecycleOrderListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * This is the same object as rootView, exposed under a second name.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvOrder;

  private FragmentRecycleOrderListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvOrder) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvOrder = rvOrder;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecycleOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecycleOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recycle_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecycleOrderListBinding bind(@NonNull View rootView) {
    int id;
    // The root is cast before any lookup, so a root that is not a SmartRefreshLayout fails with a
    // ClassCastException rather than the missing-view message.
    missingId: {
      // The root view itself is the refresh layout.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // rvOrder is the only child checked, so it is the only id this method can report as missing.
      id = R.id.rvOrder;
      RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvOrder == null) {
        break missingId;
      }

      // rootView and refreshLayout are the same view, so getRoot and refreshLayout return one
      // object.
      return new FragmentRecycleOrderListBinding((SmartRefreshLayout) rootView, refreshLayout,
          rvOrder);
    }
    // This line is reached only when rvOrder was not found, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
