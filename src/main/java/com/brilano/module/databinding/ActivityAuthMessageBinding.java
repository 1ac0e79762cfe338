/*
 * Wraps the auth-message layout, a RelativeLayout root holding two EditText inputs, six image
 * views, five LinearLayouts, a top RelativeLayout, five text views, two UserButtonView instances
 * and two plain views, and gives callers a typed final field for each one. Both inflate overloads
 * end in bind, which looks up each child by id in a fixed order. bind then either builds the
 * binding through the private constructor or throws, naming the first id it could not find.
 * Nothing changes after construction, so reading a field or getRoot is a plain field read.
 */
package com.brilano.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilano.common.view.DiscolorationTextView;
import com.brilano.common.view.UserButtonView;
import com.brilano.module.R;

/**
 * The constructor is private, so every instance comes from bind, and every field has passed bind's
 * null check before a caller can read it.
 */
public final class ActivityAuthMessageBinding implements ViewBinding {

    /**
     * Exposed through getRoot, which narrows the ViewBinding return type to RelativeLayout; bind
     * casts the view it receives to this type.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field holds the child whose id matches its name, e.g. etvIdCard is the view
     * found for R.id.etv_id_card, and is assigned once in the constructor.
     */
    @NonNull
    public final EditText etvIdCard;

    @NonNull
    public final EditText etvRealName;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivBackCamera;

    @NonNull
    public final AppCompatImageView ivFront;

    @NonNull
    public final AppCompatImageView ivFrontCamera;

    @NonNull
    public final AppCompatImageView ivSelect;

    @NonNull
    public final AppCompatImageView ivUnSelect;

    @NonNull
    public final LinearLayout llBack;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llIdCard;

    @NonNull
    public final LinearLayout llIdCardMessage;

    @NonNull
    public final LinearLayout llIdHand;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final AppCompatTextView tvDesc;

    @NonNull
    public final AppCompatTextView tvIdCard;

    @NonNull
    public final DiscolorationTextView tvProtocol;

    @NonNull
    public final AppCompatTextView tvRealName;

    @NonNull
    public final AppCompatTextView tvSwitch;

    @NonNull
    public final UserButtonView viewAdd;

    @NonNull
    public final UserButtonView viewAuth;

    @NonNull
    public final View viewSpaceOne;

    @NonNull
    public final View viewSpaceTwo;

