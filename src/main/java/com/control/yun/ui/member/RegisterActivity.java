/*
 * Runs a register-by-email screen: the user requests an emailed code, then submits email, code and
 * a twice-typed password. onViewReady links the agreement text, registers onCountdownTick and
 * routes both buttons to onClick. onClick checks that an email is present, then calls
 * requestMailCode or submitRegister. requestMailCode leads to onSendCodeSuccess, which starts the
 * 60 countdown whose ticks relabel the send button. submitRegister validates locally before
 * calling the API; onRegisterSuccess stores the email and shows a dialog that finishes the screen.
 */
package com.control.yun.ui.member;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.control.yun.base.BaseActivity;
import com.control.yun.databinding.ActivityRegisterBinding;
import com.control.yun.network.BaseResponse;
import com.control.yun.ui.web.WebViewActivity;
import com.control.yun.view.TopBar;
import com.sellavan.baseblock.util.GlobalCountdownManagerKt;
import com.sellavan.baseblock.util.ThemeUtils;
import com.sellavan.baseblock.util.ToastUtils;

import java.util.Arrays;

import app.helper.MMKVHelper;

import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import network.rx.SingleKt;


import app.network.NetworkManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import request.RequestExecutor;

import com.control.yun.R;

@SourceDebugExtension({"SMAP\nRegisterActivity.kt\nKotlin\n*S Kotlin\n*F\n+ 1 RegisterActivity.kt\ncom/control/yun/ui/member/RegisterActivity\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,207:1\n1915#2,2:208\n*S KotlinDebug\n*F\n+ 1 RegisterActivity.kt\ncom/control/yun/ui/member/RegisterActivity\n*L\n197#1:208,2\n*E\n"})
public final class RegisterActivity extends BaseActivity<ActivityRegisterBinding> {

    // The single launcher instance; the static launch and start methods below both go through it.
    @NotNull
    public static final RegisterLauncher Companion = new RegisterLauncher(null);

