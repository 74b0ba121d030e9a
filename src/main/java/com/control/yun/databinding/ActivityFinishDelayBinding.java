/*
 * Wraps a layout whose root is a LoadingView and which exposes no child views, so binding amounts
 * to a null check and a cast.
 */
package com.control.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellavan.baseblock.view.LoadingView;

import com.control.yun.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class ActivityFinishDelayBinding implements ViewBinding {
  @NonNull
  private final LoadingView rootView;

  private ActivityFinishDelayBinding(@NonNull LoadingView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LoadingView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinishDelayBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinishDelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_finish_delay, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinishDelayBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard. A null rootView would
    // otherwise pass the cast unchanged and leave getRoot returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a LoadingView.
    return new ActivityFinishDelayBinding((LoadingView) rootView);
  }
}
