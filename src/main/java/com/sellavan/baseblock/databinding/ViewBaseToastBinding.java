package com.sellavan.baseblock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import res.AppResources;

import r.p0_2;
import r.r0_2;

import t5.b_2;
import t5.c_2;

/**
 * Binding for the view_base_toast layout. Its root must be a LinearLayout that holds a TextView
 * with the id toastMsg.
 */
public final class ViewBaseToastBinding implements b_2 {
  @p0_2
  private final LinearLayout rootView;

  @p0_2
  public final TextView toastMsg;

  private ViewBaseToastBinding(@p0_2 LinearLayout rootView, @p0_2 TextView toastMsg) {
    this.rootView = rootView;
    this.toastMsg = toastMsg;
  }

  @Override
  @p0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @p0_2
  public static ViewBaseToastBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static ViewBaseToastBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so it is added to a parent only by addView below. Passing a
    // null parent with attachToParent true throws a NullPointerException there.
    View root = inflater.inflate(AppResources.layout.view_base_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static ViewBaseToastBinding bind(@p0_2 View rootView) {
    // Leaving the labelled block means a required view is missing.
    int id;
    missingId: {
      // Find fields to populate.
      id = AppResources.id.toastMsg;
      // If the id exists but holds another view type, this cast throws a ClassCastException.
      TextView toastMsg = (TextView) c_2.a(rootView, id);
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
