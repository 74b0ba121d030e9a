/*
 * Shows a short-lived screen that, after a delay taken from its launch extras, closes every open
 * PaypalEntryActivity and then itself. The delay is read lazily from the bundle under
 * "finishDelay" and falls back to 1500 ms. A value of zero or less closes everything at once in
 * onViewReady. Otherwise a one-item Single is delayed on a timer and passed through
 * autoDisposeSingle with this activity. Its success and error handlers close the screens in the
 * same way, so a failed timer still ends the screen.
 */
package com.control.yun.pay.paypal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

import com.control.yun.base.BaseActivity;
import com.control.yun.databinding.ActivityFinishDelayBinding;
import com.sellavan.baseblock.util.ActManager;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import network.rx.SingleKt;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.functions.Consumer;

public final class FinishDelayActivity extends BaseActivity<ActivityFinishDelayBinding> {

    @NotNull
    public static final FinishDelayActivityCompanion Companion = new FinishDelayActivityCompanion((DefaultConstructorMarker) null);
    @NotNull
    private final Lazy finishDelay$delegate;

    public FinishDelayActivity() {
        // Lazy, so the bundle is read on the first getFinishDelay call in onViewReady and the
        // value is reused for the second call there.
        this.finishDelay$delegate = LazyKt.lazy(() -> FinishDelayActivity.readFinishDelay(this));
    }

    private static final long readFinishDelay(FinishDelayActivity activity) {
        BaseBundle bundle = activity.getMBundle();
        // A missing bundle and a missing key both give 1500 ms. For example, launch(context, 0L,
        // false) stores 0, and onViewReady then closes everything at once.
        return bundle != null ? bundle.getLong("finishDelay", 1500L) : 1500L;
    }

    private final long getFinishDelay() {
        return ((Number) this.finishDelay$delegate.getValue()).longValue();
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        if (this.getFinishDelay() <= 0L) {
            ActManager.finishAllOf(Reflection.getOrCreateKotlinClass(PaypalEntryActivity.class));
            this.finish();
        } else {
            Single<Integer> delayed = Single.just(0)
                    .delay(this.getFinishDelay(), TimeUnit.MILLISECONDS);
            Intrinsics.checkNotNullExpressionValue(delayed, "delay(...)");
            SingleKt.autoDisposeSingle(delayed, this).subscribe(new Consumer() {
                public final void onDelayFinished(Integer it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    // The delay can end after the activity is already destroyed or finishing. In
                    // that case the closing is skipped.
                    if (!FinishDelayActivity.this.isDestroyed() && !FinishDelayActivity.this.isFinishing()) {
                        ActManager.finishAllOf(Reflection.getOrCreateKotlinClass(PaypalEntryActivity.class));
                        FinishDelayActivity.this.finish();
                    }
                }

                @Override
                public void accept(Object value) {
                    onDelayFinished((Integer) value);
                }
            }, new Consumer() {
                public final void onDelayFailed(Throwable it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    // A timer error closes the screens the same way, so this screen does not stay
                    // open after a failed delay.
                    if (!FinishDelayActivity.this.isDestroyed() && !FinishDelayActivity.this.isFinishing()) {
                        ActManager.finishAllOf(Reflection.getOrCreateKotlinClass(PaypalEntryActivity.class));
                        FinishDelayActivity.this.finish();
                    }
                }

                @Override
                public void accept(Object value) {
                    onDelayFailed((Throwable) value);
                }
            });
        }

    }

    @JvmStatic
    public static final void start(@NotNull Context context, long finishDelay, boolean isNewTask) {
        Companion.launch(context, finishDelay, isNewTask);
    }

    public static final class FinishDelayActivityCompanion {
        /**
         * When bit 4 of defaultFlags is set, the passed isNewTask is replaced by whether context
         * is not an Activity. PaypalEntryActivity passes 4 and an Activity, which gives false.
         */
        public static void launch$default(FinishDelayActivity.FinishDelayActivityCompanion companion, Context context, long finishDelay, boolean isNewTask, int defaultFlags, Object defaultMarker) {
            if ((defaultFlags & 4) != 0) {
                isNewTask = !(context instanceof Activity);
            }

            companion.launch(context, finishDelay, isNewTask);
        }

        @JvmStatic
        public final void launch(@NotNull Context context, long finishDelay, boolean isNewTask) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = (new Intent(context, FinishDelayActivity.class))
                    .putExtra("finishDelay", finishDelay);
            Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
            // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK. CLEAR_TOP
            // closes any activities above an existing FinishDelayActivity in that task.
            if (isNewTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }

            context.startActivity(intent);
        }

        public FinishDelayActivityCompanion() {
        }

        public FinishDelayActivityCompanion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
