/*
 * Holds typed references to the views of the activity_control layout, so callers read fields
 * instead of looking views up by id. Callers either go through inflate, which builds the tree from
 * R.layout.activity_control and then calls bind, or call bind on a tree that already exists. bind
 * looks up every required id under the root, stops at the first one it cannot find and throws a
 * NullPointerException naming it, and otherwise passes all views to the private constructor. The
 * constructor stores them in final fields, and getRoot returns the ConstraintLayout at the top of
 * the tree.
 */
package com.control.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.slider.Slider;
import com.sellavan.baseblock.view.RatioImageView;

import com.control.yun.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * every field is final and set once, so a binding always refers to the one view tree it was built
 * from.
 */
public final class ActivityControlBinding implements ViewBinding {
  /**
   * The top of the bound tree, cast to ConstraintLayout in bind; the root of activity_control must
   * be a ConstraintLayout or a subclass, or that cast throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancelFeedback;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnSaveFeedback;

  @NonNull
  public final EditText etFeedback;

  /**
   * ConstraintLayout Group helper: changing its visibility applies to each view it references in
   * the layout, so these fields toggle several views at once.
   */
  @NonNull
  public final Group groupDetail;

  @NonNull
  public final Group groupExitAlert;

  @NonNull
  public final Group groupFloat;

  @NonNull
  public final ImageView iv1;

  /**
   * Typed as RatioImageView, so the view with this id in the layout must be that class or a
   * subclass; the lookup in bind assigns it to a typed local, and a different class fails there
   * with ClassCastException.
   */
  @NonNull
  public final RatioImageView iv11;

  @NonNull
  public final ImageView iv12;

  @NonNull
  public final ImageView ivCloseFloat;

  @NonNull
  public final ImageView ivCruise;

  @NonNull
  public final ImageView ivDrive;

  @NonNull
  public final ImageView ivExitConfirmAlertBg;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivPopPage;

  @NonNull
  public final ImageView ivReverse;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final RatioImageView ivShot;

  @NonNull
  public final ImageView ivShowExitConfirm;

  @NonNull
  public final RatioImageView ivSwitch;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llCruise;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llSetting;

  /**
   * A NestedScrollView holds a single direct child, so content added to it in the layout must go
   * inside that child.
   */
  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final FrameLayout remoteFrame;

  /**
   * Material Slider; bind only checks that a view with id slideCruise exists and is a Slider, and
   * it reads or sets no value on it.
   */
  @NonNull
  public final Slider slideCruise;

  /**
   * SwitchCompat fields are bound as found; their checked state comes from the layout until other
   * code changes it.
   */
  @NonNull
  public final SwitchCompat switchReverseSpeed;

  @NonNull
  public final SwitchCompat switchReverseSteering;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvDetailCustomerService;

  @NonNull
  public final TextView tvDetailDeviceName;

  @NonNull
  public final TextView tvDetailPrice;

  @NonNull
  public final TextView tvDetailRoomName;

  @NonNull
  public final TextView tvDetailTime;

  @NonNull
  public final TextView tvDetailUser;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final TextView tvExitTips;

  @NonNull
  public final TextView tvFaultType;

  @NonNull
  public final TextView tvHD;

  @NonNull
  public final TextView tvLoadingMsg;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvReverseSpeedDesc;

  @NonNull
  public final TextView tvReverseSteeringDesc;

  @NonNull
  public final TextView tvSD;

  @NonNull
  public final TextView tvShotCooldown;

  @NonNull
  public final TextView tvSwitchCooldown;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVideoStats;

  /**
   * Typed as plain View, so any widget class with this id passes bind; only code that uses View
   * methods can work with it without a cast.
   */
  @NonNull
  public final View view3;

  @NonNull
  public final View viewAlertDim;

  @NonNull
  public final View viewBgDetail;

  @NonNull
  public final View viewBgFloat;

  @NonNull
  public final View viewBgTop;

  @NonNull
  public final View viewCloseFloat;

