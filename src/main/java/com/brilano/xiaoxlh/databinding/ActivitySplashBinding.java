/*
 * Binds activity_splash: a FrameLayout root holding the iv_splash image and the tv_time text.
 * inflate creates the tree, adds it to a parent only on request, and hands it to bind. bind checks
 * iv_splash and then tv_time, returns a binding holding all three views, or throws a
 * NullPointerException naming the first absent ID.
 */
package com.brilano.xiaoxlh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.xiaoxlh.R;

/**
 * Binding for activity_splash: a FrameLayout root holding the iv_splash picture and the tv_time
 * countdown.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivSplash;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Called only by bind after both lookups succeed, so ivSplash and tvTime are never null.
   */
  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivSplash,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.ivSplash = ivSplash;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but with the parent keeps its layout params. The attach is done
    // by addView, so true with a null parent cannot work.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is assigned before each lookup, so the message after the block names whichever lookup
      // failed.
      id = R.id.iv_splash;
      AppCompatImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivSplash == null) {
        break missingId;
      }

      // A break here means iv_splash was present and tv_time was not.
      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ActivitySplashBinding((FrameLayout) rootView, ivSplash, tvTime);
    }
    // The resource name is resolved only on failure, so a successful bind never reads it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
