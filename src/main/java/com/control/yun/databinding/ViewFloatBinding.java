/*
 * Wraps the view_float layout, whose FrameLayout root has no looked-up children, so bind only
 * null-checks and casts the view.
 */
package com.control.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.control.yun.R;

public final class ViewFloatBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ViewFloatBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFloatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFloatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params are built from parent when given; adding to parent happens only on request
        // and needs parent non-null.
        View root = inflater.inflate(R.layout.view_float, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFloatBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of another type than FrameLayout throws ClassCastException here.
        return new ViewFloatBinding((FrameLayout) rootView);
    }
}
