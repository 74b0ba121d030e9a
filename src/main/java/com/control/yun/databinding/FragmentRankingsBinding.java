/*
 * Binds the rankings layout, whose root is a SwipeRefreshLayout, to typed references for its child
 * views. Either inflate overload builds the view tree and hands it to bind, and bind can also wrap
 * a tree inflated elsewhere. bind resolves each required child and builds the immutable holder. If
 * any required child is absent, binding stops and no holder is returned.
 */
package com.control.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sellavan.baseblock.view.DashLineView;
import com.sellavan.baseblock.view.StatusBarPlaceholderView;

import com.control.yun.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 排行榜
 */
public final class FragmentRankingsBinding implements ViewBinding {
  /**
   * Same object as srl, because bind casts the root itself instead of looking up a pull-to-refresh
   * child. getRoot returns it.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Group groupOther;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvTopThree;

  /**
   * Not a separate view: it refers to the root layout, so calls made on srl and on getRoot() reach
   * the same SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final View view1;

  @NonNull
  public final DashLineView viewDash;

  @NonNull
  public final StatusBarPlaceholderView viewStatusBar;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found and is non-null.
   */
  private FragmentRankingsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Group groupOther, @NonNull ImageView iv1, @NonNull RecyclerView rv,
      @NonNull RecyclerView rvTopThree, @NonNull SwipeRefreshLayout srl, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull View view1,
      @NonNull DashLineView viewDash, @NonNull StatusBarPlaceholderView viewStatusBar) {
    this.rootView = rootView;
    this.groupOther = groupOther;
    this.iv1 = iv1;
    this.rv = rv;
    this.rvTopThree = rvTopThree;
    this.srl = srl;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.view1 = view1;
    this.viewDash = viewDash;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Resolves each child in a fixed order and returns the holder only when all are present. A
   * rootView that is not a SwipeRefreshLayout fails with ClassCastException at the casts.
   */
  @NonNull
  public static FragmentRankingsBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out to report the missing view's ID.
    int id;
    missingId: {
      id = R.id.group_other;
      Group groupOther = ViewBindings.findChildViewById(rootView, id);
      if (groupOther == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_top_three;
      RecyclerView rvTopThree = ViewBindings.findChildViewById(rootView, id);
      if (rvTopThree == null) {
        break missingId;
      }

      // No lookup happens here, because the root also serves as the refresh layout. id is not
      // updated, and this step can never lead to the missing-ID path.
      SwipeRefreshLayout srl = (SwipeRefreshLayout) rootView;

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_dash;
      DashLineView viewDash = ViewBindings.findChildViewById(rootView, id);
      if (viewDash == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      StatusBarPlaceholderView viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      return new FragmentRankingsBinding((SwipeRefreshLayout) rootView, groupOther, iv1, rv,
          rvTopThree, srl, tv1, tv2, tv3, view1, viewDash, viewStatusBar);
    }
    // id still holds the ID of the lookup that failed, because each step assigns it before
    // searching. For example, if iv1 is absent, the message names the iv1 resource and the later
    // views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Convenience overload with no parent, so the root gets no layout params derived from a parent
   * and is not attached.
   */
  @NonNull
  public static FragmentRankingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the inflater returns the layout root rather than the
    // parent. parent is still passed so the root's layout params are generated from it.
    View root = inflater.inflate(R.layout.fragment_rankings, parent, false);
    // Attaching is done by hand afterwards, which requires a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
