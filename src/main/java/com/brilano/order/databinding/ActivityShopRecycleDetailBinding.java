/*
 * Binds the activity_shop_recycle_detail layout, whose root must be a LinearLayout, to 14 typed
 * child views. inflate produces the view tree and hands its root to bind. bind resolves each id in
 * turn and either constructs the binding with all of them or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.brilano.order.databinding;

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

import com.brilano.order.R;

/**
 * Instances come only from bind through the private constructor, so every public field is
 * non-null.
 */
public final class ActivityShopRecycleDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivRecycleImage;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llRecycleShop;

  @NonNull
  public final LinearLayout llSelf;

  /**
   * This holds a RelativeLayout despite the ll prefix.
   */
  @NonNull
  public final RelativeLayout llTop;

  @NonNull
  public final AppCompatTextView tvAlipayAccoount;

  @NonNull
  public final AppCompatTextView tvAlipayName;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvRealName;

  @NonNull
  public final AppCompatTextView tvRecyclePrice;

  @NonNull
  public final AppCompatTextView tvShopTitle;

  @NonNull
  public final AppCompatTextView tvTopTitle;

  /**
   * Here viewConfig is an AppCompatTextView, while the shop_recycle binding types its viewConfig
   * differently, so code cannot handle the two fields as one type.
   */
  @NonNull
  public final AppCompatTextView viewConfig;

  /**
   * This field is typed as a plain View, so without a cast only View methods are available.
   */
  @NonNull
  public final View viewSelf;

  /**
   * Argument order must match the call in bind. Eight AppCompatTextView parameters sit next to
   * each other, so a swap still compiles but puts text in the wrong view.
   */
  private ActivityShopRecycleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivRecycleImage, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llRecycleShop, @NonNull LinearLayout llSelf,
      @NonNull RelativeLayout llTop, @NonNull AppCompatTextView tvAlipayAccoount,
      @NonNull AppCompatTextView tvAlipayName, @NonNull AppCompatTextView tvPhone,
      @NonNull AppCompatTextView tvRealName, @NonNull AppCompatTextView tvRecyclePrice,
      @NonNull AppCompatTextView tvShopTitle, @NonNull AppCompatTextView tvTopTitle,
      @NonNull AppCompatTextView viewConfig, @NonNull View viewSelf) {
    this.rootView = rootView;
    this.ivRecycleImage = ivRecycleImage;
    this.llBack = llBack;
    this.llRecycleShop = llRecycleShop;
    this.llSelf = llSelf;
    this.llTop = llTop;
    this.tvAlipayAccoount = tvAlipayAccoount;
    this.tvAlipayName = tvAlipayName;
    this.tvPhone = tvPhone;
    this.tvRealName = tvRealName;
    this.tvRecyclePrice = tvRecyclePrice;
    this.tvShopTitle = tvShopTitle;
    this.tvTopTitle = tvTopTitle;
    this.viewConfig = viewConfig;
    this.viewSelf = viewSelf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopRecycleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopRecycleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, yet false keeps the return value as the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_shop_recycle_detail, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView contains every id below, and the root itself is a LinearLayout.
   */
  @NonNull
  public static ActivityShopRecycleDetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Only the first absent view in this order is reported. For example, if tv_phone and view_self
    // are both missing, the message names tv_phone.
    missingId: {
      id = R.id.iv_recycle_image;
      AppCompatImageView ivRecycleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRecycleImage == null) {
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

      id = R.id.tv_alipay_accoount;
      AppCompatTextView tvAlipayAccoount = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipayAccoount == null) {
        break missingId;
      }

      id = R.id.tv_alipay_name;
      AppCompatTextView tvAlipayName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipayName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_real_name;
      AppCompatTextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tv_recycle_price;
      AppCompatTextView tvRecyclePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRecyclePrice == null) {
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
      AppCompatTextView viewConfig = ViewBindings.findChildViewById(rootView, id);
      if (viewConfig == null) {
        break missingId;
      }

      id = R.id.view_self;
      // Any View satisfies this lookup, so view_self can fail only by being absent, never by its
      // class.
      View viewSelf = ViewBindings.findChildViewById(rootView, id);
      if (viewSelf == null) {
        break missingId;
      }

      // The root is cast only after all 14 lookups succeed.
      return new ActivityShopRecycleDetailBinding((LinearLayout) rootView, ivRecycleImage, llBack,
          llRecycleShop, llSelf, llTop, tvAlipayAccoount, tvAlipayName, tvPhone, tvRealName,
          tvRecyclePrice, tvShopTitle, tvTopTitle, viewConfig, viewSelf);
    }
    // id still holds the resource whose lookup returned null, and it is turned into a readable
    // name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
