/*
 * Binds the views of the activity_examine_fail_product layout to typed fields, so callers reach
 * them without their own lookups. Either inflate overload produces a view tree and passes it to
 * bind, which resolves six child IDs in a fixed order and feeds them to the private constructor.
 * bind can also be called directly on a tree inflated elsewhere. Every field is final, so a
 * binding stays tied to the tree it was built from, and getRoot returns that tree's top
 * LinearLayout.
 */
package com.brilano.module.databinding;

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

import com.brilano.module.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityExamineFailProductBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlRootTop;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityExamineFailProductBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llProduct,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlRootTop, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.llProduct = llProduct;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlRootTop = rlRootTop;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamineFailProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamineFailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachToRoot
    // stays false so the returned view is the layout's own root, which bind needs; with true the
    // inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_examine_fail_product, parent, false);
    // When attachToParent is true, parent must be non-null; the null parent from the one-argument
    // overload only ever pairs with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamineFailProductBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.ll_back;
      // findChildViewById is generic, so the local's declared type is the cast target: a view with
      // this ID but of another class throws ClassCastException at this assignment rather than
      // yielding null.
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_product;
      LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_root_top;
      RelativeLayout rlRootTop = ViewBindings.findChildViewById(rootView, id);
      if (rlRootTop == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type fails
      // here even after all six IDs were found.
      return new ActivityExamineFailProductBinding((LinearLayout) rootView, llBack, llProduct,
          recyclerView, refreshLayout, rlRootTop, tvTitle);
    }
    // Only reached through a break, so id holds the first ID that failed; for example, with
    // recycler_view absent, ll_back and ll_product were found and the message ends in
    // :id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
