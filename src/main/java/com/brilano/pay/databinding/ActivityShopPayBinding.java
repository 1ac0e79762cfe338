/*
 * Binds activity_shop_pay, exposing the back row, the two amount texts, a row and tick image per
 * pay method, the plain View separators between them, the stage container and the pay row with its
 * amount. inflate passes the new tree to bind, which looks up all twenty children one after
 * another under the root. The binding is returned only when all twenty are found; the first
 * missing one stops the search and is reported by resource name in a NullPointerException. Nothing
 * here wires clicks or state; the fields are only references for the screen's code.
 */
package com.brilano.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.pay.R;

/**
 * Binding for activity_shop_pay: the cashier with the amount, the five ways to pay (each a row with
 * its tick), the Huabei stage list and the pay button.
 */
public final class ActivityShopPayBinding implements ViewBinding {
  /**
   * Returned as is by getRoot; every other field is a descendant of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvMoneyDesc;

  @NonNull
  public final LinearLayout llWallet;

  @NonNull
  public final AppCompatImageView ivWallet;

  /**
   * Separators are typed as plain View, so any view class with these ids binds; viewCredit,
   * viewAlipay, viewAlipayHb and viewAlipayHbLine all share this typing.
   */
  @NonNull
  public final View viewCredit;

  @NonNull
  public final LinearLayout llMonth;

  @NonNull
  public final AppCompatImageView ivMonth;

  @NonNull
  public final View viewAlipay;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final AppCompatImageView ivAlipay;

  @NonNull
  public final View viewAlipayHb;

  @NonNull
  public final LinearLayout llAlipayHb;

  @NonNull
  public final AppCompatImageView ivAlipayHb;

  @NonNull
  public final View viewAlipayHbLine;

  /**
   * Container for the stage rows; it has no typed children here, so rows added into it later are
   * not tracked by this binding.
   */
  @NonNull
  public final LinearLayout llAlipayStage;

  @NonNull
  public final LinearLayout llWxPay;

  @NonNull
  public final AppCompatImageView ivWxPay;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final AppCompatTextView tvSubmitMoney;

  /**
   * Private constructor taking the root and all twenty views in field order; only bind calls it,
   * after every lookup has succeeded.
   */
  private ActivityShopPayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBack,
      @NonNull AppCompatTextView tvMoney, @NonNull AppCompatTextView tvMoneyDesc,
      @NonNull LinearLayout llWallet, @NonNull AppCompatImageView ivWallet,
      @NonNull View viewCredit, @NonNull LinearLayout llMonth, @NonNull AppCompatImageView ivMonth,
      @NonNull View viewAlipay, @NonNull LinearLayout llAlipay,
      @NonNull AppCompatImageView ivAlipay, @NonNull View viewAlipayHb,
      @NonNull LinearLayout llAlipayHb, @NonNull AppCompatImageView ivAlipayHb,
      @NonNull View viewAlipayHbLine, @NonNull LinearLayout llAlipayStage,
      @NonNull LinearLayout llWxPay, @NonNull AppCompatImageView ivWxPay,
      @NonNull LinearLayout llPay, @NonNull AppCompatTextView tvSubmitMoney) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.tvMoney = tvMoney;
    this.tvMoneyDesc = tvMoneyDesc;
    this.llWallet = llWallet;
    this.ivWallet = ivWallet;
    this.viewCredit = viewCredit;
    this.llMonth = llMonth;
    this.ivMonth = ivMonth;
    this.viewAlipay = viewAlipay;
    this.llAlipay = llAlipay;
    this.ivAlipay = ivAlipay;
    this.viewAlipayHb = viewAlipayHb;
    this.llAlipayHb = llAlipayHb;
    this.ivAlipayHb = ivAlipayHb;
    this.viewAlipayHbLine = viewAlipayHbLine;
    this.llAlipayStage = llAlipayStage;
    this.llWxPay = llWxPay;
    this.ivWxPay = ivWxPay;
    this.llPay = llPay;
    this.tvSubmitMoney = tvSubmitMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for no parent and no attach; the root then gets no layout params from a container
   * until it is added somewhere.
   */
  @NonNull
  public static ActivityShopPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, while parent still shapes the root's layout
    // params. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_shop_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, and a failure breaks out with id still set. For example, without
    // iv_alipay the search stops there, and view_alipay_hb and later ids are never checked.
    missingId: {
      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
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

      id = R.id.ll_wallet;
      LinearLayout llWallet = ViewBindings.findChildViewById(rootView, id);
      if (llWallet == null) {
        break missingId;
      }

      id = R.id.iv_wallet;
      AppCompatImageView ivWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.view_credit;
      // A View-typed lookup accepts any view class, whereas the typed lookups around it throw
      // ClassCastException if their id sits on a view of another class.
      View viewCredit = ViewBindings.findChildViewById(rootView, id);
      if (viewCredit == null) {
        break missingId;
      }

      id = R.id.ll_month;
      LinearLayout llMonth = ViewBindings.findChildViewById(rootView, id);
      if (llMonth == null) {
        break missingId;
      }

      id = R.id.iv_month;
      AppCompatImageView ivMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivMonth == null) {
        break missingId;
      }

      id = R.id.view_alipay;
      View viewAlipay = ViewBindings.findChildViewById(rootView, id);
      if (viewAlipay == null) {
        break missingId;
      }

      id = R.id.ll_alipay;
      LinearLayout llAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.iv_alipay;
      AppCompatImageView ivAlipay = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.view_alipay_hb;
      View viewAlipayHb = ViewBindings.findChildViewById(rootView, id);
      if (viewAlipayHb == null) {
        break missingId;
      }

      id = R.id.ll_alipay_hb;
      LinearLayout llAlipayHb = ViewBindings.findChildViewById(rootView, id);
      if (llAlipayHb == null) {
        break missingId;
      }

      id = R.id.iv_alipay_hb;
      AppCompatImageView ivAlipayHb = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipayHb == null) {
        break missingId;
      }

      id = R.id.view_alipay_hb_line;
      View viewAlipayHbLine = ViewBindings.findChildViewById(rootView, id);
      if (viewAlipayHbLine == null) {
        break missingId;
      }

      // ll_alipay_stage is required like the rest, even though it may stay empty.
      id = R.id.ll_alipay_stage;
      LinearLayout llAlipayStage = ViewBindings.findChildViewById(rootView, id);
      if (llAlipayStage == null) {
        break missingId;
      }

      id = R.id.ll_wx_pay;
      LinearLayout llWxPay = ViewBindings.findChildViewById(rootView, id);
      if (llWxPay == null) {
        break missingId;
      }

      id = R.id.iv_wx_pay;
      AppCompatImageView ivWxPay = ViewBindings.findChildViewById(rootView, id);
      if (ivWxPay == null) {
        break missingId;
      }

      id = R.id.ll_pay;
      LinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.tv_submit_money;
      AppCompatTextView tvSubmitMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitMoney == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException even with
      // all twenty children present.
      return new ActivityShopPayBinding((LinearLayout) rootView, llBack, tvMoney, tvMoneyDesc,
          llWallet, ivWallet, viewCredit, llMonth, ivMonth, viewAlipay, llAlipay, ivAlipay,
          viewAlipayHb, llAlipayHb, ivAlipayHb, viewAlipayHbLine, llAlipayStage, llWxPay, ivWxPay,
          llPay, tvSubmitMoney);
    }
    // Reached only by a break, so id names the missing view; getResourceName turns it into
    // package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
