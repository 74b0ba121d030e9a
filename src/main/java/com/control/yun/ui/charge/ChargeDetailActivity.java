/*
 * Shows the details of one charge record fetched from the server. The record id comes from the
 * launch bundle under the key "id" and is read lazily the first time onViewReady requests it. The
 * response callback then writes every field into the text views and list rows, and hides each row
 * whose value is null or empty. Callers open the screen through start or the nested starter, which
 * puts the id into an Intent and passes it to LoginActivity's launchWithTarget instead of starting
 * the Intent directly.
 */
package com.control.yun.ui.charge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.view.View;
import android.widget.TextView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.control.yun.base.BaseActivity;
import com.control.yun.bean.charge.ChargeHistoryBean;
import com.control.yun.databinding.ActivityChargeDetailBinding;
import com.control.yun.network.BaseResponse;
import com.control.yun.ui.member.LoginActivity;
import com.control.yun.view.ListItemView;

import app.network.NetworkManager;
import pay.PayType;
import network.rx.SingleKt;
import request.RequestExecutor;

@SourceDebugExtension({"SMAP\nChargeDetailActivity.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ChargeDetailActivity.kt\ncom/control/yun/ui/charge/ChargeDetailActivity\n+ 2 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,66:1\n299#2,2:67\n299#2,2:69\n299#2,2:71\n299#2,2:73\n299#2,2:75\n299#2,2:77\n299#2,2:79\n299#2,2:81\n299#2,2:83\n*S KotlinDebug\n*F\n+ 1 ChargeDetailActivity.kt\ncom/control/yun/ui/charge/ChargeDetailActivity\n*L\n54#1:67,2\n55#1:69,2\n56#1:71,2\n57#1:73,2\n58#1:75,2\n59#1:77,2\n60#1:79,2\n61#1:81,2\n62#1:83,2\n*E\n"})
public final class ChargeDetailActivity extends BaseActivity<ActivityChargeDetailBinding> {

    // Single starter instance that the static start method forwards to.
    @NotNull
    public static final ChargeDetailStarter Companion = new ChargeDetailStarter(null);

    // Resolved once on first access and then cached, so later changes to the bundle are not seen;
    // null when there is no bundle or no "id" entry.
    @NotNull
    private final Lazy id$delegate = LazyKt.lazy(() -> id_delegate$lambda$0(this));

    private final String getId() {
        return (String) this.id$delegate.getValue();
    }

    // Reads the "id" string from getMBundle(); a missing bundle yields null instead of an
    // exception, and that null id is still passed to getChargeDetail.
    private static final String id_delegate$lambda$0(ChargeDetailActivity this$0) {
        BaseBundle it = this$0.getMBundle();
        return it != null ? it.getString("id") : null;
    }

