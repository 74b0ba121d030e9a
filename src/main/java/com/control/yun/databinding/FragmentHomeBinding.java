/*
 * Turns the fragment_home layout into one object that holds typed, final references to its
 * ConstraintLayout root and sixteen child views. Callers either call inflate, which builds the
 * view tree and passes it to bind, or call bind on a tree they already have. bind returns a
 * binding only after every required id has been found, so a returned instance never holds a null
 * view. The first id it cannot find ends the search with a NullPointerException naming that id.
 */
package com.control.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sellavan.baseblock.view.RatioImageView;
import com.sellavan.baseblock.view.StatusBarPlaceholderView;
import com.sellavan.baseblock.view.banner.AutoBannerView;

import com.control.yun.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so instances come only from bind, and every field is assigned once
 * and never changed.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoBannerView banner;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final ImageView ivCustomerService;

  @NonNull
  public final RatioImageView ivIcon;

  @NonNull
  public final ImageView ivJoinChatGroup;

  @NonNull
  public final ImageView ivRanking;

  @NonNull
  public final ImageView ivRecharge;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final RecyclerView rvHot;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final View view1;

  @NonNull
  public final View viewBgContent;

  @NonNull
  public final ImageView viewSearch;

  @NonNull
  public final StatusBarPlaceholderView viewStatus;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull AutoBannerView banner,
      @NonNull Barrier barrierBottom, @NonNull Barrier barrierTop,
      @NonNull ImageView ivCustomerService, @NonNull RatioImageView ivIcon,
      @NonNull ImageView ivJoinChatGroup, @NonNull ImageView ivRanking,
      @NonNull ImageView ivRecharge, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llMenu, @NonNull RecyclerView rvHot, @NonNull SwipeRefreshLayout srl,
      @NonNull View view1, @NonNull View viewBgContent, @NonNull ImageView viewSearch,
      @NonNull StatusBarPlaceholderView viewStatus) {
    this.rootView = rootView;
    this.banner = banner;
    this.barrierBottom = barrierBottom;
    this.barrierTop = barrierTop;
    this.ivCustomerService = ivCustomerService;
    this.ivIcon = ivIcon;
    this.ivJoinChatGroup = ivJoinChatGroup;
    this.ivRanking = ivRanking;
    this.ivRecharge = ivRecharge;
    this.llContent = llContent;
    this.llMenu = llMenu;
    this.rvHot = rvHot;
    this.srl = srl;
    this.view1 = view1;
    this.viewBgContent = viewBgContent;
    this.viewSearch = viewSearch;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no parent to build layout params from, so the layout_*
   * attributes on the root element of fragment_home are not applied.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater create layout params that fit
    // the parent type without adding the view yet. Attaching is then done separately just below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ids in alphabetical order of their names. If both iv_icon and rv_hot are absent,
   * the search stops at iv_icon, rv_hot is never looked up, and only iv_icon is reported.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block. That skips the return and falls through
    // to the throw, with id still holding the id that failed.
    missingId: {
      id = R.id.banner;
      // The cast expects this id to be an AutoBannerView in the layout. A different widget type
      // under the same id throws ClassCastException here instead of the NullPointerException
      // below.
      AutoBannerView banner = (AutoBannerView) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.barrier_bottom;
      Barrier barrierBottom = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.barrier_top;
      Barrier barrierTop = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.iv_customer_service;
      ImageView ivCustomerService = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerService == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      RatioImageView ivIcon = (RatioImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_join_chat_group;
      ImageView ivJoinChatGroup = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivJoinChatGroup == null) {
        break missingId;
      }

      id = R.id.iv_ranking;
      ImageView ivRanking = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRanking == null) {
        break missingId;
      }

      id = R.id.iv_recharge;
      ImageView ivRecharge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRecharge == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.rv_hot;
      RecyclerView rvHot = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvHot == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_bg_content;
      View viewBgContent = ViewBindings.findChildViewById(rootView, id);
      if (viewBgContent == null) {
        break missingId;
      }

      id = R.id.view_search;
      ImageView viewSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      id = R.id.view_status;
      StatusBarPlaceholderView viewStatus =
          (StatusBarPlaceholderView) ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The root cast needs the passed view itself to be a ConstraintLayout, and any other root
      // type fails here with ClassCastException.
      return new FragmentHomeBinding((ConstraintLayout) rootView, banner, barrierBottom,
          barrierTop, ivCustomerService, ivIcon, ivJoinChatGroup, ivRanking, ivRecharge, llContent,
          llMenu, rvHot, srl, view1, viewBgContent, viewSearch, viewStatus);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry. For
    // a missing banner, the message ends in :id/banner.
    String missingId = rootView.getResources().getResourceName(id);
    // This throw is the only exit for an absent view. The message, not the exception type, tells
    // which view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
