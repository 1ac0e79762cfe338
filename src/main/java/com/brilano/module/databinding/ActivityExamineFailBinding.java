/*
 * Binds the examine-fail layout, a LinearLayout root whose children include a SmartRefreshLayout,
 * a RecyclerView, three LinearLayouts, a RelativeLayout and four text views, to final typed
 * fields. Callers get a binding from either inflate overload, both of which end in bind, or by
 * calling bind directly on an already inflated root. bind resolves ten ids in a fixed order and
 * either builds the binding or throws, naming the first id that had no view. Nothing in the class
 * changes after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.module.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The private constructor means each instance comes from bind, so no field is null when a caller
 * reads it.
 */
public final class ActivityExamineFailBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Field names follow the layout ids, whose naming styles differ: llExamine, refreshLayout and
     * tvTitle come from R.id.llExamine, R.id.refreshLayout and R.id.tvTitle, and the others come
     * from snake_case ids such as R.id.ll_back.
     */
    @NonNull
    public final LinearLayout llBack;

    @NonNull
    public final LinearLayout llExamine;

    @NonNull
    public final LinearLayout llProduct;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rlRootTop;

    @NonNull
    public final AppCompatTextView tvBack;

    @NonNull
    public final AppCompatTextView tvBackMoney;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Parameter order must match the argument order in bind; four AppCompatTextView parameters in
     * a row mean a swap would still compile but bind the wrong views.
     */
    private ActivityExamineFailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBack,
            @NonNull LinearLayout llExamine, @NonNull LinearLayout llProduct,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RelativeLayout rlRootTop, @NonNull AppCompatTextView tvBack,
            @NonNull AppCompatTextView tvBackMoney, @NonNull AppCompatTextView tvContent,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.llBack = llBack;
        this.llExamine = llExamine;
        this.llProduct = llProduct;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rlRootTop = rlRootTop;
        this.tvBack = tvBack;
        this.tvBackMoney = tvBackMoney;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExamineFailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root receives no parent-derived layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExamineFailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps root as the layout's own root view; addView
        // below does the attaching and throws if parent is null.
        View root = inflater.inflate(R.layout.activity_examine_fail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExamineFailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every lookup shares one exit, and id is set before each search, so after a break it
        // names the failed view; if ll_product is missing, recycler_view through tvTitle are never
        // searched.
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

            id = R.id.ll_product;
            LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
            if (llProduct == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rl_root_top;
            RelativeLayout rlRootTop = ViewBindings.findChildViewById(rootView, id);
            if (rlRootTop == null) {
                break missingId;
            }

            id = R.id.tv_back;
            AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tv_back_money;
            AppCompatTextView tvBackMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvBackMoney == null) {
                break missingId;
            }

            id = R.id.tv_content;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes rootView is a LinearLayout; binding any other kind of view throws
            // ClassCastException here.
            return new ActivityExamineFailBinding((LinearLayout) rootView, llBack, llExamine,
                    llProduct, recyclerView, refreshLayout, rlRootTop, tvBack, tvBackMoney,
                    tvContent, tvTitle);
        }
        // getResourceName gives the full package:id/entry name for the message, or throws
        // Resources.NotFoundException for an id these resources lack.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
