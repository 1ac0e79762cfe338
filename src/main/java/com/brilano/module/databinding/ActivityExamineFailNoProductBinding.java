/*
 * Binds the examine-fail layout that has no product views, a LinearLayout root with two
 * LinearLayouts, a RelativeLayout and a title text view, to typed final fields. Both inflate
 * overloads inflate without attaching, attach by hand if asked, and pass the root to bind. bind
 * resolves the four ids in order and throws on the first missing one.
 */
package com.brilano.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.module.R;

/**
 * Only bind can create an instance, so each of the four child fields has been null-checked before
 * use.
 */
public final class ActivityExamineFailNoProductBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llBack;

    @NonNull
    public final LinearLayout llExamine;

    @NonNull
    public final RelativeLayout rlRootTop;

    @NonNull
    public final AppCompatTextView tvTitle;

    private ActivityExamineFailNoProductBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llBack, @NonNull LinearLayout llExamine,
            @NonNull RelativeLayout rlRootTop, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.llBack = llBack;
        this.llExamine = llExamine;
        this.rlRootTop = rlRootTop;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExamineFailNoProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExamineFailNoProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A parent given with attachToParent false only supplies layout params for the root; with
        // attachToParent true, it must not be null.
        View root = inflater.inflate(R.layout.activity_examine_fail_no_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExamineFailNoProductBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is updated before each lookup, so a break leaves it on the missing view; if llExamine
        // is absent, rl_root_top and tvTitle are never searched and the message names llExamine.
        missingId: {
            id = R.id.ll_back;
            LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
            if (llBack == null) {
                break missingId;
            }

            id = R.id.llExamine;
            LinearLayout llExamine = ViewBindings.findChildViewById(rootView, id);
            if (llExamine == null) {
                break missingId;
            }

            id = R.id.rl_root_top;
            RelativeLayout rlRootTop = ViewBindings.findChildViewById(rootView, id);
            if (rlRootTop == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after the four lookups returned views; the cast needs a LinearLayout
            // root.
            return new ActivityExamineFailNoProductBinding((LinearLayout) rootView, llBack,
                    llExamine, rlRootTop, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is reported as a NullPointerException carrying the resource name, never as a
        // binding with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
