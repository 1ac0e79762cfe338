/*
 * Wraps the activity_shop_search layout: a back row, the result list, the search text button and
 * the custom search box. Callers either inflate a fresh tree or bind one that already exists; both
 * paths go through bind, which looks up the four children in order. It throws NullPointerException
 * naming the first missing id, so a returned binding always has all four fields set and never
 * changes them.
 */
package com.brilano.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.shop.R;
import com.brilano.shop.view.ShopSearchView;

/**
 * Binding for activity_shop_search: the search box, its search button and the result list.
 */
public final class ActivityShopSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RecyclerView recyclerContent;

  @NonNull
  public final AppCompatTextView tvSearch;

  @NonNull
  public final ShopSearchView viewShopSearch;

  /**
   * Only bind calls this, after all four lookups have returned non-null.
   */
  private ActivityShopSearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBack,
      @NonNull RecyclerView recyclerContent, @NonNull AppCompatTextView tvSearch,
      @NonNull ShopSearchView viewShopSearch) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.recyclerContent = recyclerContent;
    this.tvSearch = tvSearch;
    this.viewShopSearch = viewShopSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that the returned view is the layout's own root, which
    // bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_shop_search, parent, false);
    // When attaching, the parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order ll_back, recycler_content, tv_search, view_shop_search. If
    // tv_search and view_shop_search were both missing, id would hold tv_search when the block
    // breaks, and that name goes into the message.
    missingId: {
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

      id = R.id.tv_search;
      AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.view_shop_search;
      ShopSearchView viewShopSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewShopSearch == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ActivityShopSearchBinding((LinearLayout) rootView, llBack, recyclerContent,
          tvSearch, viewShopSearch);
    }
    // Resolves the failing int id to its resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
