/*
 * Binds the item_select_date layout: a LinearLayout root holding three text views and one plain
 * View. bind finds all four by id and keeps them in final fields; inflate builds the layout and
 * hands its root to bind.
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

public final class ItemSelectDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvCamera;

  @NonNull
  public final AppCompatTextView tvExit;

  @NonNull
  public final AppCompatTextView tvImage;

  /**
   * Typed as View, so only View methods are available without a cast.
   */
  @NonNull
  public final View txtCenterLine;

  /**
   * Private; every argument comes from a successful lookup in bind.
   */
  private ItemSelectDateBinding(@NonNull LinearLayout rootView,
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
  public static ItemSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; bind then receives the inflated root itself,
    // not parent.
    View root = inflater.inflate(R.layout.item_select_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectDateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // with its id so the error can name it.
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

      // Looked up last, so a missing txt_center_line is reported only when the three text views
      // were all found.
      id = R.id.txt_center_line;
      // findChildViewById is generic, so this lookup accepts any view type for the id.
      View txtCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (txtCenterLine == null) {
        break missingId;
      }

      return new ItemSelectDateBinding((LinearLayout) rootView, tvCamera, tvExit, tvImage,
          txtCenterLine);
    }
    // For example, with tv_image absent but tv_camera and tv_exit present, id holds R.id.tv_image
    // here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
