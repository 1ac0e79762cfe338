/*
 * Binds view_user_month, a LinearLayout root that contains five LinearLayout children and three
 * text views, into one object of final fields. Callers reach it through an inflate overload or
 * bind. bind checks the eight IDs in declaration order and builds the binding only when every one
 * resolves. Otherwise it throws, naming the first missing ID, and leaves the remaining IDs
 * unchecked.
 */
package com.brilano.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.mine.R;

public final class ViewUserMonthBinding implements ViewBinding {
  /**
   * This is the layout root itself, distinct from the five LinearLayout child fields below it;
   * only getRoot exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llCredit;

  @NonNull
  public final LinearLayout llMonthDay;

  /**
   * Bound to R.id.ll_month_oay, which is a separate ID from ll_month_pay and ll_month_day; bind
   * fails unless this child is present too.
   */
  @NonNull
  public final LinearLayout llMonthOay;

  @NonNull
  public final LinearLayout llMonthPay;

  @NonNull
  public final AppCompatTextView tvLastMonthMoney;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvMonthDay;

  /**
   * Private, so instances come only from bind, after all eight children have been found non-null.
   */
  private ViewUserMonthBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAll,
      @NonNull LinearLayout llCredit, @NonNull LinearLayout llMonthDay,
      @NonNull LinearLayout llMonthOay, @NonNull LinearLayout llMonthPay,
      @NonNull AppCompatTextView tvLastMonthMoney, @NonNull AppCompatTextView tvMoney,
      @NonNull AppCompatTextView tvMonthDay) {
    this.rootView = rootView;
    this.llAll = llAll;
    this.llCredit = llCredit;
    this.llMonthDay = llMonthDay;
    this.llMonthOay = llMonthOay;
    this.llMonthPay = llMonthPay;
    this.tvLastMonthMoney = tvLastMonthMoney;
    this.tvMoney = tvMoney;
    this.tvMonthDay = tvMonthDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent: the root is not attached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the view_user_month layout, not the parent; the
    // parent is attached to only through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_user_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserMonthBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Example: if the first five layouts and tv_last_month_money are found but tv_money is
    // missing, the break leaves id as R.id.tv_money. The message then reads "Missing required view
    // with ID: <package>:id/tv_money", and tv_month_day is never looked up.
    missingId: {
      id = R.id.ll_all;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.ll_credit;
      LinearLayout llCredit = ViewBindings.findChildViewById(rootView, id);
      if (llCredit == null) {
        break missingId;
      }

      id = R.id.ll_month_day;
      LinearLayout llMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (llMonthDay == null) {
        break missingId;
      }

      id = R.id.ll_month_oay;
      LinearLayout llMonthOay = ViewBindings.findChildViewById(rootView, id);
      if (llMonthOay == null) {
        break missingId;
      }

      id = R.id.ll_month_pay;
      LinearLayout llMonthPay = ViewBindings.findChildViewById(rootView, id);
      if (llMonthPay == null) {
        break missingId;
      }

      id = R.id.tv_last_month_money;
      AppCompatTextView tvLastMonthMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMonthMoney == null) {
        break missingId;
      }

      id = R.id.tv_money;
      AppCompatTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_month_day;
      AppCompatTextView tvMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthDay == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the child
      // lookups have succeeded.
      return new ViewUserMonthBinding((LinearLayout) rootView, llAll, llCredit, llMonthDay,
          llMonthOay, llMonthPay, tvLastMonthMoney, tvMoney, tvMonthDay);
    }
    // The break leaves id set to the last ID assigned, which is always the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
