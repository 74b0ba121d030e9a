package com.control.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellavan.baseblock.view.RatioImageView;

import app.bootstrap.ResourceIds;

import annotation.NonNull;
import annotation.Nullable;

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

/**
 * Binding for the viewNumStep layout: an EditText, a TextView and the minus and plus images under
 * a LinearLayout root.
 */
public final class ViewNumStepBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etNum;

    @NonNull
    public final RatioImageView ivMinus;

    @NonNull
    public final RatioImageView ivPlus;

    @NonNull
    public final TextView tvNum;

    private ViewNumStepBinding(@NonNull LinearLayout rootView, @NonNull EditText etNum,
            @NonNull RatioImageView ivMinus, @NonNull RatioImageView ivPlus,
            @NonNull TextView tvNum) {
        this.rootView = rootView;
        this.etNum = etNum;
        this.ivMinus = ivMinus;
        this.ivPlus = ivPlus;
        this.tvNum = tvNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNumStepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewNumStepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only. The inflater never attaches, so the view is added at
        // most once, below.
        View root = inflater.inflate(ResourceIds.Layout.viewNumStep, parent, false);
        // Needs a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewNumStepBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so a failure names the first missing child in this
        // order.
        missingId: {
            id = ResourceIds.Id.etNum;
            EditText etNum = ViewBindings.findChildViewById(rootView, id);
            if (etNum == null) {
                break missingId;
            }

            id = ResourceIds.Id.ivMinus;
            RatioImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
            if (ivMinus == null) {
                break missingId;
            }

            id = ResourceIds.Id.ivPlus;
            RatioImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
            if (ivPlus == null) {
                break missingId;
            }

            id = ResourceIds.Id.tvNum;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ViewNumStepBinding((LinearLayout) rootView, etNum, ivMinus, ivPlus, tvNum);
        }
        // Only reached after a break, with id still set to the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
