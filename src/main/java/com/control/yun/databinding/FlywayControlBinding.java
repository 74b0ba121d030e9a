/*
 * Gives typed access to every required child of the flyway_control layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate that layout and pass the root to bind, which
 * can also be called on a view inflated elsewhere. bind looks up each child by ID in a fixed
 * order, stops at the first one absent and throws a NullPointerException naming it, and otherwise
 * builds the instance through the private constructor. An instance holds only final view
 * references set once, and adds no behaviour to the views themselves.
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
 * The constructor is private, so bind is the only way an instance comes to exist, and bind reaches
 * it only after every lookup returned a view; every public field is therefore non-null for as long
 * as the instance lives.
 */
public final class FlywayControlBinding implements ViewBinding {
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
     * A ConstraintLayout Group draws nothing itself; setting its visibility is applied to the
     * views it references in the layout XML, and which views those are is not recorded in this
     * class.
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
     * Typed as RatioImageView instead of ImageView, so the layout element under this ID must be
     * that class or a subclass for bind to succeed.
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
    public final ImageView ivShowExitConfirm;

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

    @NonNull
    public final NestedScrollView nsv;

    @NonNull
    public final FrameLayout remoteFrame;

    /**
     * A Material Slider; its value range and step come from the layout or from callers, since this
     * class sets nothing on it.
     */
    @NonNull
    public final Slider slideCruise;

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
    public final TextView tvSD;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvVideoStats;

    /**
     * These fields are plain View, so bind accepts any view class under their IDs, and callers see
     * only View methods unless they cast.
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
     * Unlike the plain View fields just above, this one is typed LinearLayout, so bind casts it
     * and a different container under this ID throws ClassCastException.
     */
    @NonNull
    public final LinearLayout viewLoading;

