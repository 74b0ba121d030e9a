/*
 * Provides typed access to the views of a control-history row: two RatioImageView images and five
 * text views under a LinearLayout root. inflate builds the row from its layout and delegates to
 * bind. bind searches for each child in declaration order and constructs the holder only once all
 * seven are found. A missing child stops binding with an exception naming that view's resource.
 */
package com.control.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellavan.baseblock.view.RatioImageView;

import com.control.yun.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 控制记录
 */
public final class ItemControlHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatioImageView ivDeviceCover;

  @NonNull
  public final RatioImageView ivRoomAvatar;

  @NonNull
  public final TextView tvControlDuration;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvRoomTitle;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so a caller cannot build a holder from unchecked views; bind is the only entry point.
   */
  private ItemControlHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RatioImageView ivDeviceCover, @NonNull RatioImageView ivRoomAvatar,
      @NonNull TextView tvControlDuration, @NonNull TextView tvDeviceName,
      @NonNull TextView tvPower, @NonNull TextView tvRoomTitle, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivDeviceCover = ivDeviceCover;
    this.ivRoomAvatar = ivRoomAvatar;
    this.tvControlDuration = tvControlDuration;
    this.tvDeviceName = tvDeviceName;
    this.tvPower = tvPower;
    this.tvRoomTitle = tvRoomTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The seven lookups run one after another, and the first that returns null ends the search. A
   * layout lacking both tv_power and tv_time therefore reports tv_power. The root must be a
   * LinearLayout.
   */
  @NonNull
  public static ItemControlHistoryBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out to report the missing view's ID.
    int id;
    missingId: {
      // Assigning id before the search is what lets the code after the block know which view was
      // missing.
      id = R.id.iv_device_cover;
      RatioImageView ivDeviceCover = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceCover == null) {
        break missingId;
      }

      id = R.id.iv_room_avatar;
      RatioImageView ivRoomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomAvatar == null) {
        break missingId;
      }

      id = R.id.tv_control_duration;
      TextView tvControlDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvControlDuration == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_power;
      TextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tv_room_title;
      TextView tvRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemControlHistoryBinding((LinearLayout) rootView, ivDeviceCover, ivRoomAvatar,
          tvControlDuration, tvDeviceName, tvPower, tvRoomTitle, tvTime);
    }
    // The message uses the resource name rather than the raw integer, so the failing view can be
    // identified from the stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemControlHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemControlHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the row root, which bind expects. parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.item_control_history, parent, false);
    // Manual attach: a null parent with attachToParent true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
