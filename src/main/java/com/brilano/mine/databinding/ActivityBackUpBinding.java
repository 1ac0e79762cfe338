/*
 * Binds the activity_back_up layout, whose root is a LinearLayout, to sixteen typed child-view
 * fields. inflate builds the tree and calls bind, which looks up each child by ID in the order the
 * fields are declared. bind goes on only while every lookup succeeds and otherwise throws a
 * NullPointerException naming the first ID not found. Several fields use project view classes such
 * as ChangeEditTextView and AvoidRepeatClickLinearView, and bind only checks that a view with each
 * ID exists and has that class. Callers holding an already inflated tree may call bind directly
 * instead of inflate.
 */
package com.brilano.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.common.view.AvoidRepeatClickLinearView;
import com.brilano.common.view.ChangeEditTextView;
import com.brilano.common.view.DiscolorationTextView;
import com.brilano.mine.R;

/**
 * Once built, a binding holds final references into one tree. Binding the same layout again
 * produces a new, separate instance rather than updating this one.
 */
public final class ActivityBackUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackUpQuestion;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final AppCompatImageView ivUnSelect;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final AvoidRepeatClickLinearView llBackUpMoney;

  @NonNull
  public final LinearLayout llConfig;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final AvoidRepeatClickLinearView llMoneyMake;

  @NonNull
  public final RelativeLayout rlRootTop;

  @NonNull
  public final AppCompatEditText tvAlipay;

  @NonNull
  public final AppCompatTextView tvCharge;

  @NonNull
  public final AppCompatTextView tvChargeDesc;

  @NonNull
  public final AppCompatTextView tvMakeMoney;

  @NonNull
  public final ChangeEditTextView tvMoney;

  @NonNull
  public final AppCompatEditText tvName;

  @NonNull
  public final DiscolorationTextView tvProtocol;

  /**
   * The argument order must match the order bind passes the views in. Several parameters share a
   * type, so swapping two of them would still compile and leave fields pointing at the wrong
   * views.
   */
  private ActivityBackUpBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBackUpQuestion, @NonNull AppCompatImageView ivSelect,
      @NonNull AppCompatImageView ivUnSelect, @NonNull LinearLayout llBack,
      @NonNull AvoidRepeatClickLinearView llBackUpMoney, @NonNull LinearLayout llConfig,
      @NonNull LinearLayout llEdit, @NonNull AvoidRepeatClickLinearView llMoneyMake,
      @NonNull RelativeLayout rlRootTop, @NonNull AppCompatEditText tvAlipay,
      @NonNull AppCompatTextView tvCharge, @NonNull AppCompatTextView tvChargeDesc,
      @NonNull AppCompatTextView tvMakeMoney, @NonNull ChangeEditTextView tvMoney,
      @NonNull AppCompatEditText tvName, @NonNull DiscolorationTextView tvProtocol) {
    this.rootView = rootView;
    this.ivBackUpQuestion = ivBackUpQuestion;
    this.ivSelect = ivSelect;
    this.ivUnSelect = ivUnSelect;
    this.llBack = llBack;
    this.llBackUpMoney = llBackUpMoney;
    this.llConfig = llConfig;
    this.llEdit = llEdit;
    this.llMoneyMake = llMoneyMake;
    this.rlRootTop = rlRootTop;
    this.tvAlipay = tvAlipay;
    this.tvCharge = tvCharge;
    this.tvChargeDesc = tvChargeDesc;
    this.tvMakeMoney = tvMakeMoney;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind, which was already cast to LinearLayout there.
    return rootView;
  }

  @NonNull
  public static ActivityBackUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root's layout params from the
    // XML are not resolved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and attaching happens below. attachToParent true
    // requires a non-null parent, or parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_back_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackUpBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.iv_back_up_question;
      // findChildViewById searches the views under rootView, and its generic result is cast to the
      // declared type on assignment. A view with this ID but another class therefore fails with
      // ClassCastException rather than the missing-view error.
      AppCompatImageView ivBackUpQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivBackUpQuestion == null) {
        break missingId;
      }

      id = R.id.iv_select;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_un_select;
      AppCompatImageView ivUnSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivUnSelect == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_back_up_money;
      AvoidRepeatClickLinearView llBackUpMoney = ViewBindings.findChildViewById(rootView, id);
      if (llBackUpMoney == null) {
        break missingId;
      }

      id = R.id.ll_config;
      LinearLayout llConfig = ViewBindings.findChildViewById(rootView, id);
      if (llConfig == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_money_make;
      AvoidRepeatClickLinearView llMoneyMake = ViewBindings.findChildViewById(rootView, id);
      if (llMoneyMake == null) {
        break missingId;
      }

      id = R.id.rl_root_top;
      RelativeLayout rlRootTop = ViewBindings.findChildViewById(rootView, id);
      if (rlRootTop == null) {
        break missingId;
      }

      id = R.id.tv_alipay;
      AppCompatEditText tvAlipay = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipay == null) {
        break missingId;
      }

      // Lookup order decides the reported ID when several are missing. If both tv_charge and
      // tv_name are absent, the message names tv_charge, because its check comes first.
      id = R.id.tv_charge;
      AppCompatTextView tvCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tv_charge_desc;
      AppCompatTextView tvChargeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeDesc == null) {
        break missingId;
      }

      id = R.id.tv_make_money;
      AppCompatTextView tvMakeMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeMoney == null) {
        break missingId;
      }

      id = R.id.tv_money;
      // Typed as ChangeEditTextView, so the layout must declare tv_money with that class or a
      // subclass for this assignment to succeed.
      ChangeEditTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatEditText tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      DiscolorationTextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The cast still requires the layout's root
      // to be a LinearLayout.
      return new ActivityBackUpBinding((LinearLayout) rootView, ivBackUpQuestion, ivSelect,
          ivUnSelect, llBack, llBackUpMoney, llConfig, llEdit, llMoneyMake, rlRootTop, tvAlipay,
          tvCharge, tvChargeDesc, tvMakeMoney, tvMoney, tvName, tvProtocol);
    }
    // The resource name, such as one ending in id/tv_protocol, makes the failure readable where
    // the raw integer would not be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
