/*
 * Binds the activity_ranking layout, which has a FrameLayout root. inflate creates the tree and
 * passes it to bind, which finds a FragmentContainerView, a RatioImageView and a
 * StatusBarPlaceholderView by id and stores them in final fields. bind fails at the first missing
 * id with a NullPointerException naming it, so a returned binding always holds all three views.
 */
package com.control.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import com.sellavan.baseblock.view.RatioImageView;
import com.sellavan.baseblock.view.StatusBarPlaceholderView;

import com.control.yun.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityRankingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The binding keeps the container view only, not any fragment shown inside it.
   */
  @NonNull
  public final FragmentContainerView fragment;

  @NonNull
  public final RatioImageView ivBack;

  @NonNull
  public final StatusBarPlaceholderView viewStatus;

  private ActivityRankingBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView fragment, @NonNull RatioImageView ivBack,
      @NonNull StatusBarPlaceholderView viewStatus) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.ivBack = ivBack;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.fragment;
      FragmentContainerView fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.iv_back;
      RatioImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.view_status;
      StatusBarPlaceholderView viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires a FrameLayout root.
      return new ActivityRankingBinding((FrameLayout) rootView, fragment, ivBack, viewStatus);
    }
    // Example: if fragment and iv_back are found but view_status is not, id holds R.id.view_status
    // when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
