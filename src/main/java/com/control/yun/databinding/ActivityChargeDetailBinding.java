/*
 * Binds the charge-detail screen's layout to typed fields so callers reach its views without
 * repeated id lookups. The inflate overloads build the tree from R.layout.activity_charge_detail,
 * optionally add it to a parent, and pass the root to bind. bind resolves thirteen child views by
 * id and builds the binding only when every one is present. Otherwise it throws a
 * NullPointerException naming the first absent id. The root itself must be a LinearLayout.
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

import com.control.yun.view.ListItemView;
import com.control.yun.view.TopBar;

import com.control.yun.R;

/**
 * The constructor is private, so instances come only from bind, and a held binding therefore has
 * every field filled.
 */
public final class ActivityChargeDetailBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field maps one-to-one to an id looked up in bind. A new view in the layout needs
     * a field, a constructor parameter and a lookup step added together.
     */
    @NonNull
    public final ListItemView itemChargePrice;
    @NonNull
    public final ListItemView itemChargeStatus;
    @NonNull
    public final ListItemView itemCreateTime;
    @NonNull
    public final ListItemView itemFailReason;
    @NonNull
    public final ListItemView itemMerchantNo;
    @NonNull
    public final ListItemView itemPayNo;
    @NonNull
    public final ListItemView itemPayTime;
    @NonNull
    public final ListItemView itemPayway;
    @NonNull
    public final ListItemView itemTotalPrice;
    @NonNull
    public final ListItemView itemTradeNo;
    @NonNull
    public final TopBar topbar;
    @NonNull
    public final TextView tvChargePrice;
    @NonNull
    public final TextView tvTotalPrice;

    private ActivityChargeDetailBinding(@NonNull LinearLayout rootView, @NonNull ListItemView itemChargePrice, @NonNull ListItemView itemChargeStatus, @NonNull ListItemView itemCreateTime, @NonNull ListItemView itemFailReason, @NonNull ListItemView itemMerchantNo, @NonNull ListItemView itemPayNo, @NonNull ListItemView itemPayTime, @NonNull ListItemView itemPayway, @NonNull ListItemView itemTotalPrice, @NonNull ListItemView itemTradeNo, @NonNull TopBar topbar, @NonNull TextView tvChargePrice, @NonNull TextView tvTotalPrice) {
        this.rootView = rootView;
        this.itemChargePrice = itemChargePrice;
        this.itemChargeStatus = itemChargeStatus;
        this.itemCreateTime = itemCreateTime;
        this.itemFailReason = itemFailReason;
        this.itemMerchantNo = itemMerchantNo;
        this.itemPayNo = itemPayNo;
        this.itemPayTime = itemPayTime;
        this.itemPayway = itemPayway;
        this.itemTotalPrice = itemTotalPrice;
        this.itemTradeNo = itemTradeNo;
        this.topbar = topbar;
        this.tvChargePrice = tvChargePrice;
        this.tvTotalPrice = tvTotalPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChargeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no parent-derived layout parameters and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChargeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets a non-null parent supply layout parameters
        // without adding the view. It also makes inflate return the layout's own root rather than
        // the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.activity_charge_detail, parent, false);
        // Passing attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChargeDetailBinding bind(@NonNull View view) {
        // id always holds the last looked-up view id, so the error can name the missing one
        int id;
        // Any failed lookup breaks out of this labeled block to the error path after it. The
        // return inside the block runs only when all thirteen lookups succeed.
        missingId:
        {
            // Lookups run in field order, so when several views are absent only the first is
            // reported. For example, with both item_charge_price and item_pay_no absent, the break
            // happens while id still holds item_charge_price's id.
            id = R.id.item_charge_price;
            ListItemView item_charge_price = ViewBindings.findChildViewById(view, id);
            if (item_charge_price == null) {
                break missingId;
            }
            id = R.id.item_charge_status;
            ListItemView item_charge_status = ViewBindings.findChildViewById(view, id);
            if (item_charge_status == null) {
                break missingId;
            }
            id = R.id.item_create_time;
            ListItemView item_create_time = ViewBindings.findChildViewById(view, id);
            if (item_create_time == null) {
                break missingId;
            }
            id = R.id.item_fail_reason;
            ListItemView item_fail_reason = ViewBindings.findChildViewById(view, id);
            if (item_fail_reason == null) {
                break missingId;
            }
            id = R.id.item_merchant_no;
            ListItemView item_merchant_no = ViewBindings.findChildViewById(view, id);
            if (item_merchant_no == null) {
                break missingId;
            }
            id = R.id.item_pay_no;
            ListItemView item_pay_no = ViewBindings.findChildViewById(view, id);
            if (item_pay_no == null) {
                break missingId;
            }
            id = R.id.item_pay_time;
            ListItemView item_pay_time = ViewBindings.findChildViewById(view, id);
            if (item_pay_time == null) {
                break missingId;
            }
            id = R.id.item_payway;
            ListItemView item_payway = ViewBindings.findChildViewById(view, id);
            if (item_payway == null) {
                break missingId;
            }
            id = R.id.item_total_price;
            ListItemView item_total_price = ViewBindings.findChildViewById(view, id);
            if (item_total_price == null) {
                break missingId;
            }
            id = R.id.item_trade_no;
            ListItemView item_trade_no = ViewBindings.findChildViewById(view, id);
            if (item_trade_no == null) {
                break missingId;
            }
            id = R.id.topbar;
            TopBar topbar = ViewBindings.findChildViewById(view, id);
            if (topbar == null) {
                break missingId;
            }
            id = R.id.tv_charge_price;
            TextView tv_charge_price = ViewBindings.findChildViewById(view, id);
            if (tv_charge_price == null) {
                break missingId;
            }
            id = R.id.tv_total_price;
            TextView tv_total_price = ViewBindings.findChildViewById(view, id);
            if (tv_total_price == null) {
                break missingId;
            }
            // The cast requires the bound view to be a LinearLayout. Any other root type fails
            // here with ClassCastException even after every child was found.
            return new ActivityChargeDetailBinding((LinearLayout) view,
                    item_charge_price, item_charge_status, item_create_time, item_fail_reason, item_merchant_no, item_pay_no, item_pay_time, item_payway, item_total_price, item_trade_no, topbar, tv_charge_price, tv_total_price);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // ends in something like :id/item_charge_price rather than a raw number.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
