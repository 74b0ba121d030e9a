/*
 * Gives typed access to a live-room item laid out in a ConstraintLayout: a background image, two
 * RatioImageView images and three text views. Callers either use inflate to build the layout or
 * pass an existing tree to bind. In both cases bind checks each child and returns a holder only
 * when all six exist; otherwise it throws an exception with the missing view's resource name.
 */
package com.control.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sellavan.baseblock.view.RatioImageView;

import com.control.yun.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 直播间
 */
public final class ItemLiveRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RatioImageView ivBroadcasterCover;

  @NonNull
  public final RatioImageView ivCover;

  @NonNull
  public final TextView tvBroadcasterName;

  @NonNull
  public final TextView tvLiveStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; the checks in bind are what make the non-null annotations on the fields hold.
   */
  private ItemLiveRoomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull RatioImageView ivBroadcasterCover, @NonNull RatioImageView ivCover,
      @NonNull TextView tvBroadcasterName, @NonNull TextView tvLiveStatus,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivBroadcasterCover = ivBroadcasterCover;
    this.ivCover = ivCover;
    this.tvBroadcasterName = tvBroadcasterName;
    this.tvLiveStatus = tvLiveStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Children are checked from iv_bg to tv_title, and the first absent one ends the search. A row
   * missing tv_live_status therefore reports that ID even if tv_title is also missing. The root
   * must be a ConstraintLayout.
   */
  @NonNull
  public static ItemLiveRoomBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out to report the missing view's ID.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_broadcaster_cover;
      RatioImageView ivBroadcasterCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBroadcasterCover == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RatioImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_broadcaster_name;
      TextView tvBroadcasterName = ViewBindings.findChildViewById(rootView, id);
      if (tvBroadcasterName == null) {
        break missingId;
      }

      id = R.id.tv_live_status;
      TextView tvLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six lookups succeeded, so the root is cast and wrapped together with them.
      return new ItemLiveRoomBinding((ConstraintLayout) rootView, ivBg, ivBroadcasterCover, ivCover,
          tvBroadcasterName, tvLiveStatus, tvTitle);
    }
    // Reachable only through a break, with id holding the failed lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller adds the root itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the item root here because attaching is deferred; with attach set to true it
    // would return the parent instead.
    View root = inflater.inflate(R.layout.item_live_room, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
