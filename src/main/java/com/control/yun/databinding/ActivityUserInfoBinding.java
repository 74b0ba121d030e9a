/*
 * Wraps the activity_user_info layout under a LinearLayout root, exposing a save button, six
 * ListItemView rows, an avatar row with its image, and a TopBar. inflate creates the tree and
 * passes the root to bind. bind looks up each child by id and stops at the first absent one with a
 * NullPointerException that carries its resource name. A binding is constructed only after all ten
 * children are found, so its public fields are never null.
 */
package com.control.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.control.yun.view.ListItemView;
import com.control.yun.view.TopBar;
import com.sellavan.baseblock.view.RatioImageView;

import com.control.yun.R;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ListItemView itemArea;

  /**
   * itemAvatar is a LinearLayout, unlike the other item_ fields, which are ListItemView. bind
   * fetches it with that type, so the view under item_avatar must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout itemAvatar;

  @NonNull
  public final ListItemView itemId;

  @NonNull
  public final ListItemView itemMail;

  @NonNull
  public final ListItemView itemName;

  @NonNull
  public final ListItemView itemPhone;

  @NonNull
  public final ListItemView itemSex;

  /**
   * ivAvatar and itemAvatar are both looked up from the root, not from one another.
   */
  @NonNull
  public final RatioImageView ivAvatar;

  @NonNull
  public final TopBar topbar;

  private ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull ListItemView itemArea, @NonNull LinearLayout itemAvatar,
      @NonNull ListItemView itemId, @NonNull ListItemView itemMail, @NonNull ListItemView itemName,
      @NonNull ListItemView itemPhone, @NonNull ListItemView itemSex,
      @NonNull RatioImageView ivAvatar, @NonNull TopBar topbar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.itemArea = itemArea;
    this.itemAvatar = itemAvatar;
    this.itemId = itemId;
    this.itemMail = itemMail;
    this.itemName = itemName;
    this.itemPhone = itemPhone;
    this.itemSex = itemSex;
    this.ivAvatar = ivAvatar;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards lets the parent, if any, set the root's
    // layout params during inflation. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its id for the error message.
    int id;
    missingId: {
      // In this method the lookups follow alphabetical id order, from btn_save to topbar. If both
      // item_sex and topbar are missing, the message names item_sex.
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.item_area;
      ListItemView itemArea = ViewBindings.findChildViewById(rootView, id);
      if (itemArea == null) {
        break missingId;
      }

      id = R.id.item_avatar;
      LinearLayout itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_id;
      ListItemView itemId = ViewBindings.findChildViewById(rootView, id);
      if (itemId == null) {
        break missingId;
      }

      id = R.id.item_mail;
      ListItemView itemMail = ViewBindings.findChildViewById(rootView, id);
      if (itemMail == null) {
        break missingId;
      }

      id = R.id.item_name;
      ListItemView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_phone;
      ListItemView itemPhone = ViewBindings.findChildViewById(rootView, id);
      if (itemPhone == null) {
        break missingId;
      }

      id = R.id.item_sex;
      ListItemView itemSex = ViewBindings.findChildViewById(rootView, id);
      if (itemSex == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // RatioImageView comes from com.sellavan.baseblock. A plain ImageView under this id would fail
      // the cast.
      RatioImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout throws ClassCastException when rootView is another
      // ViewGroup, even though all children were found.
      return new ActivityUserInfoBinding((LinearLayout) rootView, btnSave, itemArea, itemAvatar,
          itemId, itemMail, itemName, itemPhone, itemSex, ivAvatar, topbar);
    }
    // Reached only via break. getResourceName maps the numeric id to its package:type/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
