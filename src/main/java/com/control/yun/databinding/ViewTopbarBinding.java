/*
 * Collects the eleven child views of the view_topbar layout, under a ConstraintLayout root, into
 * final fields. They are back, title and search text views, a search EditText, a LinearLayout, a
 * clear icon, two right-hand image actions, a right-hand text action, a search button and a bottom
 * divider. The inflate overloads load the layout and pass the root to bind, the only place an
 * instance is built. bind fetches the children one by one by id and throws a NullPointerException
 * with the resource name of the first one it cannot find, so a returned binding never holds a null
 * view.
 */
package com.control.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sellavan.baseblock.view.RatioImageView;

import com.control.yun.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Top bar widgets.
 */
public final class ViewTopbarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Search button.
     */
    @NonNull
    public final Button btnSearch;

    /**
     * Bottom divider.
     */
    @NonNull
    public final View dividerTopbarBottom;

    /**
     * Search input.
     */
    @NonNull
    public final EditText etTopbarSearch;

    /**
     * Typed as RatioImageView, so the view under this id in the layout must be that class or a
     * subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final RatioImageView ivActionClear;

    @NonNull
    public final ImageView ivActionRight;

    @NonNull
    public final ImageView ivActionRight2;

    /**
     * Found by id like the other children; it is a separate view from the ConstraintLayout root.
     */
    @NonNull
    public final LinearLayout llEtTopbarSearch;

    @NonNull
    public final TextView tvActionRight;

    @NonNull
    public final TextView tvTopbarBack;

    @NonNull
    public final TextView tvTopbarSearch;

    @NonNull
    public final TextView tvTopbarTitle;

    /**
     * Only bind calls this private constructor, passing views it has already checked for null.
     */
    private ViewTopbarBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSearch,
            @NonNull View dividerTopbarBottom, @NonNull EditText etTopbarSearch,
            @NonNull RatioImageView ivActionClear, @NonNull ImageView ivActionRight,
            @NonNull ImageView ivActionRight2, @NonNull LinearLayout llEtTopbarSearch,
            @NonNull TextView tvActionRight, @NonNull TextView tvTopbarBack,
            @NonNull TextView tvTopbarSearch, @NonNull TextView tvTopbarTitle) {
        this.rootView = rootView;
        this.btnSearch = btnSearch;
        this.dividerTopbarBottom = dividerTopbarBottom;
        this.etTopbarSearch = etTopbarSearch;
        this.ivActionClear = ivActionClear;
        this.ivActionRight = ivActionRight;
        this.ivActionRight2 = ivActionRight2;
        this.llEtTopbarSearch = llEtTopbarSearch;
        this.tvActionRight = tvActionRight;
        this.tvTopbarBack = tvTopbarBack;
        this.tvTopbarSearch = tvTopbarSearch;
        this.tvTopbarTitle = tvTopbarTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTopbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTopbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only shapes the root's layout params here. Attaching is done by the
        // addView below when attachToParent is true, and in that case a null parent makes that
        // call throw NullPointerException.
        View root = inflater.inflate(R.layout.view_topbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTopbarBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup stores its id before searching, so a break out of this labeled block leaves
        // id at the view that was not found. Order matters only for the report: if tvTopbarBack
        // and tvTopbarTitle are both absent, tvTopbarBack is named because it is checked before
        // tvTopbarTitle.
        missingId: {
            id = R.id.btnSearch;
            Button btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.dividerTopbarBottom;
            // Searched as a plain View, so this check tests only that the view is present, not its
            // type.
            View dividerTopbarBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerTopbarBottom == null) {
                break missingId;
            }

            id = R.id.etTopbarSearch;
            EditText etTopbarSearch = ViewBindings.findChildViewById(rootView, id);
            if (etTopbarSearch == null) {
                break missingId;
            }

            id = R.id.ivActionClear;
            RatioImageView ivActionClear = ViewBindings.findChildViewById(rootView, id);
            if (ivActionClear == null) {
                break missingId;
            }

            id = R.id.ivActionRight;
            ImageView ivActionRight = ViewBindings.findChildViewById(rootView, id);
            if (ivActionRight == null) {
                break missingId;
            }

            id = R.id.ivActionRight2;
            ImageView ivActionRight2 = ViewBindings.findChildViewById(rootView, id);
            if (ivActionRight2 == null) {
                break missingId;
            }

            id = R.id.llEtTopbarSearch;
            LinearLayout llEtTopbarSearch = ViewBindings.findChildViewById(rootView, id);
            if (llEtTopbarSearch == null) {
                break missingId;
            }

            id = R.id.tvActionRight;
            TextView tvActionRight = ViewBindings.findChildViewById(rootView, id);
            if (tvActionRight == null) {
                break missingId;
            }

            id = R.id.tvTopbarBack;
            TextView tvTopbarBack = ViewBindings.findChildViewById(rootView, id);
            if (tvTopbarBack == null) {
                break missingId;
            }

            id = R.id.tvTopbarSearch;
            TextView tvTopbarSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvTopbarSearch == null) {
                break missingId;
            }

            id = R.id.tvTopbarTitle;
            TextView tvTopbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTopbarTitle == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout; any other root type throws ClassCastException
            // even though all children were found.
            return new ViewTopbarBinding((ConstraintLayout) rootView, btnSearch,
                    dividerTopbarBottom, etTopbarSearch, ivActionClear, ivActionRight,
                    ivActionRight2, llEtTopbarSearch, tvActionRight, tvTopbarBack, tvTopbarSearch,
                    tvTopbarTitle);
        }
        // Runs only after a break; the resource name of id makes the message point at the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
