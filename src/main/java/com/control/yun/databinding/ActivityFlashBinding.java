/*
 * Inflates or binds a layout rooted in a FrameLayout and exposes two Buttons, an ImageView, a
 * LinearLayout and a TextView from it as final fields. Inflation always passes through bind. bind
 * finds the five views by ID in a fixed order and fails fast on the first absent one, throwing an
 * exception that names it.
 */
package com.control.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.control.yun.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFlashBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a FrameLayout, so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnDisagree;

  @NonNull
  public final ImageView ivBgActivity;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final TextView tvPrivacy;

  private ActivityFlashBinding(@NonNull FrameLayout rootView, @NonNull Button btnAgree,
      @NonNull Button btnDisagree, @NonNull ImageView ivBgActivity,
      @NonNull LinearLayout llPrivacy, @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.ivBgActivity = ivBgActivity;
    this.llPrivacy = llPrivacy;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root rather than the parent.
    // Attachment, if requested, is done explicitly below.
    View root = inflater.inflate(R.layout.activity_flash, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Any missing view breaks out of this block with id left at that view's ID. For example, if
    // btn_agree and btn_disagree resolve but iv_bg_activity does not, the message carries the
    // resource name for iv_bg_activity.
    missingId: {
      id = R.id.btn_agree;
      Button btnAgree = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_disagree;
      Button btnDisagree = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.iv_bg_activity;
      ImageView ivBgActivity = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBgActivity == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout llPrivacy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // Runs only when all five lookups succeed; the cast fails with ClassCastException for a root
      // that is not a FrameLayout.
      return new ActivityFlashBinding((FrameLayout) rootView, btnAgree, btnDisagree, ivBgActivity,
          llPrivacy, tvPrivacy);
    }
    // Converting the ID to its resource name makes the message point at the view declared in the
    // layout rather than at an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
