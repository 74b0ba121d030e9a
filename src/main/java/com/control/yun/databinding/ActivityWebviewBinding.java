/*
 * Binds the activity_webview layout, a LinearLayout root with a status bar placeholder view and a
 * TopBar. inflate builds the tree without letting the inflater attach it, then passes the root to
 * bind. bind requires both children and throws a NullPointerException naming the first missing id.
 */
package com.control.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.control.yun.view.TopBar;
import com.sellavan.baseblock.view.StatusBarPlaceholderView;

import com.control.yun.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as StatusBarPlaceholderView, so a different view class under status_bar_placeholder
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final StatusBarPlaceholderView statusBarPlaceholder;

  @NonNull
  public final TopBar topbar;

  private ActivityWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull StatusBarPlaceholderView statusBarPlaceholder, @NonNull TopBar topbar) {
    this.rootView = rootView;
    this.statusBarPlaceholder = statusBarPlaceholder;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its id for the error message.
    int id;
    missingId: {
      // Checked before topbar, so a layout missing both reports status_bar_placeholder.
      id = R.id.status_bar_placeholder;
      StatusBarPlaceholderView statusBarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (statusBarPlaceholder == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // succeed.
      return new ActivityWebviewBinding((LinearLayout) rootView, statusBarPlaceholder, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
