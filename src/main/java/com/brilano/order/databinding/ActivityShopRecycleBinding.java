/*
 * Binds the activity_shop_recycle layout to typed, non-null fields, so callers reach its 22 child
 * views without looking them up themselves. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up each required child by id in a fixed order and builds the
 * binding only when all of them are found. A missing child stops construction with a
 * NullPointerException naming its resource, and a root that is not a LinearLayout fails at the
 * final cast. Every field is final and set once in the private constructor.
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

import com.brilano.common.view.ChangeEditTextView;
import com.brilano.common.view.DiscolorationTextView;
import com.brilano.common.view.UserButtonView;
import com.brilano.order.R;

/**
 * Only bind calls the private constructor, so an instance exists only when every view below was
 * found.
 */
public final class ActivityShopRecycleBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree, returned by getRoot as a LinearLayout, the type that
   * the cast in bind requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChangeEditTextView edtGoldSum;

  /**
   * This field is exposed as an AppCompatTextView, unlike the EditText fields around it, so
   * without a cast only TextView-level methods are available.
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

  /**
   * This is also an AppCompatTextView rather than an EditText, even though it has the etv prefix.
   */
  @NonNull
  public final AppCompatTextView etvRecyclePrice;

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

  /**
   * This holds a RelativeLayout even though it has the ll prefix, so any layout params set on its
   * children must be RelativeLayout ones.
   */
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
   * Argument order must match the call in bind. Many parameters share a type, so swapping two of
   * them would still compile but wire the wrong view to a field.
   */
  private ActivityShopRecycleBinding(@NonNull LinearLayout rootView,
      @NonNull ChangeEditTextView edtGoldSum, @NonNull AppCompatTextView etvAlipayAccount,
      @NonNull EditText etvAlipayName, @NonNull EditText etvDeliver, @NonNull EditText etvPhone,
      @NonNull EditText etvRealName, @NonNull AppCompatTextView etvRecyclePrice,
      @NonNull AppCompatImageView ivRecycleImage, @NonNull AppCompatImageView ivSelect,
      @NonNull AppCompatImageView ivUnSelect, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llRecycleShop, @NonNull LinearLayout llSelectOrder,
      @NonNull LinearLayout llSelf, @NonNull RelativeLayout llTop,
      @NonNull RelativeLayout rlRecycleOrder, @NonNull DiscolorationTextView tvProtocol,
      @NonNull AppCompatTextView tvPt, @NonNull AppCompatTextView tvSelf,
      @NonNull AppCompatTextView tvShopTitle, @NonNull AppCompatTextView tvTopTitle,
      @NonNull UserButtonView viewConfig) {
    this.rootView = rootView;
    this.edtGoldSum = edtGoldSum;
    this.etvAlipayAccount = etvAlipayAccount;
    this.etvAlipayName = etvAlipayName;
    this.etvDeliver = etvDeliver;
    this.etvPhone = etvPhone;
    this.etvRealName = etvRealName;
    this.etvRecyclePrice = etvRecyclePrice;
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
    return rootView;
  }

  @NonNull
  public static ActivityShopRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to resolve the root's layout_ attributes
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still giving false lets the inflater build the root's layout params
    // from parent. It also makes inflate return the layout root itself rather than parent, and
    // bind needs that root.
    View root = inflater.inflate(R.layout.activity_shop_recycle, parent, false);
    // When attaching, parent must be non-null because addView is called on it directly. The root
    // is added with the params built above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is the root of a tree containing every id below. The lookups search
   * beneath it, and the final cast needs a LinearLayout.
   */
  @NonNull
  public static ActivityShopRecycleBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in this order, so when several views are absent, only the first one checked is
    // reported. For example, if ll_back and tv_pt are both missing, the message names ll_back.
    missingId: {
      id = R.id.edt_gold_sum;
      // A view that has this id but is of another class fails here with a ClassCastException, not
      // with the missing-view message.
      ChangeEditTextView edtGoldSum = ViewBindings.findChildViewById(rootView, id);
      if (edtGoldSum == null) {
        break missingId;
      }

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

      id = R.id.etv_recycle_price;
      AppCompatTextView etvRecyclePrice = ViewBindings.findChildViewById(rootView, id);
      if (etvRecyclePrice == null) {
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

      // This line is reached only after all 22 lookups succeed. The root is cast only here, so a
      // root that is not a LinearLayout fails after every child was already found.
      return new ActivityShopRecycleBinding((LinearLayout) rootView, edtGoldSum, etvAlipayAccount,
          etvAlipayName, etvDeliver, etvPhone, etvRealName, etvRecyclePrice, ivRecycleImage,
          ivSelect, ivUnSelect, llBack, llRecycleShop, llSelectOrder, llSelf, llTop, rlRecycleOrder,
          tvProtocol, tvPt, tvSelf, tvShopTitle, tvTopTitle, viewConfig);
    }
    // This line is reached only through a break, so id holds the resource looked up last.
    // getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is partly built: the caller either gets a complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
