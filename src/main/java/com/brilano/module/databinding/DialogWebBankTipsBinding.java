/*
 * Inflates the dialog_web_bank_tips layout, or wraps a view inflated elsewhere, and exposes its
 * RelativeLayout root and the Button found under btv_config. Both inflate overloads end in bind,
 * which can also be called directly, and bind builds the object only after the button lookup
 * succeeds.
 */
package com.brilano.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.module.R;

public final class DialogWebBankTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btvConfig;

  private DialogWebBankTipsBinding(@NonNull RelativeLayout rootView, @NonNull Button btvConfig) {
    this.rootView = rootView;
    this.btvConfig = btvConfig;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebBankTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebBankTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false so that parent only supplies layout
    // params; attaching is done by hand next, so parent must be non-null whenever attachToParent
    // is true or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_web_bank_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebBankTipsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.btv_config;
      Button btvConfig = ViewBindings.findChildViewById(rootView, id);
      if (btvConfig == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new DialogWebBankTipsBinding((RelativeLayout) rootView, btvConfig);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
