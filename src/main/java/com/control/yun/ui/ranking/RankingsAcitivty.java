/*
 * Shows a rankings screen whose only wired control is a back icon that closes it. Other screens
 * open it through start, which forwards to the companion launcher; the launcher builds an explicit
 * Intent for this class and starts it from the given context.
 */
package com.control.yun.ui.ranking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.control.yun.base.BaseActivity;
import com.control.yun.databinding.ActivityRankingBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RankingsAcitivty extends BaseActivity<ActivityRankingBinding> {
    @NotNull
    public static final RankingsAcitivty.RankingLauncher Companion = new RankingsAcitivty.RankingLauncher((DefaultConstructorMarker)null);

    @JvmStatic
    public static final void start(@NotNull Context context, boolean isNewTask) {
        Companion.launch(context, isNewTask);
    }

    @Override
    public void onClick(@Nullable View v) {
        super.onClick(v);
        // The base class sees every click first; only a click on the binding's ivBack closes the
        // screen.
        if (Intrinsics.areEqual(v, ((ActivityRankingBinding)this.getBinding()).ivBack)) {
            this.finish();
        }

    }

    @Override
    public void onViewReady() {
        // The base setup runs first, then this activity becomes the back icon's listener, so its
        // taps reach onClick.
        super.onViewReady();
        ((ActivityRankingBinding)this.getBinding()).ivBack.setOnClickListener(this);
    }

    public static final class RankingLauncher {
        public RankingLauncher() {
        }

        public RankingLauncher(DefaultConstructorMarker marker) {
            this();
        }

        @JvmStatic
        public final void launch(@NotNull Context context, boolean isNewTask) {
            Intent intent = new Intent(context, RankingsAcitivty.class);
            // Android requires FLAG_ACTIVITY_NEW_TASK when starting from a non-Activity context;
            // CLEAR_TOP drops any activities above an existing instance of this screen.
            if (isNewTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }

            context.startActivity(intent);
        }

        // When bit 2 of mask is set, a new task is used only for non-Activity contexts.
        public static void launch$default(RankingsAcitivty.RankingLauncher launcher, Context context, boolean isNewTask, int mask, Object unused) {
            // For example, mask 2 with an Application context gives true, and with an Activity
            // gives false; mask 0 keeps the caller's value.
            if ((mask & 2) != 0) {
                isNewTask = !(context instanceof Activity);
            }

            launcher.launch(context, isNewTask);
        }
    }
}
