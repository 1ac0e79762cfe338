/*
 * Binds the item_relation layout: a LinearLayout root with six AppCompatTextViews, tv_exit and
 * tv_relation_one through tv_relation_five. Both inflate overloads inflate the layout and pass the
 * root to bind, which resolves the six ids and only then calls the private constructor, so a
 * returned instance has every field set. The lookup order is alphabetical by id (exit, five, four,
 * one, three, two), not numeric, and that order decides which id a failure reports.
 */
package com.brilano.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.module.R;

public final class ItemRelationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvExit;

  @NonNull
  public final AppCompatTextView tvRelationFive;

  @NonNull
  public final AppCompatTextView tvRelationFour;

  @NonNull
  public final AppCompatTextView tvRelationOne;

  @NonNull
  public final AppCompatTextView tvRelationThree;

  @NonNull
  public final AppCompatTextView tvRelationTwo;

  /**
   * Parameters follow the same alphabetical order as the fields, so tvRelationFive comes before
   * tvRelationOne. All share one type, so swapped arguments would still compile.
   */
  private ItemRelationBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvExit,
      @NonNull AppCompatTextView tvRelationFive, @NonNull AppCompatTextView tvRelationFour,
      @NonNull AppCompatTextView tvRelationOne, @NonNull AppCompatTextView tvRelationThree,
      @NonNull AppCompatTextView tvRelationTwo) {
    this.rootView = rootView;
    this.tvExit = tvExit;
    this.tvRelationFive = tvRelationFive;
    this.tvRelationFour = tvRelationFour;
    this.tvRelationOne = tvRelationOne;
    this.tvRelationThree = tvRelationThree;
    this.tvRelationTwo = tvRelationTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params at inflation. If attachToParent is true the root is added
    // afterwards, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.tv_exit;
      AppCompatTextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      // This is checked second. With tv_relation_five and tv_relation_one both absent, the
      // exception names tv_relation_five because it is reached first.
      id = R.id.tv_relation_five;
      AppCompatTextView tvRelationFive = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationFive == null) {
        break missingId;
      }

      id = R.id.tv_relation_four;
      AppCompatTextView tvRelationFour = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationFour == null) {
        break missingId;
      }

      id = R.id.tv_relation_one;
      AppCompatTextView tvRelationOne = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationOne == null) {
        break missingId;
      }

      id = R.id.tv_relation_three;
      AppCompatTextView tvRelationThree = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationThree == null) {
        break missingId;
      }

      id = R.id.tv_relation_two;
      AppCompatTextView tvRelationTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationTwo == null) {
        break missingId;
      }

      // The root is cast here, so a view passed to bind that is not a LinearLayout throws
      // ClassCastException even after all six children were found.
      return new ItemRelationBinding((LinearLayout) rootView, tvExit, tvRelationFive, tvRelationFour,
          tvRelationOne, tvRelationThree, tvRelationTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
