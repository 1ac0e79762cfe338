/*
 * Binds a label list item made of a heading text view and a `FlowLayout` container. `inflate`
 * builds the tree from `R.layout.item_shop_label_list` and calls `bind`. `bind` requires
 * `tv_label_name` and `view_flow` to exist under the root, and otherwise throws a
 * `NullPointerException` naming the first missing id.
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

import com.brilano.common.view.FlowLayout;
import com.brilano.shop.R;

public final class ItemShopLabelListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvLabelName;

  @NonNull
  public final FlowLayout viewFlow;

  private ItemShopLabelListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvLabelName, @NonNull FlowLayout viewFlow) {
    this.rootView = rootView;
    this.tvLabelName = tvLabelName;
    this.viewFlow = viewFlow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopLabelListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopLabelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shop_label_list, parent, false);
    // `parent` must be non-null when `attachToParent` is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopLabelListBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // The heading is checked first. If both views are absent, only `tv_label_name` is reported,
    // because the block exits on the first failure.
    missingId: {
      id = R.id.tv_label_name;
      AppCompatTextView tvLabelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelName == null) {
        break missingId;
      }

      id = R.id.view_flow;
      FlowLayout viewFlow = ViewBindings.findChildViewById(rootView, id);
      if (viewFlow == null) {
        break missingId;
      }

      // Reached only when both lookups returned a view. The root must be a `LinearLayout` for the
      // cast to succeed.
      return new ItemShopLabelListBinding((LinearLayout) rootView, tvLabelName, viewFlow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
