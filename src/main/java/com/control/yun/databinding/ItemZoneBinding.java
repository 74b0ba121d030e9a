/*
 * Binds the item_zone layout, a LinearLayout root with a RatioImageView cover and a TextView
 * title, both exposed as fields. inflate creates the tree and passes it to bind. bind resolves the
 * two children by id and throws naming the first one it cannot find.
 */
package com.control.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavan.baseblock.view.RatioImageView;

import com.control.yun.R;

public final class ItemZoneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RatioImageView ivCover;

    @NonNull
    public final TextView tvTitle;

    private ItemZoneBinding(@NonNull LinearLayout rootView, @NonNull RatioImageView ivCover,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemZoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attach set to false yields layout params for parent. Attaching
        // is done by addView only when asked, and a null parent then throws NullPointerException.
        View root = inflater.inflate(R.layout.item_zone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemZoneBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup. If iv_cover is found but tv_title is not, the break exits
        // with id set to tv_title and the message names it.
        missingId: {
            id = R.id.iv_cover;
            RatioImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Only reached when both children exist. The cast throws ClassCastException unless the
            // root is a LinearLayout.
            return new ItemZoneBinding((LinearLayout) rootView, ivCover, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
