/*
 * Binds the view_empty layout, a ConstraintLayout root holding an action Button, an ImageView icon
 * and a TextView tip, exposed as fields. The inflate overloads create the tree and pass it to
 * bind. bind resolves the three children by id and builds the binding only when all are present.
 */
package com.control.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.control.yun.R;

/**
 * 空页面
 */
public final class ViewEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnAction;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvTip;

    private ViewEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAction,
            @NonNull ImageView ivIcon, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.ivIcon = ivIcon;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent provides layout params, but attaching waits for the check below. That check calls
        // addView and throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.view_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewEmptyBinding bind(@NonNull View rootView) {
        int id;
        // btn_action, iv_icon and tv_tip are searched in that order. A null breaks out with id
        // left on that child, so if btn_action is absent the message names btn_action and the
        // other two are never looked up.
        missingId: {
            id = R.id.btn_action;
            Button btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException, even
            // though all three children were found.
            return new ViewEmptyBinding((ConstraintLayout) rootView, btnAction, ivIcon, tvTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
