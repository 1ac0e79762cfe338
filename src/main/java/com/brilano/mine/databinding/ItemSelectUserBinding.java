/*
 * Wraps a LinearLayout inflated from R.layout.item_select_user and keeps typed references to its
 * three text views and its center-line view. The inflate overloads inflate the layout and pass the
 * root to bind; bind can also take a root that was inflated elsewhere. Either way, bind looks up
 * each child by ID and builds the object only when all four are found, otherwise it throws. The
 * fields are final and set once in the private constructor, so a binding always refers to the
 * views under the root it was built from.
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

public final class ItemSelectUserBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as LinearLayout, so callers get the concrete root
   * type without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvCamera;

  @NonNull
  public final AppCompatTextView tvExit;

  @NonNull
  public final AppCompatTextView tvImage;

  @NonNull
  public final View txtCenterLine;

  private ItemSelectUserBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvCamera,
      @NonNull AppCompatTextView tvExit, @NonNull AppCompatTextView tvImage,
      @NonNull View txtCenterLine) {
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
  public static ItemSelectUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false and added afterwards, so root is the inflated
    // layout itself rather than the parent, which LayoutInflater returns when it attaches; the
    // parent still supplies the layout params. Passing attachToParent true requires a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_select_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectUserBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its ID.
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

      id = R.id.txt_center_line;
      View txtCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (txtCenterLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when all
      // four children were found.
      return new ItemSelectUserBinding((LinearLayout) rootView, tvCamera, tvExit, tvImage,
          txtCenterLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
