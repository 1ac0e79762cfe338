/*
 * Gives typed access to the views of the activity_limit_money layout, whose root is a
 * NestedScrollView. The two inflate methods create the tree and delegate to bind; bind can also be
 * called on a tree inflated elsewhere. bind looks up eighteen child views in a fixed order and
 * constructs the binding only when all are present. Otherwise it throws with the resource name of
 * the first id it could not find.
 */
package com.brilano.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.common.view.AvoidRepeatClickImageView;
import com.brilano.mine.R;

/**
 * Instances exist only through bind, since the constructor is private, so a caller never sees an
 * instance with an unset view.
 */
public final class ActivityLimitMoneyBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to NestedScrollView. A layout whose root is another class makes
   * bind fail with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * ivService and ivSetting are typed as the project's AvoidRepeatClickImageView, so the layout
   * must declare those two ids with that class or a subclass.
   */
  @NonNull
  public final AvoidRepeatClickImageView ivService;

  @NonNull
  public final AvoidRepeatClickImageView ivSetting;

  @NonNull
  public final LinearLayout llBack;

  /**
   * Despite the ll prefix, llDesc holds an AppCompatImageView, not a LinearLayout. Code that
   * treats it as a layout container will not compile.
   */
  @NonNull
  public final AppCompatImageView llDesc;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final LinearLayout llMoneyContent;

  @NonNull
  public final LinearLayout llOpen;

  @NonNull
  public final LinearLayout llRemind;

  @NonNull
  public final LinearLayout llServiceOne;

  @NonNull
  public final LinearLayout llServiceTwo;

  /**
   * llTop is a RelativeLayout, unlike the other ll-prefixed layout fields, which are
   * LinearLayouts.
   */
  @NonNull
  public final RelativeLayout llTop;

  @NonNull
  public final AppCompatTextView tvCanMoney;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvRecallDate;

  @NonNull
  public final AppCompatTextView tvRecallLimit;

  @NonNull
  public final AppCompatTextView tvRecallMoney;

  @NonNull
  public final AppCompatTextView tvRecallRemind;

  @NonNull
  public final AppCompatTextView tvYq;

  /**
   * Only stores the references. The non-null guarantee for every field comes from the checks in
   * bind.
   */
  private ActivityLimitMoneyBinding(@NonNull NestedScrollView rootView,
      @NonNull AvoidRepeatClickImageView ivService,
      @NonNull AvoidRepeatClickImageView ivSetting, @NonNull LinearLayout llBack,
      @NonNull AppCompatImageView llDesc, @NonNull LinearLayout llMoney,
      @NonNull LinearLayout llMoneyContent, @NonNull LinearLayout llOpen,
      @NonNull LinearLayout llRemind, @NonNull LinearLayout llServiceOne,
      @NonNull LinearLayout llServiceTwo, @NonNull RelativeLayout llTop,
      @NonNull AppCompatTextView tvCanMoney, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvRecallDate, @NonNull AppCompatTextView tvRecallLimit,
      @NonNull AppCompatTextView tvRecallMoney, @NonNull AppCompatTextView tvRecallRemind,
      @NonNull AppCompatTextView tvYq) {
    this.rootView = rootView;
    this.ivService = ivService;
    this.ivSetting = ivSetting;
    this.llBack = llBack;
    this.llDesc = llDesc;
    this.llMoney = llMoney;
    this.llMoneyContent = llMoneyContent;
    this.llOpen = llOpen;
    this.llRemind = llRemind;
    this.llServiceOne = llServiceOne;
    this.llServiceTwo = llServiceTwo;
    this.llTop = llTop;
    this.tvCanMoney = tvCanMoney;
    this.tvDate = tvDate;
    this.tvRecallDate = tvRecallDate;
    this.tvRecallLimit = tvRecallLimit;
    this.tvRecallMoney = tvRecallMoney;
    this.tvRecallRemind = tvRecallRemind;
    this.tvYq = tvYq;
  }

  /**
   * Returns the stored root typed as NestedScrollView, the same object every time.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the root's layout_ attributes get no LayoutParams
   * from a container.
   */
  @NonNull
  public static ActivityLimitMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityLimitMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is this layout's root, which bind
    // needs, rather than parent. Attachment is then done separately.
    View root = inflater.inflate(R.layout.activity_limit_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of an activity_limit_money tree. Every id below must be found
   * beneath it, or the method throws.
   */
  @NonNull
  public static ActivityLimitMoneyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // After a break, id still holds the id of the lookup that failed, because each step assigns id
    // before searching. That is why id is declared outside the block.
    missingId: {
      id = R.id.iv_service;
      // The view type is taken from the variable's declared type, so a view with this id but a
      // different class fails here with a ClassCastException rather than a null.
      AvoidRepeatClickImageView ivService = ViewBindings.findChildViewById(rootView, id);
      if (ivService == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      AvoidRepeatClickImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_desc;
      // The variable type must match what the layout declares for ll_desc, an image view here. A
      // mismatch is caught only at runtime.
      AppCompatImageView llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.ll_money;
      LinearLayout llMoney = ViewBindings.findChildViewById(rootView, id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.ll_money_content;
      LinearLayout llMoneyContent = ViewBindings.findChildViewById(rootView, id);
      if (llMoneyContent == null) {
        break missingId;
      }

      id = R.id.ll_open;
      LinearLayout llOpen = ViewBindings.findChildViewById(rootView, id);
      if (llOpen == null) {
        break missingId;
      }

      id = R.id.ll_remind;
      LinearLayout llRemind = ViewBindings.findChildViewById(rootView, id);
      if (llRemind == null) {
        break missingId;
      }

      id = R.id.ll_service_one;
      LinearLayout llServiceOne = ViewBindings.findChildViewById(rootView, id);
      if (llServiceOne == null) {
        break missingId;
      }

      id = R.id.ll_service_two;
      LinearLayout llServiceTwo = ViewBindings.findChildViewById(rootView, id);
      if (llServiceTwo == null) {
        break missingId;
      }

      id = R.id.ll_top;
      RelativeLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_can_money;
      AppCompatTextView tvCanMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvCanMoney == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_recall_date;
      AppCompatTextView tvRecallDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRecallDate == null) {
        break missingId;
      }

      id = R.id.tv_recall_limit;
      AppCompatTextView tvRecallLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvRecallLimit == null) {
        break missingId;
      }

      id = R.id.tv_recall_money;
      AppCompatTextView tvRecallMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRecallMoney == null) {
        break missingId;
      }

      id = R.id.tv_recall_remind;
      AppCompatTextView tvRecallRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRecallRemind == null) {
        break missingId;
      }

      id = R.id.tv_yq;
      AppCompatTextView tvYq = ViewBindings.findChildViewById(rootView, id);
      if (tvYq == null) {
        break missingId;
      }

      // Runs only when none of the eighteen lookups returned null. Arguments are matched by
      // position, so their order must follow the constructor exactly.
      return new ActivityLimitMoneyBinding((NestedScrollView) rootView, ivService, ivSetting,
          llBack, llDesc, llMoney, llMoneyContent, llOpen, llRemind, llServiceOne, llServiceTwo,
          llTop, tvCanMoney, tvDate, tvRecallDate, tvRecallLimit, tvRecallMoney, tvRecallRemind,
          tvYq);
    }
    // Resolves the id to a name such as package:id/tv_yq, so the message names the resource rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves no binding behind, so callers either get every view or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
