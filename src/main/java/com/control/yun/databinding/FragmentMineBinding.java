/*
 * Turns the fragment_mine layout into one object that holds typed, final references to its
 * NestedScrollView root and fifteen child views. inflate creates the tree from the layout resource
 * and passes it to bind, which can also be called on an existing tree. bind looks up each id in
 * turn and builds the binding only once all fifteen are found, so an instance never holds a null
 * view. The first id not found stops the lookups and is named in a NullPointerException.
 */
package com.control.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.sellavan.baseblock.view.RatioImageView;
import com.sellavan.baseblock.view.StatusBarPlaceholderView;
import com.sellavan.baseblock.view.banner.AutoBannerView;

import com.control.yun.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The private constructor leaves bind as the only way to get an instance, and its fields never
 * change after construction.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AutoBannerView banner;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final RatioImageView ivAvatar;

  @NonNull
  public final ImageView ivCharge;

  @NonNull
  public final ImageView ivIntegral;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivPower;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvIdDayOfDrive;

  @NonNull
  public final TextView tvIdIntegral;

  @NonNull
  public final TextView tvIdName;

  @NonNull
  public final TextView tvIdPower;

  @NonNull
  public final ImageView viewBgUserinfo;

  @NonNull
  public final StatusBarPlaceholderView viewStatusBar;

  private FragmentMineBinding(@NonNull NestedScrollView rootView, @NonNull AutoBannerView banner,
      @NonNull ImageView iv1, @NonNull RatioImageView ivAvatar, @NonNull ImageView ivCharge,
      @NonNull ImageView ivIntegral, @NonNull ImageView ivLevel, @NonNull ImageView ivPower,
      @NonNull RecyclerView rv, @NonNull TextView tvId, @NonNull TextView tvIdDayOfDrive,
      @NonNull TextView tvIdIntegral, @NonNull TextView tvIdName, @NonNull TextView tvIdPower,
      @NonNull ImageView viewBgUserinfo, @NonNull StatusBarPlaceholderView viewStatusBar) {
    this.rootView = rootView;
    this.banner = banner;
    this.iv1 = iv1;
    this.ivAvatar = ivAvatar;
    this.ivCharge = ivCharge;
    this.ivIntegral = ivIntegral;
    this.ivLevel = ivLevel;
    this.ivPower = ivPower;
    this.rv = rv;
    this.tvId = tvId;
    this.tvIdDayOfDrive = tvIdDayOfDrive;
    this.tvIdIntegral = tvIdIntegral;
    this.tvIdName = tvIdName;
    this.tvIdPower = tvIdPower;
    this.viewBgUserinfo = viewBgUserinfo;
    this.viewStatusBar = viewStatusBar;
  }

  /**
   * Returns the root typed as NestedScrollView, so callers need no cast to use its scrolling
   * methods.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Using no parent means the root element's layout_* attributes in fragment_mine are ignored by
   * LayoutInflater.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params matching the
    // parent type. Attaching, if asked for, happens afterwards through addView.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // A true attachToParent with a null parent cannot work, since addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in alphabetical order of name, from banner to view_status_bar. With both
   * iv_level and tv_id_name absent, only iv_level is found missing and reported.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    // Breaking out of this labeled block skips the return and goes to the throw, with id left on
    // the lookup that failed.
    missingId: {
      id = R.id.banner;
      AutoBannerView banner = (AutoBannerView) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RatioImageView ivAvatar = (RatioImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_charge;
      ImageView ivCharge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCharge == null) {
        break missingId;
      }

      id = R.id.iv_integral;
      ImageView ivIntegral = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIntegral == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_power;
      ImageView ivPower = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPower == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_id_day_of_drive;
      TextView tvIdDayOfDrive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIdDayOfDrive == null) {
        break missingId;
      }

      id = R.id.tv_id_integral;
      TextView tvIdIntegral = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIdIntegral == null) {
        break missingId;
      }

      id = R.id.tv_id_name;
      TextView tvIdName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIdName == null) {
        break missingId;
      }

      id = R.id.tv_id_power;
      TextView tvIdPower = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIdPower == null) {
        break missingId;
      }

      id = R.id.view_bg_userinfo;
      // Although named like a generic view, view_bg_userinfo is cast to ImageView, so the layout
      // must declare it as an ImageView or subclass.
      ImageView viewBgUserinfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewBgUserinfo == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      StatusBarPlaceholderView viewStatusBar =
          (StatusBarPlaceholderView) ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // The root cast needs the passed view itself to be a NestedScrollView. A root of another
      // type throws ClassCastException even after all lookups have passed.
      return new FragmentMineBinding((NestedScrollView) rootView, banner, iv1, ivAvatar, ivCharge,
          ivIntegral, ivLevel, ivPower, rv, tvId, tvIdDayOfDrive, tvIdIntegral, tvIdName, tvIdPower,
          viewBgUserinfo, viewStatusBar);
    }
    // getResourceName gives a package:id/entry name. A missing tv_id_power yields a message ending
    // in :id/tv_id_power.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