    // Makes the two bracketed titles inside the agreement line tappable, each opening its own web
    // page. The checkbox text stays plain apart from these two spans.
    private void setProtocol() {
        String declare = "我已阅读并同意《用户协议》和《隐私协议》";
        SpannableStringBuilder spannable = new SpannableStringBuilder(declare);
        // The Privacy Agreement title starts at 14 and ends at 20, so the span covers 14 to 20. If
        // the title were missing, indexOf would give -1 and setSpan would throw.
        int start = declare.indexOf("《隐私协议》");
        int end = start + "《隐私协议》".length();
        // The value 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE; the text is never edited afterwards,
        // so span growth does not come into play.
        spannable.setSpan(new ClickableSpan() {
            @Override // android.text.style.ClickableSpan
            public void onClick(@NotNull View widget) {
                Intrinsics.checkNotNullParameter(widget, "widget");
                WebViewActivity.Companion.openWebPage(RegisterActivity.this.getMContext(), NetworkManager.instance.getPrivacyUrl(), true, false);
            }

            @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
            public void updateDrawState(@NotNull TextPaint ds) {
                Intrinsics.checkNotNullParameter(ds, "ds");
                // The super call applies the default link styling first; the two lines after it
                // then drop the underline and replace the colour with linkText.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(RegisterActivity.this.getMContext(), R.color.linkText));
            }
        }, start, end, 18);
        // The User Agreement title runs from 7 to 13. It gets the same styling as the privacy span
        // but opens the user agreement URL.
        int start2 = declare.indexOf("《用户协议》");
        int end2 = start2 + "《用户协议》".length();
        spannable.setSpan(new ClickableSpan() {
            @Override // android.text.style.ClickableSpan
            public void onClick(@NotNull View widget) {
                Intrinsics.checkNotNullParameter(widget, "widget");
                WebViewActivity.Companion.openWebPage(RegisterActivity.this.getMContext(), NetworkManager.instance.getUserAgreementUrl(), true, false);
            }

            @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
            public void updateDrawState(@NotNull TextPaint ds) {
                Intrinsics.checkNotNullParameter(ds, "ds");
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(RegisterActivity.this.getMContext(), R.color.linkText));
            }
        }, start2, end2, 18);
        ((ActivityRegisterBinding) getBinding()).cbProtocol.setText(spannable);
        ((ActivityRegisterBinding) getBinding()).cbProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        ((ActivityRegisterBinding) getBinding()).cbProtocol.setHighlightColor(0);
    }

    // Uses the theme's primary text colour for the four labels, the checkbox and the top bar tint.
    // The link spans set their own colour in updateDrawState, so the two titles keep linkText.
    private void setStyleByFlavor() {
        int colorBase = ThemeUtils.INSTANCE.resolveThemeAttrValue(getMContext(), android.R.attr.textColorPrimary);
        for (TextView item : Arrays.asList(new TextView[]{((ActivityRegisterBinding) getBinding()).tv1, ((ActivityRegisterBinding) getBinding()).tv2, ((ActivityRegisterBinding) getBinding()).tv3, ((ActivityRegisterBinding) getBinding()).tv4, ((ActivityRegisterBinding) getBinding()).cbProtocol})) {
            item.setTextColor(colorBase);
        }
        TopBar topbar = ((ActivityRegisterBinding) getBinding()).topbar;
        Intrinsics.checkNotNullExpressionValue(topbar, "topbar");
        topbar.setTintColor(colorBase);
    }

    private void startSendCodeCountdown() {
        // Starts a countdown from 60 on this activity. The values it produces arrive in
        // onCountdownTick, which was registered in onViewReady.
        GlobalCountdownManagerKt.getCountdown(this, 60L, null, false, null, 14, null);
    }

    // Runs func with the email text only when the field is non-empty. When the field is empty, its
    // hint is shown as the toast and func is not called.
    private void verifyMail(Function1<? super String, ? extends Object> func) {
        CharSequence text = ((ActivityRegisterBinding) getBinding()).etMail.getText();
        if (text == null || text.length() == 0) {
            ToastUtils.showMessage(((ActivityRegisterBinding) getBinding()).etMail.getHint());
        } else {
            func.invoke(((ActivityRegisterBinding) getBinding()).etMail.getText().toString());
        }
    }

    // Accepts only lengths 4 to 16 inclusive. For example, "abc" (3) and a 17-character string
    // fail, while "abcd" and a 16-character string pass; null and empty also fail.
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
        // Both buttons first pass through verifyMail, so neither request starts without an email.
        if (Intrinsics.areEqual(view, ((ActivityRegisterBinding) getBinding()).btnSendCode)) {
            verifyMail(new Function1() {
                @Override // kotlin.jvm.functions.Function1
                public final Object invoke(Object obj) {
                    return RegisterActivity.requestMailCode(RegisterActivity.this, (String) obj);
                }
            });
            return;
        }
        if (Intrinsics.areEqual(view, ((ActivityRegisterBinding) getBinding()).btnRegister)) {
            verifyMail(new Function1() {
                @Override // kotlin.jvm.functions.Function1
                public final Object invoke(Object obj) {
                    return RegisterActivity.submitRegister(RegisterActivity.this, (String) obj);
                }
            });
        }
    }

    // The address that is sent is read again from etMail; it is the same text verifyMail has just
    // passed in as it.
    private static Unit requestMailCode(final RegisterActivity activity, String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The request is wrapped by autoDisposeSingle with this activity. The lambda given to
        // RequestExecutor.execute hands the response to onSendCodeSuccess.
        RequestExecutor.execute(SingleKt.autoDisposeSingle(NetworkManager.instance.getSettingsApi().sendEmailCode(((ActivityRegisterBinding) activity.getBinding()).etMail.getText().toString(), 1), activity), false, null, (Function1<BaseResponse, Unit>) response -> onSendCodeSuccess(activity, response));
        return Unit.INSTANCE;
    }

    // Disables the send button at once so it cannot be pressed again before the first tick
    // arrives. It then starts the countdown and moves focus to the code field.
    private static Unit onSendCodeSuccess(RegisterActivity activity, BaseResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ((ActivityRegisterBinding) activity.getBinding()).btnSendCode.setEnabled(false);
        activity.startSendCodeCountdown();
        ((ActivityRegisterBinding) activity.getBinding()).etMailCode.requestFocus();
        ToastUtils.showMessage(it.getErrorMessage("发送成功"));
        return Unit.INSTANCE;
    }

    private static Unit submitRegister(final RegisterActivity activity, String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        CharSequence text = ((ActivityRegisterBinding) activity.getBinding()).etMailCode.getText();
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        if (text.length() == 0) {
            ToastUtils.showMessage("请输入验证码");
        } else if (!activity.verifyPassword(((ActivityRegisterBinding) activity.getBinding()).etPassword.getText().toString())) {
            // The toast is the password hint with the 4-16 character rule appended.
            ToastUtils.showMessage(((ActivityRegisterBinding) activity.getBinding()).etPassword.getHint() + "(4-16个字符)");
        } else if (!Intrinsics.areEqual(((ActivityRegisterBinding) activity.getBinding()).etPassword.getText().toString(), ((ActivityRegisterBinding) activity.getBinding()).etPasswordAgain.getText().toString())) {
            // Shown when the two password fields differ ("the two passwords do not match").
            ToastUtils.showMessage("两次输入的密码不一致");
        } else if (!((ActivityRegisterBinding) activity.getBinding()).cbProtocol.isChecked()) {
            // An unchecked agreement box is reported by showing the whole agreement sentence.
            ToastUtils.showMessage(((ActivityRegisterBinding) activity.getBinding()).cbProtocol.getText().toString());
        } else {
            // Reached only after the code is non-empty, the password is 4 to 16 characters, both
            // entries match and the box is checked. Email, code and password are each read fresh
            // from their fields.
            RequestExecutor.execute(SingleKt.autoDisposeSingle(NetworkManager.instance.getSettingsApi().registerWithEmail(((ActivityRegisterBinding) activity.getBinding()).etMail.getText().toString(), ((ActivityRegisterBinding) activity.getBinding()).etMailCode.getText().toString(), ((ActivityRegisterBinding) activity.getBinding()).etPassword.getText().toString()), activity), false, null, (Function1<BaseResponse, Unit>) response -> onRegisterSuccess(activity, response));
        }
        return Unit.INSTANCE;
    }

    // Saves the email as the last login email, which ResetPasswordActivity.loadEmail falls back
    // on.
    private static Unit onRegisterSuccess(RegisterActivity activity, BaseResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");
        MMKVHelper.instance.setLastLoginEmail(((ActivityRegisterBinding) activity.getBinding()).etMail.getText().toString());
        // The dialog cannot be cancelled, so the "去登录" ("go to login") button is the only way to
        // close it, and pressing it finishes this screen.
        new AlertDialog.Builder(activity.getMContext()).setTitle("温馨提示")
                .setMessage(it.getErrorMessage("注册成功"))
                .setPositiveButton("去登录", (dialog, which) -> onGoLoginClick(activity, dialog, which))
                .setCancelable(false).show();
        return Unit.INSTANCE;
    }

    private static void onGoLoginClick(RegisterActivity activity, DialogInterface dialog, int which) {
        activity.finish();
    }

    // onClick only receives taps because both buttons register this activity here.
    @Override
    public void onViewReady() {
        super.onViewReady();
        setStatusBarColor(0, false);
        setFullscreen(true, true, true, true);
        // setProtocol runs before setStyleByFlavor, so the colour set later applies to the
        // already-spanned checkbox text.
        setProtocol();
        GlobalCountdownManagerKt.observeCountdown(this, null, count -> onCountdownTick(this, count), 1, null);
        ((ActivityRegisterBinding) getBinding()).btnSendCode.setOnClickListener(this);
        ((ActivityRegisterBinding) getBinding()).btnRegister.setOnClickListener(this);
        setStyleByFlavor();
    }

    // A positive count disables the button and shows it with an S suffix, so 42 becomes "42S". A
    // count of zero or below re-enables it with the label "获取验证码" ("get code").
    private static void onCountdownTick(RegisterActivity activity, long count) {
        if (count <= 0) {
            ((ActivityRegisterBinding) activity.getBinding()).btnSendCode.setEnabled(true);
            ((ActivityRegisterBinding) activity.getBinding()).btnSendCode.setText("获取验证码");
        } else {
            ((ActivityRegisterBinding) activity.getBinding()).btnSendCode.setEnabled(false);
            ((ActivityRegisterBinding) activity.getBinding()).btnSendCode.setText(count + "S");
        }
    }

    // Builds the Intent that opens this screen, optionally adding the new-task and clear-top
    // flags.
    public static final class RegisterLauncher {
        public RegisterLauncher() {
        }

        public RegisterLauncher(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Bit 2 of i means isClearTop was not given, so z is replaced by whether context is not an
         * Activity. For example, launching from an application context gives true, which adds
         * FLAG_ACTIVITY_NEW_TASK; Android needs that flag to start an activity from a non-Activity
         * context.
         */
        public static void launchDefault(RegisterLauncher registerLauncher, Context context, boolean z, int i, Object obj) {
            if ((i & 2) != 0) {
                z = !(context instanceof Activity);
            }
            registerLauncher.launch(context, z);
        }

        @JvmStatic
        public final void launch(@NotNull Context context, boolean isClearTop) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent it = new Intent(context, RegisterActivity.class);
            if (isClearTop) {
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            context.startActivity(it);
        }
    }

    // The login screen's call: isClearTop left to its default, as launchDefault gives it.
    public static void launch(@NotNull Context context) {
        // The mask 2 makes launchDefault ignore the false passed here and derive isClearTop from
        // the context type.
        RegisterLauncher.launchDefault(Companion, context, false, 2, null);
    }

    // Lets callers choose isClearTop explicitly instead of having it derived from the context.
    @JvmStatic
    public static final void start(@NotNull Context context, boolean isClearTop) {
        Companion.launch(context, isClearTop);
    }
}
