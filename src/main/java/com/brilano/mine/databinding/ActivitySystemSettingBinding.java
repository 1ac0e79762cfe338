/*
 * Holds typed references to the views of activity_system_setting, including the RecyclerView for
 * the settings rows. inflate builds the layout unattached, adds it to the parent only when
 * attachToParent is true, and then calls bind. bind finds ll_back, recycler_content and
 * rl_root_top in that order, and either returns a binding or throws naming the first one that is
 * absent.
 */
package com.brilano.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.mine.R;

/**
 * Binding for activity_system_setting: a LinearLayout root holding the title bar (rl_root_top with
 * ll_back) over the recycler_content list.
 */
public final class ActivitySystemSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBack;

  /**
   * Found but not configured here: this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerContent;

  @NonNull
  public final RelativeLayout rlRootTop;

  private ActivitySystemSettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBack,
      @NonNull RecyclerView recyclerContent, @NonNull RelativeLayout rlRootTop) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.recyclerContent = recyclerContent;
    this.rlRootTop = rlRootTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so the root is added at most once, by
    // the line below.
    View root = inflater.inflate(R.layout.activity_system_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before each lookup. For example, a layout missing only recycler_content
    // leaves id at R.id.recycler_content when the break jumps out, so the message names
    // recycler_content and rl_root_top is never searched.
    missingId: {
      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.recycler_content;
      RecyclerView recyclerContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContent == null) {
        break missingId;
      }

      id = R.id.rl_root_top;
      RelativeLayout rlRootTop = ViewBindings.findChildViewById(rootView, id);
      if (rlRootTop == null) {
        break missingId;
      }

      return new ActivitySystemSettingBinding((LinearLayout) rootView, llBack, recyclerContent,
          rlRootTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
