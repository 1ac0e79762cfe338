/*
 * Binds the activity_order_detail layout to its LinearLayout root and twenty-five child views,
 * eighteen of them AppCompatTextView and two AvoidRepeatClickLinearView. inflate(inflater) passes
 * a null parent to the three-argument overload. That overload inflates, attaches to parent only
 * when asked, and hands the root to bind. bind resolves each id in a fixed order and jumps to a
 * NullPointerException naming the first absent id. It calls the private constructor only once
 * every lookup has succeeded, so all public fields of a built binding are non-null. The binding
 * holds no other state and never changes its fields after construction.
 */
package com.brilano.order.databinding;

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

import com.brilano.common.view.AvoidRepeatClickLinearView;
import com.brilano.order.R;

/**
 * Implementing ViewBinding exposes the root through getRoot to code that only knows the interface.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout, so the layout root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llBack;

  /**
   * Typed as AvoidRepeatClickLinearView, as is llRoot; bind's assignment throws a
   * ClassCastException if the view under ll_detail or ll_root has another class.
   */
  @NonNull
  public final AvoidRepeatClickLinearView llDetail;

  @NonNull
  public final LinearLayout llOrderDetail;

  @NonNull
  public final AvoidRepeatClickLinearView llRoot;

  @NonNull
  public final LinearLayout llSendTime;

  /**
   * bind assigns the ll_top lookup to a RelativeLayout variable, so the layout must declare that
   * id on a RelativeLayout or a subclass.
   */
  @NonNull
  public final RelativeLayout llTop;

  @NonNull
  public final AppCompatTextView tvActualPay;

  /**
   * The spellings tvApilay and tvUserCantact follow the ids R.id.tv_apilay and
   * R.id.tv_user_cantact used in bind; changing an id in the layout requires changing the
   * reference there too.
   */
  @NonNull
  public final AppCompatTextView tvApilay;

  @NonNull
  public final AppCompatTextView tvCall;

  @NonNull
  public final AppCompatTextView tvCopyExpress;

  @NonNull
  public final AppCompatTextView tvCopyOrder;

  @NonNull
  public final AppCompatTextView tvExpress;

  @NonNull
  public final AppCompatTextView tvExpressAddress;

  @NonNull
  public final AppCompatTextView tvExpressCode;

  @NonNull
  public final AppCompatTextView tvFreight;

  @NonNull
  public final AppCompatTextView tvOrderCode;

  @NonNull
  public final AppCompatTextView tvPayTime;

  @NonNull
  public final AppCompatTextView tvReceive;

  @NonNull
  public final AppCompatTextView tvReceiveAddress;

  @NonNull
  public final AppCompatTextView tvSendTime;

  @NonNull
  public final AppCompatTextView tvShopName;

  @NonNull
  public final AppCompatTextView tvShopPrice;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvUserCantact;

  /**
   * Eighteen parameters share the type AppCompatTextView, so swapping two of them in the call from
   * bind still compiles but binds each field to the wrong view; keep the parameter order and the
   * argument order in bind identical.
   */
  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAlipay, @NonNull LinearLayout llBack,
      @NonNull AvoidRepeatClickLinearView llDetail, @NonNull LinearLayout llOrderDetail,
      @NonNull AvoidRepeatClickLinearView llRoot, @NonNull LinearLayout llSendTime,
      @NonNull RelativeLayout llTop, @NonNull AppCompatTextView tvActualPay,
      @NonNull AppCompatTextView tvApilay, @NonNull AppCompatTextView tvCall,
      @NonNull AppCompatTextView tvCopyExpress, @NonNull AppCompatTextView tvCopyOrder,
      @NonNull AppCompatTextView tvExpress, @NonNull AppCompatTextView tvExpressAddress,
      @NonNull AppCompatTextView tvExpressCode, @NonNull AppCompatTextView tvFreight,
      @NonNull AppCompatTextView tvOrderCode, @NonNull AppCompatTextView tvPayTime,
      @NonNull AppCompatTextView tvReceive, @NonNull AppCompatTextView tvReceiveAddress,
      @NonNull AppCompatTextView tvSendTime, @NonNull AppCompatTextView tvShopName,
      @NonNull AppCompatTextView tvShopPrice, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvUserCantact) {
    // Plain assignments with no checks, since bind has already confirmed each view is present.
    this.rootView = rootView;
    this.llAlipay = llAlipay;
    this.llBack = llBack;
    this.llDetail = llDetail;
    this.llOrderDetail = llOrderDetail;
    this.llRoot = llRoot;
    this.llSendTime = llSendTime;
    this.llTop = llTop;
    this.tvActualPay = tvActualPay;
    this.tvApilay = tvApilay;
    this.tvCall = tvCall;
    this.tvCopyExpress = tvCopyExpress;
    this.tvCopyOrder = tvCopyOrder;
    this.tvExpress = tvExpress;
    this.tvExpressAddress = tvExpressAddress;
    this.tvExpressCode = tvExpressCode;
    this.tvFreight = tvFreight;
    this.tvOrderCode = tvOrderCode;
    this.tvPayTime = tvPayTime;
    this.tvReceive = tvReceive;
    this.tvReceiveAddress = tvReceiveAddress;
    this.tvSendTime = tvSendTime;
    this.tvShopName = tvShopName;
    this.tvShopPrice = tvShopPrice;
    this.tvStatus = tvStatus;
    this.tvUserCantact = tvUserCantact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent and without attaching.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the layout root itself, which bind needs.
    // Passing parent still lets the root take layout params from it. Attaching happens afterwards
    // only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each lookup writes id before searching, so at any break id names exactly the view that was
    // missing, and views after it are not searched.
    missingId: {
      id = R.id.ll_alipay;
      LinearLayout llAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      AvoidRepeatClickLinearView llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_order_detail;
      LinearLayout llOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDetail == null) {
        break missingId;
      }

      id = R.id.ll_root;
      AvoidRepeatClickLinearView llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_send_time;
      LinearLayout llSendTime = ViewBindings.findChildViewById(rootView, id);
      if (llSendTime == null) {
        break missingId;
      }

      id = R.id.ll_top;
      RelativeLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // From here on every lookup is an AppCompatTextView, in the same order as the constructor
      // parameters.
      id = R.id.tv_actual_pay;
      AppCompatTextView tvActualPay = ViewBindings.findChildViewById(rootView, id);
      if (tvActualPay == null) {
        break missingId;
      }

      id = R.id.tv_apilay;
      AppCompatTextView tvApilay = ViewBindings.findChildViewById(rootView, id);
      if (tvApilay == null) {
        break missingId;
      }

      id = R.id.tv_call;
      AppCompatTextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_copy_express;
      AppCompatTextView tvCopyExpress = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyExpress == null) {
        break missingId;
      }

      id = R.id.tv_copy_order;
      AppCompatTextView tvCopyOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyOrder == null) {
        break missingId;
      }

      id = R.id.tv_express;
      AppCompatTextView tvExpress = ViewBindings.findChildViewById(rootView, id);
      if (tvExpress == null) {
        break missingId;
      }

      id = R.id.tv_express_address;
      AppCompatTextView tvExpressAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressAddress == null) {
        break missingId;
      }

      id = R.id.tv_express_code;
      AppCompatTextView tvExpressCode = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressCode == null) {
        break missingId;
      }

      id = R.id.tv_freight;
      AppCompatTextView tvFreight = ViewBindings.findChildViewById(rootView, id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tv_order_code;
      AppCompatTextView tvOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCode == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      AppCompatTextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      AppCompatTextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tv_receive_address;
      AppCompatTextView tvReceiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveAddress == null) {
        break missingId;
      }

      id = R.id.tv_send_time;
      AppCompatTextView tvSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTime == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      AppCompatTextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_shop_price;
      AppCompatTextView tvShopPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvShopPrice == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Last of the twenty-five lookups; passing it means every field is non-null.
      id = R.id.tv_user_cantact;
      AppCompatTextView tvUserCantact = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCantact == null) {
        break missingId;
      }

      // A root that isn't a LinearLayout throws a ClassCastException here, after all the lookups
      // have already passed.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, llAlipay, llBack, llDetail,
          llOrderDetail, llRoot, llSendTime, llTop, tvActualPay, tvApilay, tvCall, tvCopyExpress,
          tvCopyOrder, tvExpress, tvExpressAddress, tvExpressCode, tvFreight, tvOrderCode,
          tvPayTime, tvReceive, tvReceiveAddress, tvSendTime, tvShopName, tvShopPrice, tvStatus,
          tvUserCantact);
    }
    // Only reached through a break; getResourceName turns the id into its resource name for the
    // message, so a missing tv_status, for example, is reported under that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
