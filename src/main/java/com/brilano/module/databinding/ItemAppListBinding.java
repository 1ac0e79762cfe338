/*
 * Binds the item_app_list layout to typed fields: an AppCompatImageView under iv_logo, seven
 * TextViews, an ImageView under two, and the root LinearLayout. The inflate overloads inflate the
 * layout and hand the result to bind. bind looks up nine child ids in a fixed order and constructs
 * the object only if every lookup succeeds. The root is exposed twice, through getRoot and through
 * layout_2, and both hold the same view.
 */
package com.brilano.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.module.R;

public final class ItemAppListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivLogo;

  /**
   * This is the same object as rootView: bind sets it from the cast root and does not look it up
   * by id.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvLoadday;

  @NonNull
  public final TextView tvMaxloan;

  @NonNull
  public final TextView tvMiniloan;

  @NonNull
  public final TextView tvMonthly;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final ImageView two;

  private ItemAppListBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivLogo,
      @NonNull LinearLayout layout2, @NonNull TextView text2, @NonNull TextView tvIntroduce,
      @NonNull TextView tvLoadday, @NonNull TextView tvMaxloan, @NonNull TextView tvMiniloan,
      @NonNull TextView tvMonthly, @NonNull TextView tvProductName, @NonNull ImageView two) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.layout_2 = layout2;
    this.text2 = text2;
    this.tvIntroduce = tvIntroduce;
    this.tvLoadday = tvLoadday;
    this.tvMaxloan = tvMaxloan;
    this.tvMiniloan = tvMiniloan;
    this.tvMonthly = tvMonthly;
    this.tvProductName = tvProductName;
    this.two = two;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params without attaching. When
    // attachToParent is true the view is added here instead, so a null parent with true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first missing id. If both iv_logo and two were
      // absent, only iv_logo would be named in the exception.
      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // The root is cast directly rather than searched for by id, and the cast throws
      // ClassCastException if it is not a LinearLayout. The same reference later becomes both
      // rootView and layout_2.
      LinearLayout layout2 = (LinearLayout) rootView;

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_loadday;
      TextView tvLoadday = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadday == null) {
        break missingId;
      }

      id = R.id.tv_maxloan;
      TextView tvMaxloan = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxloan == null) {
        break missingId;
      }

      id = R.id.tv_miniloan;
      TextView tvMiniloan = ViewBindings.findChildViewById(rootView, id);
      if (tvMiniloan == null) {
        break missingId;
      }

      id = R.id.tv_monthly;
      TextView tvMonthly = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthly == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.two;
      ImageView two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      return new ItemAppListBinding((LinearLayout) rootView, ivLogo, layout2, text2, tvIntroduce,
          tvLoadday, tvMaxloan, tvMiniloan, tvMonthly, tvProductName, two);
    }
    // The last assigned id is turned into its full resource name. For a missing tv_monthly the
    // message reads "Missing required view with ID: " followed by a name ending in id/tv_monthly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
