package com.control.yun.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;
import android.view.View;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.helper.AppExtensionsKt;
import app.helper.MMKVHelper;
import app.network.NetworkManager;
import com.control.yun.base.BaseActivity;
import com.control.yun.bean.member.UserInfoBean;
import com.control.yun.databinding.ActivitySettingBinding;
import com.control.yun.ui.member.LoginActivity;
import com.control.yun.ui.setting.adapter.SettingAdapter;
import com.control.yun.ui.web.WebViewActivity;
import com.sellavan.baseblock.util.App;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension({"SMAP\nSettingActivity.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SettingActivity.kt\ncom/control/yun/ui/setting/SettingActivity\n+ 2 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,82:1\n257#2,2:83\n299#2,2:85\n*S KotlinDebug\n*F\n+ 1 SettingActivity.kt\ncom/control/yun/ui/setting/SettingActivity\n*L\n57#1:83,2\n59#1:85,2\n*E\n"})
public final class SettingActivity extends BaseActivity<ActivitySettingBinding> {
    @NotNull
    public static final SettingActivity.SettingLauncher Companion = new SettingActivity.SettingLauncher((DefaultConstructorMarker)null);
    @NotNull
    private final Lazy adapter$delegate;

    public SettingActivity() {
        // The adapter is built on first access, which is onViewReady, and receives this activity.
        adapter$delegate = LazyKt.lazy(() -> {
            return new SettingAdapter(this);
        });
    }

    private final SettingAdapter getAdapter() {
        return (SettingAdapter)this.adapter$delegate.getValue();
    }

    @JvmStatic
    public static final void start(@NotNull Context context, boolean isNewTask) {
        Companion.launch(context, isNewTask);
    }

    @Override
    public void onClick(@Nullable View v) {
        super.onClick(v);

        // The three branches are exclusive; the base class's onClick has already seen the click.
        if (Intrinsics.areEqual(v, ((ActivitySettingBinding)this.getBinding()).viewBusiness)) {
            WebViewActivity.Companion.openWebPage(this.getMContext(), NetworkManager.INSTANCE.getBusinessDocumentUrl(), true, false);
        } else if (Intrinsics.areEqual(v, ((ActivitySettingBinding)this.getBinding()).btnLogout)) {
            // Logout hands over to the login flow first and then finishes this screen, so it is
            // not left on the back stack.
            LoginActivity.Companion.handleLoginRequired(this.getMContext());
            this.finish();
        } else if (Intrinsics.areEqual(v, ((ActivitySettingBinding)this.getBinding()).tvIcp)) {
            // The ICP record URL goes through openInBrowser rather than openWebPage, the call used
            // for the business document.
            WebViewActivity.Companion.openInBrowser(this.getMContext(), NetworkManager.INSTANCE.getIcpRecordUrl());
        }

    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        ((ActivitySettingBinding)this.getBinding()).rv.setAdapter(this.getAdapter());
        ((ActivitySettingBinding)this.getBinding()).viewBusiness.setOnClickListener(this);
        ((ActivitySettingBinding)this.getBinding()).btnLogout.setOnClickListener(this);
        ((ActivitySettingBinding)this.getBinding()).tvIcp.setOnClickListener(this);
        // Stored user info may be absent; a null bean and a null or empty e-mail both lead to the
        // branch that shows the ICP link.
        UserInfoBean bean = MMKVHelper.INSTANCE.getUserInfo();
        CharSequence email;
        if (bean != null) {
            email = bean.getEmail();
        } else {
            email = null;
        }

        View tvIcp;
        // The ICP record link is hidden for users that have an e-mail set.
        if (email != null && email.length() != 0) {
            tvIcp = ((ActivitySettingBinding)this.getBinding()).tvIcp;
            tvIcp.setVisibility(View.GONE);
        } else {
            // The ICP number text is underlined over its full length; flag 33 is
            // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either end is not underlined.
            SpannableString icpText = new SpannableString(AppExtensionsKt.getIcpNumber(App.INSTANCE));
            // Overriding updateDrawState keeps the link in tvIcp's current text color while
            // drawing, where a plain UnderlineSpan would only add the underline.
            icpText.setSpan(new UnderlineSpan() {
                @Override
                public void updateDrawState(@NotNull TextPaint ds) {
                    // The color is read from tvIcp each time the span is drawn, so a later text
                    // color change on tvIcp is followed.
                    ds.setColor(((ActivitySettingBinding)SettingActivity.this.getBinding()).tvIcp.getCurrentTextColor());
                    ds.setUnderlineText(true);
                }
            }, 0, icpText.length(), 33);
            ((ActivitySettingBinding)this.getBinding()).tvIcp.setText(icpText);
            tvIcp = ((ActivitySettingBinding)this.getBinding()).tvIcp;
            // Visibility is set explicitly in both branches, so the result never depends on the
            // layout's default for tvIcp.
            tvIcp.setVisibility(View.VISIBLE);
        }

        ((ActivitySettingBinding)this.getBinding()).tvCopyright.setText(AppExtensionsKt.getCopyright(App.INSTANCE));
    }

    // Same launcher pattern as the other screens: an explicit Intent to this class, with task
    // flags added only when asked for.
    public static final class SettingLauncher {
        public SettingLauncher() {
        }

        public SettingLauncher(DefaultConstructorMarker marker) {
            this();
        }

        @JvmStatic
        public final void launch(@NotNull Context context, boolean isNewTask) {
            Intent intent = new Intent(context, SettingActivity.class);
            // NEW_TASK lets a non-Activity context start this screen; CLEAR_TOP removes any
            // activities above an existing instance.
            if (isNewTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }

            context.startActivity(intent);
        }

        // When bit 2 of mask is set, a new task is used only for non-Activity contexts.
        public static void launch$default(SettingActivity.SettingLauncher launcher, Context context, boolean isNewTask, int mask, Object unused) {
            // For example, mask 2 with a Service context gives true, and with an Activity gives
            // false; any mask without bit 2 keeps the passed value.
            if ((mask & 2) != 0) {
                isNewTask = !(context instanceof Activity);
            }

            launcher.launch(context, isNewTask);
        }
    }
}
