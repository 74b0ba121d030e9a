/*
 * Shows the outcome of a charge. A success or failure title and icon are chosen from the "success"
 * extra, and the text from the "errorMessage" extra is shown below them. Both extras are read
 * lazily from the launch bundle on first use in onViewReady, and the finish button closes the
 * screen through onClick. The nested starter writes the same two keys into an Intent and starts it
 * directly on the given context.
 */
package com.control.yun.ui.charge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.view.View;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.control.yun.base.BaseActivity;
import com.control.yun.databinding.ActivityChargeResultBinding;

import com.control.yun.R;

public final class ChargeResultActivity extends BaseActivity<ActivityChargeResultBinding> {

    @NotNull
    public static final ChargeResultStarter Companion = new ChargeResultStarter(null);
    /**
     * Shared by the starter when writing extras and by the lazy delegates when reading them back,
     * so both sides always use the same key.
     */
    private static final String EXTRA_SUCCESS = "success";
    private static final String EXTRA_ERROR_MESSAGE = "errorMessage";

    /**
     * Defaults to true both when the bundle is missing and when it lacks the key, so a screen
     * opened without extras reports success.
     */
    @NotNull
    private final Lazy success$delegate = LazyKt.lazy(() -> success_delegate$lambda$0(this));

    @NotNull
    private final Lazy errorMessage$delegate = LazyKt.lazy(() -> errorMessage_delegate$lambda$0(this));

    private final String getErrorMessage() {
        return (String) this.errorMessage$delegate.getValue();
    }

    private final boolean getSuccess() {
        return ((Boolean) this.success$delegate.getValue()).booleanValue();
    }

    @JvmStatic
    public static final void start(@NotNull Context context, boolean z, @Nullable String str, boolean z2) {
        Companion.launch(context, z, str, z2);
    }

    @Override
    public void onClick(@Nullable View view) {
        super.onClick(view);

        if (Intrinsics.areEqual(view, getBinding().btnFinish)) {
            finish();
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        if (getSuccess()) {
            getBinding().tvPayStatus.setText("充值成功");
            getBinding().ivPayStatus.setImageResource(R.drawable.ic_pay_success);
        } else {
            getBinding().tvPayStatus.setText("充值失败");
            getBinding().ivPayStatus.setImageResource(R.drawable.ic_pay_fail);
        }
        // The message is shown for both outcomes; a missing extra sets null text, which leaves the
        // view empty.
        getBinding().tvErrorMessage.setText(getErrorMessage());
        // Registering this activity as the listener routes the button tap to onClick.
        getBinding().btnFinish.setOnClickListener(this);

    }

    private static final boolean success_delegate$lambda$0(ChargeResultActivity this$0) {
        BaseBundle it = this$0.getMBundle();
        return it != null ? it.getBoolean(EXTRA_SUCCESS, true) : true;
    }

    private static final String errorMessage_delegate$lambda$0(ChargeResultActivity this$0) {
        BaseBundle it = this$0.getMBundle();
        return it != null ? it.getString(EXTRA_ERROR_MESSAGE) : null;
    }

    public static final class ChargeResultStarter {
        public ChargeResultStarter(DefaultConstructorMarker marker) {
            this();
        }

        // Without the flag argument, a new task is used when the context is not an Activity
        public static void launch$default(ChargeResultStarter chargeResultStarter, Context context, boolean z, String str, boolean z2, int i, Object obj) {
            // Bit 8 of the mask marks the fourth argument as omitted; the flag is then true only
            // for a non-Activity context.
            chargeResultStarter.launch(context, z, str, (i & 8) != 0 ? !(context instanceof Activity) : z2);
        }
        @JvmStatic
        public final void launch(@NotNull Context context, boolean z, @Nullable String str, boolean z2) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, (Class<?>) ChargeResultActivity.class);
            intent.putExtra(ChargeResultActivity.EXTRA_SUCCESS, z);
            intent.putExtra(ChargeResultActivity.EXTRA_ERROR_MESSAGE, str);
            if (z2) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            // Unlike the detail screen, the intent is started directly rather than passed through
            // LoginActivity.
            context.startActivity(intent);
        }


        public ChargeResultStarter() {
        }

    }

}
