/*
 * Wraps a single-button list item whose layout root is the button itself, so no child lookup is
 * needed.
 */
package com.control.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.control.yun.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

/**
 * AlertView item
 */
public final class ItemAlertViewItemsBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  /**
   * The same Button instance as the root, exposed under its own name.
   */
  @NonNull
  public final Button alertItemBtn;

  private ItemAlertViewItemsBinding(@NonNull Button rootView, @NonNull Button alertItemBtn) {
    this.rootView = rootView;
    this.alertItemBtn = alertItemBtn;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlertViewItemsBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check bind would return a holder whose fields
    // are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a Button.
    Button button = (Button) rootView;

    return new ItemAlertViewItemsBinding((Button) rootView, button);
  }

  @NonNull
  public static ItemAlertViewItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlertViewItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_alert_view_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
