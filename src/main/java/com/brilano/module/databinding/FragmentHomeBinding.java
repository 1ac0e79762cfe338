/*
 * Holds typed references to fragment_home's two custom views, HomeSearchView and HomeShopGridView,
 * under a LinearLayout root. inflate builds the layout unattached, adds it to the parent only when
 * attachToParent is true, and passes the root to bind. bind finds both ids or throws naming the
 * missing one, so a returned binding never has a null field.
 */
package com.brilano.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.module.R;
import com.brilano.module.view.HomeSearchView;
import com.brilano.module.view.HomeShopGridView;

/**
 * Binding for fragment_home: a LinearLayout root holding the view_home_search bar over the
 * view_shop list.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HomeSearchView viewHomeSearch;

  @NonNull
  public final HomeShopGridView viewShop;

  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull HomeSearchView viewHomeSearch, @NonNull HomeShopGridView viewShop) {
    this.rootView = rootView;
    this.viewHomeSearch = viewHomeSearch;
    this.viewShop = viewShop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If view_home_search is absent, the block exits at once with id at R.id.view_home_search and
    // view_shop is not searched; the message then names view_home_search.
    missingId: {
      id = R.id.view_home_search;
      HomeSearchView viewHomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewHomeSearch == null) {
        break missingId;
      }

      id = R.id.view_shop;
      HomeShopGridView viewShop = ViewBindings.findChildViewById(rootView, id);
      if (viewShop == null) {
        break missingId;
      }

      // The cast assumes fragment_home's root is a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, viewHomeSearch, viewShop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
