/*
 * Runs PayPal web checkout from one shared instance. pay() validates the params, builds a fresh
 * SDK config and checkout client from them, and starts checkout in an Activity. The client is kept
 * so PaypalEntryActivity can later pass the return intent to parseIntent. That result leads to
 * notifyCancel, notifyError or checkOrder, and the server reply to checkOrder ends in notifyError
 * or notifySuccess. Each notify method reads the stored callback at call time and does nothing
 * when it is null.
 */
package com.control.yun.pay.paypal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.paypal.android.corepayments.CoreConfig;
import com.paypal.android.corepayments.Environment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.control.yun.network.BaseResponse;
import com.sellavan.baseblock.util.ActManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.paypal.android.paypalwebpayments.PayPalPresentAuthChallengeResult;
import com.paypal.android.paypalwebpayments.PayPalWebCheckoutClient;
import com.paypal.android.paypalwebpayments.PayPalWebCheckoutFinishStartResult;
import com.paypal.android.paypalwebpayments.PayPalWebCheckoutFundingSource;
import com.paypal.android.paypalwebpayments.PayPalWebCheckoutRequest;

import app.network.NetworkManager;

import network.rx.SingleKt;

import payment.PayCallback;
import payment.PayChannel;

import request.RequestExecutor;

import io.reactivex.rxjava3.core.Single;

/**
 * Process-wide PayPal channel. pay() keeps the callback, lifecycle owner and params of the latest
 * call. Results parsed in PaypalEntryActivity are reported to that callback, which is cleared
 * when that lifecycle owner is destroyed.
 */
public final class PaypalPayManager implements PayChannel<PaypalParams> {

    @NotNull
    public static final String TAG = "PaypalPay";

    @NotNull
    public static final PaypalPayManager.PaypalPayManagerCompanion Companion = new PaypalPayManager.PaypalPayManagerCompanion((DefaultConstructorMarker) null);

    /**
     * One instance per process, so state stored by pay() is what PaypalEntryActivity reaches
     * through getInstance.
     */
    @NotNull
    public static final Lazy<PaypalPayManager> instanceLazy = (Lazy<PaypalPayManager>) LazyKt.lazy(
                LazyThreadSafetyMode.SYNCHRONIZED,
                () -> (create())
    );

    @Nullable
    public CoreConfig paypalSdk;

    /**
     * Replaced on each pay(). parseIntent returns null until it has been set.
     */
    @Nullable
    public PayPalWebCheckoutClient paypalPayment;

    @Nullable
    public PayCallback callback;

    @Nullable
    public LifecycleOwner lifecycleOwner;

    @Nullable
    public PaypalParams params;

    /**
     * Fixed in the constructor and passed as the third argument to every PayPalWebCheckoutClient
     * this manager builds.
     */
    @NotNull
    public final String paypalPackage;

public PaypalPayManager() {
    paypalPackage = "com.example.app.paypal";
}

    public static final PaypalPayManager create() {
        return new PaypalPayManager();
    }

