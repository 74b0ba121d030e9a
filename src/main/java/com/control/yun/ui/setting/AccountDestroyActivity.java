/*
 * Shows an account-deactivation screen whose button stays disabled while a countdown starting at
 * 10 runs, with the remaining count in its label. When the count reaches zero the button is
 * enabled. Tapping it then calls the settings API's unsubscribe. When that call's result callback
 * runs, control passes to LoginActivity.handleLoginRequired with this screen's context.
 */
package com.control.yun.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.network.NetworkManager;
import com.control.yun.base.BaseActivity;
import com.control.yun.databinding.ActivityAccountDestroyBinding;
import com.control.yun.network.BaseResponse;
import network.rx.SingleKt;
import com.control.yun.ui.member.LoginActivity;
import com.control.yun.utils.CountdownUtilKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import request.RequestExecutor;

public final class AccountDestroyActivity extends BaseActivity<ActivityAccountDestroyBinding> {
    @NotNull
    public static final AccountDestroyActivity.AccountDestroyLauncher Companion = new AccountDestroyActivity.AccountDestroyLauncher((DefaultConstructorMarker)null);

    @JvmStatic
    public static final void start(@NotNull Context context, boolean isNewTask) {
        Companion.launch(context, isNewTask);
    }

    @Override
    public void onClick(@Nullable View v) {
        super.onClick(v);

        // Only the deactivate button triggers the request; the base class's onClick handling has
        // already run.
        if (Intrinsics.areEqual(v, ((ActivityAccountDestroyBinding)this.getBinding()).btnDestroyAccount)) {
            RequestExecutor.execute(SingleKt.autoDisposeSingle(NetworkManager.INSTANCE.getSettingsApi().unsubscribe(), this), false, null,
                    (Function1<BaseResponse, Unit>) it -> {
                        // This runs in the request's result callback, so the hand-off to the login
                        // flow happens only after unsubscribe answers.
                        LoginActivity.Companion.handleLoginRequired(this.getMContext());
                        return Unit.INSTANCE;
                    });
        }

    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // The countdown is bound to this activity and starts at 10. Each tick passes the remaining
        // count to the callback, which sets both the button's label and whether it is enabled.
        CountdownUtilKt.startCountdown$default(this, 10L, null, (Function1<Long, Unit>) remaining -> {
            long value = remaining;
            // Example: remaining 7 gives the label "注销账号（7S）" with the button disabled; 0 or below
            // restores the plain label and enables it.
            if (value <= 0) {
                ((ActivityAccountDestroyBinding) AccountDestroyActivity.this.getBinding()).btnDestroyAccount
                        .setText("注销账号");
                ((ActivityAccountDestroyBinding) AccountDestroyActivity.this.getBinding()).btnDestroyAccount.setEnabled(true);
            } else {
                ((ActivityAccountDestroyBinding) AccountDestroyActivity.this.getBinding()).btnDestroyAccount
                        .setText("注销账号（" + value + "S）");
                ((ActivityAccountDestroyBinding) AccountDestroyActivity.this.getBinding()).btnDestroyAccount.setEnabled(false);
            }

            return Unit.INSTANCE;
        }, 2, null);
        ((ActivityAccountDestroyBinding)this.getBinding()).btnDestroyAccount.setOnClickListener(this);
    }

    public static final class AccountDestroyLauncher {
        public AccountDestroyLauncher() {
        }

        public AccountDestroyLauncher(DefaultConstructorMarker marker) {
            this();
        }

        @JvmStatic
        public final void launch(@NotNull Context context, boolean isNewTask) {
            Intent intent = new Intent(context, AccountDestroyActivity.class);
            if (isNewTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }

            context.startActivity(intent);
        }

        // When bit 2 of mask is set, a new task is used only for non-Activity contexts.
        public static void launch$default(AccountDestroyActivity.AccountDestroyLauncher launcher, Context context, boolean isNewTask, int mask, Object unused) {
            if ((mask & 2) != 0) {
                isNewTask = !(context instanceof Activity);
            }

            launcher.launch(context, isNewTask);
        }
    }
}
