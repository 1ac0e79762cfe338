/*
 * View binding for the activity_scale_pic_item layout. Its root is a LinearLayout, and the binding
 * exposes the ScaleView with id scale_pic_item. Both inflate overloads end in bind, which looks up
 * that view and throws if it is absent.
 */
package com.brilano.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.base.R;
import com.brilano.bigphoto.ScaleView;

public final class ActivityScalePicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaleView scalePicItem;

  private ActivityScalePicItemBinding(@NonNull LinearLayout rootView,
      @NonNull ScaleView scalePicItem) {
    this.rootView = rootView;
    this.scalePicItem = scalePicItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScalePicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScalePicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards only on request, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scale_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScalePicItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets a failed lookup break straight to the error path while id still
    // holds the id that was not found.
    missingId: {
      id = R.id.scale_pic_item;
      ScaleView scalePicItem = ViewBindings.findChildViewById(rootView, id);
      if (scalePicItem == null) {
        break missingId;
      }

      // The cast assumes the given root is the layout's LinearLayout.
      return new ActivityScalePicItemBinding((LinearLayout) rootView, scalePicItem);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
