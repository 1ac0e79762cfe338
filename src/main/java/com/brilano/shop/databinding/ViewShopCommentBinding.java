/*
 * Wraps view_shop_comment, the layout for one review, and exposes its avatar image, score row,
 * content text and phone text. inflate builds the tree and passes it to bind, which looks up the
 * four children in a fixed order and throws NullPointerException naming the first missing id. Only
 * a fully resolved tree yields an instance, and the fields then point at those same views for as
 * long as the binding lives.
 */
package com.brilano.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.shop.R;

/**
 * Binding for view_shop_comment: one review with avatar, name and time, stars and text.
 */
public final class ViewShopCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAvatar;

  /**
   * Typed as LinearLayout, so the view with id ll_score must be a LinearLayout or the lookup fails
   * with ClassCastException.
   */
  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvPhone;

  /**
   * Private; bind passes the four views here only after all of them are found.
   */
  private ViewShopCommentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivAvatar, @NonNull LinearLayout llScore,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvPhone) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llScore = llScore;
    this.tvContent = tvContent;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.view_shop_comment, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checked in the order iv_avatar, ll_score, tv_content, tv_phone. If only tv_phone is missing,
    // the first three lookups succeed and the message names tv_phone.
    missingId: {
      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_score;
      LinearLayout llScore = ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to pass.
      return new ViewShopCommentBinding((LinearLayout) rootView, ivAvatar, llScore, tvContent,
          tvPhone);
    }
    // Uses the id left by the failed step to build a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
