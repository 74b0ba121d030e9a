/*
 * Binds the activity_register layout: inflate builds the tree from that layout and hands its root
 * to bind, which finds thirteen child views by id in field-name order and keeps them in final
 * fields. bind also works on a tree that is already inflated, provided its root is a
 * ConstraintLayout. The fields cover two buttons, a checkbox, four EditTexts, an ImageView, a
 * TopBar and four TextViews, and getRoot returns the root. bind ends at the first absent id with a
 * NullPointerException naming it, so it never returns a partially filled binding.
 */
package com.control.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.control.yun.view.TopBar;

import com.control.yun.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final Button btnSendCode;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final EditText etMail;

  @NonNull
  public final EditText etMailCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordAgain;

  @NonNull
  public final ImageView ivBg;

  /**
   * bind checks only that a view with this id exists, and the assignment casts it to TopBar; a
   * view of another class with this id throws ClassCastException.
   */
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

  /**
   * Private, so instances come only from bind, after every one of the thirteen lookups has
   * returned a view.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRegister,
      @NonNull Button btnSendCode, @NonNull CheckBox cbProtocol, @NonNull EditText etMail,
      @NonNull EditText etMailCode, @NonNull EditText etPassword,
      @NonNull EditText etPasswordAgain, @NonNull ImageView ivBg, @NonNull TopBar topbar,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.btnSendCode = btnSendCode;
    this.cbProtocol = cbProtocol;
    this.etMail = etMail;
    this.etMailCode = etMailCode;
    this.etPassword = etPassword;
    this.etPasswordAgain = etPasswordAgain;
    this.ivBg = ivBg;
    this.topbar = topbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for that container while leaving the
    // attach to addView below. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // Any failed check breaks out here with id naming the failed lookup, which skips the
    // constructor. Leaving the block without returning therefore always means a view was missing.
    missingId: {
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

      id = R.id.et_mail_code;
      EditText etMailCode = ViewBindings.findChildViewById(rootView, id);
      if (etMailCode == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_again;
      EditText etPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordAgain == null) {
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

      // Argument order must follow the constructor exactly: the four EditTexts and the four
      // TextViews share types, so a swapped pair would still compile and bind the wrong fields.
      // The cast requires a ConstraintLayout root.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, btnRegister, btnSendCode,
          cbProtocol, etMail, etMailCode, etPassword, etPasswordAgain, ivBg, topbar, tv1, tv2, tv3,
          tv4);
    }
    // Example: if btn_register, btn_send_code and cb_protocol are found but et_mail is not, id
    // still holds R.id.et_mail, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers receive either a complete binding or
    // an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
