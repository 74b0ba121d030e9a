/*
 * Gives typed access to the views of the activity_login layout. inflate builds the view tree from
 * that layout and hands its root to bind, which finds each required child by id and stores it in a
 * public final field. bind can also be called directly on a tree that is already inflated, as long
 * as its root is a ConstraintLayout. The fields are final, so they keep pointing at the same views
 * for the object's lifetime, and getRoot returns the root that bind received. If any of the
 * twenty-five looked-up views is absent, no object is created and a NullPointerException names the
 * first missing id.
 */
package com.control.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.control.yun.view.TopBar;

import com.control.yun.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper rather than a visible widget; its position follows the views it
   * references.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button btnLogin;

  /**
   * Typed as TextView, not Button, so only TextView members are reachable through this field.
   */
  @NonNull
  public final TextView btnLoginOnekey;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final Button btnSendCode;

  @NonNull
  public final Button btnSwitchApi;

  @NonNull
  public final Button btnSwitchLogin;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final EditText etMail;

  @NonNull
  public final EditText etMailPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etSmsCode;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so each
   * group can be shown or hidden as a unit.
   */
  @NonNull
  public final Group groupByMail;

  @NonNull
  public final Group groupBySmsCode;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  /**
   * Declared as a Space although it is named like the Guideline fields around it, so Guideline
   * methods such as setGuidePercent are not available on it.
   */
  @NonNull
  public final Space guideTop;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvGoCustomer;

  /**
   * Private, so an instance can only come from bind (directly or through inflate), which has
   * already checked that every argument was found.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Button btnLogin, @NonNull TextView btnLoginOnekey, @NonNull Button btnRegister,
      @NonNull Button btnSendCode, @NonNull Button btnSwitchApi, @NonNull Button btnSwitchLogin,
      @NonNull CheckBox cbProtocol, @NonNull EditText etMail, @NonNull EditText etMailPassword,
      @NonNull EditText etPhone, @NonNull EditText etSmsCode, @NonNull Group groupByMail,
      @NonNull Group groupBySmsCode, @NonNull Guideline guideEnd, @NonNull Guideline guideStart,
      @NonNull Space guideTop, @NonNull ImageView ivBg, @NonNull TopBar topbar, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvGoCustomer) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnLogin = btnLogin;
    this.btnLoginOnekey = btnLoginOnekey;
    this.btnRegister = btnRegister;
    this.btnSendCode = btnSendCode;
    this.btnSwitchApi = btnSwitchApi;
    this.btnSwitchLogin = btnSwitchLogin;
    this.cbProtocol = cbProtocol;
    this.etMail = etMail;
    this.etMailPassword = etMailPassword;
    this.etPhone = etPhone;
    this.etSmsCode = etSmsCode;
    this.groupByMail = groupByMail;
    this.groupBySmsCode = groupBySmsCode;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.guideTop = guideTop;
    this.ivBg = ivBg;
    this.topbar = topbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvForgetPassword = tvForgetPassword;
    this.tvGoCustomer = tvGoCustomer;
  }

  /**
   * Returns the view passed to bind, typed as ConstraintLayout through the narrowed return type
   * allowed by the ViewBinding interface.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is created detached and its layout params are not derived
   * from any container; the caller must attach it.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params suited to that container, while attaching
   * is done separately with addView. When attachToParent is true, parent must be non-null, because
   * addView is called on it.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent before bind runs; bind only reads the tree, so
      // this order does not change which views are found.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each id among rootView's descendants in field-name order and stops at the first one
   * that is absent. rootView must be a ConstraintLayout: the constructor call casts it, and any
   * other type throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // Every failed check breaks out of this block with id still holding the failing lookup, which
    // skips the constructor call. Leaving the block without returning therefore always means a
    // view is missing.
    missingId: {
      id = R.id.barrier;
      // findChildViewById returns null when no view with this id sits under rootView. The generic
      // result is cast to the variable's type, so a view of another class carrying this id fails
      // here with ClassCastException.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_login_onekey;
      TextView btnLoginOnekey = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginOnekey == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btn_send_code;
      Button btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.btn_switch_api;
      Button btnSwitchApi = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchApi == null) {
        break missingId;
      }

      id = R.id.btn_switch_login;
      Button btnSwitchLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchLogin == null) {
        break missingId;
      }

      id = R.id.cb_protocol;
      CheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.et_mail;
      EditText etMail = ViewBindings.findChildViewById(rootView, id);
      if (etMail == null) {
        break missingId;
      }

      id = R.id.et_mail_password;
      EditText etMailPassword = ViewBindings.findChildViewById(rootView, id);
      if (etMailPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.group_by_mail;
      Group groupByMail = ViewBindings.findChildViewById(rootView, id);
      if (groupByMail == null) {
        break missingId;
      }

      id = R.id.group_by_sms_code;
      Group groupBySmsCode = ViewBindings.findChildViewById(rootView, id);
      if (groupBySmsCode == null) {
        break missingId;
      }

      id = R.id.guide_end;
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.guide_start;
      Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      id = R.id.guide_top;
      Space guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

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

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_go_customer;
      TextView tvGoCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvGoCustomer == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded. Argument order must match the
      // constructor's parameters, because neighbours share types (tv1 to tv4 are all TextViews)
      // and a swap would still compile.
      return new ActivityLoginBinding((ConstraintLayout) rootView, barrier, btnLogin, btnLoginOnekey,
          btnRegister, btnSendCode, btnSwitchApi, btnSwitchLogin, cbProtocol, etMail,
          etMailPassword, etPhone, etSmsCode, groupByMail, groupBySmsCode, guideEnd, guideStart,
          guideTop, ivBg, topbar, tv1, tv2, tv3, tv4, tvForgetPassword, tvGoCustomer);
    }
    // Example: if barrier, btn_login and btn_login_onekey are found but btn_register is not, id
    // still holds R.id.btn_register here, so the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a fully populated binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
