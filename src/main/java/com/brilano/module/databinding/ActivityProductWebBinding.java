/*
 * Binds activity_product_web, a layout with a LinearLayout root and four required children, among
 * them a WebView and a ProgressBar exposed as final fields. inflate creates the tree without
 * attaching it, attaches it afterwards when asked, and passes it to bind. bind checks ll_back,
 * pb_web, rl_root_top and web_view in that order. It either constructs the binding or throws a
 * NullPointerException naming the first missing ID.
 */
package com.brilano.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.module.R;

public final class ActivityProductWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final ProgressBar pbWeb;

  @NonNull
  public final RelativeLayout rlRootTop;

  /**
   * Holds the same WebView instance that sits in the tree, so configuration applied through this
   * field acts on the displayed view.
   */
  @NonNull
  public final WebView webView;

  private ActivityProductWebBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBack,
      @NonNull ProgressBar pbWeb, @NonNull RelativeLayout rlRootTop, @NonNull WebView webView) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.pbWeb = pbWeb;
    this.rlRootTop = rlRootTop;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the layout root that bind needs; the later
    // addView gives the same attached result for a non-null parent.
    View root = inflater.inflate(R.layout.activity_product_web, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductWebBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.pb_web;
      ProgressBar pbWeb = ViewBindings.findChildViewById(rootView, id);
      if (pbWeb == null) {
        break missingId;
      }

      id = R.id.rl_root_top;
      RelativeLayout rlRootTop = ViewBindings.findChildViewById(rootView, id);
      if (rlRootTop == null) {
        break missingId;
      }

      // Checked last, so a layout missing both web_view and pb_web reports pb_web.
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type fails
      // here after all four lookups succeed.
      return new ActivityProductWebBinding((LinearLayout) rootView, llBack, pbWeb, rlRootTop,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
