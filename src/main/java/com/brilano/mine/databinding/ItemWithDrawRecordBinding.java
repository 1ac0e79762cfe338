/*
 * Binds the item_with_draw_record layout, whose root is an AvoidRepeatClickLinearView, and exposes
 * the six text views under it, found by ID. Both inflate overloads end in bind, which checks the
 * six IDs in a fixed order. It either returns a binding that holds all of them or throws, naming
 * the first ID that is absent.
 */
package com.brilano.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.common.view.AvoidRepeatClickLinearView;
import com.brilano.mine.R;

public final class ItemWithDrawRecordBinding implements ViewBinding {
  /**
   * Typed as AvoidRepeatClickLinearView, and getRoot returns it with that type, so callers need no
   * cast.
   */
  @NonNull
  private final AvoidRepeatClickLinearView rootView;

  @NonNull
  public final AppCompatTextView tvAccount;

  @NonNull
  public final AppCompatTextView tvAccountName;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvRecallMoney;

  @NonNull
  public final AppCompatTextView tvRefundMoney;

  @NonNull
  public final AppCompatTextView tvStatus;

  private ItemWithDrawRecordBinding(@NonNull AvoidRepeatClickLinearView rootView,
      @NonNull AppCompatTextView tvAccount, @NonNull AppCompatTextView tvAccountName,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvRecallMoney,
      @NonNull AppCompatTextView tvRefundMoney, @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.tvAccount = tvAccount;
    this.tvAccountName = tvAccountName;
    this.tvDate = tvDate;
    this.tvRecallMoney = tvRecallMoney;
    this.tvRefundMoney = tvRefundMoney;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public AvoidRepeatClickLinearView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithDrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithDrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately keeps root as the inflated view, so bind
    // receives the item's own root and not the parent.
    View root = inflater.inflate(R.layout.item_with_draw_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithDrawRecordBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Example: if tv_account and tv_account_name are found but tv_date is missing, the break
    // leaves id equal to R.id.tv_date, and the three later IDs are never looked up.
    missingId: {
      id = R.id.tv_account;
      AppCompatTextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      AppCompatTextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_recall_money;
      AppCompatTextView tvRecallMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRecallMoney == null) {
        break missingId;
      }

      id = R.id.tv_refund_money;
      AppCompatTextView tvRefundMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundMoney == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be an AvoidRepeatClickLinearView; any other
      // view type throws ClassCastException here.
      return new ItemWithDrawRecordBinding((AvoidRepeatClickLinearView) rootView, tvAccount,
          tvAccountName, tvDate, tvRecallMoney, tvRefundMoney, tvStatus);
    }
    // This point is reached only through a break, so id always holds the ID that failed;
    // getResourceName turns it into a "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
