/*
 * Inflates or binds the control-history layout and hands out typed references to its views, so
 * callers skip repeated ID lookups. Both inflate overloads funnel into bind. bind looks up each
 * required view by ID in a fixed order and builds the holder only when every one is found.
 * Otherwise it throws, naming the first missing ID. All fields are final and set once in the
 * private constructor, so a binding reflects a single inflated tree.
 */
package com.control.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.control.yun.view.TopBar;

import com.control.yun.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityControlHistoryBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot with its concrete ConstraintLayout type, so callers
   * can use layout-specific methods without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final Space space;

  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final View viewBgTop;

  private ActivityControlHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rv,
      @NonNull Space space, @NonNull TopBar topbar, @NonNull TextView tv1,
      @NonNull TextView tvDate, @NonNull TextView tvTotal, @NonNull View viewBgTop) {
    this.rootView = rootView;
    this.rv = rv;
    this.space = space;
    this.topbar = topbar;
    this.tv1 = tv1;
    this.tvDate = tvDate;
    this.tvTotal = tvTotal;
    this.viewBgTop = viewBgTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityControlHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false yields a detached root that the caller must place itself,
    // for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityControlHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params for the
    // root. With true, the inflater would return the parent, so attaching is done by hand below
    // and bind always receives the layout root itself.
    View root = inflater.inflate(R.layout.activity_control_history, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityControlHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break from any check skips the return and falls to the throw with id still holding the ID
    // that failed. If rv is found but space is not, id is R.id.space and the message names space,
    // and no later view is examined.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = (Space) ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = (TopBar) ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.view_bg_top;
      View viewBgTop = ViewBindings.findChildViewById(rootView, id);
      if (viewBgTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed-in root is not a ConstraintLayout, so
      // bind must be given this layout's root.
      return new ActivityControlHistoryBinding((ConstraintLayout) rootView, rv, space, topbar, tv1,
          tvDate, tvTotal, viewBgTop);
    }
    // The resolved resource name, not the raw integer, goes into the message so a missing view can
    // be matched to its declaration in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
