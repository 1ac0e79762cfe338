/*
 * Binds the item_recycle_order row, whose AvoidRepeatClickLinearView root holds a LinearLayout, an
 * AppCompatTextView and an included layout wrapped in its own ViewOrderMessageBinding. bind finds
 * each child by id, then passes the included view to ViewOrderMessageBinding.bind, so callers
 * reach the included views through orderMessageLayout rather than by id. inflate creates the row
 * and ends in the same bind call.
 */
package com.brilano.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.common.view.AvoidRepeatClickLinearView;
import com.brilano.order.R;

public final class ItemRecycleOrderBinding implements ViewBinding {
  @NonNull
  private final AvoidRepeatClickLinearView rootView;

  @NonNull
  public final LinearLayout llOrderMessage;

  @NonNull
  public final AvoidRepeatClickLinearView llRoot;

  /**
   * A nested holder rather than a plain View; it is built while this holder is bound, so it is
   * ready as soon as bind returns.
   */
  @NonNull
  public final ViewOrderMessageBinding orderMessageLayout;

  @NonNull
  public final AppCompatTextView tvShopName;

  private ItemRecycleOrderBinding(@NonNull AvoidRepeatClickLinearView rootView,
      @NonNull LinearLayout llOrderMessage, @NonNull AvoidRepeatClickLinearView llRoot,
      @NonNull ViewOrderMessageBinding orderMessageLayout,
      @NonNull AppCompatTextView tvShopName) {
    this.rootView = rootView;
    this.llOrderMessage = llOrderMessage;
    this.llRoot = llRoot;
    this.orderMessageLayout = orderMessageLayout;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public AvoidRepeatClickLinearView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recycle_order, parent, false);
    // parent must be non-null when attachToParent is true; the row is added to it by hand after
    // inflating with attach false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_order_message;
      LinearLayout llOrderMessage = ViewBindings.findChildViewById(rootView, id);
      if (llOrderMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not an AvoidRepeatClickLinearView; llRoot is the
      // root itself, so it and getRoot() return the same object.
      AvoidRepeatClickLinearView llRoot = (AvoidRepeatClickLinearView) rootView;

      id = R.id.orderMessageLayout;
      // Looked up as a plain View because its type is checked only by the nested bind below.
      View orderMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderMessageLayout == null) {
        break missingId;
      }
      // Runs before tv_shop_name is looked up, and nothing here catches its exceptions, so a
      // failure inside the included layout surfaces from this call before any missing tv_shop_name
      // is reported.
      ViewOrderMessageBinding binding_orderMessageLayout = ViewOrderMessageBinding.bind(orderMessageLayout);

      id = R.id.tv_shop_name;
      AppCompatTextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      return new ItemRecycleOrderBinding((AvoidRepeatClickLinearView) rootView, llOrderMessage,
          llRoot, binding_orderMessageLayout, tvShopName);
    }
    // id holds whichever of ll_order_message, orderMessageLayout or tv_shop_name was looked up
    // last, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
