/*
 * Holds typed references to the views of the phone-recycle layout so callers reach them as fields.
 * The inflate overloads build the tree from R.layout.activity_phone_recycle and pass it to bind,
 * which looks up all twenty child views by id in a fixed order and gives them, with the root, to
 * the private constructor. A binding exists only when every lookup succeeded, so none of its
 * fields is null. bind can also be given a tree inflated by other code.
 */
package com.brilano.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.common.view.DiscolorationTextView;
import com.brilano.common.view.UserButtonView;
import com.brilano.order.R;

public final class ActivityPhoneRecycleBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the layout, returned by getRoot; it holds every other bound view and
   * is itself never looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as AppCompatTextView, unlike the EditText fields around it, so the layout element
   * with this id must be an AppCompatTextView or subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView etvAlipayAccount;

  @NonNull
  public final EditText etvAlipayName;

  @NonNull
  public final EditText etvDeliver;

  @NonNull
  public final EditText etvPhone;

  @NonNull
  public final EditText etvRealName;

  @NonNull
  public final AppCompatImageView ivRecycleImage;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final AppCompatImageView ivUnSelect;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llRecycleShop;

  @NonNull
  public final LinearLayout llSelectOrder;

  @NonNull
  public final LinearLayout llSelf;

  @NonNull
  public final RelativeLayout llTop;

  @NonNull
  public final RelativeLayout rlRecycleOrder;

  @NonNull
  public final DiscolorationTextView tvProtocol;

  @NonNull
  public final AppCompatTextView tvPt;

  @NonNull
  public final AppCompatTextView tvSelf;

  @NonNull
  public final AppCompatTextView tvShopTitle;

  @NonNull
  public final AppCompatTextView tvTopTitle;

  @NonNull
  public final UserButtonView viewConfig;

  /**
   * Private so that only bind, after confirming each lookup returned a view, can create an
   * instance.
   */
  private ActivityPhoneRecycleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView etvAlipayAccount, @NonNull EditText etvAlipayName,
      @NonNull EditText etvDeliver, @NonNull EditText etvPhone, @NonNull EditText etvRealName,
      @NonNull AppCompatImageView ivRecycleImage, @NonNull AppCompatImageView ivSelect,
      @NonNull AppCompatImageView ivUnSelect, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llRecycleShop, @NonNull LinearLayout llSelectOrder,
      @NonNull LinearLayout llSelf, @NonNull RelativeLayout llTop,
      @NonNull RelativeLayout rlRecycleOrder, @NonNull DiscolorationTextView tvProtocol,
      @NonNull AppCompatTextView tvPt, @NonNull AppCompatTextView tvSelf,
      @NonNull AppCompatTextView tvShopTitle, @NonNull AppCompatTextView tvTopTitle,
      @NonNull UserButtonView viewConfig) {
    this.rootView = rootView;
    this.etvAlipayAccount = etvAlipayAccount;
    this.etvAlipayName = etvAlipayName;
    this.etvDeliver = etvDeliver;
    this.etvPhone = etvPhone;
    this.etvRealName = etvRealName;
    this.ivRecycleImage = ivRecycleImage;
    this.ivSelect = ivSelect;
    this.ivUnSelect = ivUnSelect;
    this.llBack = llBack;
    this.llRecycleShop = llRecycleShop;
    this.llSelectOrder = llSelectOrder;
    this.llSelf = llSelf;
    this.llTop = llTop;
    this.rlRecycleOrder = rlRecycleOrder;
    this.tvProtocol = tvProtocol;
    this.tvPt = tvPt;
    this.tvSelf = tvSelf;
    this.tvShopTitle = tvShopTitle;
    this.tvTopTitle = tvTopTitle;
    this.viewConfig = viewConfig;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Pass this to setContentView or add it to a container; the bound fields are all descendants
    // of it.
    return rootView;
  }

  @NonNull
  public static ActivityPhoneRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not applied against a container
    // and nothing is attached; the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself, which bind requires; the
    // parent still supplies layout params. If attachToParent is true, parent must be non-null
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_phone_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneRecycleBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any null lookup breaks to the throw after this block, skipping the constructor; falling
    // through to the return means all twenty views exist. The first missing id in written order is
    // the one reported, e.g. with both iv_select and view_config absent, id holds R.id.iv_select.
    missingId: {
      id = R.id.etv_alipay_account;
      AppCompatTextView etvAlipayAccount = ViewBindings.findChildViewById(rootView, id);
      if (etvAlipayAccount == null) {
        break missingId;
      }

      id = R.id.etv_alipay_name;
      EditText etvAlipayName = ViewBindings.findChildViewById(rootView, id);
      if (etvAlipayName == null) {
        break missingId;
      }

      id = R.id.etv_deliver;
      EditText etvDeliver = ViewBindings.findChildViewById(rootView, id);
      if (etvDeliver == null) {
        break missingId;
      }

      id = R.id.etv_phone;
      EditText etvPhone = ViewBindings.findChildViewById(rootView, id);
      if (etvPhone == null) {
        break missingId;
      }

      id = R.id.etv_real_name;
      EditText etvRealName = ViewBindings.findChildViewById(rootView, id);
      if (etvRealName == null) {
        break missingId;
      }

      id = R.id.iv_recycle_image;
      AppCompatImageView ivRecycleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRecycleImage == null) {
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

      id = R.id.ll_recycle_shop;
      LinearLayout llRecycleShop = ViewBindings.findChildViewById(rootView, id);
      if (llRecycleShop == null) {
        break missingId;
      }

      id = R.id.ll_select_order;
      LinearLayout llSelectOrder = ViewBindings.findChildViewById(rootView, id);
      if (llSelectOrder == null) {
        break missingId;
      }

      id = R.id.ll_self;
      LinearLayout llSelf = ViewBindings.findChildViewById(rootView, id);
      if (llSelf == null) {
        break missingId;
      }

      id = R.id.ll_top;
      RelativeLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rl_recycle_order;
      RelativeLayout rlRecycleOrder = ViewBindings.findChildViewById(rootView, id);
      if (rlRecycleOrder == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      // The variable's type fixes the generic result of findChildViewById, so a view with id
      // tv_protocol that is not a DiscolorationTextView throws ClassCastException here rather than
      // being reported as missing; the same holds for UserButtonView below.
      DiscolorationTextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_pt;
      AppCompatTextView tvPt = ViewBindings.findChildViewById(rootView, id);
      if (tvPt == null) {
        break missingId;
      }

      id = R.id.tv_self;
      AppCompatTextView tvSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvSelf == null) {
        break missingId;
      }

      id = R.id.tv_shop_title;
      AppCompatTextView tvShopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShopTitle == null) {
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

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActivityPhoneRecycleBinding((LinearLayout) rootView, etvAlipayAccount,
          etvAlipayName, etvDeliver, etvPhone, etvRealName, ivRecycleImage, ivSelect, ivUnSelect,
          llBack, llRecycleShop, llSelectOrder, llSelf, llTop, rlRecycleOrder, tvProtocol, tvPt,
          tvSelf, tvShopTitle, tvTopTitle, viewConfig);
    }
    // getResourceName maps the numeric id to a name of the form package:id/entry, for example
    // ending in id/etv_phone, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
