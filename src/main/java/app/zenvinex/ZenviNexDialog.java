/*
 * A bottom-anchored dialog that shows the user's avatar, name and balance, the per-minute rate and
 * a notice, and then opens the control screen for a device. setupWindow sizes the window, wires
 * the button and calls loadUserAndDevice. That method shows the cached user at once and fires two
 * requests, whose results arrive in onUserInfoResponse and onDeviceResponse. The fields
 * roomDetail, device, notice and needPassword are shared state, set by the chainable setters.
 * refreshDisplay recomputes the rate and notice from them, but the setters only call it while the
 * dialog is showing. bindDevice should run before the dialog is shown, because the detail request
 * reads the device id during setup.
 */
package app.zenvinex;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.control.yun.bean.DeviceBean;
import com.control.yun.bean.live.LiveRoomBean;
import com.control.yun.bean.live.LiveRoomDetailBean;
import com.control.yun.bean.member.UserInfoBean;
import com.control.yun.databinding.DialogZenviNexBinding;
import com.control.yun.network.BaseResponse;
import com.control.yun.ui.control.ControlActivity;
import com.sellavan.baseblock.util.ScreenUtils;
import com.sellavan.baseblock.view.RatioImageView;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import com.control.yun.R;

import app.helper.MMKVHelper;

import com.sellavan.baseblock.base.BaseBindingDialog;

import java.math.BigDecimal;

import app.glide.ImageViewsKt;

import kotlin.text.StringsKt;

import app.network.NetworkManager;

import app.api.AuthApiExtKt;
import app.api.ControlApi;

import request.RequestExecutor;

import network.rx.SingleKt;

/**
 * 驾驶须知弹窗
 * <p>
 * 须知内容由 {@link #setNotice} 传入。
 * </p>
 */
public final class ZenviNexDialog extends BaseBindingDialog<DialogZenviNexBinding> {
    /**
     * Both requests are wrapped with autoDisposeSingle against this owner, so their subscriptions
     * end with its lifecycle.
     */
    @NotNull
    public final LifecycleOwner lifecycleOwner;
    @Nullable
    public LiveRoomDetailBean roomDetail;
    @Nullable
    public DeviceBean device;
    @Nullable
    public String notice;
    /**
     * Taken from the device in bindDevice and passed on to ControlActivity; the device response
     * does not change it.
     */
    public boolean needPassword;

