/*
 * Holds typed references to the zone screen's list, refresh layout and tabs, resolved once from a
 * layout whose root is a LinearLayout. inflate builds the tree, and bind checks every required
 * child before constructing the holder.
 */
package com.control.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import com.control.yun.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentZoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  /**
   * Unlike in the rankings binding, this refresh layout is a child found by ID, not the root.
   */
  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TabLayout tab;

  private FragmentZoneBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
      @NonNull SwipeRefreshLayout srl, @NonNull TabLayout tab) {
    this.rootView = rootView;
    this.rv = rv;
    this.srl = srl;
    this.tab = tab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Checks rv, srl and tab in that order; the first missing one is reported and the rest are not
   * searched. The root must be a LinearLayout or the final cast fails.
   */
  @NonNull
  public static FragmentZoneBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out to report the missing view's ID.
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      return new FragmentZoneBinding((LinearLayout) rootView, rv, srl, tab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from the parent without
    // adding it. The next step adds it only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