    /**
     * Only bind calls this, with arguments already checked non-null; it stores each one unchanged
     * and performs no lookups of its own.
     */
    private FlywayControlBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnCancelFeedback, @NonNull Button btnExit,
            @NonNull Button btnSaveFeedback, @NonNull EditText etFeedback,
            @NonNull Group groupDetail, @NonNull Group groupExitAlert, @NonNull Group groupFloat,
            @NonNull ImageView iv1, @NonNull RatioImageView iv11, @NonNull ImageView iv12,
            @NonNull ImageView ivCloseFloat, @NonNull ImageView ivCruise, @NonNull ImageView ivDrive,
            @NonNull ImageView ivExitConfirmAlertBg, @NonNull ImageView ivFeedback,
            @NonNull ImageView ivLeft, @NonNull ImageView ivPopPage, @NonNull ImageView ivReverse,
            @NonNull ImageView ivRight, @NonNull ImageView ivSetting,
            @NonNull ImageView ivShowExitConfirm, @NonNull ImageView ivVoice,
            @NonNull LinearLayout ll1, @NonNull LinearLayout llCruise,
            @NonNull LinearLayout llFeedback, @NonNull LinearLayout llSetting,
            @NonNull NestedScrollView nsv, @NonNull FrameLayout remoteFrame,
            @NonNull Slider slideCruise, @NonNull SwitchCompat switchReverseSpeed,
            @NonNull SwitchCompat switchReverseSteering, @NonNull TextView tv10,
            @NonNull TextView tv11, @NonNull TextView tv5,
            @NonNull TextView tvDetailCustomerService, @NonNull TextView tvDetailDeviceName,
            @NonNull TextView tvDetailPrice, @NonNull TextView tvDetailRoomName,
            @NonNull TextView tvDetailTime, @NonNull TextView tvDetailUser,
            @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceStatus,
            @NonNull TextView tvExitTips, @NonNull TextView tvFaultType, @NonNull TextView tvHD,
            @NonNull TextView tvLoadingMsg, @NonNull TextView tvPower, @NonNull TextView tvSD,
            @NonNull TextView tvTime, @NonNull TextView tvVideoStats, @NonNull View view3,
            @NonNull View viewAlertDim, @NonNull View viewBgDetail, @NonNull View viewBgFloat,
            @NonNull View viewBgTop, @NonNull View viewCloseFloat,
            @NonNull LinearLayout viewLoading) {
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
        this.ivShowExitConfirm = ivShowExitConfirm;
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
        this.tvSD = tvSD;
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

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FlywayControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlywayControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and attaching separately keeps the returned view equal to the inflated
        // ConstraintLayout, which bind casts, while parent still supplies layout params. With
        // attachToParent true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.flyway_control, parent, false);
        if (attachToParent) {
            // The root is added before bind runs, so if bind then throws for a missing view, the
            // half-bound root is already a child of parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlywayControlBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one ends in the exception below.
        int id;
        // The labeled block lets any failed lookup skip the constructor call while id keeps the ID
        // that failed. The lookups run in ASCII order of the ID names, which is also the field
        // order, not the order of views in the layout: if tv5 and tvHD were both absent, the
        // message would name tv5, because '5' sorts before 'H'.
        missingId: {
            // findChildViewById searches the subtree under rootView but not rootView itself, and
            // returns null when rootView is not a ViewGroup; a wrong or childless root therefore
            // fails on this first lookup and is reported as a missing btnCancelFeedback. If an ID
            // occurs twice, the first match in child order is returned.
            id = R.id.btnCancelFeedback;
            Button btnCancelFeedback = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnCancelFeedback == null) {
                break missingId;
            }

            id = R.id.btnExit;
            Button btnExit = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnExit == null) {
                break missingId;
            }

            id = R.id.btnSaveFeedback;
            Button btnSaveFeedback = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnSaveFeedback == null) {
                break missingId;
            }

            id = R.id.etFeedback;
            EditText etFeedback = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etFeedback == null) {
                break missingId;
            }

            id = R.id.groupDetail;
            // A Group is a View inside the ConstraintLayout, so it is found by ID like any widget,
            // and a missing Group is reported the same way.
            Group groupDetail = (Group) ViewBindings.findChildViewById(rootView, id);
            if (groupDetail == null) {
                break missingId;
            }

            id = R.id.groupExitAlert;
            Group groupExitAlert = (Group) ViewBindings.findChildViewById(rootView, id);
            if (groupExitAlert == null) {
                break missingId;
            }

            id = R.id.groupFloat;
            Group groupFloat = (Group) ViewBindings.findChildViewById(rootView, id);
            if (groupFloat == null) {
                break missingId;
            }

            id = R.id.iv1;
            ImageView iv1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.iv11;
            // A view of the wrong class under this ID passes the null check below because the cast
            // runs first; it throws ClassCastException, not the missing-view error.
            RatioImageView iv11 = (RatioImageView) ViewBindings.findChildViewById(rootView, id);
            if (iv11 == null) {
                break missingId;
            }

            id = R.id.iv12;
            ImageView iv12 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iv12 == null) {
                break missingId;
            }

            id = R.id.ivCloseFloat;
            ImageView ivCloseFloat = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCloseFloat == null) {
                break missingId;
            }

            id = R.id.ivCruise;
            ImageView ivCruise = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCruise == null) {
                break missingId;
            }

            id = R.id.ivDrive;
            ImageView ivDrive = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDrive == null) {
                break missingId;
            }

            id = R.id.ivExitConfirmAlertBg;
            ImageView ivExitConfirmAlertBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivExitConfirmAlertBg == null) {
                break missingId;
            }

            id = R.id.ivFeedback;
            ImageView ivFeedback = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivFeedback == null) {
                break missingId;
            }

            id = R.id.ivLeft;
            ImageView ivLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.ivPopPage;
            ImageView ivPopPage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPopPage == null) {
                break missingId;
            }

            id = R.id.ivReverse;
            ImageView ivReverse = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivReverse == null) {
                break missingId;
            }

            id = R.id.ivRight;
            ImageView ivRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.ivSetting;
            ImageView ivSetting = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSetting == null) {
                break missingId;
            }

            id = R.id.ivShowExitConfirm;
            ImageView ivShowExitConfirm = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivShowExitConfirm == null) {
                break missingId;
            }

            id = R.id.ivVoice;
            ImageView ivVoice = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivVoice == null) {
                break missingId;
            }

            id = R.id.ll1;
            LinearLayout ll1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (ll1 == null) {
                break missingId;
            }

            id = R.id.llCruise;
            LinearLayout llCruise = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llCruise == null) {
                break missingId;
            }

            id = R.id.llFeedback;
            LinearLayout llFeedback = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llFeedback == null) {
                break missingId;
            }

            id = R.id.llSetting;
            LinearLayout llSetting = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llSetting == null) {
                break missingId;
            }

            id = R.id.nsv;
            NestedScrollView nsv = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (nsv == null) {
                break missingId;
            }

            id = R.id.remoteFrame;
            FrameLayout remoteFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (remoteFrame == null) {
                break missingId;
            }

            id = R.id.slideCruise;
            // Slider and the two SwitchCompat lookups that follow come from the Material and
            // AppCompat libraries, so the layout must use those exact classes or subclasses for
            // the casts to pass.
            Slider slideCruise = (Slider) ViewBindings.findChildViewById(rootView, id);
            if (slideCruise == null) {
                break missingId;
            }

            id = R.id.switchReverseSpeed;
            SwitchCompat switchReverseSpeed = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (switchReverseSpeed == null) {
                break missingId;
            }

            id = R.id.switchReverseSteering;
            SwitchCompat switchReverseSteering = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (switchReverseSteering == null) {
                break missingId;
            }

            id = R.id.tv10;
            TextView tv10 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tv10 == null) {
                break missingId;
            }

            id = R.id.tv11;
            TextView tv11 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tv11 == null) {
                break missingId;
            }

            id = R.id.tv5;
            TextView tv5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tv5 == null) {
                break missingId;
            }

            id = R.id.tvDetailCustomerService;
            TextView tvDetailCustomerService = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDetailCustomerService == null) {
                break missingId;
            }

            id = R.id.tvDetailDeviceName;
            TextView tvDetailDeviceName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDetailDeviceName == null) {
                break missingId;
            }

            id = R.id.tvDetailPrice;
            TextView tvDetailPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDetailPrice == null) {
                break missingId;
            }

            id = R.id.tvDetailRoomName;
            TextView tvDetailRoomName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDetailRoomName == null) {
                break missingId;
            }

            id = R.id.tvDetailTime;
            TextView tvDetailTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDetailTime == null) {
                break missingId;
            }

            id = R.id.tvDetailUser;
            TextView tvDetailUser = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDetailUser == null) {
                break missingId;
            }

            id = R.id.tvDeviceName;
            TextView tvDeviceName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceName == null) {
                break missingId;
            }

            id = R.id.tvDeviceStatus;
            TextView tvDeviceStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceStatus == null) {
                break missingId;
            }

            id = R.id.tvExitTips;
            TextView tvExitTips = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvExitTips == null) {
                break missingId;
            }

            id = R.id.tvFaultType;
            TextView tvFaultType = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFaultType == null) {
                break missingId;
            }

            id = R.id.tvHD;
            TextView tvHD = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHD == null) {
                break missingId;
            }

            id = R.id.tvLoadingMsg;
            TextView tvLoadingMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLoadingMsg == null) {
                break missingId;
            }

            id = R.id.tvPower;
            TextView tvPower = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPower == null) {
                break missingId;
            }

            id = R.id.tvSD;
            TextView tvSD = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSD == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvVideoStats;
            TextView tvVideoStats = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVideoStats == null) {
                break missingId;
            }

            id = R.id.view3;
            // No cast here, so any View subclass satisfies this lookup and only absence of the ID
            // can fail it.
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

            id = R.id.viewLoading;
            // The last lookup; reaching the return below means no check along the way broke out of
            // the block.
            LinearLayout viewLoading = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewLoading == null) {
                break missingId;
            }

            // Arguments are matched to constructor parameters by position only. Many share a type,
            // such as the TextView run from tv10 to tvVideoStats, so swapping two would still
            // compile and silently bind a view to the wrong field. The root cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new FlywayControlBinding((ConstraintLayout) rootView, btnCancelFeedback, btnExit,
                    btnSaveFeedback, etFeedback, groupDetail, groupExitAlert, groupFloat, iv1, iv11,
                    iv12, ivCloseFloat, ivCruise, ivDrive, ivExitConfirmAlertBg, ivFeedback, ivLeft,
                    ivPopPage, ivReverse, ivRight, ivSetting, ivShowExitConfirm, ivVoice, ll1,
                    llCruise, llFeedback, llSetting, nsv, remoteFrame, slideCruise,
                    switchReverseSpeed, switchReverseSteering, tv10, tv11, tv5,
                    tvDetailCustomerService, tvDetailDeviceName, tvDetailPrice, tvDetailRoomName,
                    tvDetailTime, tvDetailUser, tvDeviceName, tvDeviceStatus, tvExitTips,
                    tvFaultType, tvHD, tvLoadingMsg, tvPower, tvSD, tvTime, tvVideoStats, view3,
                    viewAlertDim, viewBgDetail, viewBgFloat, viewBgTop, viewCloseFloat, viewLoading);
        }
        // id still holds the ID checked last, which is the one that failed; getResourceName gives
        // its full package:id/name form, so the message names the view as written in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers of bind and both inflate overloads need
        // not declare it; a layout that lacks any required ID fails here at bind time, before any
        // field could be used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
