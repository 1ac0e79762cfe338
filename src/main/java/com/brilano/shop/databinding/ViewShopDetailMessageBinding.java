/*
 * Binds the detail message section: an address row, a money row, a `RecyclerView` and seven text
 * views. `inflate` builds the tree from `R.layout.view_shop_detail_message` and calls `bind`.
 * `bind` checks ten ids in the order they are declared and throws a `NullPointerException` naming
 * the first missing one. Every field is final and set through the private constructor, so a
 * binding exists only when all ten views were found.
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

import com.brilano.common.view.AvoidRepeatClickLinearView;
import com.brilano.shop.R;

public final class ViewShopDetailMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvoidRepeatClickLinearView llAddress;

  @NonNull
  public final LinearLayout llMoney;

  /**
   * The `RecyclerView` is handed out as found. No adapter or layout manager is set here, so it
   * shows no items until the caller attaches them.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvMoneyAfter;

  @NonNull
  public final AppCompatTextView tvShopName;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvType;

  private ViewShopDetailMessageBinding(@NonNull LinearLayout rootView,
      @NonNull AvoidRepeatClickLinearView llAddress, @NonNull LinearLayout llMoney,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvMoney,
      @NonNull AppCompatTextView tvMoneyAfter, @NonNull AppCompatTextView tvShopName,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvType) {
    this.rootView = rootView;
    this.llAddress = llAddress;
    this.llMoney = llMoney;
    this.recyclerView = recyclerView;
    this.tvAddress = tvAddress;
    this.tvDesc = tvDesc;
    this.tvMoney = tvMoney;
    this.tvMoneyAfter = tvMoneyAfter;
    this.tvShopName = tvShopName;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopDetailMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopDetailMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `parent` supplies layout params while attach stays false. When `attachToParent` is true,
    // `parent` must be non-null for the `addView` call below.
    View root = inflater.inflate(R.layout.view_shop_detail_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopDetailMessageBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // For example, if `ll_money` exists but `recycler_view` does not, `id` is `R.id.recycler_view`
    // at the break. The seven text view lookups are skipped, and the exception message ends in
    // `id/recycler_view`.
    missingId: {
      id = R.id.ll_address;
      AvoidRepeatClickLinearView llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_money;
      // `ll_money` is typed as `LinearLayout`, so the layout must use that class or a subclass for
      // this assignment to succeed.
      LinearLayout llMoney = ViewBindings.findChildViewById(rootView, id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_money;
      AppCompatTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_after;
      AppCompatTextView tvMoneyAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyAfter == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      AppCompatTextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // All ten views were found. The root must be a `LinearLayout`, or this cast throws a
      // `ClassCastException`.
      return new ViewShopDetailMessageBinding((LinearLayout) rootView, llAddress, llMoney,
          recyclerView, tvAddress, tvDesc, tvMoney, tvMoneyAfter, tvShopName, tvTitle, tvType);
    }
    // `getResourceName` turns the failing numeric id into its readable package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