    // Success callback for the detail request. Every field read is guarded against a null data
    // object, so a response without data gives each row a null value and hides every row checked
    // below. The currency logo falls back to an empty string: logo "$" with price "50" shows
    // "$50", while a missing logo shows just "50".
    private static final Unit onViewReady$lambda$0(ChargeDetailActivity this$0, BaseResponse response) {
        Intrinsics.checkNotNullParameter(response, "it");
        ChargeHistoryBean data = (ChargeHistoryBean) response.getData();
        TextView textView = this$0.getBinding().tvChargePrice;
        String currencyLogo = data != null ? data.getCurrencyLogo() : null;
        if (currencyLogo == null) {
            currencyLogo = "";
        }
        textView.setText(currencyLogo + (data != null ? data.getChargePrice() : null));
        // The total price is placed between two fixed text pieces for the headline, and the same
        // value also fills itemTotalPrice.
        this$0.getBinding().tvTotalPrice.setText("得" + (data != null ? data.getTotalPrice() : null) + "电量");
        String itemCurrencyLogo = data != null ? data.getCurrencyLogo() : null;
        if (itemCurrencyLogo == null) {
            itemCurrencyLogo = "";
        }
        this$0.getBinding().itemChargePrice.setRightText(itemCurrencyLogo + (data != null ? data.getChargePrice() : null));
        this$0.getBinding().itemTotalPrice.setRightText(data != null ? data.getTotalPrice() : null);
        // statusForDisplay(true) is called again for the visibility check, so the shown text and
        // the visibility decision come from two separate calls.
        this$0.getBinding().itemChargeStatus.setRightText(data != null ? data.statusForDisplay(true) : null);
        // The pay method row shows the PayType's display name; a null pay type leaves the value
        // null, which hides the row.
        PayType payType = data != null ? data.getPayType() : null;
        this$0.getBinding().itemPayway.setRightText(payType != null ? payType.getDisplayName() : null);
        this$0.getBinding().itemTradeNo.setRightText(data != null ? data.getTradeOrderNo() : null);
        this$0.getBinding().itemPayNo.setRightText(data != null ? data.getNo() : null);
        this$0.getBinding().itemMerchantNo.setRightText(data != null ? data.getMerchantOrderId() : null);
        this$0.getBinding().itemCreateTime.setRightText(data != null ? data.getCreateTime() : null);
        this$0.getBinding().itemPayTime.setRightText(data != null ? data.getSuccessTime() : null);
        this$0.getBinding().itemFailReason.setRightText(data != null ? data.getErrMsg() : null);
        // Rows without a value are hidden
        ListItemView itemTotalPrice = this$0.getBinding().itemTotalPrice;
        Intrinsics.checkNotNullExpressionValue(itemTotalPrice, "itemTotalPrice");
        CharSequence totalPrice = data != null ? data.getTotalPrice() : null;
        // Null and "" both count as empty. itemChargePrice has no such check and always stays visible.
        itemTotalPrice.setVisibility((totalPrice == null || totalPrice.length() == 0) ? View.GONE : View.VISIBLE);
        ListItemView itemChargeStatus = this$0.getBinding().itemChargeStatus;
        Intrinsics.checkNotNullExpressionValue(itemChargeStatus, "itemChargeStatus");
        CharSequence statusForDisplay = data != null ? data.statusForDisplay(true) : null;
        itemChargeStatus.setVisibility((statusForDisplay == null || statusForDisplay.length() == 0) ? View.GONE : View.VISIBLE);
        ListItemView itemPayway = this$0.getBinding().itemPayway;
        Intrinsics.checkNotNullExpressionValue(itemPayway, "itemPayway");
        PayType visiblePayType = data != null ? data.getPayType() : null;
        CharSequence payTypeName = visiblePayType != null ? visiblePayType.getDisplayName() : null;
        itemPayway.setVisibility((payTypeName == null || payTypeName.length() == 0) ? View.GONE : View.VISIBLE);
        ListItemView itemTradeNo = this$0.getBinding().itemTradeNo;
        Intrinsics.checkNotNullExpressionValue(itemTradeNo, "itemTradeNo");
        CharSequence tradeOrderNo = data != null ? data.getTradeOrderNo() : null;
        itemTradeNo.setVisibility((tradeOrderNo == null || tradeOrderNo.length() == 0) ? View.GONE : View.VISIBLE);
        ListItemView itemPayNo = this$0.getBinding().itemPayNo;
        Intrinsics.checkNotNullExpressionValue(itemPayNo, "itemPayNo");
        CharSequence no = data != null ? data.getNo() : null;
        itemPayNo.setVisibility((no == null || no.length() == 0) ? View.GONE : View.VISIBLE);
        ListItemView itemMerchantNo = this$0.getBinding().itemMerchantNo;
        Intrinsics.checkNotNullExpressionValue(itemMerchantNo, "itemMerchantNo");
        CharSequence merchantOrderId = data != null ? data.getMerchantOrderId() : null;
        itemMerchantNo.setVisibility((merchantOrderId == null || merchantOrderId.length() == 0) ? View.GONE : View.VISIBLE);
        ListItemView itemCreateTime = this$0.getBinding().itemCreateTime;
        Intrinsics.checkNotNullExpressionValue(itemCreateTime, "itemCreateTime");
        CharSequence createTime = data != null ? data.getCreateTime() : null;
        itemCreateTime.setVisibility((createTime == null || createTime.length() == 0) ? View.GONE : View.VISIBLE);
        ListItemView itemPayTime = this$0.getBinding().itemPayTime;
        Intrinsics.checkNotNullExpressionValue(itemPayTime, "itemPayTime");
        CharSequence successTime = data != null ? data.getSuccessTime() : null;
        itemPayTime.setVisibility((successTime == null || successTime.length() == 0) ? View.GONE : View.VISIBLE);
        ListItemView itemFailReason = this$0.getBinding().itemFailReason;
        Intrinsics.checkNotNullExpressionValue(itemFailReason, "itemFailReason");
        CharSequence errMsg = data != null ? data.getErrMsg() : null;
        itemFailReason.setVisibility((errMsg == null || errMsg.length() == 0) ? View.GONE : View.VISIBLE);
        return Unit.INSTANCE;
    }

    // Static entry point that forwards every argument unchanged to Companion.launch; z decides
    // whether the new-task and clear-top flags are added.
    @JvmStatic
    public static final void start(@NotNull Context context, @Nullable String str, boolean z) {
        Companion.launch(context, str, z);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();

        // super.onViewReady() runs before the request is made. The request for the lazily resolved
        // id is wrapped by autoDisposeSingle with this activity and run through RequestExecutor,
        // and the callback fills the views from the response.
        RequestExecutor.execute(SingleKt.autoDisposeSingle(NetworkManager.INSTANCE.getCommonApi().getChargeDetail(getId()), this), false, null, (Function1<BaseResponse, Unit>) response -> onViewReady$lambda$0(this, response));
    }

    public static final class ChargeDetailStarter {
        /**
         * Marker overload that only delegates to the no-argument constructor; the marker is
         * ignored.
         */
        public ChargeDetailStarter(DefaultConstructorMarker marker) {
            this();
        }

        // Without the flag argument, a new task is used when the context is not an Activity
        public static void launch$default(ChargeDetailStarter chargeDetailStarter, Context context, String str, boolean z, int i, Object obj) {
            // Bit 4 of the mask marks the flag argument as omitted. With i = 4 and an application
            // Context the flag becomes true; with i = 0 the passed z is used.
            chargeDetailStarter.launch(context, str, (i & 4) != 0 ? !(context instanceof Activity) : z);
        }
        @JvmStatic
        public final void launch(@NotNull Context context, @Nullable String str, boolean z) {
            Intrinsics.checkNotNullParameter(context, "context");
            // The id is stored under "id", the same key the lazy id delegate reads back from the
            // bundle.
            Intent putExtra = new Intent(context, (Class<?>) ChargeDetailActivity.class).putExtra("id", str);
            Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
            // The screen opens in its own task, and activities above an existing instance are
            // dropped.
            if (z) {
                putExtra.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                putExtra.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            // The last argument is true exactly when the context is not an Activity.
            LoginActivity.Companion.launchWithTarget(context, putExtra, !(context instanceof Activity));
        }


        public ChargeDetailStarter() {
        }

    }

}
