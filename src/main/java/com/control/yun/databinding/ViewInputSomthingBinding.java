/*
 * Wraps the view_input_somthing layout in one object with a final field per view. The layout is a
 * LinearLayout holding title and message text views, an EditText, and cancel and positive buttons.
 * Both inflate overloads inflate the layout and hand the root to bind, and bind can also be called
 * alone on a view inflated elsewhere. bind checks each required child in turn and throws a
 * NullPointerException naming the first one it does not find, so every field of a returned
 * instance is non-null.
 */
package com.control.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.control.yun.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewInputSomthingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnPositive;

    @NonNull
    public final EditText etSomething;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTitle;

    private ViewInputSomthingBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnPositive, @NonNull EditText etSomething, @NonNull TextView tvMessage,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnPositive = btnPositive;
        this.etSomething = etSomething;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewInputSomthingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no container layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewInputSomthingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag passed here is always false. When attachToParent is true, the root is
        // added by the addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.view_input_somthing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewInputSomthingBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path with id still
        // set to the missing view. For example, a layout without etSomething stops at that lookup
        // and reports etSomething, never reaching tvMessage.
        missingId: {
            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnPositive;
            Button btnPositive = ViewBindings.findChildViewById(rootView, id);
            if (btnPositive == null) {
                break missingId;
            }

            id = R.id.etSomething;
            EditText etSomething = ViewBindings.findChildViewById(rootView, id);
            if (etSomething == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casting the root fails with ClassCastException if the layout's top view is not a
            // LinearLayout. This can happen only after all five children were found.
            return new ViewInputSomthingBinding((LinearLayout) rootView, btnCancel, btnPositive,
                    etSomething, tvMessage, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
