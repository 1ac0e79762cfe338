/*
 * Binds the item_mine_bill layout, whose root is an AvoidRepeatClickLinearView rather than a plain
 * framework layout. inflate builds the tree from that layout and bind finds seven required
 * children, one LinearLayout and six text views, returning them with the root in final fields;
 * getRoot returns the root typed as AvoidRepeatClickLinearView, so callers get that type without a
 * cast.
 */
package com.brilano.mine.databinding;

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
import com.brilano.mine.R;

public final class ItemMineBillBinding implements ViewBinding {
  /**
   * Typed as AvoidRepeatClickLinearView because bind casts the layout root to it.
   */
  @NonNull
  private final AvoidRepeatClickLinearView rootView;

  @NonNull
  public final LinearLayout llRecall;

  @NonNull
  public final AppCompatTextView tvAccountName;

  @NonNull
  public final AppCompatTextView tvBillMoney;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvOrderId;

  @NonNull
  public final AppCompatTextView tvPayDate;

  @NonNull
  public final AppCompatTextView tvRecallMoney;

  /**
   * Seven children plus the root; argument order matches the lookup order in bind.
   */
  private ItemMineBillBinding(@NonNull AvoidRepeatClickLinearView rootView,
      @NonNull LinearLayout llRecall, @NonNull AppCompatTextView tvAccountName,
      @NonNull AppCompatTextView tvBillMoney, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvOrderId, @NonNull AppCompatTextView tvPayDate,
      @NonNull AppCompatTextView tvRecallMoney) {
    this.rootView = rootView;
    this.llRecall = llRecall;
    this.tvAccountName = tvAccountName;
    this.tvBillMoney = tvBillMoney;
    this.tvDate = tvDate;
    this.tvOrderId = tvOrderId;
    this.tvPayDate = tvPayDate;
    this.tvRecallMoney = tvRecallMoney;
  }

  @Override
  @NonNull
  public AvoidRepeatClickLinearView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineBillBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no container yet; the root is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true the inflater would return parent instead of this root, so attaching
    // is left to the addView below.
    View root = inflater.inflate(R.layout.item_mine_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineBillBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // with its id so the error can name it.
    int id;
    missingId: {
      // ll_recall is looked up first; if it is absent, none of the text views are searched and the
      // error names ll_recall.
      id = R.id.ll_recall;
      LinearLayout llRecall = ViewBindings.findChildViewById(rootView, id);
      if (llRecall == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      AppCompatTextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_bill_money;
      AppCompatTextView tvBillMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvBillMoney == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      AppCompatTextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_pay_date;
      AppCompatTextView tvPayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDate == null) {
        break missingId;
      }

      id = R.id.tv_recall_money;
      AppCompatTextView tvRecallMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRecallMoney == null) {
        break missingId;
      }

      // If the root view's class is not AvoidRepeatClickLinearView, this cast throws
      // ClassCastException even when all seven children exist.
      return new ItemMineBillBinding((AvoidRepeatClickLinearView) rootView, llRecall,
          tvAccountName, tvBillMoney, tvDate, tvOrderId, tvPayDate, tvRecallMoney);
    }
    // getResourceName throws Resources.NotFoundException if id has no name in the resources; here
    // id always comes from R.id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
