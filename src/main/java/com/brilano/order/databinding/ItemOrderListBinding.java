/*
 * Binds the item_order_list row layout to typed fields: two LinearLayout containers, four
 * AvoidRepeatClickTextView views and six AppCompatTextView views, with the
 * AvoidRepeatClickLinearView root exposed both through getRoot() and as llRoot. Callers create a
 * row through inflate or wrap an existing view with bind, and both paths end in bind. bind
 * resolves the twelve children in a fixed order and throws a NullPointerException naming the first
 * one it cannot find. The holder keeps no state beyond these final references, so each instance
 * belongs to exactly one row.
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
import com.brilano.common.view.AvoidRepeatClickTextView;
import com.brilano.order.R;

public final class ItemOrderListBinding implements ViewBinding {
  @NonNull
  private final AvoidRepeatClickLinearView rootView;

  @NonNull
  public final LinearLayout llOrderMessage;

  /**
   * Filled with the root view itself, not with a child, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final AvoidRepeatClickLinearView llRoot;

  @NonNull
  public final LinearLayout llTick;

  /**
   * Typed as AvoidRepeatClickTextView, so the view under tv_buy must be of that class; otherwise
   * the assignment from the generic findChildViewById result throws ClassCastException.
   * tvDeleteOrder, tvLogistics and tvUpdateAddress have the same requirement.
   */
  @NonNull
  public final AvoidRepeatClickTextView tvBuy;

  @NonNull
  public final AppCompatTextView tvBuyStatusDesc;

  @NonNull
  public final AppCompatTextView tvCouponMoney;

  @NonNull
  public final AvoidRepeatClickTextView tvDeleteOrder;

  @NonNull
  public final AvoidRepeatClickTextView tvLogistics;

  @NonNull
  public final AppCompatTextView tvRecall;

  @NonNull
  public final AppCompatTextView tvShopName;

  @NonNull
  public final AvoidRepeatClickTextView tvUpdateAddress;

  @NonNull
  public final AppCompatTextView tvUserPayMoney;

  @NonNull
  public final AppCompatTextView tvUserPayMoneyAfter;

  /**
   * Private: instances come only from bind, which has already checked every argument for null and
   * passes the same view as rootView and llRoot.
   */
  private ItemOrderListBinding(@NonNull AvoidRepeatClickLinearView rootView,
      @NonNull LinearLayout llOrderMessage, @NonNull AvoidRepeatClickLinearView llRoot,
      @NonNull LinearLayout llTick, @NonNull AvoidRepeatClickTextView tvBuy,
      @NonNull AppCompatTextView tvBuyStatusDesc, @NonNull AppCompatTextView tvCouponMoney,
      @NonNull AvoidRepeatClickTextView tvDeleteOrder, @NonNull AvoidRepeatClickTextView tvLogistics,
      @NonNull AppCompatTextView tvRecall, @NonNull AppCompatTextView tvShopName,
      @NonNull AvoidRepeatClickTextView tvUpdateAddress, @NonNull AppCompatTextView tvUserPayMoney,
      @NonNull AppCompatTextView tvUserPayMoneyAfter) {
    this.rootView = rootView;
    this.llOrderMessage = llOrderMessage;
    this.llRoot = llRoot;
    this.llTick = llTick;
    this.tvBuy = tvBuy;
    this.tvBuyStatusDesc = tvBuyStatusDesc;
    this.tvCouponMoney = tvCouponMoney;
    this.tvDeleteOrder = tvDeleteOrder;
    this.tvLogistics = tvLogistics;
    this.tvRecall = tvRecall;
    this.tvShopName = tvShopName;
    this.tvUpdateAddress = tvUpdateAddress;
    this.tvUserPayMoney = tvUserPayMoney;
    this.tvUserPayMoneyAfter = tvUserPayMoneyAfter;
  }

  @Override
  @NonNull
  public AvoidRepeatClickLinearView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the parent only supplies layout
    // params; adding the row is left to the check below or to a RecyclerView.
    View root = inflater.inflate(R.layout.item_order_list, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so a break leaves it holding the id that failed; lookups
    // after the failing one never run.
    missingId: {
      id = R.id.ll_order_message;
      LinearLayout llOrderMessage = ViewBindings.findChildViewById(rootView, id);
      if (llOrderMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not an AvoidRepeatClickLinearView; this happens
      // only after ll_order_message was found.
      AvoidRepeatClickLinearView llRoot = (AvoidRepeatClickLinearView) rootView;

      id = R.id.ll_tick;
      LinearLayout llTick = ViewBindings.findChildViewById(rootView, id);
      if (llTick == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      AvoidRepeatClickTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_buy_status_desc;
      AppCompatTextView tvBuyStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyStatusDesc == null) {
        break missingId;
      }

      id = R.id.tv_coupon_money;
      AppCompatTextView tvCouponMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponMoney == null) {
        break missingId;
      }

      id = R.id.tv_delete_order;
      AvoidRepeatClickTextView tvDeleteOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteOrder == null) {
        break missingId;
      }

      id = R.id.tv_logistics;
      AvoidRepeatClickTextView tvLogistics = ViewBindings.findChildViewById(rootView, id);
      if (tvLogistics == null) {
        break missingId;
      }

      id = R.id.tv_recall;
      AppCompatTextView tvRecall = ViewBindings.findChildViewById(rootView, id);
      if (tvRecall == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      AppCompatTextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_update_address;
      AvoidRepeatClickTextView tvUpdateAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateAddress == null) {
        break missingId;
      }

      id = R.id.tv_user_pay_money;
      AppCompatTextView tvUserPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPayMoney == null) {
        break missingId;
      }

      id = R.id.tv_user_pay_money_after;
      AppCompatTextView tvUserPayMoneyAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPayMoneyAfter == null) {
        break missingId;
      }

      return new ItemOrderListBinding((AvoidRepeatClickLinearView) rootView, llOrderMessage, llRoot,
          llTick, tvBuy, tvBuyStatusDesc, tvCouponMoney, tvDeleteOrder, tvLogistics, tvRecall,
          tvShopName, tvUpdateAddress, tvUserPayMoney, tvUserPayMoneyAfter);
    }
    // Example: if tv_recall is missing, the seven lookups before it succeed, the block breaks with
    // id equal to R.id.tv_recall, and the message names tv_recall even if tv_shop_name is also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