    /**
     * Only stores its arguments, in the order bind passes them; six AppCompatImageView parameters
     * sit together, so swapping two of them would still compile but wire the wrong views.
     */
    private ActivityAuthMessageBinding(@NonNull RelativeLayout rootView, @NonNull EditText etvIdCard,
            @NonNull EditText etvRealName, @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivBackCamera, @NonNull AppCompatImageView ivFront,
            @NonNull AppCompatImageView ivFrontCamera, @NonNull AppCompatImageView ivSelect,
            @NonNull AppCompatImageView ivUnSelect, @NonNull LinearLayout llBack,
            @NonNull LinearLayout llContent, @NonNull LinearLayout llIdCard,
            @NonNull LinearLayout llIdCardMessage, @NonNull LinearLayout llIdHand,
            @NonNull RelativeLayout rlTop, @NonNull AppCompatTextView tvDesc,
            @NonNull AppCompatTextView tvIdCard, @NonNull DiscolorationTextView tvProtocol,
            @NonNull AppCompatTextView tvRealName, @NonNull AppCompatTextView tvSwitch,
            @NonNull UserButtonView viewAdd, @NonNull UserButtonView viewAuth,
            @NonNull View viewSpaceOne, @NonNull View viewSpaceTwo) {
        this.rootView = rootView;
        this.etvIdCard = etvIdCard;
        this.etvRealName = etvRealName;
        this.ivBack = ivBack;
        this.ivBackCamera = ivBackCamera;
        this.ivFront = ivFront;
        this.ivFrontCamera = ivFrontCamera;
        this.ivSelect = ivSelect;
        this.ivUnSelect = ivUnSelect;
        this.llBack = llBack;
        this.llContent = llContent;
        this.llIdCard = llIdCard;
        this.llIdCardMessage = llIdCardMessage;
        this.llIdHand = llIdHand;
        this.rlTop = rlTop;
        this.tvDesc = tvDesc;
        this.tvIdCard = tvIdCard;
        this.tvProtocol = tvProtocol;
        this.tvRealName = tvRealName;
        this.tvSwitch = tvSwitch;
        this.viewAdd = viewAdd;
        this.viewAuth = viewAuth;
        this.viewSpaceOne = viewSpaceOne;
        this.viewSpaceTwo = viewSpaceTwo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAuthMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params and is not attached; the
        // caller has to place getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAuthMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the returned view is the layout's own root
        // rather than the parent; a non-null parent is still used to build the root's layout
        // params.
        View root = inflater.inflate(R.layout.activity_auth_message, parent, false);
        // Attaching is done by hand, so attachToParent true requires a non-null parent, otherwise
        // addView fails with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing child throws only after the root has already
        // been added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityAuthMessageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every failed lookup jumps to the shared error path after the block; id is assigned
        // before each lookup, so at the break it still holds the id that failed.
        missingId: {
            // Lookups stop at the first miss: if etv_id_card is found but etv_real_name is not, id
            // is R.id.etv_real_name at the break, the remaining lookups never run, and the message
            // names etv_real_name.
            id = R.id.etv_id_card;
            // A null result, meaning no view with this id under rootView, is what leaves the block
            // early; a view with this id but of another type throws ClassCastException at this
            // assignment instead.
            EditText etvIdCard = ViewBindings.findChildViewById(rootView, id);
            if (etvIdCard == null) {
                break missingId;
            }

            id = R.id.etv_real_name;
            EditText etvRealName = ViewBindings.findChildViewById(rootView, id);
            if (etvRealName == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_back_camera;
            AppCompatImageView ivBackCamera = ViewBindings.findChildViewById(rootView, id);
            if (ivBackCamera == null) {
                break missingId;
            }

            id = R.id.iv_front;
            AppCompatImageView ivFront = ViewBindings.findChildViewById(rootView, id);
            if (ivFront == null) {
                break missingId;
            }

            id = R.id.iv_front_camera;
            AppCompatImageView ivFrontCamera = ViewBindings.findChildViewById(rootView, id);
            if (ivFrontCamera == null) {
                break missingId;
            }

            id = R.id.iv_select;
            AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.iv_un_select;
            AppCompatImageView ivUnSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivUnSelect == null) {
                break missingId;
            }

            id = R.id.ll_back;
            LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
            if (llBack == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.ll_id_card;
            LinearLayout llIdCard = ViewBindings.findChildViewById(rootView, id);
            if (llIdCard == null) {
                break missingId;
            }

            id = R.id.ll_id_card_message;
            LinearLayout llIdCardMessage = ViewBindings.findChildViewById(rootView, id);
            if (llIdCardMessage == null) {
                break missingId;
            }

            id = R.id.ll_id_hand;
            LinearLayout llIdHand = ViewBindings.findChildViewById(rootView, id);
            if (llIdHand == null) {
                break missingId;
            }

            id = R.id.rl_top;
            RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_id_card;
            AppCompatTextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
            if (tvIdCard == null) {
                break missingId;
            }

            id = R.id.tv_protocol;
            DiscolorationTextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
            if (tvProtocol == null) {
                break missingId;
            }

            id = R.id.tv_real_name;
            AppCompatTextView tvRealName = ViewBindings.findChildViewById(rootView, id);
            if (tvRealName == null) {
                break missingId;
            }

            id = R.id.tv_switch;
            AppCompatTextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
            if (tvSwitch == null) {
                break missingId;
            }

            id = R.id.view_add;
            UserButtonView viewAdd = ViewBindings.findChildViewById(rootView, id);
            if (viewAdd == null) {
                break missingId;
            }

            id = R.id.view_auth;
            UserButtonView viewAuth = ViewBindings.findChildViewById(rootView, id);
            if (viewAuth == null) {
                break missingId;
            }

            id = R.id.view_space_one;
            View viewSpaceOne = ViewBindings.findChildViewById(rootView, id);
            if (viewSpaceOne == null) {
                break missingId;
            }

            id = R.id.view_space_two;
            View viewSpaceTwo = ViewBindings.findChildViewById(rootView, id);
            if (viewSpaceTwo == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view; the cast throws ClassCastException
            // if bind was handed a view that is not a RelativeLayout.
            return new ActivityAuthMessageBinding((RelativeLayout) rootView, etvIdCard, etvRealName,
                    ivBack, ivBackCamera, ivFront, ivFrontCamera, ivSelect, ivUnSelect, llBack,
                    llContent, llIdCard, llIdCardMessage, llIdHand, rlTop, tvDesc, tvIdCard,
                    tvProtocol, tvRealName, tvSwitch, viewAdd, viewAuth, viewSpaceOne,
                    viewSpaceTwo);
        }
        // Turns the numeric id into its full package:id/entry resource name for the message;
        // getResourceName throws Resources.NotFoundException if these resources do not know the
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means callers never receive a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
