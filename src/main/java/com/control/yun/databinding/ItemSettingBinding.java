/*
 * Binds the item_setting layout, a LinearLayout root with a description TextView and a title
 * TextView, exposed as fields. The inflate overloads build the tree and hand it to bind, and bind
 * also accepts a view inflated elsewhere. Both children must be present or bind throws.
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

import com.control.yun.R;

public final class ItemSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    private ItemSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDesc,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent while passing false keeps the layout params parent would produce without
        // attaching. The manual addView runs only on request and throws NullPointerException on a
        // null parent.
        View root = inflater.inflate(R.layout.item_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingBinding bind(@NonNull View rootView) {
        int id;
        // tv_desc is searched before tv_title. When tv_desc is missing, the break leaves id on
        // tv_desc and tv_title is not examined, so only the first absence is reported.
        missingId: {
            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached with both TextViews found; a non-LinearLayout root throws ClassCastException
            // here.
            return new ItemSettingBinding((LinearLayout) rootView, tvDesc, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
