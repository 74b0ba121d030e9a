/*
 * Inflates or binds the debug layout and exposes its two Buttons, two EditTexts and TopBar as
 * final typed fields. Both inflate overloads route through bind. bind checks the five views in
 * declaration order and either returns a fully populated holder or throws, naming the first view
 * it could not find.
 */
package com.control.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.control.yun.view.TopBar;

import com.control.yun.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDebugBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGoLive;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final EditText etDeviceId;

  @NonNull
  public final EditText etLiveId;

  @NonNull
  public final TopBar topbar;

  private ActivityDebugBinding(@NonNull LinearLayout rootView, @NonNull Button btnGoLive,
      @NonNull Button btnStart, @NonNull EditText etDeviceId, @NonNull EditText etLiveId,
      @NonNull TopBar topbar) {
    this.rootView = rootView;
    this.btnGoLive = btnGoLive;
    this.btnStart = btnStart;
    this.etDeviceId = etDeviceId;
    this.etLiveId = etLiveId;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root gets no parent-derived layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout root itself. With true, the
    // inflater would return the parent and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks out with id set to that view's ID. If btnGoLive and btnStart exist
    // but etDeviceId is absent, the exception carries the resource name of R.id.et_device_id, and
    // etLiveId and topbar are never looked up.
    missingId: {
      id = R.id.btn_go_live;
      Button btnGoLive = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnGoLive == null) {
        break missingId;
      }

      id = R.id.btn_start;
      Button btnStart = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.et_device_id;
      EditText etDeviceId = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etDeviceId == null) {
        break missingId;
      }

      id = R.id.et_live_id;
      EditText etLiveId = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etLiveId == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = (TopBar) ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null. The root cast throws
      // ClassCastException if a view from another layout is passed in.
      return new ActivityDebugBinding((LinearLayout) rootView, btnGoLive, btnStart, etDeviceId,
          etLiveId, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
