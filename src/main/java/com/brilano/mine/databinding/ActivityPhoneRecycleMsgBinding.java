/*
 * Binds the activity_phone_recycle_msg layout, whose root is a LinearLayout, to typed fields
 * covering several text entry views, a header and a UserButtonView. The inflate overloads create
 * the tree and always end in bind, which searches for each child by id, stops at the first one
 * missing and throws with its resource name. Only a fully resolved lookup reaches the private
 * constructor, so every field of a returned binding is set.
 */
package com.brilano.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.common.view.ChangeEditTextView;
import com.brilano.common.view.UserButtonView;
import com.brilano.mine.R;

public final class ActivityPhoneRecycleMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ChangeEditTextView rather than a plain EditText, so the view under this id must be of
   * that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ChangeEditTextView etvBrand;

  @NonNull
  public final EditText etvChannel;

  @NonNull
  public final EditText etvColor;

  @NonNull
  public final EditText etvMemory;

  @NonNull
  public final EditText etvType;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout llTop;

  @NonNull
  public final AppCompatTextView tvLookOrder;

  @NonNull
  public final AppCompatTextView tvTopTitle;

  @NonNull
  public final UserButtonView viewConfig;

  private ActivityPhoneRecycleMsgBinding(@NonNull LinearLayout rootView,
      @NonNull ChangeEditTextView etvBrand, @NonNull EditText etvChannel, @NonNull EditText etvColor,
      @NonNull EditText etvMemory, @NonNull EditText etvType, @NonNull LinearLayout llBack,
      @NonNull RelativeLayout llTop, @NonNull AppCompatTextView tvLookOrder,
      @NonNull AppCompatTextView tvTopTitle, @NonNull UserButtonView viewConfig) {
    this.rootView = rootView;
    this.etvBrand = etvBrand;
    this.etvChannel = etvChannel;
    this.etvColor = etvColor;
    this.etvMemory = etvMemory;
    this.etvType = etvType;
    this.llBack = llBack;
    this.llTop = llTop;
    this.tvLookOrder = tvLookOrder;
    this.tvTopTitle = tvTopTitle;
    this.viewConfig = viewConfig;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneRecycleMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneRecycleMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater use its layout params, while false keeps the root
    // detached; the addView below attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_phone_recycle_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneRecycleMsgBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The labeled block gives every failed lookup a single break that skips to the error code
    // after it, while full success returns from inside the block.
    missingId: {
      id = R.id.etv_brand;
      ChangeEditTextView etvBrand = ViewBindings.findChildViewById(rootView, id);
      if (etvBrand == null) {
        break missingId;
      }

      id = R.id.etv_channel;
      EditText etvChannel = ViewBindings.findChildViewById(rootView, id);
      if (etvChannel == null) {
        break missingId;
      }

      id = R.id.etv_color;
      EditText etvColor = ViewBindings.findChildViewById(rootView, id);
      if (etvColor == null) {
        break missingId;
      }

      id = R.id.etv_memory;
      EditText etvMemory = ViewBindings.findChildViewById(rootView, id);
      if (etvMemory == null) {
        break missingId;
      }

      id = R.id.etv_type;
      EditText etvType = ViewBindings.findChildViewById(rootView, id);
      if (etvType == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_top;
      // This lookup expects a RelativeLayout; a view of another class here throws
      // ClassCastException on assignment rather than reaching the missing-view error.
      RelativeLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_look_order;
      AppCompatTextView tvLookOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvLookOrder == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      AppCompatTextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.view_config;
      UserButtonView viewConfig = ViewBindings.findChildViewById(rootView, id);
      if (viewConfig == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout fails with
      // ClassCastException only after all ten children were found.
      return new ActivityPhoneRecycleMsgBinding((LinearLayout) rootView, etvBrand, etvChannel,
          etvColor, etvMemory, etvType, llBack, llTop, tvLookOrder, tvTopTitle, viewConfig);
    }
    // Reached only by a break, and id still names the failed lookup; if etv_memory is missing, the
    // message reports etv_memory and the views after it are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
