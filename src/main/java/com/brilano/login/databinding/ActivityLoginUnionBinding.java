/*
 * View binding for the activity_login_union layout, whose root must be a RelativeLayout. inflate
 * builds the view tree without attaching it, optionally adds it to a parent, and hands the root to
 * bind. bind looks up nine child views by ID in a fixed order, and the first one that is absent
 * stops binding with a NullPointerException naming that resource. Callers use getRoot for the
 * whole tree and read the children straight from the public final fields.
 */
package com.brilano.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.common.view.DiscolorationTextView;
import com.brilano.common.view.UserButtonView;
import com.brilano.login.R;
import com.brilano.login.view.UserNumberTextView;
import com.brilano.login.view.UserPasswordTextView;

public final class ActivityLoginUnionBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the passed view to RelativeLayout, so a layout with
   * another root type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UserPasswordTextView etvCode;

  @NonNull
  public final UserNumberTextView etvPhone;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final AppCompatImageView ivUnSelect;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final DiscolorationTextView tvProtocol;

  @NonNull
  public final UserButtonView viewLogin;

  /**
   * Private, so instances come only from bind, after every child lookup has returned a non-null
   * view.
   */
  private ActivityLoginUnionBinding(@NonNull RelativeLayout rootView,
      @NonNull UserPasswordTextView etvCode, @NonNull UserNumberTextView etvPhone,
      @NonNull AppCompatImageView ivLogo, @NonNull AppCompatImageView ivSelect,
      @NonNull AppCompatImageView ivUnSelect, @NonNull LinearLayout llBack,
      @NonNull RelativeLayout rlTitle, @NonNull DiscolorationTextView tvProtocol,
      @NonNull UserButtonView viewLogin) {
    this.rootView = rootView;
    this.etvCode = etvCode;
    this.etvPhone = etvPhone;
    this.ivLogo = ivLogo;
    this.ivSelect = ivSelect;
    this.ivUnSelect = ivUnSelect;
    this.llBack = llBack;
    this.rlTitle = rlTitle;
    this.tvProtocol = tvProtocol;
    this.viewLogin = viewLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the XML are not applied to any
   * container.
   */
  @NonNull
  public static ActivityLoginUnionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginUnionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so bind receives the layout root rather than the
    // parent; attachToParent true requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_login_union, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginUnionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id first, so a break leaves id holding the ID that failed; for example, if
    // tv_protocol is absent the block exits there and the message names that resource.
    missingId: {
      id = R.id.etv_code;
      // findChildViewById searches the descendants of rootView and the result is cast to the
      // variable's type, so a view of another class under this ID fails with a ClassCastException
      // instead.
      UserPasswordTextView etvCode = ViewBindings.findChildViewById(rootView, id);
      if (etvCode == null) {
        break missingId;
      }

      id = R.id.etv_phone;
      UserNumberTextView etvPhone = ViewBindings.findChildViewById(rootView, id);
      if (etvPhone == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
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

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      DiscolorationTextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.view_login;
      UserButtonView viewLogin = ViewBindings.findChildViewById(rootView, id);
      if (viewLogin == null) {
        break missingId;
      }

      return new ActivityLoginUnionBinding((RelativeLayout) rootView, etvCode, etvPhone, ivLogo,
          ivSelect, ivUnSelect, llBack, rlTitle, tvProtocol, viewLogin);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
