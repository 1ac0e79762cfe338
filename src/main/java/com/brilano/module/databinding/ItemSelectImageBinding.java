/*
 * Binds the item_select_image layout to its LinearLayout root, three AppCompatTextViews under
 * tv_camera, tv_exit and tv_image, and a plain View under txt_center_line. The inflate overloads
 * inflate the layout and delegate to bind. bind checks the four ids in order and throws
 * NullPointerException naming the first one that is absent.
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

public final class ItemSelectImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvCamera;

  @NonNull
  public final AppCompatTextView tvExit;

  @NonNull
  public final AppCompatTextView tvImage;

  /**
   * This is bound as a plain View, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View txtCenterLine;

  private ItemSelectImageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvCamera, @NonNull AppCompatTextView tvExit,
      @NonNull AppCompatTextView tvImage, @NonNull View txtCenterLine) {
    this.rootView = rootView;
    this.tvCamera = tvCamera;
    this.tvExit = tvExit;
    this.tvImage = tvImage;
    this.txtCenterLine = txtCenterLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params. When attachToParent is true, the addView below
    // requires it to be non-null.
    View root = inflater.inflate(R.layout.item_select_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.tv_camera;
      AppCompatTextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      AppCompatTextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_image;
      AppCompatTextView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      // This last lookup uses View as its target type, so any view type under txt_center_line is
      // accepted; only its absence fails.
      id = R.id.txt_center_line;
      View txtCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (txtCenterLine == null) {
        break missingId;
      }

      // The root cast runs only after all four children resolve, so a missing child is reported
      // before a wrong root type would raise ClassCastException.
      return new ItemSelectImageBinding((LinearLayout) rootView, tvCamera, tvExit, tvImage,
          txtCenterLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
