/*
 * Gives typed access to the views of the activity_gold_recycle layout, so callers can reach them
 * without repeated lookups. Both inflate methods build the view tree and finish by calling bind; a
 * caller holding an already inflated tree can call bind directly. bind resolves all twenty-three
 * child views by resource id in a fixed order. Only when every lookup succeeds does it hand them
 * to the private constructor, which stores them in final fields. A single missing view aborts the
 * whole binding with an exception naming that id.
 */
package com.brilano.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.mine.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

/**
 * The constructor is private, so every instance comes from bind and therefore has every view field
 * resolved.
 */
public final class ActivityGoldRecycleBinding implements ViewBinding {
  /**
   * This is the same object the caller passed to bind, cast to ConstraintLayout, so it is the top
   * of the inflated layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and assigned once. None can be null, because bind never
   * reaches the constructor when any lookup returns null.
   */
  @NonNull
  public final BLConstraintLayout clMiddle;

  @NonNull
  public final BLConstraintLayout clTop;

  @NonNull
  public final ImageView ivStep1;

  @NonNull
  public final ImageView ivStep2;

  @NonNull
  public final ImageView ivStep3;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final BLLinearLayout llBottom;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final RelativeLayout rlRootTop;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  /**
   * Unlike text1, text2 and text4, this field is typed BLTextView. The layout must declare it with
   * that class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final BLTextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final BLTextView tvAdd;

  @NonNull
  public final BLTextView tvOrder;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final BLTextView tvSub;

  @NonNull
  public final BLTextView tvSubmit;

  @NonNull
  public final BLTextView tvWeight;

  /**
   * Performs no checks of its own, so bind is the only place that guarantees the non-null views
   * stored here.
   */
  private ActivityGoldRecycleBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout clMiddle, @NonNull BLConstraintLayout clTop,
      @NonNull ImageView ivStep1, @NonNull ImageView ivStep2, @NonNull ImageView ivStep3,
      @NonNull View line, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull LinearLayout ll3, @NonNull LinearLayout llBack, @NonNull BLLinearLayout llBottom,
      @NonNull LinearLayout llPrice, @NonNull RelativeLayout rlRootTop, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull BLTextView text3, @NonNull TextView text4,
      @NonNull BLTextView tvAdd, @NonNull BLTextView tvOrder, @NonNull TextView tvPrice,
      @NonNull BLTextView tvSub, @NonNull BLTextView tvSubmit, @NonNull BLTextView tvWeight) {
    this.rootView = rootView;
    this.clMiddle = clMiddle;
    this.clTop = clTop;
    this.ivStep1 = ivStep1;
    this.ivStep2 = ivStep2;
    this.ivStep3 = ivStep3;
    this.line = line;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.llBack = llBack;
    this.llBottom = llBottom;
    this.llPrice = llPrice;
    this.rlRootTop = rlRootTop;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.tvAdd = tvAdd;
    this.tvOrder = tvOrder;
    this.tvPrice = tvPrice;
    this.tvSub = tvSub;
    this.tvSubmit = tvSubmit;
    this.tvWeight = tvWeight;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout so callers need no cast, and returns
   * the same root for the life of the binding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes get no LayoutParams from a container
   * and nothing is attached. The caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static ActivityGoldRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true, parent is dereferenced at
   * addView.
   */
  @NonNull
  public static ActivityGoldRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so parent only supplies LayoutParams and the
    // returned view is the layout root rather than parent. Attaching happens afterwards through
    // addView.
    View root = inflater.inflate(R.layout.activity_gold_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGoldRecycleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before each lookup, so after a break out of this labeled block it still
    // holds the id that failed. The code after the block is reached only through such a break.
    missingId: {
      id = R.id.clMiddle;
      // A null result means no view with this id sits under rootView, for example when a layout
      // variant omits it. The first such null ends the block, and later ids are not checked.
      BLConstraintLayout clMiddle = ViewBindings.findChildViewById(rootView, id);
      if (clMiddle == null) {
        break missingId;
      }

      id = R.id.clTop;
      BLConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.ivStep1;
      ImageView ivStep1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep1 == null) {
        break missingId;
      }

      id = R.id.ivStep2;
      ImageView ivStep2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep2 == null) {
        break missingId;
      }

      id = R.id.ivStep3;
      ImageView ivStep3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep3 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llBottom;
      BLLinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.rl_root_top;
      RelativeLayout rlRootTop = ViewBindings.findChildViewById(rootView, id);
      if (rlRootTop == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      BLTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      BLTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      BLTextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSub;
      BLTextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      BLTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      BLTextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. Arguments are matched by position, and several
      // share a type, so swapping two of them, such as text1 and text2, would compile yet bind the
      // wrong views.
      return new ActivityGoldRecycleBinding((ConstraintLayout) rootView, clMiddle, clTop, ivStep1,
          ivStep2, ivStep3, line, ll1, ll2, ll3, llBack, llBottom, llPrice, rlRootTop, text1, text2,
          text3, text4, tvAdd, tvOrder, tvPrice, tvSub, tvSubmit, tvWeight);
    }
    // Turns the failing integer id into its full resource name, of the form package:id/entry. For
    // example, a missing tvWeight gives a message ending in id/tvWeight.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
