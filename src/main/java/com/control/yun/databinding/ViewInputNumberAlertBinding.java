/*
 * Holds typed references to the views of the view_input_number_alert layout: two buttons, a
 * NumberStepView and two text views, plus the LinearLayout root. Callers either inflate the layout
 * with an inflate overload or pass an already inflated view to bind. Both paths end in bind, which
 * finds each required child by id and builds the holder once; all fields are final from then on. A
 * missing child stops binding with a NullPointerException naming the absent id, so a layout edit
 * that drops or renames one of these views fails at bind time.
 */
package com.control.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.control.yun.view.NumberStepView;

import com.control.yun.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewInputNumberAlertBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnAlertNo;

    @NonNull
    public final Button btnAlertYes;

    /**
     * Is the same object as the root view, taken by casting in bind rather than by an id lookup.
     */
    @NonNull
    public final LinearLayout llAlertRoot;

    @NonNull
    public final NumberStepView nsv;

    @NonNull
    public final TextView tvAlertTip;

    @NonNull
    public final TextView tvAlertTitle;

    private ViewInputNumberAlertBinding(@NonNull LinearLayout rootView, @NonNull Button btnAlertNo,
            @NonNull Button btnAlertYes, @NonNull LinearLayout llAlertRoot,
            @NonNull NumberStepView nsv, @NonNull TextView tvAlertTip,
            @NonNull TextView tvAlertTitle) {
        this.rootView = rootView;
        this.btnAlertNo = btnAlertNo;
        this.btnAlertYes = btnAlertYes;
        this.llAlertRoot = llAlertRoot;
        this.nsv = nsv;
        this.tvAlertTip = tvAlertTip;
        this.tvAlertTitle = tvAlertTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewInputNumberAlertBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root view gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewInputNumberAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the parent so the root's layout params are built for it, but never attaches here;
        // attaching is done by the addView below. When attachToParent is true, parent must be
        // non-null or that call fails.
        View root = inflater.inflate(R.layout.view_input_number_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewInputNumberAlertBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so when a child is missing the break leaves id holding that
        // child's id. Lookups run in field order: if both btnAlertYes and nsv were absent, the
        // exception would name btnAlertYes, the first one checked.
        missingId: {
            id = R.id.btnAlertNo;
            Button btnAlertNo = ViewBindings.findChildViewById(rootView, id);
            if (btnAlertNo == null) {
                break missingId;
            }

            id = R.id.btnAlertYes;
            Button btnAlertYes = ViewBindings.findChildViewById(rootView, id);
            if (btnAlertYes == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout; any other root type throws
            // ClassCastException here, after both button lookups have succeeded.
            LinearLayout llAlertRoot = (LinearLayout) rootView;

            id = R.id.nsv;
            NumberStepView nsv = ViewBindings.findChildViewById(rootView, id);
            if (nsv == null) {
                break missingId;
            }

            id = R.id.tvAlertTip;
            TextView tvAlertTip = ViewBindings.findChildViewById(rootView, id);
            if (tvAlertTip == null) {
                break missingId;
            }

            id = R.id.tvAlertTitle;
            TextView tvAlertTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAlertTitle == null) {
                break missingId;
            }

            return new ViewInputNumberAlertBinding((LinearLayout) rootView, btnAlertNo, btnAlertYes,
                    llAlertRoot, nsv, tvAlertTip, tvAlertTitle);
        }
        // Reached only through a break; turns the numeric id into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
