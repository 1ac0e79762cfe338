/*
 * Gives typed access to fifteen required child views of activity_supplement_message under a
 * RelativeLayout root. They include editable fields (three AppCompatEditText and a
 * UserEditTextView), image views, a DiscolorationTextView and a UserButtonView. The layout is
 * inflated detached, attached to a parent only on request, and then handed to bind. bind resolves
 * each ID in sequence; a missing ID ends the sequence with a NullPointerException that names it,
 * and a complete set is passed positionally to the private constructor. Every field is final, so
 * it stays tied to the tree the binding was built from.
 */
package com.brilano.module.databinding;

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

import com.brilano.common.view.DiscolorationTextView;
import com.brilano.common.view.UserButtonView;
import com.brilano.common.view.UserEditTextView;
import com.brilano.module.R;

public final class ActivitySupplementMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivAddress;

  @NonNull
  public final AppCompatImageView ivScore;

  @NonNull
  public final AppCompatImageView ivScoreImage;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final AppCompatImageView ivUnSelect;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llMonth;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Declared AppCompatEditText despite the tv prefix, so getText returns an Editable that callers
   * can read input from; tvCompany and tvJob are the same type.
   */
  @NonNull
  public final AppCompatEditText tvAddress;

  @NonNull
  public final AppCompatEditText tvCompany;

  @NonNull
  public final AppCompatEditText tvJob;

  @NonNull
  public final DiscolorationTextView tvProtocol;

  @NonNull
  public final AppCompatTextView tvRecallDay;

  @NonNull
  public final UserButtonView viewConfig;

  @NonNull
  public final UserEditTextView viewPassword;

  /**
   * Private so instances come only from bind. Five AppCompatImageView and three AppCompatEditText
   * arguments sit side by side, so swapping two of the same type would compile and bind the wrong
   * views.
   */
  private ActivitySupplementMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivAddress, @NonNull AppCompatImageView ivScore,
      @NonNull AppCompatImageView ivScoreImage, @NonNull AppCompatImageView ivSelect,
      @NonNull AppCompatImageView ivUnSelect, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llMonth, @NonNull RelativeLayout rlTop,
      @NonNull AppCompatEditText tvAddress, @NonNull AppCompatEditText tvCompany,
      @NonNull AppCompatEditText tvJob, @NonNull DiscolorationTextView tvProtocol,
      @NonNull AppCompatTextView tvRecallDay, @NonNull UserButtonView viewConfig,
      @NonNull UserEditTextView viewPassword) {
    this.rootView = rootView;
    this.ivAddress = ivAddress;
    this.ivScore = ivScore;
    this.ivScoreImage = ivScoreImage;
    this.ivSelect = ivSelect;
    this.ivUnSelect = ivUnSelect;
    this.llBack = llBack;
    this.llMonth = llMonth;
    this.rlTop = rlTop;
    this.tvAddress = tvAddress;
    this.tvCompany = tvCompany;
    this.tvJob = tvJob;
    this.tvProtocol = tvProtocol;
    this.tvRecallDay = tvRecallDay;
    this.viewConfig = viewConfig;
    this.viewPassword = viewPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupplementMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupplementMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_supplement_message, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupplementMessageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // Views are resolved in this fixed order, and only the first missing one is reported.
    missingId: {
      id = R.id.iv_address;
      // findChildViewById is generic, so each local's declared type is the cast target: a view
      // with the right ID but another class throws ClassCastException at the assignment instead of
      // yielding null.
      AppCompatImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_score;
      AppCompatImageView ivScore = ViewBindings.findChildViewById(rootView, id);
      if (ivScore == null) {
        break missingId;
      }

      id = R.id.iv_score_image;
      AppCompatImageView ivScoreImage = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreImage == null) {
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

      id = R.id.ll_month;
      LinearLayout llMonth = ViewBindings.findChildViewById(rootView, id);
      if (llMonth == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatEditText tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_company;
      AppCompatEditText tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_job;
      AppCompatEditText tvJob = ViewBindings.findChildViewById(rootView, id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      // Custom view classes are looked up the same way as platform ones: the match is by ID, and
      // the class is checked only by the assignment.
      DiscolorationTextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_recall_day;
      AppCompatTextView tvRecallDay = ViewBindings.findChildViewById(rootView, id);
      if (tvRecallDay == null) {
        break missingId;
      }

      id = R.id.view_config;
      UserButtonView viewConfig = ViewBindings.findChildViewById(rootView, id);
      if (viewConfig == null) {
        break missingId;
      }

      id = R.id.view_password;
      UserEditTextView viewPassword = ViewBindings.findChildViewById(rootView, id);
      if (viewPassword == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; a different root type
      // fails only after all fifteen lookups succeed.
      return new ActivitySupplementMessageBinding((RelativeLayout) rootView, ivAddress, ivScore,
          ivScoreImage, ivSelect, ivUnSelect, llBack, llMonth, rlTop, tvAddress, tvCompany, tvJob,
          tvProtocol, tvRecallDay, viewConfig, viewPassword);
    }
    // If only tv_recall_day is absent, the twelve earlier lookups succeed, view_config and
    // view_password are never searched, and the message ends in :id/tv_recall_day.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
