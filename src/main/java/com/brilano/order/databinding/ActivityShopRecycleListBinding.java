/*
 * Binds the activity_shop_recycle_list layout, rooted at a RelativeLayout, to a back container, a
 * top bar, an XTabLayout, a title text and a ViewPager. The inflate overloads produce the tree,
 * and bind resolves the five children in order. It builds the binding only if all five exist;
 * otherwise it throws a NullPointerException that names the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.brilano.order.R;

public final class ActivityShopRecycleListBinding implements ViewBinding {
  /**
   * The root here is a RelativeLayout, and getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout llTop;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvTopTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this constructor, after every lookup has succeeded.
   */
  private ActivityShopRecycleListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBack, @NonNull RelativeLayout llTop, @NonNull XTabLayout tabLayout,
      @NonNull AppCompatTextView tvTopTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.llTop = llTop;
    this.tabLayout = tabLayout;
    this.tvTopTitle = tvTopTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopRecycleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopRecycleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root its layout params, while false keeps the inflated root as the
    // value handed to bind.
    View root = inflater.inflate(R.layout.activity_shop_recycle_list, parent, false);
    // Attaching calls addView on parent, so parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is a RelativeLayout that contains all five ids.
   */
  @NonNull
  public static ActivityShopRecycleListBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The checks run in this order. For example, if both tab_layout and view_pager are absent,
    // only tab_layout appears in the message.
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

      id = R.id.tab_layout;
      XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      AppCompatTextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every child was found.
      return new ActivityShopRecycleListBinding((RelativeLayout) rootView, llBack, llTop, tabLayout,
          tvTopTitle, viewPager);
    }
    // id holds the first id whose lookup failed, converted to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
