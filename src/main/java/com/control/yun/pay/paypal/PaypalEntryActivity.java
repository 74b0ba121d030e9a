/*
 * Receives the PayPal web checkout return intent and asks the shared PaypalPayManager to parse it.
 * Each result becomes a cancel, an error or an order check on that manager. The intent is handled
 * in both onNewIntent and onResume, so a fresh launch and a return to a running instance both
 * reach handleIntent. After a cancel, failure or success, it starts FinishDelayActivity with zero
 * delay from the first open activity that is not a PaypalEntryActivity. That activity then closes
 * every PaypalEntryActivity.
 */
package com.control.yun.pay.paypal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.control.yun.base.BaseActivity;
import com.control.yun.databinding.ActivityFinishDelayBinding;
import com.sellavan.baseblock.util.ActManager;

import com.paypal.android.paypalwebpayments.PayPalWebCheckoutFinishStartResult;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.SourceDebugExtension;

import java.util.Iterator;

@SourceDebugExtension({"SMAP\nPaypalEntryActivity.kt\nKotlin\n*S Kotlin\n*F\n+ 1 PaypalEntryActivity.kt\ncom/control/yun/pay/paypal/PaypalEntryActivity\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,95:1\n296#2,2:96\n*S KotlinDebug\n*F\n+ 1 PaypalEntryActivity.kt\ncom/control/yun/pay/paypal/PaypalEntryActivity\n*L\n88#1:96,2\n*E\n"})
public final class PaypalEntryActivity extends BaseActivity<ActivityFinishDelayBinding> {

    @NotNull
    public static final PaypalEntryActivityCompanion Companion = new PaypalEntryActivityCompanion((DefaultConstructorMarker) null);

    // returns to the first open activity that is not a PaypalEntryActivity
    private final void finishAndBackMainTask() {
        // The walk follows ActManager's list order. If the list is empty or every entry is a
        // PaypalEntryActivity, candidate stays null and nothing is launched.
        Iterator<Activity> iterator = ActManager.getActivities().iterator();
        Object candidate;
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }
            candidate = iterator.next();
        } while ((Activity) candidate instanceof PaypalEntryActivity);
        Activity activity = (Activity) candidate;
        if (activity != null) {
            this.getTAG();
            Reflection.getOrCreateKotlinClass(activity.getClass()).getSimpleName();
            // A zero delay makes FinishDelayActivity close all PaypalEntryActivity instances in
            // onViewReady. Flag 4 with an Activity context gives isNewTask false, so it opens in
            // that activity's task.
            FinishDelayActivity.FinishDelayActivityCompanion.launch$default(FinishDelayActivity.Companion, activity, 0L, false, 4, null);
        }

    }

    private final void handleIntent(Intent intent) {
        PaypalPayManager.PaypalPayManagerCompanion manager = PaypalPayManager.Companion;
        // parseIntent returns null while no checkout client has been created by pay(). A null
        // result matches none of the branches below, so nothing happens.
        PayPalWebCheckoutFinishStartResult result = manager.getInstance().parseIntent(intent);
        if (result instanceof PayPalWebCheckoutFinishStartResult.Canceled) {
            // The callback is told only of the cancel, because notifyCancel does not pass on the
            // order id or the message.
            manager.getInstance().notifyCancel(((PayPalWebCheckoutFinishStartResult.Canceled) result).getOrderId(), "用户取消");
            this.finishAndBackMainTask();
        } else {
            PaypalPayManager payManager;
            if (result instanceof PayPalWebCheckoutFinishStartResult.Failure) {
                payManager = manager.getInstance();
                PayPalWebCheckoutFinishStartResult.Failure failure = (PayPalWebCheckoutFinishStartResult.Failure) result;
                // The SDK error's code and description become the arguments of the pay callback's
                // onError.
                payManager.notifyError(failure.getOrderId(), failure.getError().getCode(), failure.getError().getErrorDescription());
                this.finishAndBackMainTask();
            } else if (Intrinsics.areEqual(result, PayPalWebCheckoutFinishStartResult.NoResult.INSTANCE)) {
                // no result to handle
            } else if (result instanceof PayPalWebCheckoutFinishStartResult.Success) {
                payManager = manager.getInstance();
                PayPalWebCheckoutFinishStartResult.Success success = (PayPalWebCheckoutFinishStartResult.Success) result;
                // Success is not reported directly. checkOrder asks the server about the order and
                // reports success or error when the reply comes, but only while the paying
                // lifecycle owner is still alive.
                payManager.checkOrder(success.getOrderId());
                this.finishAndBackMainTask();
            } else if (result != null) {
                // Any other non-null result type throws.
                throw new NoWhenBranchMatchedException();
            }
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getTAG();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.getTAG();
    }

    @Override
    public void onNewIntent(@NotNull Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        this.getTAG();
        // Stored so that onResume, which runs after onNewIntent, reads this same intent through
        // getIntent.
        this.setIntent(intent);
        this.handleIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        Intent intent = this.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        this.handleIntent(intent);
    }

    @JvmStatic
    public static final void start(@NotNull Context context, boolean finishNow, boolean isNewTask) {
        Companion.launch(context, finishNow, isNewTask);
    }

    public static final class PaypalEntryActivityCompanion {
        public static void launch$default(PaypalEntryActivity.PaypalEntryActivityCompanion paypalEntryActivityCompanion, Context context, boolean finishNow, boolean isNewTask, int defaultFlags, Object defaultMarker) {
            // When bit 4 of defaultFlags is set, isNewTask is replaced by whether context is not
            // an Activity.
            if ((defaultFlags & 4) != 0) {
                isNewTask = !(context instanceof Activity);
            }

            paypalEntryActivityCompanion.launch(context, finishNow, isNewTask);
        }

        @JvmStatic
        public final void launch(@NotNull Context context, boolean finishNow, boolean isNewTask) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = (new Intent(context, PaypalEntryActivity.class))
                    .putExtra("finishNow", finishNow);
            Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
            // A non-Activity context needs NEW_TASK to start an activity. CLEAR_TOP closes
            // activities above an existing instance in that task.
            if (isNewTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }

            context.startActivity(intent);
        }

        public PaypalEntryActivityCompanion() {
        }

        public PaypalEntryActivityCompanion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
