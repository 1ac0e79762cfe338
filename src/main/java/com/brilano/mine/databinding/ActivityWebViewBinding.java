/*
 * Holds typed references to the views of activity_web_view: the title bar parts and the WebView
 * page. inflate builds the layout unattached, optionally adds it to a parent, then calls bind.
 * bind needs all four of ll_back, rl_root_top, tv_title and view_web; if any is absent it throws a
 * NullPointerException naming the first missing id.
 */
package com.brilano.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.mine.R;

/**
 * Binding for activity_web_view: a LinearLayout root holding the title bar (rl_root_top with ll_back
 * and tv_title) over the view_web page.
 */
public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout rlRootTop;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only located here; this binding applies no WebView settings, client or URL.
   */
  @NonNull
  public final WebView viewWeb;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBack,
      @NonNull RelativeLayout rlRootTop, @NonNull AppCompatTextView tvTitle,
      @NonNull WebView viewWeb) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.rlRootTop = rlRootTop;
    this.tvTitle = tvTitle;
    this.viewWeb = viewWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The break exits as soon as one lookup fails, so later ids are not searched: if tv_title is
    // missing, id holds R.id.tv_title at the break, view_web is skipped, and the error names
    // tv_title.
    missingId: {
      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.rl_root_top;
      RelativeLayout rlRootTop = ViewBindings.findChildViewById(rootView, id);
      if (rlRootTop == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_web;
      WebView viewWeb = ViewBindings.findChildViewById(rootView, id);
      if (viewWeb == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((LinearLayout) rootView, llBack, rlRootTop, tvTitle,
          viewWeb);
    }
    // The numeric id is turned into its full resource name so the error shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
