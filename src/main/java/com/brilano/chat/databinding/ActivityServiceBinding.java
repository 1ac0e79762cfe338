/*
 * Wraps an inflated activity_service layout and holds its five named child views as fields, so
 * callers reach them without their own lookups. Both inflate methods inflate without attaching,
 * attach afterwards only when asked, and pass the root to bind. bind looks up each id in turn and
 * either builds the binding or throws, naming the first id it did not find. getRoot returns the
 * same root view that bind cast to LinearLayout.
 */
package com.brilano.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.chat.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_service: a LinearLayout root holding the title bar (ll_back), the message
 * list rv_chat inside refresh_layout, and the input row (tv_content, tv_send).
 */
public final class ActivityServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final AppCompatEditText tvContent;

  @NonNull
  public final AppCompatTextView tvSend;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each field is non-null.
   */
  private ActivityServiceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBack,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvChat,
      @NonNull AppCompatEditText tvContent, @NonNull AppCompatTextView tvSend) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.refreshLayout = refreshLayout;
    this.rvChat = rvChat;
    this.tvContent = tvContent;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against; the caller
    // places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params for that
    // parent while leaving the adding to the next step; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the view not
    // found, and the code after the block turns it into the message.
    missingId: {
      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatEditText tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_send;
      AppCompatTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The cast holds for the root of activity_service, which is a LinearLayout; any other root
      // type fails here with a ClassCastException.
      return new ActivityServiceBinding((LinearLayout) rootView, llBack, refreshLayout, rvChat,
          tvContent, tvSend);
    }
    // getResourceName gives the full name, such as com.brilano.chat:id/tv_send, so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
