/*
 * Wraps the root of the view_dividing_big layout and looks up no child views. The inflate
 * overloads inflate the layout, optionally add it to a parent, and hand the root to bind. bind
 * only rejects null before storing the view.
 */
package com.sellavan.baseblock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.control.yun.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class ViewDividingBigBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewDividingBigBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDividingBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDividingBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and addView does the attaching. A null parent
    // with attachToParent true therefore throws.
    View root = inflater.inflate(R.layout.view_dividing_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDividingBigBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null from Java callers, so this explicit check makes the
    // failure immediate and names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewDividingBigBinding(rootView);
  }
}
