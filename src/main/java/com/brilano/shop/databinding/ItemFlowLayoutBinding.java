/*
 * Wraps the flow layout item view, exposing its round image and its text view as final fields.
 * `inflate` turns `R.layout.item_flow_layout` into a view tree, optionally adds it to the parent,
 * and passes it to `bind`. `bind` resolves `iv_label` and then `tv_content`. It either returns a
 * binding or throws, naming the first id it could not find.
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

import com.brilano.common.view.CommonRoundImageView;
import com.brilano.shop.R;

public final class ItemFlowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonRoundImageView ivLabel;

  @NonNull
  public final AppCompatTextView tvContent;

  private ItemFlowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CommonRoundImageView ivLabel, @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.ivLabel = ivLabel;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_flow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlowLayoutBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_label;
      // `findChildViewById` returns null when no view with this id exists under the root. The
      // result is assigned without a class check, so a view of another type that carries this id
      // fails with a `ClassCastException`.
      CommonRoundImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast to `LinearLayout`, so `bind` only succeeds on a tree whose top view is a
      // `LinearLayout`.
      return new ItemFlowLayoutBinding((LinearLayout) rootView, ivLabel, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
