/*
 * Binds activity_main's LinearLayout root to its page host (view_pager, a ViewPager2 from
 * com.brilano.viewpager2) and its BottomNavigationView. The two inflate overloads create the tree
 * and both end in bind. bind resolves bottom_navigation first and view_pager second. Any absent
 * child raises a NullPointerException carrying that child's resource name, so callers receive
 * either a complete binding or an exception.
 */
package com.brilano.xiaoxlh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.viewpager2.ViewPager2;
import com.brilano.xiaoxlh.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding for activity_main: a LinearLayout root holding the view_pager page host over the
 * bottom_navigation bar.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so every instance comes through bind with both children already verified.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false means the root gets no parent layout params; it is meant to
    // be set as the activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The real parent, if any, supplies layout params. Attaching stays false here so addView below
    // decides, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in this order, so a layout missing both children reports bottom_navigation.
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // After this assignment, a break reports view_pager, which means bottom_navigation was
      // found.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here instead of the
      // missing-ID exception.
      return new ActivityMainBinding((LinearLayout) rootView, bottomNavigation, viewPager);
    }
    // Reached only through a break, so id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
