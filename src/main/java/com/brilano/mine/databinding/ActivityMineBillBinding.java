/*
 * Gives typed access to the views of the activity_mine_bill layout, whose root is a
 * RelativeLayout. The inflate methods build the tree and pass it to bind, which looks up ten child
 * views by id in a fixed order. bind constructs the binding only when every view is present and
 * otherwise throws, naming the first missing id.
 */
package com.brilano.mine.databinding;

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

import com.brilano.mine.R;

/**
 * The private constructor forces creation through bind, so every instance holds ten resolved
 * views.
 */
public final class ActivityMineBillBinding implements ViewBinding {
  /**
   * Holds the root given to bind, cast to RelativeLayout. It is a different object from the
   * rlRootTop child, which is also a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDate;

  /**
   * recyclerView must be declared as a RecyclerView or subclass in the layout. Otherwise assigning
   * the lookup result in bind throws a ClassCastException.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlRootTop;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvMonthNone;

  @NonNull
  public final AppCompatTextView tvRemainMoney;

  @NonNull
  public final AppCompatTextView tvUsedMoney;

  @NonNull
  public final View viewSpace;

  /**
   * Stores the views exactly as bind found them, with no validation of its own.
   */
  private ActivityMineBillBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llDate,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlRootTop,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvMonthNone,
      @NonNull AppCompatTextView tvRemainMoney, @NonNull AppCompatTextView tvUsedMoney,
      @NonNull View viewSpace) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.llContent = llContent;
    this.llDate = llDate;
    this.recyclerView = recyclerView;
    this.rlRootTop = rlRootTop;
    this.tvDate = tvDate;
    this.tvMonthNone = tvMonthNone;
    this.tvRemainMoney = tvRemainMoney;
    this.tvUsedMoney = tvUsedMoney;
    this.viewSpace = viewSpace;
  }

  /**
   * Returns the RelativeLayout root, typed so that callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root's layout_ attributes get no
   * LayoutParams from a container.
   */
  @NonNull
  public static ActivityMineBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout root for bind. When attachToParent is true,
    // parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.activity_mine_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineBillBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is updated before each lookup, so a break leaves it holding the id that was not found.
    // Later ids are not checked after the first failure.
    missingId: {
      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_root_top;
      RelativeLayout rlRootTop = ViewBindings.findChildViewById(rootView, id);
      if (rlRootTop == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_month_none;
      AppCompatTextView tvMonthNone = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthNone == null) {
        break missingId;
      }

      id = R.id.tv_remain_money;
      AppCompatTextView tvRemainMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainMoney == null) {
        break missingId;
      }

      id = R.id.tv_used_money;
      AppCompatTextView tvUsedMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedMoney == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded. The arguments follow the constructor's
      // parameter order, which is matched by position.
      return new ActivityMineBillBinding((RelativeLayout) rootView, llBack, llContent, llDate,
          recyclerView, rlRootTop, tvDate, tvMonthNone, tvRemainMoney, tvUsedMoney, viewSpace);
    }
    // Builds the message from the full resource name, such as package:id/view_space, and then
    // throws, so no partly filled binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
