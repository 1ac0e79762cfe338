/*
 * Holds typed references to the views of the activity_with_draw layout, so callers read fields
 * instead of looking views up again. Both inflate overloads end in bind, and a caller may also
 * pass an already inflated root straight to bind. bind resolves nine child views by ID in a fixed
 * order and stops at the first one it cannot find, throwing with that ID's resource name. A
 * returned instance therefore holds a non-null reference in every field, and its root must be a
 * RelativeLayout because bind casts it.
 */
package com.brilano.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.common.view.UserButtonView;
import com.brilano.mine.R;

public final class ActivityWithDrawBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout rather
   * than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final RelativeLayout rlRootTop;

  @NonNull
  public final AppCompatEditText tvAlipay;

  @NonNull
  public final AppCompatTextView tvAllMoney;

  @NonNull
  public final AppCompatEditText tvMoney;

  @NonNull
  public final AppCompatEditText tvName;

  @NonNull
  public final AppCompatTextView tvWithDrawMoney;

  @NonNull
  public final UserButtonView viewDraw;

  /**
   * Private, so instances come only from bind, after every reference has passed its null check.
   */
  private ActivityWithDrawBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llEdit, @NonNull RelativeLayout rlRootTop,
      @NonNull AppCompatEditText tvAlipay, @NonNull AppCompatTextView tvAllMoney,
      @NonNull AppCompatEditText tvMoney, @NonNull AppCompatEditText tvName,
      @NonNull AppCompatTextView tvWithDrawMoney, @NonNull UserButtonView viewDraw) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.llEdit = llEdit;
    this.rlRootTop = rlRootTop;
    this.tvAlipay = tvAlipay;
    this.tvAllMoney = tvAllMoney;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvWithDrawMoney = tvWithDrawMoney;
    this.viewDraw = viewDraw;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when attaching, because inflate would otherwise return the
    // parent and bind would receive the wrong root. The parent still supplies layout params, and
    // the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_with_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithDrawBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup jumps to the shared error path after this block, and id still holds the
    // last ID tried. For example, if ll_back and ll_edit resolve but rl_root_top does not, the
    // break leaves id at R.id.rl_root_top, so the exception names the first view not found in
    // lookup order.
    missingId: {
      id = R.id.ll_back;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // if nothing matches.
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.rl_root_top;
      RelativeLayout rlRootTop = ViewBindings.findChildViewById(rootView, id);
      if (rlRootTop == null) {
        break missingId;
      }

      id = R.id.tv_alipay;
      AppCompatEditText tvAlipay = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.tv_all_money;
      AppCompatTextView tvAllMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvAllMoney == null) {
        break missingId;
      }

      id = R.id.tv_money;
      AppCompatEditText tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatEditText tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_with_draw_money;
      AppCompatTextView tvWithDrawMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvWithDrawMoney == null) {
        break missingId;
      }

      id = R.id.view_draw;
      UserButtonView viewDraw = ViewBindings.findChildViewById(rootView, id);
      if (viewDraw == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityWithDrawBinding((RelativeLayout) rootView, llBack, llEdit, rlRootTop,
          tvAlipay, tvAllMoney, tvMoney, tvName, tvWithDrawMoney, viewDraw);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
