/*
 * Holds typed references into the activity_switch_api layout, under a LinearLayout root: two
 * buttons, two text inputs, three radio buttons and their group, a TopBar and a hint text. Callers
 * obtain it through inflate, which builds the view tree and forwards the root to bind, or by
 * calling bind directly on an already inflated root. bind fetches the ten children in a fixed
 * order and constructs the binding only if every one exists. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.control.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.control.yun.view.TopBar;

import com.control.yun.R;

public final class ActivitySwitchApiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGoLogin;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etTenantId;

  @NonNull
  public final EditText etUrl;

  /**
   * The three radio buttons and rg are each found independently from the root by id. The binding
   * does not check that the buttons sit inside rg.
   */
  @NonNull
  public final RadioButton rbCustom;

  @NonNull
  public final RadioButton rbDev;

  @NonNull
  public final RadioButton rbOfficial;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TextView tvTenantIdTips;

  /**
   * bind is the only caller, and it passes only views it has already checked for null.
   */
  private ActivitySwitchApiBinding(@NonNull LinearLayout rootView, @NonNull Button btnGoLogin,
      @NonNull Button btnSave, @NonNull EditText etTenantId, @NonNull EditText etUrl,
      @NonNull RadioButton rbCustom, @NonNull RadioButton rbDev, @NonNull RadioButton rbOfficial,
      @NonNull RadioGroup rg, @NonNull TopBar topbar, @NonNull TextView tvTenantIdTips) {
    this.rootView = rootView;
    this.btnGoLogin = btnGoLogin;
    this.btnSave = btnSave;
    this.etTenantId = etTenantId;
    this.etUrl = etUrl;
    this.rbCustom = rbCustom;
    this.rbDev = rbDev;
    this.rbOfficial = rbOfficial;
    this.rg = rg;
    this.topbar = topbar;
    this.tvTenantIdTips = tvTenantIdTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwitchApiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwitchApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is attached with addView
    // instead, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_switch_api, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwitchApiBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its id for the error message.
    int id;
    missingId: {
      // Each step overwrites id before its lookup, so id names the missing view when a break
      // occurs. For example, a layout lacking only rb_dev passes the first five lookups and
      // reports rb_dev.
      id = R.id.btn_go_login;
      Button btnGoLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnGoLogin == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_tenant_id;
      EditText etTenantId = ViewBindings.findChildViewById(rootView, id);
      if (etTenantId == null) {
        break missingId;
      }

      id = R.id.et_url;
      EditText etUrl = ViewBindings.findChildViewById(rootView, id);
      if (etUrl == null) {
        break missingId;
      }

      id = R.id.rb_custom;
      RadioButton rbCustom = ViewBindings.findChildViewById(rootView, id);
      if (rbCustom == null) {
        break missingId;
      }

      id = R.id.rb_dev;
      RadioButton rbDev = ViewBindings.findChildViewById(rootView, id);
      if (rbDev == null) {
        break missingId;
      }

      id = R.id.rb_official;
      RadioButton rbOfficial = ViewBindings.findChildViewById(rootView, id);
      if (rbOfficial == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_tenant_id_tips;
      TextView tvTenantIdTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTenantIdTips == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if bind is handed a root of
      // another type.
      return new ActivitySwitchApiBinding((LinearLayout) rootView, btnGoLogin, btnSave, etTenantId,
          etUrl, rbCustom, rbDev, rbOfficial, rg, topbar, tvTenantIdTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
