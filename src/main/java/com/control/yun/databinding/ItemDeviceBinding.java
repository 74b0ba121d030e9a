/*
 * Binds a device item whose ConstraintLayout root holds a cover image, a lock icon, an inner
 * LinearLayout and two text views, so callers reach them as final fields. inflate creates the tree
 * and calls bind. bind checks every child before constructing the holder and throws an exception
 * naming the first missing ID.
 */
package com.control.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sellavan.baseblock.view.RatioImageView;

import com.control.yun.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 设备
 */
public final class ItemDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RatioImageView ivCover;

  @NonNull
  public final ImageView ivPasswordLock;

  /**
   * An inner container distinct from the root, which is a ConstraintLayout.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSpeed;

  /**
   * Private; reached only from bind once all five children have been found.
   */
  private ItemDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RatioImageView ivCover, @NonNull ImageView ivPasswordLock,
      @NonNull LinearLayout llItem, @NonNull TextView tvName, @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivPasswordLock = ivPasswordLock;
    this.llItem = llItem;
    this.tvName = tvName;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Searches iv_cover, iv_password_lock, ll_item, tv_name, then tv_speed. For example, a layout
   * without ll_item fails there and the two text views are never searched. Throws
   * ClassCastException if the root is not a ConstraintLayout.
   */
  @NonNull
  public static ItemDeviceBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out to report the missing view's ID.
    int id;
    missingId: {
      id = R.id.iv_cover;
      RatioImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_password_lock;
      ImageView ivPasswordLock = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordLock == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      return new ItemDeviceBinding((ConstraintLayout) rootView, ivCover, ivPasswordLock, llItem,
          tvName, tvSpeed);
    }
    // id holds the ID of the failed lookup because it was assigned just before that search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so no layout params from a parent are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item root instead of parent, so bind receives the
    // view it needs.
    View root = inflater.inflate(R.layout.item_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
