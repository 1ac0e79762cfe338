/*
 * Wraps the activity_examine_result layout, whose top element is a RelativeLayout, in an object
 * with one final field per required child view. Inflation goes through the three-argument inflate,
 * which creates the tree unattached, optionally adds it to the parent, and hands it to bind. bind
 * looks up twelve IDs one after another and stops at the first absent one with a
 * NullPointerException naming it. Otherwise it passes all twelve to the private constructor.
 * Callers then read the public fields, or getRoot, which returns the same RelativeLayout that bind
 * received.
 */
package com.brilano.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.module.R;

public final class ActivityExamineResultBinding implements ViewBinding {
  /**
   * Root of the bound tree. rlRoot is looked up among rootView's descendants, so it is a different
   * view from this one despite the name.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivExamine;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llExamineFour;

  @NonNull
  public final LinearLayout llExamineOne;

  @NonNull
  public final LinearLayout llExamineThree;

  @NonNull
  public final LinearLayout llExamineTwo;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final AppCompatTextView tvCreditMoney;

  @NonNull
  public final AppCompatTextView tvExamine;

  @NonNull
  public final AppCompatTextView tvExamineOpen;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   * Several arguments share the type LinearLayout, so a reordering here or in the call would still
   * compile and silently bind the wrong views.
   */
  private ActivityExamineResultBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivExamine, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llExamineFour, @NonNull LinearLayout llExamineOne,
      @NonNull LinearLayout llExamineThree, @NonNull LinearLayout llExamineTwo,
      @NonNull LinearLayout llMoney, @NonNull RelativeLayout rlRoot,
      @NonNull RelativeLayout rlTop, @NonNull AppCompatTextView tvCreditMoney,
      @NonNull AppCompatTextView tvExamine, @NonNull AppCompatTextView tvExamineOpen) {
    this.rootView = rootView;
    this.ivExamine = ivExamine;
    this.llBack = llBack;
    this.llExamineFour = llExamineFour;
    this.llExamineOne = llExamineOne;
    this.llExamineThree = llExamineThree;
    this.llExamineTwo = llExamineTwo;
    this.llMoney = llMoney;
    this.rlRoot = rlRoot;
    this.rlTop = rlTop;
    this.tvCreditMoney = tvCreditMoney;
    this.tvExamine = tvExamine;
    this.tvExamineOpen = tvExamineOpen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamineResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree whose root is neither parented nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamineResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_examine_result, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamineResultBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // Lookups run in the order listed, so when several views are missing the exception names only
    // the first of them in this order.
    missingId: {
      id = R.id.iv_examine;
      AppCompatImageView ivExamine = ViewBindings.findChildViewById(rootView, id);
      if (ivExamine == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      // The ll_examine_* views are checked in the order four, one, three, two; a layout lacking
      // both ll_examine_one and ll_examine_two therefore reports ll_examine_one.
      id = R.id.ll_examine_four;
      LinearLayout llExamineFour = ViewBindings.findChildViewById(rootView, id);
      if (llExamineFour == null) {
        break missingId;
      }

      id = R.id.ll_examine_one;
      LinearLayout llExamineOne = ViewBindings.findChildViewById(rootView, id);
      if (llExamineOne == null) {
        break missingId;
      }

      id = R.id.ll_examine_three;
      LinearLayout llExamineThree = ViewBindings.findChildViewById(rootView, id);
      if (llExamineThree == null) {
        break missingId;
      }

      id = R.id.ll_examine_two;
      LinearLayout llExamineTwo = ViewBindings.findChildViewById(rootView, id);
      if (llExamineTwo == null) {
        break missingId;
      }

      id = R.id.ll_money;
      LinearLayout llMoney = ViewBindings.findChildViewById(rootView, id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_credit_money;
      AppCompatTextView tvCreditMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditMoney == null) {
        break missingId;
      }

      id = R.id.tv_examine;
      AppCompatTextView tvExamine = ViewBindings.findChildViewById(rootView, id);
      if (tvExamine == null) {
        break missingId;
      }

      id = R.id.tv_examine_open;
      AppCompatTextView tvExamineOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvExamineOpen == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; a different root type
      // fails only after all twelve lookups succeed.
      return new ActivityExamineResultBinding((RelativeLayout) rootView, ivExamine, llBack,
          llExamineFour, llExamineOne, llExamineThree, llExamineTwo, llMoney, rlRoot, rlTop,
          tvCreditMoney, tvExamine, tvExamineOpen);
    }
    // For example, if the nine lookups from iv_examine through rl_top succeed and tv_credit_money
    // is absent, id is left at R.id.tv_credit_money and the message ends in :id/tv_credit_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
