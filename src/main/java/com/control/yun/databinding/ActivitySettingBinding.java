/*
 * Binds the activity_setting layout: a LinearLayout root with a logout button, a RecyclerView, a
 * TopBar, two text views and a FrameLayout. The one-argument inflate delegates with no parent. The
 * three-argument inflate builds the tree, optionally adds it to the parent, and calls bind. bind
 * resolves all six children by id before constructing the binding, and an absent child stops it
 * with a NullPointerException naming the first missing id in lookup order.
 */
package com.control.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.control.yun.view.TopBar;

import com.control.yun.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvIcp;

  /**
   * Typed as FrameLayout, so the assignment in bind throws ClassCastException if the layout puts
   * another view class under view_business.
   */
  @NonNull
  public final FrameLayout viewBusiness;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogout,
      @NonNull RecyclerView rv, @NonNull TopBar topbar, @NonNull TextView tvCopyright,
      @NonNull TextView tvIcp, @NonNull FrameLayout viewBusiness) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.rv = rv;
    this.topbar = topbar;
    this.tvCopyright = tvCopyright;
    this.tvIcp = tvIcp;
    this.viewBusiness = viewBusiness;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The parent, when given, only shapes the layout params,
    // and attachToParent is applied through the explicit addView.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its id for the error message.
    int id;
    missingId: {
      // Order matters only for the error message: with btn_logout and tv_icp both missing,
      // btn_logout is reported.
      id = R.id.btn_logout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      TextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tv_icp;
      TextView tvIcp = ViewBindings.findChildViewById(rootView, id);
      if (tvIcp == null) {
        break missingId;
      }

      id = R.id.view_business;
      FrameLayout viewBusiness = ViewBindings.findChildViewById(rootView, id);
      if (viewBusiness == null) {
        break missingId;
      }

      return new ActivitySettingBinding((LinearLayout) rootView, btnLogout, rv, topbar,
          tvCopyright, tvIcp, viewBusiness);
    }
    // id still holds the last value set before the break, which is the id whose lookup came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
