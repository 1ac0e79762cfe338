/*
 * Wraps the item_banner_mode layout, whose root is itself the banner CommonImageView, so binding
 * needs no child lookups. inflate creates the view detached, attaches it only on request, and bind
 * just casts the root.
 */
package com.brilano.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brilano.common.R;
import com.brilano.common.view.CommonImageView;

public final class ItemBannerModeBinding implements ViewBinding {
  @NonNull
  private final CommonImageView rootView;

  @NonNull
  public final CommonImageView bannerImage;

  private ItemBannerModeBinding(@NonNull CommonImageView rootView,
      @NonNull CommonImageView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public CommonImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banner_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerModeBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so this explicit test gives a clear
    // message before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view here, so bannerImage and getRoot() return the same object. A root
    // of another type throws ClassCastException.
    CommonImageView bannerImage = (CommonImageView) rootView;

    return new ItemBannerModeBinding((CommonImageView) rootView, bannerImage);
  }
}
