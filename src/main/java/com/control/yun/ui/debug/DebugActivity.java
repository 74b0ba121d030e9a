/*
 * Internal troubleshooting screen that opens a live room or a device control session from IDs
 * typed in by hand. On setup it warns users of non-debuggable builds, closes any FlashActivity,
 * registers a back callback and a network logger, and routes both buttons to onClick. onClick
 * checks that the needed ID field is non-empty, or shows a toast, before launching the target
 * screen. Launcher builds the intent that opens this screen, and start and launch$default both
 * end in its launch method.
 */
package com.control.yun.ui.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.control.yun.FlashActivity;
import com.control.yun.base.BaseActivity;
import com.control.yun.databinding.ActivityDebugBinding;
import com.control.yun.ui.control.ControlActivity;
import com.control.yun.ui.live.LiveRoomDetailActivity;
import com.sellavan.baseblock.util.ActManager;
import com.sellavan.baseblock.util.App;
import com.sellavan.baseblock.util.NetworkStateUtil;
import com.sellavan.baseblock.util.ToastUtils;

import app.log.LogHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class DebugActivity extends BaseActivity<ActivityDebugBinding> {

    /**
     * Shared launcher, reached from Java through this field or through start.
     */
    @NotNull
    public static final Launcher Companion = new Launcher(null);

    /**
     * Observes network state for as long as this activity's lifecycle allows and only logs each
     * change as a warning.
     */
    private final void initNetworkStateListener() {
        NetworkStateUtil.INSTANCE.getAsLiveData().observe(this, b -> {
            LogHelper.logWarn("MainActivity网络变化:" + b + " }");
        });
    }

    @JvmStatic
    public static final void start(@NotNull Context context, boolean z) {
        Companion.launch(context, z);
    }

    @Override
    public void onClick(@Nullable View v) {
        super.onClick(v);
        // A null view or any other view matches neither button, so nothing happens beyond the base
        // handling.
        if (Intrinsics.areEqual(v, ((ActivityDebugBinding) getBinding()).btnGoLive)) {
            CharSequence text = ((ActivityDebugBinding) getBinding()).etLiveId.getText();
            if (text == null || text.length() == 0) {
                ToastUtils.showMessageFull("请输入LiveId");
                return;
            } else {
                LiveRoomDetailActivity.Navigator.launch$default(LiveRoomDetailActivity.Companion, getMContext(), ((ActivityDebugBinding) getBinding()).etLiveId.getText().toString(), false, 4, null);
                return;
            }
        }
        if (Intrinsics.areEqual(v, ((ActivityDebugBinding) getBinding()).btnStart)) {
            CharSequence text2 = ((ActivityDebugBinding) getBinding()).etDeviceId.getText();
            if (text2 == null || text2.length() == 0) {
                ToastUtils.showMessageFull("请输入DeviceId");
            } else {
                // The device ID goes first and the live ID text is passed in both following
                // positions, so a session can start with an empty live ID.
                ControlActivity.start(getMContext(), ((ActivityDebugBinding) getBinding()).etDeviceId.getText().toString(), ((ActivityDebugBinding) getBinding()).etLiveId.getText().toString(), ((ActivityDebugBinding) getBinding()).etLiveId.getText().toString());
            }
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // On non-debuggable builds a dialog that cannot be cancelled warns of possible charges;
        // its positive button finishes this screen, while the negative one only closes the dialog.
        if (!App.isDebuggable()) {
            new AlertDialog.Builder(getMContext()).setTitle("警告").setMessage("此页面用于内部人员排查问题，点击继续可能会产生费用！！！如果您不是内部人员！！！请不要继续，以免产生费用").setCancelable(false).setNegativeButton("继续", null).setPositiveButton("返回", (di, i) -> finish()).show();
        }
        // Any FlashActivity still open is finished, so it does not stay under this screen.
        ActManager.finishAllOf(Reflection.getOrCreateKotlinClass(FlashActivity.class));
        OnBackPressedDispatcher backPressedDispatcher = getOnBackPressedDispatcher();
        // Registered disabled, so it intercepts no back presses unless something enables it.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(false) {
            @Override
            public void handleOnBackPressed() {
                DebugActivity.this.getTAG();
            }
        };
        backPressedDispatcher.addCallback(this, onBackPressedCallback);
        initNetworkStateListener();
        ((ActivityDebugBinding) getBinding()).btnGoLive.setOnClickListener(this);
        ((ActivityDebugBinding) getBinding()).btnStart.setOnClickListener(this);
    }

    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * When bit 2 of the flags is set, newTask becomes true exactly when the context is not an
         * Activity, since starting an activity from a non-Activity context needs a new task.
         */
        public static void launch$default(Launcher launcher, Context context, boolean z, int i, Object obj) {
            if ((i & 2) != 0) {
                z = !(context instanceof Activity);
            }
            launcher.launch(context, z);
        }

        @JvmStatic
        public final void launch(@NotNull Context context, boolean newTask) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, DebugActivity.class);
            // Both extra flags are added only for a new-task launch; an Activity context launching
            // normally gets a plain intent.
            if (newTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            context.startActivity(intent);
        }
    }
}
