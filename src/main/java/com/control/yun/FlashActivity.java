/*
 * Shows a privacy consent screen at launch and sends the user on to the main screen once consent
 * is stored. onResume reads an agreement flag from MMKVHelper: if it is set, checkAndJump runs at
 * once. If not, tvPrivacy gets text with two clickable links to the user agreement and privacy
 * policy URLs, and llPrivacy is shown. Tapping agree stores the flag and then jumps, while tapping
 * disagree closes every activity through ActManager. The Companion's launchApp restarts the app
 * from the package's launch intent, with optional flags to clear the task or open it as a new
 * document.
 */
package com.control.yun;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.control.yun.base.BaseActivity;
import com.control.yun.databinding.ActivityFlashBinding;
import com.control.yun.ui.main.MainActivity;
import com.control.yun.ui.web.WebViewActivity;

import com.sellavan.baseblock.util.ActManager;

import app.helper.MMKVHelper;

import app.network.NetworkManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nFlashActivity.kt\nKotlin\n*S Kotlin\n*F\n+ 1 FlashActivity.kt\ncom/control/yun/FlashActivity\n+ 2 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,108:1\n257#2,2:109\n*S KotlinDebug\n*F\n+ 1 FlashActivity.kt\ncom/control/yun/FlashActivity\n*L\n82#1:109,2\n*E\n")
public final class FlashActivity extends BaseActivity<ActivityFlashBinding> {
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Wraps the whole label in one span so the entire text opens url in WebViewActivity when
     * tapped.
     */
    private final SpannableString createClickableSpan(final String s, final String url) {
        SpannableString spannableString = new SpannableString(s);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, "widget");
                WebViewActivity.Companion.openWebPage(getMContext(), url, true, false);
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                Intrinsics.checkNotNullParameter(textPaint, "ds");
                textPaint.setColor(-16776961); // 设置蓝色
            }
        };
        // The span covers offset 0 to s.length(), so all of the label is clickable.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later, such as "和", out of the link.
        spannableString.setSpan(clickableSpan, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Both branches end by finishing this screen. MainActivity is started first, with false as its
     * second argument, only when ActManager reports none open.
     */
    private final void checkAndJump() {
        if (ActManager.hasActivity(Reflection.getOrCreateKotlinClass(MainActivity.class))) {
            finish();
        } else {
            MainActivity.start(getMContext(), false);
            finish();
        }
    }

    /**
     * Static entry point that forwards to Companion.launchApp, so Java callers can write
     * FlashActivity.start(...).
     */
    @JvmStatic
    public static final void start(@NotNull Context context, boolean clearTask, boolean newDocument) {
        Companion.launchApp(context, clearTask, newDocument);
    }

    @Override
    public void onClick(@Nullable View v) {
        super.onClick(v);
        // The clicked view is matched against the two bound buttons. Any other view gets only the
        // base class handling.
        if (Intrinsics.areEqual(v, ((ActivityFlashBinding) getBinding()).btnDisagree)) {
            ActManager.finishAll();
            return;
        }
        if (Intrinsics.areEqual(v, ((ActivityFlashBinding) getBinding()).btnAgree)) {
            // The flag is stored before jumping, so a later onResume skips the consent text and
            // goes straight to checkAndJump.
            MMKVHelper.INSTANCE.setAgreeToPrivacy(true);
            checkAndJump();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ActivityFlashBinding) getBinding()).btnAgree.setOnClickListener(this);
        ((ActivityFlashBinding) getBinding()).btnDisagree.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        getTAG();
        getIntent().getFlags();
        // With consent already stored, the consent text is never built and llPrivacy is never made
        // visible here.
        if (MMKVHelper.INSTANCE.getAgreeToPrivacy()) {
            checkAndJump();
            return;
        }
        TextView tvPrivacy = ((ActivityFlashBinding) getBinding()).tvPrivacy;
        SpannableStringBuilder builder = new SpannableStringBuilder("1.我们非常重视用户的隐私和个人信息保护，请仔细阅读");
        NetworkManager networkManager = NetworkManager.INSTANCE;
        // The text is the intro, the agreement link, "和", the privacy link, the notice, a newline
        // and the second paragraph. ClickableSpan only receives taps after the LinkMovementMethod
        // set on the next line.
        tvPrivacy.setText(builder.append(createClickableSpan("《用户协议》", networkManager.getUserAgreementUrl())).append("和").append(createClickableSpan("《隐私政策》", networkManager.getPrivacyUrl())).append("，如果您同意协议，请点击\" 同意 \"并开始使用我们的产品及服务。若点击\" 暂不使用 \"，则相关服务不可使用。").append("\n").append("2.在进入启动界面后初始化基础服务，以上服务需您授权网络、MAC地址、读写外部存储和Android_id，这是网络与设备通讯所必须的。"));
        ((ActivityFlashBinding) getBinding()).tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        View llPrivacy = ((ActivityFlashBinding) getBinding()).llPrivacy;
        Intrinsics.checkNotNullExpressionValue(llPrivacy, "llPrivacy");
        llPrivacy.setVisibility(View.VISIBLE);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // Bits 2 and 4 of the mask reset the flags to false.
        public static void launchAppWithDefaults(Companion companion, Context context, boolean z, boolean z2, int i, Object obj) {
            // With i = 6, both flags become false. With i = 2, only z is reset and z2 keeps its
            // value.
            if ((i & 2) != 0) {
                z = false;
            }
            if ((i & 4) != 0) {
                z2 = false;
            }
            companion.launchApp(context, z, z2);
        }

        @JvmStatic
        public final void launchApp(@NotNull Context context, boolean clearTask, boolean newDocument) {
            Intrinsics.checkNotNullParameter(context, "context");
            // The application context is used only to read the package name. The launch intent is
            // resolved and started through the passed context.
            Context mContext = context.getApplicationContext();
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
            // CLEAR_TASK takes effect only together with NEW_TASK, so both are added to empty the
            // existing task before the launch activity starts.
            if (clearTask && intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            if (newDocument && intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            }
            context.startActivity(intent);
        }
    }
}
