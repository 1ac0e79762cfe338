/*
 * Holds typed references to the views of the view_auth_message layout. inflate builds the layout
 * and hands its root to bind, which looks up each required child by id and throws if any is
 * absent. The private constructor sets the root and the five view fields once, so a binding can
 * only be obtained through inflate or bind.
 */
package com.brilano.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.module.R;

public final class ViewAuthMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final AppCompatEditText tvName;

  @NonNull
  public final AppCompatTextView tvNameDesc;

  @NonNull
  public final AppCompatEditText tvPhone;

  @NonNull
  public final AppCompatTextView tvRelation;

  private ViewAuthMessageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContact,
      @NonNull AppCompatEditText tvName, @NonNull AppCompatTextView tvNameDesc,
      @NonNull AppCompatEditText tvPhone, @NonNull AppCompatTextView tvRelation) {
    this.rootView = rootView;
    this.llContact = llContact;
    this.tvName = tvName;
    this.tvNameDesc = tvNameDesc;
    this.tvPhone = tvPhone;
    this.tvRelation = tvRelation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAuthMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and no container's layout params
    // are applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAuthMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so the parent's layout
    // params still shape the root. bind always receives the layout root rather than the parent,
    // which inflate would return if it attached the view itself.
    View root = inflater.inflate(R.layout.view_auth_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAuthMessageBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block straight to the error path. id always holds
    // the id of the view looked up last, so the exception names the first view that is missing.
    missingId: {
      id = R.id.ll_contact;
      LinearLayout llContact = ViewBindings.findChildViewById(rootView, id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatEditText tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_desc;
      AppCompatTextView tvNameDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNameDesc == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatEditText tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_relation;
      AppCompatTextView tvRelation = ViewBindings.findChildViewById(rootView, id);
      if (tvRelation == null) {
        break missingId;
      }

      // The cast requires the passed view to be the layout's LinearLayout root; any other root
      // type throws ClassCastException.
      return new ViewAuthMessageBinding((LinearLayout) rootView, llContact, tvName, tvNameDesc,
          tvPhone, tvRelation);
    }
    // Turns the numeric id into its resource name for the message, so a layout without tv_phone
    // yields a message ending in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
