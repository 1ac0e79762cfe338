/*
 * Builds the product detail screen from activity_shop_detail and exposes its back button, banner
 * position and detail texts, banner pager and four custom sections as final fields. inflate
 * creates the view tree and passes it to bind, and bind can also be called on a view tree that
 * already exists. bind looks up ten ids in a fixed order and throws on the first one it cannot
 * find, so a binding object only exists when all ten views are present. getRoot returns the
 * LinearLayout that was passed to bind.
 */
package com.brilano.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.common.view.ShopRecommendView;
import com.brilano.shop.R;
import com.brilano.shop.view.ShopDetailBottomView;
import com.brilano.shop.view.ShopDetailCommentView;
import com.brilano.shop.view.ShopDetailMessageView;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Binding for activity_shop_detail: the product detail screen with its banner, sku and address
 * block, comments, rich-text description, recommended products and bottom bar.
 */
public final class ActivityShopDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final AppCompatTextView tvBannerPosition;

  @NonNull
  public final AppCompatTextView tvDetail;

  @NonNull
  public final AppCompatTextView tvRich;

  @NonNull
  public final BannerViewPager viewBanner;

  @NonNull
  public final ShopDetailBottomView viewShopBottom;

  @NonNull
  public final ShopDetailCommentView viewShopComment;

  /**
   * Typed as plain View, so any widget with this id passes the lookup; only the id has to exist.
   */
  @NonNull
  public final View viewShopCommentLine;

  @NonNull
  public final ShopDetailMessageView viewShopMessage;

  @NonNull
  public final ShopRecommendView viewShopRecommend;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has returned non-null.
   */
  private ActivityShopDetailBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlBack,
      @NonNull AppCompatTextView tvBannerPosition, @NonNull AppCompatTextView tvDetail,
      @NonNull AppCompatTextView tvRich, @NonNull BannerViewPager viewBanner,
      @NonNull ShopDetailBottomView viewShopBottom, @NonNull ShopDetailCommentView viewShopComment,
      @NonNull View viewShopCommentLine, @NonNull ShopDetailMessageView viewShopMessage,
      @NonNull ShopRecommendView viewShopRecommend) {
    this.rootView = rootView;
    this.rlBack = rlBack;
    this.tvBannerPosition = tvBannerPosition;
    this.tvDetail = tvDetail;
    this.tvRich = tvRich;
    this.viewBanner = viewBanner;
    this.viewShopBottom = viewShopBottom;
    this.viewShopComment = viewShopComment;
    this.viewShopCommentLine = viewShopCommentLine;
    this.viewShopMessage = viewShopMessage;
    this.viewShopRecommend = viewShopRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached on purpose: with attachToRoot true, LayoutInflater returns the parent, and
    // bind would then cast the wrong view.
    View root = inflater.inflate(R.layout.activity_shop_detail, parent, false);
    // addView on a null parent throws NullPointerException, so attachToParent true requires a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block acts as a single exit for every failed lookup. Ids are checked in
    // declaration order, rl_back first and view_shop_recommend last, so when several are missing
    // only the earliest is reported. For example, if both tv_detail and tv_rich are absent, the
    // message names tv_detail.
    missingId: {
      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.tv_banner_position;
      AppCompatTextView tvBannerPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerPosition == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_rich;
      AppCompatTextView tvRich = ViewBindings.findChildViewById(rootView, id);
      if (tvRich == null) {
        break missingId;
      }

      id = R.id.view_banner;
      // Each lookup infers its result type from the variable it is assigned to, so a view with the
      // right id but the wrong class fails here with ClassCastException instead of returning null.
      BannerViewPager viewBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewBanner == null) {
        break missingId;
      }

      id = R.id.view_shop_bottom;
      ShopDetailBottomView viewShopBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewShopBottom == null) {
        break missingId;
      }

      id = R.id.view_shop_comment;
      ShopDetailCommentView viewShopComment = ViewBindings.findChildViewById(rootView, id);
      if (viewShopComment == null) {
        break missingId;
      }

      id = R.id.view_shop_comment_line;
      View viewShopCommentLine = ViewBindings.findChildViewById(rootView, id);
      if (viewShopCommentLine == null) {
        break missingId;
      }

      id = R.id.view_shop_message;
      ShopDetailMessageView viewShopMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewShopMessage == null) {
        break missingId;
      }

      id = R.id.view_shop_recommend;
      ShopRecommendView viewShopRecommend = ViewBindings.findChildViewById(rootView, id);
      if (viewShopRecommend == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here; a root of another type throws ClassCastException
      // even when all ten children were found.
      return new ActivityShopDetailBinding((LinearLayout) rootView, rlBack, tvBannerPosition,
          tvDetail, tvRich, viewBanner, viewShopBottom, viewShopComment, viewShopCommentLine,
          viewShopMessage, viewShopRecommend);
    }
    // Reached only through a break, with id still holding the value from the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
