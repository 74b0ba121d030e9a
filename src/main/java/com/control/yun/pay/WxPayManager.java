/*
 * Implements the WeChat pay channel as one process-wide instance, built lazily on first use. pay()
 * checks that WeChat is installed and recent enough, stores the caller's callback and sends a
 * PayReq built from WXPayParams. The result comes back later through WXEntryActivity, which passes
 * the intent to handleIntent and the pay response to handleResp. handleResp reports to the stored
 * callback and then clears it, so a callback hears at most one result.
 */
package com.control.yun.pay;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LifecycleOwner;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.sellavan.baseblock.util.App;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import payment.PayCallback;
import payment.PayChannel;

public final class WxPayManager implements PayChannel<WXPayParams> {

    public static final int PAY_FAILED_CODE = 1000;

    public static final int NOT_INSTALLED_CODE = 1001;

    @NotNull
    public IWXAPI api;

    @Nullable
    public PayCallback callback;

    public WxPayManager() {
        // The SDK handle is created and registered once, here, and every later call on this
        // instance shares it.
        api = WXAPIFactory.createWXAPI(App.getApplication(), "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    public static final WxPayManager create() {
        return new WxPayManager();
    }

    @NotNull
    public static final Lazy<WxPayManager> instanceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> (create()));

    @NotNull
    public static final WxPayManager.WxPayManagerCompanion Companion = new WxPayManager.WxPayManagerCompanion((DefaultConstructorMarker) null);

    /**
     * Decodes an intent from the WeChat SDK and dispatches it to handler's onReq or onResp.
     * WXEntryActivity calls this from both onCreate and onNewIntent.
     */
    public final void handleIntent(@Nullable Intent intent, @NotNull IWXAPIEventHandler handler) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.api.handleIntent(intent, handler);
    }

    // 已安装微信且版本支持支付
    public final boolean isWXAppAvailable() {
        // The supported API level is compared with a fixed minimum, so an installed but older app
        // also counts as unavailable.
        return this.api.isWXAppInstalled() && this.api.getWXAppSupportAPI() >= 570425345;
    }

    public final void handleResp(@NotNull BaseResp resp) {
        Intrinsics.checkNotNullParameter(resp, "resp");

        PayCallback it;

        // Only the OK, user-cancel and general-error codes reach the callback. For any other code
        // the callback is cleared without being called.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
            {
                it = this.callback;
                //支付成功
                if (it != null) {
                    it.onSuccess();
                }

                break;
            }
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                it = this.callback;
                //支付取消
                if (it != null) {
                    it.onCancel();
                }

                break;
            case BaseResp.ErrCode.ERR_COMM:
                it = this.callback;
                //支付失败
                if (it != null) {
                    it.onError(1000, "支付失败");
                }

                break;
        }

        // Cleared after every response, so a later response finds no callback unless a new pay()
        // has stored one.
        this.callback = null;
    }

    @Override
    public void pay(@NotNull Context context, @NotNull LifecycleOwner lifecycleOwner, @NotNull WXPayParams params, @NotNull PayCallback callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");

        // When WeChat is missing or too old, the error goes straight to this callback and the
        // callback is not stored.
        if (!this.isWXAppAvailable()) {
            callback.onError(NOT_INSTALLED_CODE, "请先安装最新版本微信");
        } else {
            // Stored before sendReq because the result arrives later through handleResp, not as a
            // return value.
            this.callback = callback;
            PayReq req = new PayReq();
            req.appId = params.getAppid();
            req.partnerId = params.getPartnerid();
            req.prepayId = params.getPrepayid();
            req.packageValue = params.getPackageValue();
            req.nonceStr = params.getNoncestr();
            req.timeStamp = params.getTimestamp();
            req.sign = params.getSign();
            this.api.sendReq(req);
        }
    }

    public static final class WxPayManagerCompanion {

        @NotNull
        public final WxPayManager getInstance() {
            return this.fetchInstance();
        }

        public final WxPayManager fetchInstance() {
            return instanceLazy.getValue();
        }

        public WxPayManagerCompanion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public WxPayManagerCompanion() {
        }
    }
}
