/*
 * Binds the activity_comment layout to typed references for eleven of its views plus its
 * LinearLayout root. Both inflate overloads funnel into bind, and a caller that already holds an
 * inflated view can call bind directly. bind looks up every required id in a fixed order and calls
 * the private constructor only after all of them are found, so each public field of a built
 * instance is non-null. The first id that can't be found stops the lookups and is reported by name
 * in a NullPointerException.
 */
package com.brilano.order.databinding;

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

import com.brilano.common.view.CommonRoundImageView;
import com.brilano.order.R;
import com.brilano.rclayout.RCImageView;

/**
 * Implementing ViewBinding lets shared code reach the layout root through getRoot without knowing
 * this class.
 */
public final class ActivityCommentBinding implements ViewBinding {
  /**
   * Layout root; bind casts the view it receives to LinearLayout, so a root of any other type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCamera;

  @NonNull
  public final RCImageView ivImage;

  @NonNull
  public final CommonRoundImageView ivShopImage;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout llCamera;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final RelativeLayout llTop;

  /**
   * The only editable field: it is typed AppCompatEditText, while the other text fields are
   * AppCompatTextView.
   */
  @NonNull
  public final AppCompatEditText tvContent;

  @NonNull
  public final AppCompatTextView tvShopTitle;

  @NonNull
  public final AppCompatTextView tvSubmit;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind after every view has been found; the arguments are
   * positional and must stay in the order bind passes them.
   */
  private ActivityCommentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCamera, @NonNull RCImageView ivImage,
      @NonNull CommonRoundImageView ivShopImage, @NonNull LinearLayout llBack,
      @NonNull RelativeLayout llCamera, @NonNull LinearLayout llComment,
      @NonNull RelativeLayout llTop, @NonNull AppCompatEditText tvContent,
      @NonNull AppCompatTextView tvShopTitle, @NonNull AppCompatTextView tvSubmit,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivCamera = ivCamera;
    this.ivImage = ivImage;
    this.ivShopImage = ivShopImage;
    this.llBack = llBack;
    this.llCamera = llCamera;
    this.llComment = llComment;
    this.llTop = llTop;
    this.tvContent = tvContent;
    this.tvShopTitle = tvShopTitle;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout root is inflated without layout params from any container and
   * is left unattached.
   */
  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout's own root rather than parent,
    // which is the view bind expects; attaching is then done by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block and skips the constructor call; for example, if
    // iv_camera is found but iv_image is not, the break leaves id equal to R.id.iv_image.
    missingId: {
      id = R.id.iv_camera;
      AppCompatImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_image;
      RCImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_shop_image;
      CommonRoundImageView ivShopImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShopImage == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_camera;
      RelativeLayout llCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_top;
      RelativeLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatEditText tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_shop_title;
      AppCompatTextView tvShopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShopTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityCommentBinding((LinearLayout) rootView, ivCamera, ivImage, ivShopImage,
          llBack, llCamera, llComment, llTop, tvContent, tvShopTitle, tvSubmit, tvTitle);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