    /**
     * Returns Unit and has no other effect. The order result is reported from onCheckOrderComplete
     * instead.
     */
    public static final Unit onCheckOrderSuccess(BaseResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    public static final boolean isCheckOrderOk(BaseResponse response) {
        return true;
    }

    public static final Unit onCheckOrderComplete(PaypalPayManager manager, String orderSn, boolean success, BaseResponse response) {
        // A failed check reports the response's code and error message. With no response, a fixed
        // fallback code and a null message are sent.
        if (!success) {
            manager.notifyError(orderSn, response != null ? response.getCode() : 979795,
                    response != null ? response.getErrorMessage() : null);
        } else {
            manager.notifySuccess(orderSn);
        }
        return Unit.INSTANCE;
    }

    /**
     * Only a Failure result reports anything, as an error. A Success result reports nothing, and
     * any other type throws.
     */
    public static final void notifyPayResult(PayCallback callback, PayPalPresentAuthChallengeResult payResult) {
        Intrinsics.checkNotNullParameter(payResult, "payResult");
        if (payResult instanceof PayPalPresentAuthChallengeResult.Success) {
            // nothing to report when the checkout was started
        } else {
            if (!(payResult instanceof PayPalPresentAuthChallengeResult.Failure)) {
                throw new NoWhenBranchMatchedException();
            }

            PayPalPresentAuthChallengeResult.Failure failure = (PayPalPresentAuthChallengeResult.Failure) payResult;
            // Uses the callback passed to pay(), not the stored field, so this failure is reported
            // even after the field has been cleared.
            callback.onError(failure.getError().getCode(), failure.getError().getMessage());
        }

    }

    /**
     * Checks the client id first, then the order id. A null or empty value reports its own error
     * code to a non-null callback and returns false. For example, a client id together with an
     * empty order id gives the order-not-found error, and null params give the configuration
     * error.
     */
    public final boolean validateParams(PaypalParams params, PayCallback callback) {
        CharSequence orderId = null;
        CharSequence clientId;
        if (params != null) {
            clientId = params.getClientId();
        } else {
            clientId = null;
        }

        // A non-empty clientId implies params is non-null, so the getOrderInfo call below has a
        // non-null params to use.
        if (clientId != null && clientId.length() != 0) {
            PaypalParamsOrderInfo orderInfo = params.getOrderInfo();
            if (orderInfo != null) {
                orderId = orderInfo.getId();
            }

            if (orderId != null && orderId.length() != 0) {
                return true;
            }

            if (callback != null) {
                callback.onError(9797996, "订单不存在");
            }

            return false;
        }

        if (callback != null) {
            callback.onError(9797995, "配置不正确，请联系客服处理");
        }

        return false;
    }

    @Nullable
    public final PayPalWebCheckoutFinishStartResult parseIntent(@NotNull Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        PayPalWebCheckoutClient payment = this.paypalPayment;
        return payment != null ? payment.finishStart(intent) : null;
    }

    public final void checkOrder(@Nullable String orderSn) {
        // Needs lifecycleOwner from an earlier pay(). Once that owner is destroyed nobody is
        // listening, so the order is not checked.
        Single request = NetworkManager.instance.getCommonApi().checkOrder(orderSn);
        LifecycleOwner owner = this.lifecycleOwner;
        if (owner == null) {
            return;
        }
        // The request is passed through autoDisposeSingle with owner. The completion handler gets
        // a success flag and the response and sends them to onCheckOrderComplete.
        RequestExecutor.execute(SingleKt.autoDisposeSingle(request, owner), false, null,
                (Function1<BaseResponse, Unit>) response -> onCheckOrderSuccess(response),
                (Function1<BaseResponse, Boolean>) response -> isCheckOrderOk(response), null,
                (Function2<Boolean, BaseResponse, Unit>) (success, response) -> onCheckOrderComplete(this, orderSn, success, response));
    }

    public final void notifyCancel(@Nullable String orderCode, @Nullable String message) {
        PayCallback currentCallback = this.callback;
        if (currentCallback != null) {
            currentCallback.onCancel();
        }
    }

    public final void notifyError(@Nullable String orderCode, int code, @Nullable String message) {
        PayCallback currentCallback = this.callback;
        if (currentCallback != null) {
            currentCallback.onError(code, message);
        }

    }

    public final void notifySuccess(@Nullable String orderCode) {
        PayCallback currentCallback = this.callback;
        if (currentCallback != null) {
            currentCallback.onSuccess();
        }

    }

    @Override
    public void pay(@NotNull Context context,
                    @NotNull LifecycleOwner lifecycleOwner,
                    @NotNull PaypalParams params,
                    @NotNull PayCallback callback
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // validateParams has already reported the problem, so nothing is stored and checkout does
        // not start.
        if (!this.validateParams(params, callback)) {
            return;
        }

        this.callback = callback;
        this.lifecycleOwner = lifecycleOwner;
        this.params = params;
        // The observer removes itself on destroy. It clears the callback and owner only if this
        // owner is still the current one, so an earlier caller's destruction does not wipe state
        // stored by a newer pay().
        lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NotNull LifecycleOwner owner) {
                owner.getLifecycle().removeObserver(this);
                if (PaypalPayManager.this.lifecycleOwner == owner) {
                    PaypalPayManager.this.callback = null;
                    PaypalPayManager.this.lifecycleOwner = null;
                }
            }
        });
        Activity activity;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }

        // A non-Activity context falls back to ActManager's top activity, and checkNotNull throws
        // if there is none.
        if (activity == null) {
            activity = ActManager.getTopActivity();
            Intrinsics.checkNotNull(activity);
        }

        String clientId = params.getClientId();
        Intrinsics.checkNotNull(clientId);
        // isLive must equal the string "1" for LIVE. Any other value, including null, selects
        // SANDBOX.
        Environment environment = Intrinsics.areEqual(params.isLive(), "1") ? Environment.LIVE : Environment.SANDBOX;
        CoreConfig config = new CoreConfig(clientId, environment);
        this.paypalSdk = config;
        Intrinsics.checkNotNull(config);
        // A new client on every call replaces the one parseIntent uses, so the return intent is
        // finished by the client of the latest pay().
        PayPalWebCheckoutClient payment = new PayPalWebCheckoutClient(context, config, this.paypalPackage);
        this.paypalPayment = payment;
        Intrinsics.checkNotNull(payment);
        PaypalParamsOrderInfo orderInfo = params.getOrderInfo();
        // Both values were already checked by validateParams above.
        Intrinsics.checkNotNull(orderInfo);
        String orderId = orderInfo.getId();
        Intrinsics.checkNotNull(orderId);
        PayPalWebCheckoutRequest request = new PayPalWebCheckoutRequest(orderId, PayPalWebCheckoutFundingSource.PAYPAL);
        // This callback reports only a failure to present checkout. The payment outcome arrives
        // later as an intent to PaypalEntryActivity.
        payment.start(activity, request, payResult -> notifyPayResult(callback, payResult));
    }

    public static final class PaypalPayManagerCompanion {
        @NotNull
        public final PaypalPayManager getInstance() {
            return this.fetchInstance();
        }

        public final PaypalPayManager fetchInstance() {
            return (PaypalPayManager) PaypalPayManager.instanceLazy.getValue();
        }

        public PaypalPayManagerCompanion() {
        }

        public PaypalPayManagerCompanion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
