package com.control.yun.ui.setting;

import android.content.Context;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

import com.control.yun.base.BaseActivity;
import com.control.yun.databinding.ActivitySwitchApiBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Screen that finishes as soon as its view is ready.
 */
public final class SwitchApiActivity extends BaseActivity<ActivitySwitchApiBinding> {
    @NotNull
    public static final SwitchApiActivity.SwitchApiLauncher Companion = new SwitchApiActivity.SwitchApiLauncher((DefaultConstructorMarker)null);

    /**
     * This forwards to launch, which has an empty body, so calling it starts no activity.
     */
    @JvmStatic
    public static final void start(@NotNull Context context, boolean isNewTask) {
        Companion.launch(context, isNewTask);
    }

    // The login and home screens' call: isNewTask left to its default. Like start, it opens nothing.
    public static void launch(@NotNull Context context) {
        SwitchApiLauncher.launch$default(Companion, context, false, 2, null);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // This screen has no content; it closes right away.
        this.finish();
    }

    public static final class SwitchApiLauncher {
        public SwitchApiLauncher() {
        }

        public SwitchApiLauncher(DefaultConstructorMarker marker) {
            this();
        }

        // Intentionally does nothing: the screen is never opened.
        @JvmStatic
        public final void launch(@NotNull Context context, boolean isNewTask) {
        }

        // When bit 2 of mask is set, isNewTask defaults to false.
        public static void launch$default(SwitchApiActivity.SwitchApiLauncher launcher, Context context, boolean isNewTask, int mask, Object unused) {
            if ((mask & 2) != 0) {
                isNewTask = false;
            }

            launcher.launch(context, isNewTask);
        }
    }
}
