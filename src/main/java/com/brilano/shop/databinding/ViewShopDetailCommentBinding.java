/*
 * Wraps view_shop_detail_comment, the comment section of the product page: a see-all row, a count
 * text and two ShopCommentView slots. inflate hands the new tree to bind; bind also accepts a tree
 * built elsewhere. bind looks up the four children in order, and a failure throws
 * NullPointerException with the missing id's name. Both comment slots are always required, so the
 * layout has to hold two even when fewer comments are shown.
 */
package com.brilano.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.shop.R;
import com.brilano.shop.view.ShopCommentView;

/**
 * Binding for view_shop_detail_comment: the review count, the see-all row and two reviews.
 */
public final class ViewShopDetailCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCommentAll;

  @NonNull
  public final AppCompatTextView tvCommentSum;

  /**
   * Type ShopCommentView; the view found under view_comment_one must be that class or the lookup
   * throws ClassCastException.
   */
  @NonNull
  public final ShopCommentView viewCommentOne;

  @NonNull
  public final ShopCommentView viewCommentTwo;

  /**
   * Private; bind calls it after all four views are resolved.
   */
  private ViewShopDetailCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCommentAll, @NonNull AppCompatTextView tvCommentSum,
      @NonNull ShopCommentView viewCommentOne, @NonNull ShopCommentView viewCommentTwo) {
    this.rootView = rootView;
    this.llCommentAll = llCommentAll;
    this.tvCommentSum = tvCommentSum;
    this.viewCommentOne = viewCommentOne;
    this.viewCommentTwo = viewCommentTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that inflate returns the section's root and not its parent.
    View root = inflater.inflate(R.layout.view_shop_detail_comment, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopDetailCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups go ll_comment_all, tv_comment_sum, view_comment_one, view_comment_two. If
    // view_comment_two is absent, the first three pass and the message names view_comment_two.
    missingId: {
      id = R.id.ll_comment_all;
      LinearLayout llCommentAll = ViewBindings.findChildViewById(rootView, id);
      if (llCommentAll == null) {
        break missingId;
      }

      id = R.id.tv_comment_sum;
      AppCompatTextView tvCommentSum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentSum == null) {
        break missingId;
      }

      id = R.id.view_comment_one;
      ShopCommentView viewCommentOne = ViewBindings.findChildViewById(rootView, id);
      if (viewCommentOne == null) {
        break missingId;
      }

      id = R.id.view_comment_two;
      ShopCommentView viewCommentTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewCommentTwo == null) {
        break missingId;
      }

      // The passed root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewShopDetailCommentBinding((LinearLayout) rootView, llCommentAll, tvCommentSum,
          viewCommentOne, viewCommentTwo);
    }
    // Converts the id from the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
