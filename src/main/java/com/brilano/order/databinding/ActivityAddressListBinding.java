/*
 * Gives typed access to the activity_address_list layout: two add-address views, the back row, the
 * no-data view and the recycler_content list. The inflate overloads build the root and pass it to
 * bind, which requires all five children and throws on the first one missing. Otherwise bind hands
 * the children to the private constructor, so every field of a returned binding is non-null.
 */
package com.brilano.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.order.R;

/**
 * Binding for activity_address_list: the user's addresses, the empty view and the add buttons.
 */
public final class ActivityAddressListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddAddress;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView recyclerContent;

  @NonNull
  public final AppCompatTextView tvAddAddress;

  private ActivityAddressListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAddAddress, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llNoData, @NonNull RecyclerView recyclerContent,
      @NonNull AppCompatTextView tvAddAddress) {
    this.rootView = rootView;
    this.llAddAddress = llAddAddress;
    this.llBack = llBack;
    this.llNoData = llNoData;
    this.recyclerContent = recyclerContent;
    this.tvAddAddress = tvAddAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, since attachToRoot is false. The addView below does
    // the attaching on request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressListBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by name.
    int id;
    missingId: {
      // The five lookups go ll_add_address, ll_back, ll_no_data, recycler_content, tv_add_address.
      // With recycler_content absent, id holds R.id.recycler_content at the break, so that name
      // ends up in the exception.
      id = R.id.ll_add_address;
      LinearLayout llAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddAddress == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.recycler_content;
      // The declared RecyclerView type fixes what findChildViewById returns, so a different view
      // class under recycler_content throws ClassCastException rather than reaching the null
      // check.
      RecyclerView recyclerContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContent == null) {
        break missingId;
      }

      id = R.id.tv_add_address;
      AppCompatTextView tvAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAddress == null) {
        break missingId;
      }

      return new ActivityAddressListBinding((LinearLayout) rootView, llAddAddress, llBack, llNoData,
          recyclerContent, tvAddAddress);
    }
    // Only reached through a break, so id is always the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
