/*
 * Binds the view_alert layout: a LinearLayout with three buttons, a RecyclerView, a message
 * TextView and a title TextView, all exposed as fields. inflate builds the tree and hands it to
 * bind. bind resolves the children by id in declaration order, takes llAlertRoot from the root
 * itself, and throws naming the first child it cannot find.
 */
package com.control.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.control.yun.R;

public final class ViewAlertBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnAlertNeutral;

    @NonNull
    public final Button btnAlertNo;

    @NonNull
    public final Button btnAlertYes;

    /**
     * Refers to the same object as rootView. findChildViewById searches only below the root, so
     * this field comes from casting the root rather than from a lookup.
     */
    @NonNull
    public final LinearLayout llAlertRoot;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvAlertMessage;

    @NonNull
    public final TextView tvAlertTitle;

    private ViewAlertBinding(@NonNull LinearLayout rootView, @NonNull Button btnAlertNeutral,
            @NonNull Button btnAlertNo, @NonNull Button btnAlertYes,
            @NonNull LinearLayout llAlertRoot, @NonNull RecyclerView rv,
            @NonNull TextView tvAlertMessage, @NonNull TextView tvAlertTitle) {
        this.rootView = rootView;
        this.btnAlertNeutral = btnAlertNeutral;
        this.btnAlertNo = btnAlertNo;
        this.btnAlertYes = btnAlertYes;
        this.llAlertRoot = llAlertRoot;
        this.rv = rv;
        this.tvAlertMessage = tvAlertMessage;
        this.tvAlertTitle = tvAlertTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout params come from parent while the inflater leaves attaching to the check
        // below. With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.view_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAlertBinding bind(@NonNull View rootView) {
        int id;
        // Each of the six lookups stores its id first. A null breaks out with id on that child, so
        // the exception names the first missing one and skips the rest.
        missingId: {
            id = R.id.btn_alert_neutral;
            Button btnAlertNeutral = ViewBindings.findChildViewById(rootView, id);
            if (btnAlertNeutral == null) {
                break missingId;
            }

            id = R.id.btn_alert_no;
            Button btnAlertNo = ViewBindings.findChildViewById(rootView, id);
            if (btnAlertNo == null) {
                break missingId;
            }

            id = R.id.btn_alert_yes;
            Button btnAlertYes = ViewBindings.findChildViewById(rootView, id);
            if (btnAlertYes == null) {
                break missingId;
            }

            // The root layout doubles as llAlertRoot.
            LinearLayout llAlertRoot = (LinearLayout) rootView;

            // rv is looked up after the cast above, so a root that is not a LinearLayout fails
            // with ClassCastException before any later child is checked.
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tv_alert_message;
            TextView tvAlertMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvAlertMessage == null) {
                break missingId;
            }

            id = R.id.tv_alert_title;
            TextView tvAlertTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAlertTitle == null) {
                break missingId;
            }

            // Both rootView and llAlertRoot receive the same LinearLayout, and the three buttons
            // arrive in the order neutral, no, yes.
            return new ViewAlertBinding((LinearLayout) rootView, btnAlertNeutral, btnAlertNo,
                    btnAlertYes, llAlertRoot, rv, tvAlertMessage, tvAlertTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