  /**
   * Despite the view prefix in its name, this is typed LinearLayout, so the layout element with id
   * viewLoading must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout viewLoading;

  /**
   * Takes one argument per field, in field order; bind passes them positionally, and since many
   * neighbouring parameters share a type, swapping two in the call would still compile but bind
   * the wrong views.
   */
  private ActivityControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancelFeedback, @NonNull Button btnExit, @NonNull Button btnSaveFeedback,
      @NonNull EditText etFeedback, @NonNull Group groupDetail, @NonNull Group groupExitAlert,
      @NonNull Group groupFloat, @NonNull ImageView iv1, @NonNull RatioImageView iv11,
      @NonNull ImageView iv12, @NonNull ImageView ivCloseFloat, @NonNull ImageView ivCruise,
      @NonNull ImageView ivDrive, @NonNull ImageView ivExitConfirmAlertBg,
      @NonNull ImageView ivFeedback, @NonNull ImageView ivLeft, @NonNull ImageView ivPopPage,
      @NonNull ImageView ivReverse, @NonNull ImageView ivRight, @NonNull ImageView ivSetting,
      @NonNull RatioImageView ivShot, @NonNull ImageView ivShowExitConfirm,
      @NonNull RatioImageView ivSwitch, @NonNull ImageView ivVoice, @NonNull LinearLayout ll1,
      @NonNull LinearLayout llCruise, @NonNull LinearLayout llFeedback,
      @NonNull LinearLayout llSetting, @NonNull NestedScrollView nsv,
      @NonNull FrameLayout remoteFrame, @NonNull Slider slideCruise,
      @NonNull SwitchCompat switchReverseSpeed, @NonNull SwitchCompat switchReverseSteering,
      @NonNull TextView tv10, @NonNull TextView tv11, @NonNull TextView tv5,
      @NonNull TextView tvDetailCustomerService, @NonNull TextView tvDetailDeviceName,
      @NonNull TextView tvDetailPrice, @NonNull TextView tvDetailRoomName,
      @NonNull TextView tvDetailTime, @NonNull TextView tvDetailUser,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceStatus,
      @NonNull TextView tvExitTips, @NonNull TextView tvFaultType, @NonNull TextView tvHD,
      @NonNull TextView tvLoadingMsg, @NonNull TextView tvPower,
      @NonNull TextView tvReverseSpeedDesc, @NonNull TextView tvReverseSteeringDesc,
      @NonNull TextView tvSD, @NonNull TextView tvShotCooldown, @NonNull TextView tvSwitchCooldown,
      @NonNull TextView tvTime, @NonNull TextView tvVideoStats, @NonNull View view3,
      @NonNull View viewAlertDim, @NonNull View viewBgDetail, @NonNull View viewBgFloat,
      @NonNull View viewBgTop, @NonNull View viewCloseFloat, @NonNull LinearLayout viewLoading) {
    // Plain assignments only: the constructor neither checks for null nor touches the views, so
    // the not-null guarantee rests on the checks in bind.
    this.rootView = rootView;
    this.btnCancelFeedback = btnCancelFeedback;
    this.btnExit = btnExit;
    this.btnSaveFeedback = btnSaveFeedback;
    this.etFeedback = etFeedback;
    this.groupDetail = groupDetail;
    this.groupExitAlert = groupExitAlert;
    this.groupFloat = groupFloat;
    this.iv1 = iv1;
    this.iv11 = iv11;
    this.iv12 = iv12;
    this.ivCloseFloat = ivCloseFloat;
    this.ivCruise = ivCruise;
    this.ivDrive = ivDrive;
    this.ivExitConfirmAlertBg = ivExitConfirmAlertBg;
    this.ivFeedback = ivFeedback;
    this.ivLeft = ivLeft;
    this.ivPopPage = ivPopPage;
    this.ivReverse = ivReverse;
    this.ivRight = ivRight;
    this.ivSetting = ivSetting;
    this.ivShot = ivShot;
    this.ivShowExitConfirm = ivShowExitConfirm;
    this.ivSwitch = ivSwitch;
    this.ivVoice = ivVoice;
    this.ll1 = ll1;
    this.llCruise = llCruise;
    this.llFeedback = llFeedback;
    this.llSetting = llSetting;
    this.nsv = nsv;
    this.remoteFrame = remoteFrame;
    this.slideCruise = slideCruise;
    this.switchReverseSpeed = switchReverseSpeed;
    this.switchReverseSteering = switchReverseSteering;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv5 = tv5;
    this.tvDetailCustomerService = tvDetailCustomerService;
    this.tvDetailDeviceName = tvDetailDeviceName;
    this.tvDetailPrice = tvDetailPrice;
    this.tvDetailRoomName = tvDetailRoomName;
    this.tvDetailTime = tvDetailTime;
    this.tvDetailUser = tvDetailUser;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvExitTips = tvExitTips;
    this.tvFaultType = tvFaultType;
    this.tvHD = tvHD;
    this.tvLoadingMsg = tvLoadingMsg;
    this.tvPower = tvPower;
    this.tvReverseSpeedDesc = tvReverseSpeedDesc;
    this.tvReverseSteeringDesc = tvReverseSteeringDesc;
    this.tvSD = tvSD;
    this.tvShotCooldown = tvShotCooldown;
    this.tvSwitchCooldown = tvSwitchCooldown;
    this.tvTime = tvTime;
    this.tvVideoStats = tvVideoStats;
    this.view3 = view3;
    this.viewAlertDim = viewAlertDim;
    this.viewBgDetail = viewBgDetail;
    this.viewBgFloat = viewBgFloat;
    this.viewBgTop = viewBgTop;
    this.viewCloseFloat = viewCloseFloat;
    this.viewLoading = viewLoading;
  }

  /**
   * Returns the same ConstraintLayout on every call, the view that bind received and that inflate
   * created.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that passes a null parent and no attaching. With no parent, LayoutInflater cannot
   * resolve the root element's layout_ attributes against one, so the root gets no layout params
   * from the XML until it is added to a container.
   */
  @NonNull
  public static ActivityControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView is called on it
   * directly; when it is false, parent is only used by the inflater to build layout params for the
   * root.
   */
  @NonNull
  public static ActivityControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching even when the caller asked to attach. With true, LayoutInflater
    // would return the parent instead of the inflated root, and bind would search from the parent
    // rather than from the activity_control root.
    View root = inflater.inflate(R.layout.activity_control, parent, false);
    // Attaching by hand after inflation keeps root pointing at the inflated layout and still adds
    // it to the parent, giving the same tree as inflating with attach set.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind escapes after the view may already have been added to parent, so a
    // failed inflate with attachToParent true can leave the view in that parent.
    return bind(root);
  }

  /**
   * rootView must be the root of an activity_control tree: its descendants must carry every id
   * looked up below, and it must itself be a ConstraintLayout for the cast in the return. The
   * lookups search the views under rootView, not rootView itself.
   */
  @NonNull
  public static ActivityControlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block keeps all lookups on one path: success returns from inside the block, so
    // the code after it runs only when a break fired, with id still holding the id that failed.
    missingId: {
      // id is set before each lookup so it always names the view being searched when a break
      // happens; moving an assignment after its lookup would make the error name the previous
      // view.
      id = R.id.btnCancelFeedback;
      // findChildViewById returns null when no view under rootView has the id; the typed local
      // then holds the result, and a view of an incompatible class throws ClassCastException at
      // this assignment instead of reaching the null check.
      Button btnCancelFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelFeedback == null) {
        break missingId;
      }

      id = R.id.btnExit;
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnSaveFeedback;
      Button btnSaveFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveFeedback == null) {
        break missingId;
      }

      id = R.id.etFeedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.groupDetail;
      Group groupDetail = ViewBindings.findChildViewById(rootView, id);
      if (groupDetail == null) {
        break missingId;
      }

      id = R.id.groupExitAlert;
      Group groupExitAlert = ViewBindings.findChildViewById(rootView, id);
      if (groupExitAlert == null) {
        break missingId;
      }

      id = R.id.groupFloat;
      Group groupFloat = ViewBindings.findChildViewById(rootView, id);
      if (groupFloat == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      // Same pattern as each lookup here: for example, if the layout lacks iv11, this check breaks
      // with id set to R.id.iv11, and none of the later ids are looked up.
      id = R.id.iv11;
      RatioImageView iv11 = ViewBindings.findChildViewById(rootView, id);
      if (iv11 == null) {
        break missingId;
      }

      id = R.id.iv12;
      ImageView iv12 = ViewBindings.findChildViewById(rootView, id);
      if (iv12 == null) {
        break missingId;
      }

      id = R.id.ivCloseFloat;
      ImageView ivCloseFloat = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseFloat == null) {
        break missingId;
      }

      id = R.id.ivCruise;
      ImageView ivCruise = ViewBindings.findChildViewById(rootView, id);
      if (ivCruise == null) {
        break missingId;
      }

      id = R.id.ivDrive;
      ImageView ivDrive = ViewBindings.findChildViewById(rootView, id);
      if (ivDrive == null) {
        break missingId;
      }

      id = R.id.ivExitConfirmAlertBg;
      ImageView ivExitConfirmAlertBg = ViewBindings.findChildViewById(rootView, id);
      if (ivExitConfirmAlertBg == null) {
        break missingId;
      }

      id = R.id.ivFeedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivPopPage;
      ImageView ivPopPage = ViewBindings.findChildViewById(rootView, id);
      if (ivPopPage == null) {
        break missingId;
      }

      id = R.id.ivReverse;
      ImageView ivReverse = ViewBindings.findChildViewById(rootView, id);
      if (ivReverse == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ivShot;
      RatioImageView ivShot = ViewBindings.findChildViewById(rootView, id);
      if (ivShot == null) {
        break missingId;
      }

      id = R.id.ivShowExitConfirm;
      ImageView ivShowExitConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivShowExitConfirm == null) {
        break missingId;
      }

      id = R.id.ivSwitch;
      RatioImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.ivVoice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      // Lookups run in the order of the fields, so when several views are missing, only the first
      // in this order is reported; fixing it may reveal the next one on the following run.
      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.llCruise;
      LinearLayout llCruise = ViewBindings.findChildViewById(rootView, id);
      if (llCruise == null) {
        break missingId;
      }

      id = R.id.llFeedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.llSetting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.remoteFrame;
      FrameLayout remoteFrame = ViewBindings.findChildViewById(rootView, id);
      if (remoteFrame == null) {
        break missingId;
      }

      // Requires the Material components library at run time, since the layout must hold a Slider
      // with this id for the lookup and cast to succeed.
      id = R.id.slideCruise;
      Slider slideCruise = ViewBindings.findChildViewById(rootView, id);
      if (slideCruise == null) {
        break missingId;
      }

      id = R.id.switchReverseSpeed;
      SwitchCompat switchReverseSpeed = ViewBindings.findChildViewById(rootView, id);
      if (switchReverseSpeed == null) {
        break missingId;
      }

      id = R.id.switchReverseSteering;
      SwitchCompat switchReverseSteering = ViewBindings.findChildViewById(rootView, id);
      if (switchReverseSteering == null) {
        break missingId;
      }

      id = R.id.tv10;
      TextView tv10 = ViewBindings.findChildViewById(rootView, id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv11;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tvDetailCustomerService;
      TextView tvDetailCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailCustomerService == null) {
        break missingId;
      }

      id = R.id.tvDetailDeviceName;
      TextView tvDetailDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailDeviceName == null) {
        break missingId;
      }

      id = R.id.tvDetailPrice;
      TextView tvDetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailPrice == null) {
        break missingId;
      }

      id = R.id.tvDetailRoomName;
      TextView tvDetailRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailRoomName == null) {
        break missingId;
      }

      id = R.id.tvDetailTime;
      TextView tvDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTime == null) {
        break missingId;
      }

      id = R.id.tvDetailUser;
      TextView tvDetailUser = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailUser == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvDeviceStatus;
      TextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tvExitTips;
      TextView tvExitTips = ViewBindings.findChildViewById(rootView, id);
      if (tvExitTips == null) {
        break missingId;
      }

      id = R.id.tvFaultType;
      TextView tvFaultType = ViewBindings.findChildViewById(rootView, id);
      if (tvFaultType == null) {
        break missingId;
      }

      id = R.id.tvHD;
      TextView tvHD = ViewBindings.findChildViewById(rootView, id);
      if (tvHD == null) {
        break missingId;
      }

      id = R.id.tvLoadingMsg;
      TextView tvLoadingMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingMsg == null) {
        break missingId;
      }

      id = R.id.tvPower;
      TextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tvReverseSpeedDesc;
      TextView tvReverseSpeedDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvReverseSpeedDesc == null) {
        break missingId;
      }

      id = R.id.tvReverseSteeringDesc;
      TextView tvReverseSteeringDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvReverseSteeringDesc == null) {
        break missingId;
      }

      id = R.id.tvSD;
      TextView tvSD = ViewBindings.findChildViewById(rootView, id);
      if (tvSD == null) {
        break missingId;
      }

      id = R.id.tvShotCooldown;
      TextView tvShotCooldown = ViewBindings.findChildViewById(rootView, id);
      if (tvShotCooldown == null) {
        break missingId;
      }

      id = R.id.tvSwitchCooldown;
      TextView tvSwitchCooldown = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchCooldown == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvVideoStats;
      TextView tvVideoStats = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoStats == null) {
        break missingId;
      }

      // Because the local is a plain View, this check passes for any view with id view3; only its
      // presence is enforced.
      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.viewAlertDim;
      View viewAlertDim = ViewBindings.findChildViewById(rootView, id);
      if (viewAlertDim == null) {
        break missingId;
      }

      id = R.id.viewBgDetail;
      View viewBgDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewBgDetail == null) {
        break missingId;
      }

      id = R.id.viewBgFloat;
      View viewBgFloat = ViewBindings.findChildViewById(rootView, id);
      if (viewBgFloat == null) {
        break missingId;
      }

      id = R.id.viewBgTop;
      View viewBgTop = ViewBindings.findChildViewById(rootView, id);
      if (viewBgTop == null) {
        break missingId;
      }

      id = R.id.viewCloseFloat;
      View viewCloseFloat = ViewBindings.findChildViewById(rootView, id);
      if (viewCloseFloat == null) {
        break missingId;
      }

      // Last required lookup; passing this check means every local above is non-null, which is
      // what allows the constructor call below to meet its @NonNull parameters.
      id = R.id.viewLoading;
      LinearLayout viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all lookups have succeeded, so a missing
      // view is reported before a wrong root type would be.
      return new ActivityControlBinding((ConstraintLayout) rootView, btnCancelFeedback, btnExit,
          btnSaveFeedback, etFeedback, groupDetail, groupExitAlert, groupFloat, iv1, iv11, iv12,
          ivCloseFloat, ivCruise, ivDrive, ivExitConfirmAlertBg, ivFeedback, ivLeft, ivPopPage,
          ivReverse, ivRight, ivSetting, ivShot, ivShowExitConfirm, ivSwitch, ivVoice, ll1, llCruise,
          llFeedback, llSetting, nsv, remoteFrame, slideCruise, switchReverseSpeed,
          switchReverseSteering, tv10, tv11, tv5, tvDetailCustomerService, tvDetailDeviceName,
          tvDetailPrice, tvDetailRoomName, tvDetailTime, tvDetailUser, tvDeviceName, tvDeviceStatus,
          tvExitTips, tvFaultType, tvHD, tvLoadingMsg, tvPower, tvReverseSpeedDesc,
          tvReverseSteeringDesc, tvSD, tvShotCooldown, tvSwitchCooldown, tvTime, tvVideoStats, view3,
          viewAlertDim, viewBgDetail, viewBgFloat, viewBgTop, viewCloseFloat, viewLoading);
    }
    // getResourceName returns the full package:type/entry form, so a missing tvTime yields
    // com.control.yun:id/tvTime; if id were not a valid resource it would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with the resource name; for a missing
    // btnExit the message reads Missing required view with ID: com.control.yun:id/btnExit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
