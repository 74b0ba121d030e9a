/*
 * Binds the account-destroy layout: inflate() builds the view tree and bind() resolves the destroy
 * button and the TopBar by id, wrapping them with the root LinearLayout in one immutable holder.
 */
package com.control.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.control.yun.R;

import com.control.yun.view.TopBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAccountDestroyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDestroyAccount;

  @NonNull
  public final TopBar topbar;

  private ActivityAccountDestroyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDestroyAccount, @NonNull TopBar topbar) {
    this.rootView = rootView;
    this.btnDestroyAccount = btnDestroyAccount;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountDestroyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountDestroyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout parameters; when
    // attachToParent is set the root is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_destroy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountDestroyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first view not found.
    missingId: {
      id = R.id.btn_destroy_account;
      Button btnDestroyAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDestroyAccount == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      return new ActivityAccountDestroyBinding((LinearLayout) rootView, btnDestroyAccount, topbar);
    }
    // The resource name turns the numeric id into a readable name in the exception message, e.g.
    // ending in id/topbar when the TopBar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
