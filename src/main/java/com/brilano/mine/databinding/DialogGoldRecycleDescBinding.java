/*
 * Binds the dialog_gold_recycle_desc layout to typed fields for a line view and two text views
 * under a BLConstraintLayout root. bind looks up the three children in order (line, tvContent,
 * tvTitle) and returns an instance only when all three are found. Otherwise it throws a
 * NullPointerException naming the first absent ID. The inflate overloads build the tree first and
 * then delegate to bind.
 */
package com.brilano.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.mine.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLView;

public final class DialogGoldRecycleDescBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final BLView line;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogGoldRecycleDescBinding(@NonNull BLConstraintLayout rootView, @NonNull BLView line,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.line = line;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoldRecycleDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoldRecycleDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the layout root, then attaches by hand only when asked.
    View root = inflater.inflate(R.layout.dialog_gold_recycle_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoldRecycleDescBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The IDs here are R.id.line, R.id.tvContent and R.id.tvTitle. tvContent is a separate
      // resource from the R.id.tv_content used by other layouts, so renaming either one affects
      // only its own lookups.
      id = R.id.line;
      BLView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a BLConstraintLayout root and throws ClassCastException otherwise.
      return new DialogGoldRecycleDescBinding((BLConstraintLayout) rootView, line, tvContent,
          tvTitle);
    }
    // id holds the ID whose lookup failed, and getResourceName gives its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
