/*
 * Binds the activity_mine_wallet layout to typed fields for several row layouts, two money text
 * views and a header. inflate builds the view tree, and bind resolves the children by id in a
 * fixed order, then calls the private constructor with all of them. Any absent child aborts with
 * an exception naming its resource, so a returned binding always holds every view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.mine.R;

public final class ActivityMineWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llCharge;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final LinearLayout llWithDraw;

  /**
   * Same object as the root view; bind assigns it from rootView rather than searching for an id.
   */
  @NonNull
  public final LinearLayout rlRoot;

  @NonNull
  public final RelativeLayout rlRootTop;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvMoneyDesc;

  private ActivityMineWalletBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llCharge, @NonNull LinearLayout llRecord,
      @NonNull LinearLayout llWithDraw, @NonNull LinearLayout rlRoot,
      @NonNull RelativeLayout rlRootTop, @NonNull AppCompatTextView tvMoney,
      @NonNull AppCompatTextView tvMoneyDesc) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.llCharge = llCharge;
    this.llRecord = llRecord;
    this.llWithDraw = llWithDraw;
    this.rlRoot = rlRoot;
    this.rlRootTop = rlRootTop;
    this.tvMoney = tvMoney;
    this.tvMoneyDesc = tvMoneyDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a standalone tree with no parent container, so the root is attached nowhere until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mine_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineWalletBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.ll_back;
      // findChildViewById searches the views below rootView, and its generic result is cast to the
      // declared type on assignment, so a view of another class under this id throws
      // ClassCastException instead of returning null.
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_charge;
      LinearLayout llCharge = ViewBindings.findChildViewById(rootView, id);
      if (llCharge == null) {
        break missingId;
      }

      id = R.id.ll_record;
      LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.ll_with_draw;
      LinearLayout llWithDraw = ViewBindings.findChildViewById(rootView, id);
      if (llWithDraw == null) {
        break missingId;
      }

      LinearLayout rlRoot = (LinearLayout) rootView;

      id = R.id.rl_root_top;
      RelativeLayout rlRootTop = ViewBindings.findChildViewById(rootView, id);
      if (rlRootTop == null) {
        break missingId;
      }

      id = R.id.tv_money;
      AppCompatTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_desc;
      AppCompatTextView tvMoneyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyDesc == null) {
        break missingId;
      }

      return new ActivityMineWalletBinding((LinearLayout) rootView, llBack, llCharge, llRecord,
          llWithDraw, rlRoot, rlRootTop, tvMoney, tvMoneyDesc);
    }
    // Runs only after a break, and id still holds the lookup that failed; without tv_money, for
    // example, the error names tv_money even though the earlier rows were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
