/*
 * Binds the dialog_back_up_desc layout, whose root is a LinearLayout, to typed fields for its text
 * view and its button view. Inflation and binding follow the same path as the other bindings:
 * inflate builds the tree and bind looks up both children in order. bind throws with the resource
 * name of the first ID it cannot find.
 */
package com.brilano.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.common.view.UserButtonView;
import com.brilano.mine.R;

public final class DialogBackUpDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final UserButtonView viewConfig;

  private DialogBackUpDescBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
      @NonNull UserButtonView viewConfig) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.viewConfig = viewConfig;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackUpDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackUpDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, and attaching is done
    // separately with addView.
    View root = inflater.inflate(R.layout.dialog_back_up_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackUpDescBinding bind(@NonNull View rootView) {
    int id;
    // If tv_content is absent, the break leaves id at R.id.tv_content, and the view_config lookup
    // is skipped.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view_config;
      UserButtonView viewConfig = ViewBindings.findChildViewById(rootView, id);
      if (viewConfig == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a LinearLayout.
      return new DialogBackUpDescBinding((LinearLayout) rootView, tvContent, viewConfig);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
