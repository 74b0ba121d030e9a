/*
 * Binds the item_rankings layout, a ConstraintLayout root with five children that callers fill
 * through public fields. inflate creates the tree and passes it to bind. bind looks the children
 * up by id in a fixed order, iv1, tv_name, tv_power, tv_ranking_index, view1, and constructs the
 * binding only when all five are present.
 */
package com.control.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavan.baseblock.view.DrawableTextView;

import com.control.yun.R;

/**
 * "排行榜"
 */
public final class ItemRankingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final DrawableTextView tvPower;

    @NonNull
    public final TextView tvRankingIndex;

    @NonNull
    public final View view1;

    private ItemRankingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv1,
            @NonNull TextView tvName, @NonNull DrawableTextView tvPower,
            @NonNull TextView tvRankingIndex, @NonNull View view1) {
        this.rootView = rootView;
        this.iv1 = iv1;
        this.tvName = tvName;
        this.tvPower = tvPower;
        this.tvRankingIndex = tvRankingIndex;
        this.view1 = view1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRankingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRankingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params are taken from parent while attaching is left to the check below. Asking
        // to attach with a null parent throws NullPointerException from addView.
        View root = inflater.inflate(R.layout.item_rankings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRankingsBinding bind(@NonNull View rootView) {
        int id;
        // The label block collects the five lookups. Any null breaks out with id still set to that
        // child's id, so the later resource-name lookup reports exactly the first missing view.
        missingId: {
            id = R.id.iv1;
            ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The tv_power child is typed as DrawableTextView here, so the view found under that
            // id is expected to be of that class.
            id = R.id.tv_power;
            DrawableTextView tvPower = ViewBindings.findChildViewById(rootView, id);
            if (tvPower == null) {
                break missingId;
            }

            id = R.id.tv_ranking_index;
            TextView tvRankingIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvRankingIndex == null) {
                break missingId;
            }

            // view1 is typed as a plain View, so any widget carrying this id satisfies the lookup.
            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            // All five children exist at this point. The cast requires the inflated root to be a
            // ConstraintLayout, and any other root type throws ClassCastException.
            return new ItemRankingsBinding((ConstraintLayout) rootView, iv1, tvName, tvPower,
                    tvRankingIndex, view1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
