package com.sellavan.baseblock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import res.AppResources;

import r.p0_2;
import r.r0_2;

import t5.b_2;

/**
 * Binding for the view_dividing_line layout, which has no child views to look up.
 */
public final class ViewDividingLineBinding implements b_2 {
  @p0_2
  private final View rootView;

  private ViewDividingLineBinding(@p0_2 View rootView) {
    this.rootView = rootView;
  }

  @Override
  @p0_2
  public View getRoot() {
    return rootView;
  }

  @p0_2
  public static ViewDividingLineBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static ViewDividingLineBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so it is added to a parent only by addView below. A null
    // parent with attachToParent true throws.
    View root = inflater.inflate(AppResources.layout.view_dividing_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static ViewDividingLineBinding bind(@p0_2 View rootView) {
    // With no child lookups, a non-null root is the only requirement.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewDividingLineBinding(rootView);
  }
}
