/*
 * Inflates or binds a FrameLayout-rooted layout and exposes seventeen of its views as final typed
 * fields. These include a Barrier and a Group, custom image views, a RecyclerView, a
 * SwipeRefreshLayout and five TextViews. Both inflate overloads end in bind, which looks up every
 * view by ID in the same order as the fields. bind constructs the holder only when none is
 * missing. The first absent view stops the search and its resource name goes into a
 * NullPointerException, so later views are not checked.
 */
package com.control.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.control.yun.view.CurvedBottomImageView;
import com.sellavan.baseblock.view.RatioImageView;
import com.sellavan.baseblock.view.StatusBarPlaceholderView;

import com.control.yun.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLiveRoomDetailBinding implements ViewBinding {
  /**
   * Private root returned from getRoot typed as FrameLayout, so callers can treat it as one
   * without casting.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Barrier and Group are ConstraintLayout helpers that are Views themselves, so bind looks them
   * up and requires them like any other child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Group groupGoLive;

  @NonNull
  public final RatioImageView ivBack;

  @NonNull
  public final RatioImageView ivBroadcasterCover;

  /**
   * Typed as CurvedBottomImageView, unlike the three RatioImageView fields. bind casts each lookup
   * to its field's declared type, so changing a view's class in the layout needs the matching
   * field type here, or bind throws ClassCastException.
   */
  @NonNull
  public final CurvedBottomImageView ivCover;

  @NonNull
  public final RatioImageView ivRoomType;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final Space space3;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvDeviceCount;

  @NonNull
  public final TextView tvDrivingCount;

  @NonNull
  public final TextView tvIdleCount;

  @NonNull
  public final TextView tvRoomTitle;

  /**
   * Bound as a plain View, so bind applies no cast and any view class under this ID satisfies it.
   */
  @NonNull
  public final View viewGoLive;

  @NonNull
  public final StatusBarPlaceholderView viewStatus;

  /**
   * Private, so instances come only from bind, which passes a value for every parameter only after
   * confirming none is null.
   */
  private ActivityLiveRoomDetailBinding(@NonNull FrameLayout rootView, @NonNull Barrier barrier,
      @NonNull Group groupGoLive, @NonNull RatioImageView ivBack,
      @NonNull RatioImageView ivBroadcasterCover, @NonNull CurvedBottomImageView ivCover,
      @NonNull RatioImageView ivRoomType, @NonNull RecyclerView rv, @NonNull Space space3,
      @NonNull Space spaceTop, @NonNull SwipeRefreshLayout srl, @NonNull TextView tv4,
      @NonNull TextView tvDeviceCount, @NonNull TextView tvDrivingCount,
      @NonNull TextView tvIdleCount, @NonNull TextView tvRoomTitle, @NonNull View viewGoLive,
      @NonNull StatusBarPlaceholderView viewStatus) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.groupGoLive = groupGoLive;
    this.ivBack = ivBack;
    this.ivBroadcasterCover = ivBroadcasterCover;
    this.ivCover = ivCover;
    this.ivRoomType = ivRoomType;
    this.rv = rv;
    this.space3 = space3;
    this.spaceTop = spaceTop;
    this.srl = srl;
    this.tv4 = tv4;
    this.tvDeviceCount = tvDeviceCount;
    this.tvDrivingCount = tvDrivingCount;
    this.tvIdleCount = tvIdleCount;
    this.tvRoomTitle = tvRoomTitle;
    this.viewGoLive = viewGoLive;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveRoomDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root instead of the parent, which
    // bind needs in order to cast it to FrameLayout.
    View root = inflater.inflate(R.layout.activity_live_room_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveRoomDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Checks run in field order, and a break leaves id at the failing view. With barrier through
    // ivRoomType present but rv absent, the exception names rv and space3 onward are never
    // examined.
    missingId: {
      id = R.id.barrier;
      // Casting a null result is legal in Java, so a missing view passes the cast; the null check
      // after each lookup is what catches it.
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.group_go_live;
      Group groupGoLive = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupGoLive == null) {
        break missingId;
      }

      id = R.id.iv_back;
      RatioImageView ivBack = (RatioImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_broadcaster_cover;
      RatioImageView ivBroadcasterCover =
          (RatioImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBroadcasterCover == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      CurvedBottomImageView ivCover =
          (CurvedBottomImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_room_type;
      RatioImageView ivRoomType = (RatioImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRoomType == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.space3;
      Space space3 = (Space) ViewBindings.findChildViewById(rootView, id);
      if (space3 == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space spaceTop = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_device_count;
      TextView tvDeviceCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceCount == null) {
        break missingId;
      }

      id = R.id.tv_driving_count;
      TextView tvDrivingCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDrivingCount == null) {
        break missingId;
      }

      id = R.id.tv_idle_count;
      TextView tvIdleCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIdleCount == null) {
        break missingId;
      }

      id = R.id.tv_room_title;
      TextView tvRoomTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTitle == null) {
        break missingId;
      }

      id = R.id.view_go_live;
      View viewGoLive = ViewBindings.findChildViewById(rootView, id);
      if (viewGoLive == null) {
        break missingId;
      }

      id = R.id.view_status;
      StatusBarPlaceholderView viewStatus =
          (StatusBarPlaceholderView) ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups are non-null. The argument order must match the
      // constructor's parameter order. Several neighbours share a type (three RatioImageViews, two
      // Spaces, five TextViews), so a swap would still compile but bind views to the wrong fields.
      return new ActivityLiveRoomDetailBinding((FrameLayout) rootView, barrier, groupGoLive, ivBack,
          ivBroadcasterCover, ivCover, ivRoomType, rv, space3, spaceTop, srl, tv4, tvDeviceCount,
          tvDrivingCount, tvIdleCount, tvRoomTitle, viewGoLive, viewStatus);
    }
    // The resolved resource name identifies the missing view by its layout ID rather than by a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
