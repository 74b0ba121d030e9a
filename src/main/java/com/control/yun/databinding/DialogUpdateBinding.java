/*
 * Holds typed references to the children of the dialog_update layout, whose root is a
 * LinearLayout, so callers reach them without their own lookups. Both inflate overloads inflate
 * that layout and hand the root to bind, which can also be called directly on a view inflated
 * elsewhere. bind looks up each required child by ID, throws a NullPointerException naming the
 * first one that is absent, and otherwise passes them all to the private constructor.
 */
package com.control.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.control.yun.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so bind is the only way an instance is made, and bind returns only
 * after every lookup succeeded; every public field is therefore non-null and, being final, never
 * changes.
 */
public final class DialogUpdateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbVersionNoUpdate;

    @NonNull
    public final View customLine;

    @NonNull
    public final View dialogLine2;

    @NonNull
    public final TextView dialogMessage;

    @NonNull
    public final TextView dialogNo;

    @NonNull
    public final TextView dialogOk;

    @NonNull
    public final LinearLayout linlin;

    @NonNull
    public final TextView tvDialogTitle;

    private DialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbVersionNoUpdate,
            @NonNull View customLine, @NonNull View dialogLine2, @NonNull TextView dialogMessage,
            @NonNull TextView dialogNo, @NonNull TextView dialogOk, @NonNull LinearLayout linlin,
            @NonNull TextView tvDialogTitle) {
        this.rootView = rootView;
        this.cbVersionNoUpdate = cbVersionNoUpdate;
        this.customLine = customLine;
        this.dialogLine2 = dialogLine2;
        this.dialogMessage = dialogMessage;
        this.dialogNo = dialogNo;
        this.dialogOk = dialogOk;
        this.linlin = linlin;
        this.tvDialogTitle = tvDialogTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and attaching on the next lines means the returned view is the inflated
        // LinearLayout itself, which bind casts, while parent still supplies its layout params.
        // When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.dialog_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpdateBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one ends in the exception below.
        int id;
        // The labeled block lets each failed lookup jump past the constructor call while id still
        // holds the ID that failed. If dialogLine2 and dialogOk were both absent, the message
        // would name dialogLine2, since it is checked first.
        missingId: {
            id = R.id.cbVersionNoUpdate;
            CheckBox cbVersionNoUpdate = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbVersionNoUpdate == null) {
                break missingId;
            }

            id = R.id.customLine;
            View customLine = ViewBindings.findChildViewById(rootView, id);
            if (customLine == null) {
                break missingId;
            }

            id = R.id.dialogLine2;
            View dialogLine2 = ViewBindings.findChildViewById(rootView, id);
            if (dialogLine2 == null) {
                break missingId;
            }

            id = R.id.dialogMessage;
            TextView dialogMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogMessage == null) {
                break missingId;
            }

            id = R.id.dialogNo;
            TextView dialogNo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogNo == null) {
                break missingId;
            }

            id = R.id.dialogOk;
            TextView dialogOk = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogOk == null) {
                break missingId;
            }

            id = R.id.linlin;
            LinearLayout linlin = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linlin == null) {
                break missingId;
            }

            id = R.id.tvDialogTitle;
            TextView tvDialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTitle == null) {
                break missingId;
            }

            // The cast requires the bound root to be a LinearLayout; any other root type throws
            // ClassCastException here, not the missing-view error.
            return new DialogUpdateBinding((LinearLayout) rootView, cbVersionNoUpdate, customLine,
                    dialogLine2, dialogMessage, dialogNo, dialogOk, linlin, tvDialogTitle);
        }
        // getResourceName turns the numeric ID into its full package:id/name form, so the message
        // names the view as declared in the layout instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
