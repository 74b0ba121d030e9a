/*
 * Runs a password-reset-by-email screen: the email field is prefilled, a code is requested by
 * email, then the code and a new password are submitted. The flow mirrors RegisterActivity:
 * onClick checks the email through verifyMail, then calls requestMailCode or submitReset. A send
 * success starts a 60 countdown that relabels the send button through onCountdownTick. After a
 * successful reset, the email is stored and a dialog finishes the screen. Unlike registration,
 * there is no agreement checkbox to check.
 */
package com.control.yun.ui.member;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.BaseBundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.control.yun.base.BaseActivity;
import com.control.yun.databinding.ActivityResetPasswordBinding;
import com.control.yun.network.BaseResponse;
import com.control.yun.view.TopBar;
import com.sellavan.baseblock.util.GlobalCountdownManagerKt;
import com.sellavan.baseblock.util.ThemeUtils;
import com.sellavan.baseblock.util.ToastUtils;

import java.util.Arrays;

import app.helper.MMKVHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import network.rx.SingleKt;

import app.network.NetworkManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import request.RequestExecutor;

@SourceDebugExtension({"SMAP\nResetPasswordActivity.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ResetPasswordActivity.kt\ncom/control/yun/ui/member/ResetPasswordActivity\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,162:1\n1915#2,2:163\n*S KotlinDebug\n*F\n+ 1 ResetPasswordActivity.kt\ncom/control/yun/ui/member/ResetPasswordActivity\n*L\n152#1:163,2\n*E\n"})
public final class ResetPasswordActivity extends BaseActivity<ActivityResetPasswordBinding> {

    // The single launcher instance used by the static launch and start methods.
    @NotNull
    public static final ResetPasswordLauncher Companion = new ResetPasswordLauncher(null);

