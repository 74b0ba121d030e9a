/*
 * Binds the activity_main layout, whose root is a FrameLayout. inflate creates the tree and hands
 * it to bind, which finds seven child views by id in field-name order and fills the final fields.
 * The result exposes a LinearLayout, four TextViews, a ViewPager2 and a
 * NavigationBarPlaceholderView, plus the root through getRoot. If any of these views is missing,
 * bind throws a NullPointerException with the resource name of the first missing id instead of
 * returning.
 */
package com.control.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.control.yun.view.NavigationBarPlaceholderView;

import com.control.yun.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A LinearLayout container. Views nested inside it are still found by bind, since each lookup
   * searches all descendants of the root.
   */
  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final NavigationBarPlaceholderView navBarPlaceholder;

  @NonNull
  public final TextView viewDriveLicense;

  @NonNull
  public final TextView viewHome;

  @NonNull
  public final TextView viewSign;

  @NonNull
  public final TextView viewZone;

  /**
   * The binding holds only the pager view itself; no adapter or pages are attached here.
   */
  @NonNull
  public final ViewPager2 vp;

  /**
   * Private, so instances exist only after bind has checked that all seven views are present.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout ll1,
      @NonNull NavigationBarPlaceholderView navBarPlaceholder, @NonNull TextView viewDriveLicense,
      @NonNull TextView viewHome, @NonNull TextView viewSign, @NonNull TextView viewZone,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.ll1 = ll1;
    this.navBarPlaceholder = navBarPlaceholder;
    this.viewDriveLicense = viewDriveLicense;
    this.viewHome = viewHome;
    this.viewSign = viewSign;
    this.viewZone = viewZone;
    this.vp = vp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attaching is left
    // to the explicit addView below. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.nav_bar_placeholder;
      NavigationBarPlaceholderView navBarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (navBarPlaceholder == null) {
        break missingId;
      }

      id = R.id.view_drive_license;
      TextView viewDriveLicense = ViewBindings.findChildViewById(rootView, id);
      if (viewDriveLicense == null) {
        break missingId;
      }

      id = R.id.view_home;
      TextView viewHome = ViewBindings.findChildViewById(rootView, id);
      if (viewHome == null) {
        break missingId;
      }

      id = R.id.view_sign;
      TextView viewSign = ViewBindings.findChildViewById(rootView, id);
      if (viewSign == null) {
        break missingId;
      }

      id = R.id.view_zone;
      TextView viewZone = ViewBindings.findChildViewById(rootView, id);
      if (viewZone == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so calling bind on a tree with another root type throws
      // ClassCastException once all lookups pass.
      return new ActivityMainBinding((FrameLayout) rootView, ll1, navBarPlaceholder, viewDriveLicense,
          viewHome, viewSign, viewZone, vp);
    }
    // Example: with ll1 present but nav_bar_placeholder absent, id still holds
    // R.id.nav_bar_placeholder, and that id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
