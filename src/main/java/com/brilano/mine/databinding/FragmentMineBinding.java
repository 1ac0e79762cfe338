/*
 * Binds the fragment_mine layout, whose root is a SmartRefreshLayout, to typed fields for its
 * avatar, profile text, entry rows and several custom views. Both inflate overloads inflate the
 * tree without attaching and pass the root to bind. bind resolves sixteen descendants by ID in a
 * fixed order and also takes the root itself as refreshLayout. The first ID it cannot find ends
 * binding with a NullPointerException carrying that ID's resource name. A returned instance
 * therefore has every field set, and refreshLayout and getRoot return the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.common.view.AvoidRepeatClickLinearView;
import com.brilano.common.view.CommonRoundImageView;
import com.brilano.common.view.ShopRecommendView;
import com.brilano.mine.R;
import com.brilano.mine.view.UserMonthView;
import com.brilano.mine.view.UserOrderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final CommonRoundImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivGoldRecycle;

  @NonNull
  public final AppCompatImageView ivPhoneRecycle;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final AvoidRepeatClickLinearView llSetting;

  @NonNull
  public final LinearLayout llShopCar;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final LinearLayout llWallet;

  /**
   * Same object as the private root. findChildViewById only searches below the root, so bind
   * obtains this one by casting rootView instead of by an ID lookup.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final UserMonthView viewMonth;

  @NonNull
  public final UserOrderView viewOrder;

  @NonNull
  public final ShopRecommendView viewShopRecommend;

  /**
   * Private; the constructor only stores references, and bind is responsible for confirming none
   * of them is null before calling it.
   */
  private FragmentMineBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull CommonRoundImageView ivAvatar, @NonNull AppCompatImageView ivGoldRecycle,
      @NonNull AppCompatImageView ivPhoneRecycle, @NonNull LinearLayout llAvatar,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llService,
      @NonNull AvoidRepeatClickLinearView llSetting, @NonNull LinearLayout llShopCar,
      @NonNull LinearLayout llUserInfo, @NonNull LinearLayout llWallet,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlTop,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPhone,
      @NonNull UserMonthView viewMonth, @NonNull UserOrderView viewOrder,
      @NonNull ShopRecommendView viewShopRecommend) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivGoldRecycle = ivGoldRecycle;
    this.ivPhoneRecycle = ivPhoneRecycle;
    this.llAvatar = llAvatar;
    this.llContent = llContent;
    this.llService = llService;
    this.llSetting = llSetting;
    this.llShopCar = llShopCar;
    this.llUserInfo = llUserInfo;
    this.llWallet = llWallet;
    this.refreshLayout = refreshLayout;
    this.rlTop = rlTop;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.viewMonth = viewMonth;
    this.viewOrder = viewOrder;
    this.viewShopRecommend = viewShopRecommend;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not resolved against any container, so use
    // the three-argument form when the view will sit inside a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the returned view is the SmartRefreshLayout
    // root and not the parent, which the casts in bind depend on.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id at the ID that failed. For example, if
    // iv_avatar and iv_gold_recycle resolve but iv_phone_recycle does not, the exception names
    // iv_phone_recycle, and no later lookup runs.
    missingId: {
      id = R.id.iv_avatar;
      // findChildViewById returns null when no descendant has this ID, which sends control to the
      // error path below.
      CommonRoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_gold_recycle;
      AppCompatImageView ivGoldRecycle = ViewBindings.findChildViewById(rootView, id);
      if (ivGoldRecycle == null) {
        break missingId;
      }

      id = R.id.iv_phone_recycle;
      AppCompatImageView ivPhoneRecycle = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneRecycle == null) {
        break missingId;
      }

      id = R.id.ll_avatar;
      LinearLayout llAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_service;
      LinearLayout llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      // The declared type must match the view the layout actually places under this ID; a
      // different type would fail the implicit cast at runtime rather than return null.
      AvoidRepeatClickLinearView llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_shop_car;
      LinearLayout llShopCar = ViewBindings.findChildViewById(rootView, id);
      if (llShopCar == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.ll_wallet;
      LinearLayout llWallet = ViewBindings.findChildViewById(rootView, id);
      if (llWallet == null) {
        break missingId;
      }

      // The root view itself is the refresh layout.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // Lookups resume here after refreshLayout, which needed no null check because the root is
      // already known to be non-null.
      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.view_month;
      // UserMonthView, UserOrderView and ShopRecommendView are resolved exactly like the platform
      // views; a null result from any of them triggers the same error path.
      UserMonthView viewMonth = ViewBindings.findChildViewById(rootView, id);
      if (viewMonth == null) {
        break missingId;
      }

      id = R.id.view_order;
      UserOrderView viewOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewOrder == null) {
        break missingId;
      }

      id = R.id.view_shop_recommend;
      ShopRecommendView viewShopRecommend = ViewBindings.findChildViewById(rootView, id);
      if (viewShopRecommend == null) {
        break missingId;
      }

      // The root is cast again here for the private root field. Both casts succeed or fail
      // together, since they cast the same object.
      return new FragmentMineBinding((SmartRefreshLayout) rootView, ivAvatar, ivGoldRecycle,
          ivPhoneRecycle, llAvatar, llContent, llService, llSetting, llShopCar, llUserInfo,
          llWallet, refreshLayout, rlTop, tvName, tvPhone, viewMonth, viewOrder,
          viewShopRecommend);
    }
    // Reached only through a break; getResourceName converts the failed numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
