/*
 * Binds the item_make_money layout: a LinearLayout root with six required text views, one named
 * tvExit and five named tvRelationOne to tvRelationFive. bind looks them up in alphabetical order
 * of their ids, not in the numeric order of their names, and either returns a binding holding all
 * six or throws naming the first missing one.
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

import com.brilano.mine.R;

public final class ItemMakeMoneyBinding implements ViewBinding {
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
   * Parameters follow the same alphabetical order as the lookups, so tvRelationFive comes before
   * tvRelationOne; swapping two of these same-typed arguments would still compile.
   */
  private ItemMakeMoneyBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvExit,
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
    // Returns the same LinearLayout instance passed to the constructor on every call.
    return rootView;
  }

  @NonNull
  public static ItemMakeMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): unattached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMakeMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_make_money, parent, false);
    // With attachToParent true the view is added as the last child of parent; bind still runs
    // afterwards on the root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMakeMoneyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.tv_exit;
      AppCompatTextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      // Example of the ordering: if tv_relation_four and tv_relation_one are missing, the error
      // names tv_relation_four because it is checked first.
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

      return new ItemMakeMoneyBinding((LinearLayout) rootView, tvExit, tvRelationFive,
          tvRelationFour, tvRelationOne, tvRelationThree, tvRelationTwo);
    }
    // id cannot be stale here: each break comes right after assigning the id it failed on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
