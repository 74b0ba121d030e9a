/*
 * Holds typed references to the view_loading layout: a LinearLayout root, a message TextView and a
 * ContentLoadingProgressBar. inflate builds the view tree and hands it to bind. bind resolves each
 * child by ID in a fixed order, stops at the first missing one, and throws with that view's
 * resource name. Callers then reach the children through the public fields.
 */
package com.sellavan.baseblock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import com.control.yun.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadingViewMessage;

  @NonNull
  public final ContentLoadingProgressBar loadingViewProgress;

  private ViewLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView loadingViewMessage,
      @NonNull ContentLoadingProgressBar loadingViewProgress) {
    this.rootView = rootView;
    this.loadingViewMessage = loadingViewMessage;
    this.loadingViewProgress = loadingViewProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params; addView attaches it
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout only after both children are found, so a layout with another
   * root type throws ClassCastException.
   */
  @NonNull
  public static ViewLoadingBinding bind(@NonNull View rootView) {
    // Leaving the labelled block means a required view is missing.
    int id;
    // id is updated before each lookup, so after a break it holds the ID that failed. For example,
    // if the message view is found but the progress bar is not, the error names
    // loadingViewProgress, not loadingViewMessage.
    missingId: {
      // Find fields to populate.
      id = R.id.loadingViewMessage;
      TextView loadingViewMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loadingViewMessage == null) {
        break missingId;
      }

      id = R.id.loadingViewProgress;
      ContentLoadingProgressBar loadingViewProgress = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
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
