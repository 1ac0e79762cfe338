/*
 * Holds typed references to the views of the activity_with_draw_record layout, whose root is a
 * RelativeLayout. Both inflate overloads create the view tree and pass its root to bind, which
 * looks up six child views by ID in order. The first ID it cannot find ends the lookups and is
 * reported by name in a NullPointerException. As a result, no field of a returned instance is ever
 * null.
 */
package com.brilano.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.mine.R;

public final class ActivityWithDrawRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlRootTop;

  @NonNull
  public final AppCompatTextView tvMonthNone;

  @NonNull
  public final View viewSpace;

  /**
   * Private, so the only way to build an instance is bind, which checks each view first.
   */
  private ActivityWithDrawRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llContent,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlRootTop,
      @NonNull AppCompatTextView tvMonthNone, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.llContent = llContent;
    this.recyclerView = recyclerView;
    this.rlRootTop = rlRootTop;
    this.tvMonthNone = tvMonthNone;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithDrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithDrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout's own root rather than the parent is what bind
    // receives. The parent, when given, only provides layout params before the explicit addView.
    View root = inflater.inflate(R.layout.activity_with_draw_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithDrawRecordBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so on a break it names the view that was not found. If
    // recycler_view is absent, for example, the exception reports R.id.recycler_view, and later
    // lookups such as rl_root_top never run.
    missingId: {
      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_root_top;
      RelativeLayout rlRootTop = ViewBindings.findChildViewById(rootView, id);
      if (rlRootTop == null) {
        break missingId;
      }

      id = R.id.tv_month_none;
      AppCompatTextView tvMonthNone = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthNone == null) {
        break missingId;
      }

      id = R.id.view_space;
      // Declared as plain View, so any view type carrying this ID satisfies the lookup.
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, otherwise it throws
      // ClassCastException.
      return new ActivityWithDrawRecordBinding((RelativeLayout) rootView, llBack, llContent,
          recyclerView, rlRootTop, tvMonthNone, viewSpace);
    }
    // Only runs after a break; the numeric id is turned into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
