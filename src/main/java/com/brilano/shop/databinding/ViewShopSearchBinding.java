/*
 * Binds the view_shop_search layout: its LinearLayout root, the etv_search input and the rl_root
 * box. inflate creates the tree, optionally adds it to the parent, then defers to bind. bind
 * resolves each child by ID under the root in a fixed order and stops at the first one that is
 * missing. Callers that already hold an inflated view can call bind directly.
 */
package com.brilano.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.common.view.ChangeEditTextView;
import com.brilano.shop.R;

/**
 * Binding for view_shop_search: the search input inside its rounded box.
 */
public final class ViewShopSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChangeEditTextView etvSearch;

  @NonNull
  public final RelativeLayout rlRoot;

  private ViewShopSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ChangeEditTextView etvSearch, @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.etvSearch = etvSearch;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_shop_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // etv_search is looked up first, so if both children are absent the exception names
      // etv_search, not rl_root.
      id = R.id.etv_search;
      ChangeEditTextView etvSearch = ViewBindings.findChildViewById(rootView, id);
      if (etvSearch == null) {
        break missingId;
      }

      // Reassigning id here means a break reports rl_root only when etv_search was present.
      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; the layout's root must be that type, or this throws a
      // ClassCastException.
      return new ViewShopSearchBinding((LinearLayout) rootView, etvSearch, rlRoot);
    }
    // getResourceName gives the full "package:id/name" form, for example ending in id/rl_root,
    // which makes the message point at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