    public ZenviNexDialog(@NotNull Context context, @NotNull LifecycleOwner lifecycleOwner) {
        super(context, R.style.DialogStyle);
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Refills the avatar and name from the response, then shows the balance and marks it as low
     * when it is below the room fee. For example, balance "0.5" against fee "2" appends the
     * warning. A missing balance is shown as "0". A non-numeric balance counts as 0.0.
     */
    public static final Unit onUserInfoResponse(ZenviNexDialog dialog, BaseResponse it) {
        RatioImageView ivUserAvatar = dialog.getBinding().ivUserAvatar;
        UserInfoBean data = (UserInfoBean) it.getData();
        ImageViewsKt.loadString$default(ivUserAvatar, data != null ? data.getAvatar() : null, R.drawable.ic_avatar_default, 0, null, null, false, 60, null);
        TextView tvUserName = dialog.getBinding().tvUserName;
        UserInfoBean data1 = (UserInfoBean) it.getData();
        tvUserName.setText(data1 != null ? data1.getNickname() : null);
        UserInfoBean data2 = (UserInfoBean) it.getData();
        String balance;
        if (data2 == null || (balance = data2.getBalance()) == null) {
            balance = "0";
        }
        dialog.getBinding().tvBalance.setText("账户剩余（电量）：" + balance);
        Double balanceValue = StringsKt.toDoubleOrNull(balance);
        double balanceAmount = balanceValue != null ? balanceValue.doubleValue() : 0.0;
        LiveRoomBean room = dialog.roomDetail;
        String feeStandard;
        Double feeValue;
        double requiredAmount;
        // A missing room, fee or non-numeric fee makes the threshold 1.0, so a balance of "0.8" is
        // flagged.
        if (room != null && (feeStandard = room.getFeeStandard()) != null && (feeValue = StringsKt.toDoubleOrNull(feeStandard)) != null) {
            requiredAmount = feeValue;
        } else {
            requiredAmount = 1.0;
        }
        // 余额低于房间收费标准时追加提示
        if (balanceAmount < requiredAmount) {
            dialog.getBinding().tvBalance.append("（剩余电量不足）");
        }
        return Unit.INSTANCE;
    }

    /**
     * Replaces the device with the server copy; a response without data sets device to null. It
     * then redraws, which is the only refresh that runs when the setters were called before
     * showing.
     */
    public static final Unit onDeviceResponse(ZenviNexDialog dialog, BaseResponse it) {
        dialog.device = (DeviceBean) it.getData();
        dialog.refreshDisplay();
        return Unit.INSTANCE;
    }

    @Override
    public void setupWindow() {
        super.setupWindow();
        // 设置弹窗属性，点击外部可关闭
        setCanceledOnTouchOutside(true);

        // 设置窗口属性，底部弹出效果
        Window window = getWindow();
        if (window != null) {
            window.setGravity(android.view.Gravity.BOTTOM);
        }
        // 默认隐藏软键盘
        Window window1 = getWindow();
        if (window1 != null) {
            window1.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        Window window2 = getWindow();
        if (window2 != null) {
            WindowManager.LayoutParams attributes = window2.getAttributes();
            if (attributes != null) {
                attributes.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
            }
        }
        Window window3 = getWindow();
        if (window3 != null) {
            WindowManager.LayoutParams attributes2 = window3.getAttributes();
            if (attributes2 != null) {
                // Height is 70% of the screen height, truncated; a 2400 px screen gives 1680.
                attributes2.height = (int) (ScreenUtils.getScreenHeight(getContext()) * 0.7);
            }
        }
        // The dialog itself is the listener, so the button click ends in onClick.
        getBinding().btnGoControl.setOnClickListener(this);
        loadUserAndDevice();
    }

    @SuppressLint("SetTextI18n")
    public final void loadUserAndDevice() {
        // The cached user fills the header right away; the network response later overwrites it.
        UserInfoBean userInfo = MMKVHelper.INSTANCE.getUserInfo();
        if (userInfo != null) {
            getBinding().tvUserName.setText(userInfo.getNickname());
            RatioImageView ivUserAvatar = getBinding().ivUserAvatar;
            ImageViewsKt.loadString$default(ivUserAvatar, userInfo.getAvatar(), 0, 0, null, null, false, 62, null);
        }
        NetworkManager networkManager = NetworkManager.INSTANCE;
        RequestExecutor.execute(SingleKt.autoDisposeSingle(AuthApiExtKt.getUserInfo(networkManager.getSettingsApi()), this.lifecycleOwner), false, null, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return ZenviNexDialog.onUserInfoResponse(ZenviNexDialog.this, (BaseResponse) obj);
            }
        });
        ControlApi authApi = networkManager.getAuthApi();
        DeviceBean deviceBean = this.device;
        // If no device was bound yet, the detail request is sent with a null id.
        RequestExecutor.execute(SingleKt.autoDisposeSingle(authApi.getDeviceDetail(deviceBean != null ? deviceBean.getId() : null), this.lifecycleOwner), false, null, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return ZenviNexDialog.onDeviceResponse(ZenviNexDialog.this, (BaseResponse) obj);
            }
        });
    }

    /**
     * deviceBean must not be null, since getNeedPassword is called on it directly.
     */
    public final ZenviNexDialog bindDevice(DeviceBean deviceBean) {
        this.device = deviceBean;
        this.needPassword = deviceBean.getNeedPassword();
        if (isShowing()) {
            refreshDisplay();
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The dialog is dismissed before ControlActivity starts; missing room or device values
        // reach it as null.
        dismiss();
        ControlActivity.Companion companion = ControlActivity.Companion;
        Context context = getContext();
        DeviceBean deviceBean = this.device;
        String id = deviceBean != null ? deviceBean.getId() : null;
        LiveRoomBean room = this.roomDetail;
        String id2 = room != null ? room.getId() : null;
        LiveRoomBean room2 = this.roomDetail;
        ControlActivity.start(context, id, id2, room2 != null ? room2.getRoomName() : null, this.needPassword);
    }

    /**
     * Does nothing until the binding exists. The total fee is room fee plus device fee; a missing
     * or unparsable part counts as 0. For example, room "0.5" and device 1 show "1分钟1.5电量".
     * toPlainString keeps the number out of exponent form, so 1E+1 prints as "10".
     */
    public final void refreshDisplay() {
        if (!isBindingReady()) {
            return;
        }
        LiveRoomBean room = this.roomDetail;
        String roomFeeText;
        BigDecimal roomFeeParsed;
        // The fee text is parsed as a decimal. A missing or non-numeric fee counts as 0.
        BigDecimal roomFee = (room == null || (roomFeeText = room.getFeeStandard()) == null || (roomFeeParsed = StringsKt.toBigDecimalOrNull(roomFeeText)) == null) ? new BigDecimal(0) : roomFeeParsed;
        DeviceBean deviceBean = this.device;
        BigDecimal deviceFee;
        if (deviceBean == null || (deviceFee = deviceBean.getFeeStandard()) == null) {
            deviceFee = new BigDecimal(0);
        }
        TextView textView = getBinding().tvRate;
        BigDecimal totalFee = roomFee.add(deviceFee);
        String plainString = totalFee.toPlainString();
        textView.setText("1分钟" + plainString + "电量");
        getBinding().tvNotice.setText(this.notice);
        // A null notice keeps tv1 visible.
        TextView tv1 = getBinding().tv1;
        String str2 = this.notice;
        // 须知内容已包含 tv1 的文字时隐藏 tv1
        tv1.setVisibility((str2 != null && StringsKt.contains(str2, getBinding().tv1.getText().toString(), false)) ? View.GONE : View.VISIBLE);
    }

    /**
     * Chainable; the room is shown immediately only when the dialog is already visible.
     */
    public final ZenviNexDialog setRoomDetail(LiveRoomDetailBean liveRoomDetailBean) {
        this.roomDetail = liveRoomDetailBean;
        if (isShowing()) {
            refreshDisplay();
        }
        return this;
    }

    /**
     * Chainable; a notice set before showing appears on the next refreshDisplay, such as the one
     * after the device response.
     */
    public final ZenviNexDialog setNotice(String str) {
        this.notice = str;
        if (isShowing()) {
            refreshDisplay();
        }
        return this;
    }

}
