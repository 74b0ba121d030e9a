/*
 * Wraps the layout dialog_drive_notice, rooted at a NestedScrollView and holding two
 * RatioImageView views and five text views. inflate builds the tree and hands the root to bind.
 * bind resolves the seven children by id in a fixed order and throws a NullPointerException with
 * the resource name of the first missing id. Only a fully resolved set of views reaches the
 * constructor.
 */
package com.control.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavan.baseblock.view.RatioImageView;

import com.control.yun.R;

public final class DialogZenviNexBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as RatioImageView, not Button, so the view under btn_go_control must be that class or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RatioImageView btnGoControl;

  @NonNull
  public final RatioImageView ivUserAvatar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvUserName;

  private DialogZenviNexBinding(@NonNull NestedScrollView rootView,
      @NonNull RatioImageView btnGoControl, @NonNull RatioImageView ivUserAvatar,
      @NonNull TextView tv1, @NonNull TextView tvBalance, @NonNull TextView tvNotice,
      @NonNull TextView tvRate, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnGoControl = btnGoControl;
    this.ivUserAvatar = ivUserAvatar;
    this.tv1 = tv1;
    this.tvBalance = tvBalance;
    this.tvNotice = tvNotice;
    this.tvRate = tvRate;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZenviNexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZenviNexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource inflated is dialog_drive_notice. bind checks only child ids, so any layout that
    // holds all seven ids with matching view types and a NestedScrollView root will bind.
    View root = inflater.inflate(R.layout.dialog_drive_notice, parent, false);
    // As in the other binding classes, attachToParent true with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZenviNexBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its id for the error message.
    int id;
    missingId: {
      // If btn_go_control is present but iv_user_avatar and tv_rate are both absent, the break
      // happens at iv_user_avatar and that id is reported.
      id = R.id.btn_go_control;
      RatioImageView btnGoControl = ViewBindings.findChildViewById(rootView, id);
      if (btnGoControl == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      RatioImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView, so bind on a root of another type throws
      // ClassCastException here.
      return new DialogZenviNexBinding((NestedScrollView) rootView, btnGoControl, ivUserAvatar,
          tv1, tvBalance, tvNotice, tvRate, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
