/*
 * Binds the item_rankings_top_three layout, a ConstraintLayout root with six children exposed as
 * fields. It mirrors ItemRankingsBinding but adds ivRanking and viewContentBg. inflate builds the
 * tree and bind resolves the children by id, so the two classes can be used side by side for
 * different rows of one list.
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

import com.control.yun.R;

/**
 * "排行榜" 1-3名
 */
public final class ItemRankingsTopThreeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final ImageView ivRanking;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPower;

    @NonNull
    public final TextView tvRankingIndex;

    @NonNull
    public final View viewContentBg;

    private ItemRankingsTopThreeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv1,
            @NonNull ImageView ivRanking, @NonNull TextView tvName, @NonNull TextView tvPower,
            @NonNull TextView tvRankingIndex, @NonNull View viewContentBg) {
        this.rootView = rootView;
        this.iv1 = iv1;
        this.ivRanking = ivRanking;
        this.tvName = tvName;
        this.tvPower = tvPower;
        this.tvRankingIndex = tvRankingIndex;
        this.viewContentBg = viewContentBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRankingsTopThreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRankingsTopThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params but is not attached to by the inflater. Attaching happens
        // only when attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.item_rankings_top_three, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRankingsTopThreeBinding bind(@NonNull View rootView) {
        int id;
        // Six lookups run in declaration order. A null at any step breaks out with id holding that
        // step's id, so the thrown message names the first missing child and later ones are not
        // searched.
        missingId: {
            id = R.id.iv1;
            ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.iv_ranking;
            ImageView ivRanking = ViewBindings.findChildViewById(rootView, id);
            if (ivRanking == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Unlike ItemRankingsBinding, tv_power here is a plain TextView, because the two
            // layouts declare this id separately.
            id = R.id.tv_power;
            TextView tvPower = ViewBindings.findChildViewById(rootView, id);
            if (tvPower == null) {
                break missingId;
            }

            id = R.id.tv_ranking_index;
            TextView tvRankingIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvRankingIndex == null) {
                break missingId;
            }

            // viewContentBg is only required to be some View with this id.
            id = R.id.view_content_bg;
            View viewContentBg = ViewBindings.findChildViewById(rootView, id);
            if (viewContentBg == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException
            // after every child was found.
            return new ItemRankingsTopThreeBinding((ConstraintLayout) rootView, iv1, ivRanking,
                    tvName, tvPower, tvRankingIndex, viewContentBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
