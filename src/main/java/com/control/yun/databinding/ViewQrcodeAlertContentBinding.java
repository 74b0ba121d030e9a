/*
 * Gives typed access to the view_qrcode_alert_content layout. Its ConstraintLayout root holds a
 * gift code EditText, a background ImageView, a close RatioImageView, a confirm Button, a QR code
 * ImageView and two hint text views. inflate turns the layout into views and passes the root to
 * bind, which can also be called directly on an already inflated root. bind looks up all seven
 * children by id in a fixed order and constructs the holder only when each one was found;
 * otherwise it throws a NullPointerException naming the first missing id. Because the constructor
 * is private, every instance comes through bind.
 */
package com.control.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sellavan.baseblock.view.RatioImageView;

import com.control.yun.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewQrcodeAlertContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etGiftCode;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final RatioImageView ivClose;

    /**
     * Bound as a Button. If the view with this id in the layout is some other type, bind fails
     * with a ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final Button ivConfirm;

    @NonNull
    public final ImageView ivQrcode;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvQrcodeHint;

    private ViewQrcodeAlertContentBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etGiftCode, @NonNull ImageView ivBg, @NonNull RatioImageView ivClose,
            @NonNull Button ivConfirm, @NonNull ImageView ivQrcode, @NonNull TextView tvHint,
            @NonNull TextView tvQrcodeHint) {
        this.rootView = rootView;
        this.etGiftCode = etGiftCode;
        this.ivBg = ivBg;
        this.ivClose = ivClose;
        this.ivConfirm = ivConfirm;
        this.ivQrcode = ivQrcode;
        this.tvHint = tvHint;
        this.tvQrcodeHint = tvQrcodeHint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewQrcodeAlertContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewQrcodeAlertContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent supplies layout params to the ConstraintLayout root, while the attach
        // argument stays false. attachToParent alone decides the addView below, which then
        // requires parent to be non-null.
        View root = inflater.inflate(R.layout.view_qrcode_alert_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewQrcodeAlertContentBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes id before the lookup, so a break carries the failing id to the error
        // path. With both ivQrcode and tvHint missing, ivQrcode is reported because it is checked
        // first.
        missingId: {
            id = R.id.etGiftCode;
            EditText etGiftCode = ViewBindings.findChildViewById(rootView, id);
            if (etGiftCode == null) {
                break missingId;
            }

            id = R.id.ivBg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.ivClose;
            RatioImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivConfirm;
            Button ivConfirm = ViewBindings.findChildViewById(rootView, id);
            if (ivConfirm == null) {
                break missingId;
            }

            id = R.id.ivQrcode;
            ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
            if (ivQrcode == null) {
                break missingId;
            }

            id = R.id.tvHint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tvQrcodeHint;
            TextView tvQrcodeHint = ViewBindings.findChildViewById(rootView, id);
            if (tvQrcodeHint == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top view is not a
            // ConstraintLayout.
            return new ViewQrcodeAlertContentBinding((ConstraintLayout) rootView, etGiftCode, ivBg,
                    ivClose, ivConfirm, ivQrcode, tvHint, tvQrcodeHint);
        }
        // Converts the numeric id to its resource name so the message says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
