/*
 * Holds typed references to the view_base_toast layout: a LinearLayout root and the toastMsg
 * TextView. Both inflate overloads inflate the layout and pass the root to bind. bind looks up the
 * child by ID and builds the binding, or throws when the child is absent.
 */
package com.sellavan.baseblock.databinding;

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

public final class ViewBaseToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView toastMsg;

  private ViewBaseToastBinding(@NonNull LinearLayout rootView, @NonNull TextView toastMsg) {
    this.rootView = rootView;
    this.toastMsg = toastMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBaseToastBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBaseToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params, and addView
    // then attaches the root by hand. parent must therefore be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_base_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBaseToastBinding bind(@NonNull View rootView) {
    // Leaving the labelled block means a required view is missing.
    int id;
    missingId: {
      // Find fields to populate.
      id = R.id.toastMsg;
      // If the lookup returns null, the break leaves id set to this view's ID, so the error names
      // toastMsg.
      TextView toastMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toastMsg == null) {
        break missingId;
      }

      // Store fields to an object.
      return new ViewBaseToastBinding((LinearLayout) rootView, toastMsg);
    }
    // Handle fields that could not be populated.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
