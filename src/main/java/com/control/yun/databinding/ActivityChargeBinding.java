/*
 * Binds the charge layout, holding typed references to its amount field, loading indicator, avatar
 * and name, balance text, two lists and payment controls. inflate() builds the view tree and
 * bind() resolves all thirteen child ids in a fixed order, stopping at the first one absent with a
 * NullPointerException naming it.
 */
package com.control.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.control.yun.R;

import com.control.yun.view.TopBar;
import com.sellavan.baseblock.view.RatioImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityChargeBinding implements ViewBinding {
  /**
   * The root is the LinearLayout returned by getRoot(); the views below are its descendants found
   * by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPay;

  /**
   * A ContentLoadingProgressBar, which applies a minimum delay and a minimum show time when shown
   * or hidden, to avoid flicker.
   */
  @NonNull
  public final ContentLoadingProgressBar feeLoading;

  @NonNull
  public final RatioImageView ivAvatar;

  @NonNull
  public final LinearLayout llPay;

  /**
   * Two separate RecyclerViews; this class sets no adapter or layout manager on either.
   */
  @NonNull
  public final RecyclerView rvChargeOptions;

  @NonNull
  public final RecyclerView rvPayway;

  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvGoCustomer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOtherPriceTips;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPaywayFloor;

  /**
   * Private, so instances come only from bind(), which checks that every view is present before
   * calling it.
   */
  private ActivityChargeBinding(@NonNull LinearLayout rootView, @NonNull EditText etPay,
      @NonNull ContentLoadingProgressBar feeLoading, @NonNull RatioImageView ivAvatar,
      @NonNull LinearLayout llPay, @NonNull RecyclerView rvChargeOptions,
      @NonNull RecyclerView rvPayway, @NonNull TopBar topbar, @NonNull TextView tvBalance,
      @NonNull TextView tvGoCustomer, @NonNull TextView tvName, @NonNull TextView tvOtherPriceTips,
      @NonNull TextView tvPay, @NonNull TextView tvPaywayFloor) {
    this.rootView = rootView;
    this.etPay = etPay;
    this.feeLoading = feeLoading;
    this.ivAvatar = ivAvatar;
    this.llPay = llPay;
    this.rvChargeOptions = rvChargeOptions;
    this.rvPayway = rvPayway;
    this.topbar = topbar;
    this.tvBalance = tvBalance;
    this.tvGoCustomer = tvGoCustomer;
    this.tvName = tvName;
    this.tvOtherPriceTips = tvOtherPriceTips;
    this.tvPay = tvPay;
    this.tvPaywayFloor = tvPaywayFloor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the root's layout parameters are then not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by addView below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargeBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step stores the id before the lookup, so a break leaves id at the first
    // missing view, and later ids are never searched.
    missingId: {
      id = R.id.et_pay;
      EditText etPay = ViewBindings.findChildViewById(rootView, id);
      if (etPay == null) {
        break missingId;
      }

      // Lookups follow field order, so if both fee_loading and tv_pay were absent the error would
      // name fee_loading.
      id = R.id.fee_loading;
      ContentLoadingProgressBar feeLoading = ViewBindings.findChildViewById(rootView, id);
      if (feeLoading == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RatioImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_pay;
      LinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.rv_charge_options;
      RecyclerView rvChargeOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvChargeOptions == null) {
        break missingId;
      }

      id = R.id.rv_payway;
      RecyclerView rvPayway = ViewBindings.findChildViewById(rootView, id);
      if (rvPayway == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_go_customer;
      TextView tvGoCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvGoCustomer == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_other_price_tips;
      TextView tvOtherPriceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherPriceTips == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_payway_floor;
      TextView tvPaywayFloor = ViewBindings.findChildViewById(rootView, id);
      if (tvPaywayFloor == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityChargeBinding((LinearLayout) rootView, etPay, feeLoading, ivAvatar, llPay,
          rvChargeOptions, rvPayway, topbar, tvBalance, tvGoCustomer, tvName, tvOtherPriceTips,
          tvPay, tvPaywayFloor);
    }
    // getResourceName gives the full resource name for the message, e.g. ending in id/tv_pay when
    // that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
