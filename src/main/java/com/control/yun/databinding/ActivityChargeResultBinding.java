/*
 * Binds the charge-result screen's layout, a LinearLayout root holding a finish button, a status
 * image, a top bar and two texts, to typed fields. inflate builds R.layout.activity_charge_result,
 * optionally adds it to a parent, and then calls bind. bind resolves the five children by id and
 * builds the binding only when all are present, or throws a NullPointerException naming the first
 * missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.control.yun.view.TopBar;
import com.sellavan.baseblock.view.RatioImageView;

import com.control.yun.R;

public final class ActivityChargeResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnFinish;
    /**
     * This field's type comes from the com.sellavan.baseblock library. If the layout declared a
     * different class under iv_pay_status, the typed lookup in bind would fail with
     * ClassCastException.
     */
    @NonNull
    public final RatioImageView ivPayStatus;
    @NonNull
    public final TopBar topBar;
    @NonNull
    public final TextView tvErrorMessage;
    @NonNull
    public final TextView tvPayStatus;

    private ActivityChargeResultBinding(@NonNull LinearLayout rootView, @NonNull Button btnFinish, @NonNull RatioImageView ivPayStatus, @NonNull TopBar topBar, @NonNull TextView tvErrorMessage, @NonNull TextView tvPayStatus) {
        this.rootView = rootView;
        this.btnFinish = btnFinish;
        this.ivPayStatus = ivPayStatus;
        this.topBar = topBar;
        this.tvErrorMessage = tvErrorMessage;
        this.tvPayStatus = tvPayStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChargeResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChargeResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so bind receives the layout root rather than the parent.
        // Attaching afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_charge_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChargeResultBinding bind(@NonNull View view) {
        // id always holds the last looked-up view id, so the error can name the missing one
        int id;
        // Every failed lookup breaks out of this labeled block, skipping the return and reaching
        // the exception below.
        missingId:
        {
            id = R.id.btn_finish;
            Button btnFinish = ViewBindings.findChildViewById(view, id);
            if (btnFinish == null) {
                break missingId;
            }
            id = R.id.iv_pay_status;
            RatioImageView ivPayStatus = ViewBindings.findChildViewById(view, id);
            if (ivPayStatus == null) {
                break missingId;
            }
            // This layout uses the id top_bar, while the charge detail and history layouts use
            // topbar, and the field name follows it.
            id = R.id.top_bar;
            TopBar topBar = ViewBindings.findChildViewById(view, id);
            if (topBar == null) {
                break missingId;
            }
            id = R.id.tv_error_message;
            TextView tvErrorMessage = ViewBindings.findChildViewById(view, id);
            if (tvErrorMessage == null) {
                break missingId;
            }
            id = R.id.tv_pay_status;
            TextView tvPayStatus = ViewBindings.findChildViewById(view, id);
            if (tvPayStatus == null) {
                break missingId;
            }
            // The cast requires the bound root to be a LinearLayout. Any other root type fails
            // with ClassCastException.
            return new ActivityChargeResultBinding((LinearLayout) view,
                    btnFinish, ivPayStatus, topBar, tvErrorMessage, tvPayStatus);
        }
        // The message names the missing view as a package:type/entry resource name instead of a
        // raw integer id.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
