/*
 * Binds a charge-option row with two text views under a LinearLayout root. inflate produces the
 * view tree and bind resolves both children. bind returns the holder, or throws a
 * NullPointerException that names the first missing ID.
 */
package com.control.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.control.yun.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 充值方案
 */
public final class ItemChargeOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvReceived;

  /**
   * Only bind calls this, and only after both lookups succeed.
   */
  private ItemChargeOptionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCharge,
      @NonNull TextView tvReceived) {
    this.rootView = rootView;
    this.tvCharge = tvCharge;
    this.tvReceived = tvReceived;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * tv_charge is checked before tv_received, so if both are missing only tv_charge is reported.
   */
  @NonNull
  public static ItemChargeOptionBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out to report the missing view's ID.
    int id;
    missingId: {
      id = R.id.tv_charge;
      TextView tvCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tv_received;
      TextView tvReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvReceived == null) {
        break missingId;
      }

      return new ItemChargeOptionBinding((LinearLayout) rootView, tvCharge, tvReceived);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemChargeOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChargeOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root is attached below only when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_charge_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
