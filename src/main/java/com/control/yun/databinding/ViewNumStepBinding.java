/*
 * Binds the view_num_step layout: an EditText and a TextView for the number, plus minus and plus
 * image views of type RatioImageView, all under a LinearLayout root. Inflating and binding both
 * end in bind, which resolves the four children by id and returns an instance whose fields are
 * fixed from then on. If any child is absent, bind throws a NullPointerException carrying that
 * child's resource name.
 */
package com.control.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellavan.baseblock.view.RatioImageView;

import com.control.yun.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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
        // Shortcut for inflating with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewNumStepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent when one is given, but attaching is left to the addView
        // call. That call runs only if attachToParent is true, and then it needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.view_num_step, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewNumStepBinding bind(@NonNull View rootView) {
        int id;
        // The checks run in the order etNum, ivMinus, ivPlus, tvNum. The break on the first null
        // leaves id at that view, so with both ivPlus and tvNum missing the message names ivPlus.
        missingId: {
            id = R.id.etNum;
            EditText etNum = ViewBindings.findChildViewById(rootView, id);
            if (etNum == null) {
                break missingId;
            }

            id = R.id.ivMinus;
            RatioImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
            if (ivMinus == null) {
                break missingId;
            }

            id = R.id.ivPlus;
            RatioImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
            if (ivPlus == null) {
                break missingId;
            }

            id = R.id.tvNum;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ViewNumStepBinding((LinearLayout) rootView, etNum, ivMinus, ivPlus, tvNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
