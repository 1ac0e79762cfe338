/*
 * Binds view_alipay_hb_stage, a LinearLayout row with two texts, a select image and a line view,
 * to typed fields. Each inflate call ends in bind, which fetches tv_stage, tv_stage_desc,
 * iv_select and view_line in that order. It returns the binding only when all four exist;
 * otherwise it throws a NullPointerException naming the first absent id. Each inflate call builds
 * a separate tree with its own binding, so several rows never share views.
 */
package com.brilano.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.pay.R;

/**
 * Binding for view_alipay_hb_stage: one Huabei instalment option (amount per stage, fee, tick)
 * and the line under it.
 */
public final class ViewAlipayHbStageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvStage;

  @NonNull
  public final AppCompatTextView tvStageDesc;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this, so all four views are known to be present.
   */
  private ViewAlipayHbStageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvStage, @NonNull AppCompatTextView tvStageDesc,
      @NonNull AppCompatImageView ivSelect, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvStage = tvStage;
    this.tvStageDesc = tvStageDesc;
    this.ivSelect = ivSelect;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAlipayHbStageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout attributes have no container to size against; use the
    // three-argument form when a parent is at hand.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAlipayHbStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_alipay_hb_stage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlipayHbStageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tv_stage;
      AppCompatTextView tvStage = ViewBindings.findChildViewById(rootView, id);
      if (tvStage == null) {
        break missingId;
      }

      id = R.id.tv_stage_desc;
      AppCompatTextView tvStageDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStageDesc == null) {
        break missingId;
      }

      id = R.id.iv_select;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.view_line;
      // view_line is typed as plain View, so it accepts any view class carrying that id.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a LinearLayout.
      return new ViewAlipayHbStageBinding((LinearLayout) rootView, tvStage, tvStageDesc, ivSelect,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
