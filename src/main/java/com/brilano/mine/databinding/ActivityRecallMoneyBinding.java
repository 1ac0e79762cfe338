/*
 * Binds the activity_recall_money layout to typed fields: an editable text field, several text
 * views, a row with an image view, the header and a UserButtonView. inflate turns the layout into
 * a view tree and passes its root to bind. bind resolves the children one id at a time, in
 * alphabetical order of their ids, and builds the binding only when all eleven are present. The
 * first absent id ends the search and is named in the exception, so callers never get a partly
 * filled binding.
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

import com.brilano.common.view.UserButtonView;
import com.brilano.mine.R;

public final class ActivityRecallMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final RelativeLayout rlRootTop;

  @NonNull
  public final AppCompatTextView tvDateTitle;

  @NonNull
  public final AppCompatTextView tvLowMoney;

  /**
   * An AppCompatEditText, not a text view like its neighbours, so the user can type into it.
   */
  @NonNull
  public final AppCompatEditText tvMoney;

  @NonNull
  public final AppCompatTextView tvRecommend;

  @NonNull
  public final AppCompatTextView tvRemindTitle;

  @NonNull
  public final AppCompatTextView tvUpdate;

  @NonNull
  public final UserButtonView viewRecallMoney;

  /**
   * Private: bind is its only caller, and it calls it only after every lookup returned non-null.
   */
  private ActivityRecallMoneyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivSelect, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llSelect, @NonNull RelativeLayout rlRootTop,
      @NonNull AppCompatTextView tvDateTitle, @NonNull AppCompatTextView tvLowMoney,
      @NonNull AppCompatEditText tvMoney, @NonNull AppCompatTextView tvRecommend,
      @NonNull AppCompatTextView tvRemindTitle, @NonNull AppCompatTextView tvUpdate,
      @NonNull UserButtonView viewRecallMoney) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.llBack = llBack;
    this.llSelect = llSelect;
    this.rlRootTop = rlRootTop;
    this.tvDateTitle = tvDateTitle;
    this.tvLowMoney = tvLowMoney;
    this.tvMoney = tvMoney;
    this.tvRecommend = tvRecommend;
    this.tvRemindTitle = tvRemindTitle;
    this.tvUpdate = tvUpdate;
    this.viewRecallMoney = viewRecallMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecallMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, so nothing is
    // added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecallMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached whatever the flag says, then added by hand only when asked;
    // attachToParent true needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_recall_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecallMoneyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_select;
      // Each lookup first records its id, then searches below rootView; the generic result is cast
      // on assignment, so a wrong view class here throws ClassCastException.
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.rl_root_top;
      RelativeLayout rlRootTop = ViewBindings.findChildViewById(rootView, id);
      if (rlRootTop == null) {
        break missingId;
      }

      id = R.id.tv_date_title;
      AppCompatTextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_low_money;
      AppCompatTextView tvLowMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvLowMoney == null) {
        break missingId;
      }

      id = R.id.tv_money;
      AppCompatEditText tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      AppCompatTextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_remind_title;
      AppCompatTextView tvRemindTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindTitle == null) {
        break missingId;
      }

      id = R.id.tv_update;
      AppCompatTextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.view_recall_money;
      UserButtonView viewRecallMoney = ViewBindings.findChildViewById(rootView, id);
      if (viewRecallMoney == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups, so a root of another class
      // fails with ClassCastException rather than the missing-view error.
      return new ActivityRecallMoneyBinding((LinearLayout) rootView, ivSelect, llBack, llSelect,
          rlRootTop, tvDateTitle, tvLowMoney, tvMoney, tvRecommend, tvRemindTitle, tvUpdate,
          viewRecallMoney);
    }
    // Reached only through a break, with id at the failed lookup; if tv_recommend is absent, for
    // instance, the message names it, and tv_remind_title, tv_update and view_recall_money are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
