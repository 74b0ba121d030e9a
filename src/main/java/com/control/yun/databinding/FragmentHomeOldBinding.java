/*
 * Turns the fragment_home_old layout into one object that holds typed, final references to its
 * LinearLayout root and nineteen child views, among them Material AppBarLayout,
 * CollapsingToolbarLayout and LinearProgressIndicator widgets. inflate builds the tree from the
 * layout resource and hands it to bind. bind can also take a tree built elsewhere. bind checks the
 * ids one after another and builds the binding only when all nineteen are present; otherwise it
 * throws with the name of the first absent id. No state is kept beyond the final view references.
 */
package com.control.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.sellavan.baseblock.view.RatioImageView;
import com.sellavan.baseblock.view.StatusBarPlaceholderView;
import com.sellavan.baseblock.view.banner.AutoBannerView;
import com.sellavan.baseblock.view.viewpager.indicator.CirclePageIndicator;

import com.control.yun.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Created only through bind, because the constructor is private. Each field keeps the same view
 * for the life of the instance.
 */
public final class FragmentHomeOldBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AutoBannerView banner;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final RatioImageView iv1;

  @NonNull
  public final ImageView ivJoinChatGroup;

  @NonNull
  public final ImageView ivLevelIcon;

  @NonNull
  public final LinearProgressIndicator progressIntegral;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final LinearLayout tab;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvIntegralCurrent;

  @NonNull
  public final TextView tvIntegralHint;

  @NonNull
  public final TextView tvIntegralMax;

  @NonNull
  public final View view1;

  @NonNull
  public final StatusBarPlaceholderView viewStatus;

  private FragmentHomeOldBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull AutoBannerView banner, @NonNull Barrier barrier1,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CirclePageIndicator indicator,
      @NonNull RatioImageView iv1, @NonNull ImageView ivJoinChatGroup,
      @NonNull ImageView ivLevelIcon, @NonNull LinearProgressIndicator progressIntegral,
      @NonNull RecyclerView rv, @NonNull SwipeRefreshLayout srl, @NonNull LinearLayout tab,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvIntegralCurrent,
      @NonNull TextView tvIntegralHint, @NonNull TextView tvIntegralMax, @NonNull View view1,
      @NonNull StatusBarPlaceholderView viewStatus) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.banner = banner;
    this.barrier1 = barrier1;
    this.collapsingToolbar = collapsingToolbar;
    this.indicator = indicator;
    this.iv1 = iv1;
    this.ivJoinChatGroup = ivJoinChatGroup;
    this.ivLevelIcon = ivLevelIcon;
    this.progressIntegral = progressIntegral;
    this.rv = rv;
    this.srl = srl;
    this.tab = tab;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvIntegralCurrent = tvIntegralCurrent;
    this.tvIntegralHint = tvIntegralHint;
    this.tvIntegralMax = tvIntegralMax;
    this.view1 = view1;
    this.viewStatus = viewStatus;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use LinearLayout methods
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Without a parent, the root element's layout_*
   * attributes from fragment_home_old have nothing to be resolved against and are dropped.
   */
  @NonNull
  public static FragmentHomeOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent but false for attachToRoot makes LayoutInflater produce layout params of
    // the parent's type while leaving the view unattached. The next lines attach it by hand when
    // asked.
    View root = inflater.inflate(R.layout.fragment_home_old, parent, false);
    // When attachToParent is true, parent must not be null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids are checked in alphabetical order of name, from appbar through view_status. If tab and
   * tv2 are both absent, the search ends at tab, and tv2 is never checked or reported.
   */
  @NonNull
  public static FragmentHomeOldBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    // A break from any step jumps past the return straight to the throw. id then still holds the
    // id whose lookup just failed.
    missingId: {
      id = R.id.appbar;
      // Every view, including appbar here, is looked up under rootView instead of by a global
      // search, so ids must belong to this tree.
      AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.banner;
      AutoBannerView banner = (AutoBannerView) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.barrier1;
      Barrier barrier1 = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      // The layout must declare collapsing_toolbar as a CollapsingToolbarLayout. A widget of
      // another class under this id fails with ClassCastException, not the missing-view error.
      CollapsingToolbarLayout collapsingToolbar =
          (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.indicator;
      CirclePageIndicator indicator =
          (CirclePageIndicator) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv1;
      RatioImageView iv1 = (RatioImageView) ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_join_chat_group;
      ImageView ivJoinChatGroup = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivJoinChatGroup == null) {
        break missingId;
      }

      id = R.id.iv_level_icon;
      ImageView ivLevelIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLevelIcon == null) {
        break missingId;
      }

      id = R.id.progress_integral;
      // Cast to the Material LinearProgressIndicator class, so the layout element under
      // progress_integral must be that class or a subclass of it.
      LinearProgressIndicator progressIntegral =
          (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressIntegral == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tab;
      LinearLayout tab = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_integral_current;
      TextView tvIntegralCurrent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralCurrent == null) {
        break missingId;
      }

      id = R.id.tv_integral_hint;
      TextView tvIntegralHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralHint == null) {
        break missingId;
      }

      id = R.id.tv_integral_max;
      TextView tvIntegralMax = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralMax == null) {
        break missingId;
      }

      id = R.id.view1;
      // The field is a plain View, so any widget type declared under view1 is accepted without a
      // cast.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_status;
      StatusBarPlaceholderView viewStatus =
          (StatusBarPlaceholderView) ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The root cast needs the passed view itself to be a LinearLayout. A root of any other type
      // throws ClassCastException here, even after every child has been found.
      return new FragmentHomeOldBinding((LinearLayout) rootView, appbar, banner, barrier1,
          collapsingToolbar, indicator, iv1, ivJoinChatGroup, ivLevelIcon, progressIntegral, rv,
          srl, tab, tv1, tv2, tvIntegralCurrent, tvIntegralHint, tvIntegralMax, view1, viewStatus);
    }
    // Resolves the stored numeric id to a package:id/entry name. A missing tv_integral_max gives a
    // message ending in :id/tv_integral_max.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports every absent view with this same exception type. Only the message tells them apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
