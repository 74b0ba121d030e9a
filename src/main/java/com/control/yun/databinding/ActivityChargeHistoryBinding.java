/*
 * Binds the charge-history screen's layout to typed fields. inflate builds the tree from
 * R.layout.activity_charge_history, optionally adds it to a parent, and hands the root to bind.
 * bind looks up seven child views by id, including the list, the header texts and a top background
 * view, and builds the binding only if all are found. Otherwise it throws a NullPointerException
 * naming the first missing id. The root must be a ConstraintLayout.
 */
package com.control.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.control.yun.view.TopBar;

import com.control.yun.R;

public final class ActivityChargeHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The field names follow the layout ids, and bind resolves them in the order they are declared
     * here.
     */
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final Space space;
    @NonNull
    public final TopBar topbar;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvTotal;
    @NonNull
    public final View viewBgTop;

    private ActivityChargeHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rv, @NonNull Space space, @NonNull TopBar topbar, @NonNull TextView tv1, @NonNull TextView tvDate, @NonNull TextView tvTotal, @NonNull View viewBgTop) {
        this.rootView = rootView;
        this.rv = rv;
        this.space = space;
        this.topbar = topbar;
        this.tv1 = tv1;
        this.tvDate = tvDate;
        this.tvTotal = tvTotal;
        this.viewBgTop = viewBgTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChargeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChargeHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root for bind. A parent, when
        // given, only shapes its layout parameters until addView runs, and that call needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_charge_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChargeHistoryBinding bind(@NonNull View view) {
        // id always holds the last looked-up view id, so the error can name the missing one
        int id;
        // A null from any lookup breaks to the code after this block, where id still names the
        // view that failed.
        missingId:
        {
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(view, id);
            if (rv == null) {
                break missingId;
            }
            id = R.id.space;
            Space space = ViewBindings.findChildViewById(view, id);
            if (space == null) {
                break missingId;
            }
            id = R.id.topbar;
            TopBar topbar = ViewBindings.findChildViewById(view, id);
            if (topbar == null) {
                break missingId;
            }
            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(view, id);
            if (tv1 == null) {
                break missingId;
            }
            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(view, id);
            if (tvDate == null) {
                break missingId;
            }
            id = R.id.tv_total;
            TextView tvTotal = ViewBindings.findChildViewById(view, id);
            if (tvTotal == null) {
                break missingId;
            }
            id = R.id.view_bg_top;
            // The lookup is typed as plain View, so any widget class carrying view_bg_top
            // satisfies it.
            View view_bg_top = ViewBindings.findChildViewById(view, id);
            if (view_bg_top == null) {
                break missingId;
            }
            // A root that is not a ConstraintLayout fails this cast with ClassCastException.
            return new ActivityChargeHistoryBinding((ConstraintLayout) view,
                    rv, space, topbar, tv1, tvDate, tvTotal, view_bg_top);
        }
        // The numeric id is turned into its package:type/entry resource name so the exception
        // names the missing view readably.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