    // The email is looked up only on the first getEmail call, which happens in onViewReady, and
    // the result is then reused.
    @NotNull
    private final Lazy emailDelegate = LazyKt.lazy(new Function0() {
        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            return ResetPasswordActivity.loadEmail(ResetPasswordActivity.this);
        }
    });

    // The email passed in the launch extras, else the last one used
    private static String loadEmail(ResetPasswordActivity activity) {
        BaseBundle tempBundle = activity.getMBundle();
        if (tempBundle != null) {
            // getString returns the stored last email when the "email" key is absent or maps to
            // null. Since launch always puts the extra, a null email passed at launch ends up
            // using the last email.
            String initValue = tempBundle.getString("email", MMKVHelper.instance.getLastLoginEmail());
            if (initValue != null) {
                return initValue;
            }
        }
        // Reached when there is no bundle, or when both the extra and the stored email are null.
        return MMKVHelper.instance.getLastLoginEmail();
    }

    private String getEmail() {
        return (String) this.emailDelegate.getValue();
    }

    // Applies the theme's primary text colour to the four labels and tints the top bar.
    private void setStyleByFlavor() {
        int colorBase = ThemeUtils.INSTANCE.resolveThemeAttrValue(getMContext(), android.R.attr.textColorPrimary);
        for (TextView item : Arrays.asList(new TextView[]{((ActivityResetPasswordBinding) getBinding()).tv1, ((ActivityResetPasswordBinding) getBinding()).tv2, ((ActivityResetPasswordBinding) getBinding()).tv3, ((ActivityResetPasswordBinding) getBinding()).tv4})) {
            item.setTextColor(colorBase);
        }
        TopBar topbar = ((ActivityResetPasswordBinding) getBinding()).topbar;
        Intrinsics.checkNotNullExpressionValue(topbar, "topbar");
        topbar.setTintColor(colorBase);
    }

    // Starts the shared countdown at 60; its values are delivered to onCountdownTick.
    private void startSendCodeCountdown() {
        GlobalCountdownManagerKt.getCountdown(this, 60L, null, false, null, 14, null);
    }

    // An empty email field shows its hint as the toast and does not call func.
    private void verifyMail(Function1<? super String, ? extends Object> func) {
        CharSequence text = ((ActivityResetPasswordBinding) getBinding()).etMail.getText();
        if (text == null || text.length() == 0) {
            ToastUtils.showMessage(((ActivityResetPasswordBinding) getBinding()).etMail.getHint());
        } else {
            func.invoke(((ActivityResetPasswordBinding) getBinding()).etMail.getText().toString());
        }
    }

    // Passes only lengths 4 to 16 inclusive; for example, 3 or 17 characters fail, as do null and
    // empty.
    private boolean verifyPassword(String password) {
        if (password == null || password.length() == 0) {
            return false;
        }
        if (password.length() < 4 || password.length() > 16) {
            return false;
        }
        return true;
    }

    @Override
    public void onClick(@Nullable View view) {
        super.onClick(view);
        // Each button goes through verifyMail, so neither request starts with an empty email.
        if (Intrinsics.areEqual(view, ((ActivityResetPasswordBinding) getBinding()).btnSendCode)) {
            verifyMail(new Function1() {
                @Override // kotlin.jvm.functions.Function1
                public final Object invoke(Object obj) {
                    return ResetPasswordActivity.requestMailCode(ResetPasswordActivity.this, (String) obj);
                }
            });
            return;
        }
        if (Intrinsics.areEqual(view, ((ActivityResetPasswordBinding) getBinding()).btnSubmit)) {
            verifyMail(new Function1() {
                @Override // kotlin.jvm.functions.Function1
                public final Object invoke(Object obj) {
                    return ResetPasswordActivity.submitReset(ResetPasswordActivity.this, (String) obj);
                }
            });
        }
    }

    // Reads the address from etMail again, which is the text verifyMail passed in as it. The
    // second argument is 4 here, where RegisterActivity passes 1.
    private static Unit requestMailCode(final ResetPasswordActivity activity, String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        RequestExecutor.execute(SingleKt.autoDisposeSingle(NetworkManager.instance.getSettingsApi().sendEmailCode(((ActivityResetPasswordBinding) activity.getBinding()).etMail.getText().toString(), 4), activity), false, null, (Function1<BaseResponse, Unit>) response -> onSendCodeSuccess(activity, response));
        return Unit.INSTANCE;
    }

    // Disables the send button before the countdown starts, then focuses the code field and shows
    // the response message.
    private static Unit onSendCodeSuccess(ResetPasswordActivity activity, BaseResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ((ActivityResetPasswordBinding) activity.getBinding()).btnSendCode.setEnabled(false);
        activity.startSendCodeCountdown();
        ((ActivityResetPasswordBinding) activity.getBinding()).etMailCode.requestFocus();
        ToastUtils.showMessage(it.getErrorMessage("发送成功"));
        return Unit.INSTANCE;
    }

    // The checks stop at the first failure, in this order: empty code, password length, then the
    // two passwords matching.
    private static Unit submitReset(final ResetPasswordActivity activity, String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        CharSequence text = ((ActivityResetPasswordBinding) activity.getBinding()).etMailCode.getText();
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        if (text.length() == 0) {
            ToastUtils.showMessage("请输入验证码");
        } else if (!activity.verifyPassword(((ActivityResetPasswordBinding) activity.getBinding()).etPassword.getText().toString())) {
            // Appends the 4-16 character rule to the password field's hint.
            ToastUtils.showMessage(((ActivityResetPasswordBinding) activity.getBinding()).etPassword.getHint() + "(4-16个字符)");
        } else if (!Intrinsics.areEqual(((ActivityResetPasswordBinding) activity.getBinding()).etPassword.getText().toString(), ((ActivityResetPasswordBinding) activity.getBinding()).etPasswordAgain.getText().toString())) {
            // Shown when the password and its repeat differ ("the two passwords do not match").
            ToastUtils.showMessage("两次输入的密码不一致");
        } else {
            // Sends the email, code and new password read from their fields. The lambda hands the
            // response to onResetSuccess.
            RequestExecutor.execute(SingleKt.autoDisposeSingle(NetworkManager.instance.getSettingsApi().resetPasswordByEmail(((ActivityResetPasswordBinding) activity.getBinding()).etMail.getText().toString(), ((ActivityResetPasswordBinding) activity.getBinding()).etMailCode.getText().toString(), ((ActivityResetPasswordBinding) activity.getBinding()).etPassword.getText().toString()), activity), false, null, (Function1<BaseResponse, Unit>) response -> onResetSuccess(activity, response));
        }
        return Unit.INSTANCE;
    }

    // Stores the email so that a later loadEmail, with no extra given, offers it again.
    private static Unit onResetSuccess(ResetPasswordActivity activity, BaseResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");
        MMKVHelper.instance.setLastLoginEmail(((ActivityResetPasswordBinding) activity.getBinding()).etMail.getText().toString());
        // A dialog that cannot be cancelled and closes only through the "去登录" ("go to login")
        // button, which finishes this activity.
        new AlertDialog.Builder(activity.getMContext()).setTitle("温馨提示")
                .setMessage(it.getErrorMessage("密码重置成功"))
                .setPositiveButton("去登录", (dialog, which) -> onGoLoginClick(activity, dialog, which))
                .setCancelable(false).show();
        return Unit.INSTANCE;
    }

    private static void onGoLoginClick(ResetPasswordActivity activity, DialogInterface dialog, int which) {
        activity.finish();
    }

    // The countdown observer and click listeners are set up before the email is filled in. setText
    // followed by setSelection puts the cursor at the end of the prefilled address.
    @Override
    public void onViewReady() {
        super.onViewReady();
        setStatusBarColor(0, false);
        setFullscreen(true, true, true, true);
        GlobalCountdownManagerKt.observeCountdown(this, null, count -> onCountdownTick(this, count), 1, null);
        ((ActivityResetPasswordBinding) getBinding()).btnSendCode.setOnClickListener(this);
        ((ActivityResetPasswordBinding) getBinding()).btnSubmit.setOnClickListener(this);
        setStyleByFlavor();
        ((ActivityResetPasswordBinding) getBinding()).etMail.setText(getEmail());
        ((ActivityResetPasswordBinding) getBinding()).etMail.setSelection(((ActivityResetPasswordBinding) getBinding()).etMail.getText().length());
    }

    // A positive count keeps the button disabled and labels it with an S suffix, so 9 becomes
    // "9S". A count of zero or below restores "获取验证码" ("get code") and re-enables the button.
    private static void onCountdownTick(ResetPasswordActivity activity, long count) {
        if (count <= 0) {
            ((ActivityResetPasswordBinding) activity.getBinding()).btnSendCode.setEnabled(true);
            ((ActivityResetPasswordBinding) activity.getBinding()).btnSendCode.setText("获取验证码");
        } else {
            ((ActivityResetPasswordBinding) activity.getBinding()).btnSendCode.setEnabled(false);
            ((ActivityResetPasswordBinding) activity.getBinding()).btnSendCode.setText(count + "S");
        }
    }

    // Builds the Intent for this screen, always carrying the email extra that loadEmail reads.
    public static final class ResetPasswordLauncher {
        public ResetPasswordLauncher() {
        }

        public ResetPasswordLauncher(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Bit 4 of i means isClearTop was omitted, so it becomes true only when context is not an
         * Activity. That case needs FLAG_ACTIVITY_NEW_TASK to start an activity at all.
         */
        public static void launchDefault(ResetPasswordLauncher resetPasswordLauncher, Context context, String str, boolean z, int i, Object obj) {
            if ((i & 4) != 0) {
                z = !(context instanceof Activity);
            }
            resetPasswordLauncher.launch(context, str, z);
        }

        @JvmStatic
        public final void launch(@NotNull Context context, @Nullable String email, boolean isClearTop) {
            Intrinsics.checkNotNullParameter(context, "context");
            // The extra is stored even when email is null; loadEmail then falls back on the stored
            // last email.
            Intent it = new Intent(context, ResetPasswordActivity.class).putExtra("email", email);
            Intrinsics.checkNotNullExpressionValue(it, "putExtra(...)");
            if (isClearTop) {
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            context.startActivity(it);
        }
    }

    // The login screen's call: isClearTop left to its default, as launchDefault gives it.
    public static void launch(@NotNull Context context, @Nullable String email) {
        // The mask 4 discards the false passed here, so isClearTop comes from the context type.
        ResetPasswordLauncher.launchDefault(Companion, context, email, false, 4, null);
    }

    // Starts the screen with isClearTop given explicitly rather than derived from the context.
    @JvmStatic
    public static final void start(@NotNull Context context, @Nullable String email, boolean isClearTop) {
        Companion.launch(context, email, isClearTop);
    }
}
