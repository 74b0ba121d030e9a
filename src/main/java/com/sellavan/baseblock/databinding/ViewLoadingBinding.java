package com.sellavan.baseblock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import res.AppResources;

import r.p0_2;
import r.r0_2;

import t5.b_2;
import t5.c_2;

/**
 * Binding for the view_loading layout. Its root must be a LinearLayout that holds a message
 * TextView and a ContentLoadingProgressBar.
 */
public final class ViewLoadingBinding implements b_2 {
  @p0_2
  private final LinearLayout rootView;

  @p0_2
  public final TextView loadingViewMessage;

  @p0_2
  public final ContentLoadingProgressBar loadingViewProgress;

  private ViewLoadingBinding(@p0_2 LinearLayout rootView, @p0_2 TextView loadingViewMessage,
      @p0_2 ContentLoadingProgressBar loadingViewProgress) {
    this.rootView = rootView;
    this.loadingViewMessage = loadingViewMessage;
    this.loadingViewProgress = loadingViewProgress;
  }

  @Override
  @p0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @p0_2
  public static ViewLoadingBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static ViewLoadingBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so it is added to a parent only by addView below. A null
    // parent with attachToParent true throws.
    View root = inflater.inflate(AppResources.layout.view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static ViewLoadingBinding bind(@p0_2 View rootView) {
    // Leaving the labelled block means a required view is missing.
    int id;
    missingId: {
      // Find fields to populate.
      id = AppResources.id.loadingViewMessage;
      TextView loadingViewMessage = (TextView) c_2.a(rootView, id);
      if (loadingViewMessage == null) {
        break missingId;
      }

      // Views are checked in field order, so id holds the first one missing. If both are absent,
      // the error names loadingViewMessage.
      id = AppResources.id.loadingViewProgress;
      ContentLoadingProgressBar loadingViewProgress = (ContentLoadingProgressBar) c_2.a(rootView, id);
      if (loadingViewProgress == null) {
        break missingId;
      }

      // Store fields to an object.
      return new ViewLoadingBinding((LinearLayout) rootView, loadingViewMessage, loadingViewProgress);
    }
    // Handle fields that could not be populated.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
