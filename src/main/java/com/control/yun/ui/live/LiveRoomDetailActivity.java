/*
 * Shows one live room's details: cover images, title, device, driving and idle counts, a "go live"
 * entry and a list of devices. The room id is read from the launch bundle under "roomId", which
 * Navigator.launch puts there. Each onResume and each swipe-to-refresh calls loadRoomDetail. Its
 * success callback stores the response in roomDetail and fills the views and the adapter, while
 * its final callback stops the refresh indicator. roomDetail is shared with the device click
 * handler and the go-live click, so both see what the last successful load returned, or null
 * before one succeeds.
 */
package com.control.yun.ui.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.control.yun.base.BaseActivity;
import com.control.yun.bean.DeviceBean;
import com.control.yun.bean.live.LiveRoomDetailBean;
import com.control.yun.databinding.ActivityLiveRoomDetailBinding;
import com.control.yun.network.BaseResponse;
import com.control.yun.ui.live.adapter.DeviceAdapter;
import com.control.yun.ui.web.WebViewActivity;
import com.control.yun.view.CurvedBottomImageView;
import com.sellavan.baseblock.base.recycler.adapter.CoreBaseRecyclerAdapter;
import com.sellavan.baseblock.util.ToastUtils;
import com.sellavan.baseblock.view.RatioImageView;

import app.zenvinex.ZenviNexDialog;
import com.control.yun.R;
import app.glide.ImageViewsKt;
import app.api.ControlApi;

import autodispose2.SingleSubscribeProxy;

import kotlin.jvm.JvmStatic;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;


import live.LiveStatus;

import app.network.NetworkManager;

import network.rx.SingleKt;

import request.RequestExecutor;

@SourceDebugExtension({"SMAP\nLiveRoomDetailActivity.kt\nKotlin\n*S Kotlin\n*F\n+ 1 LiveRoomDetailActivity.kt\ncom/control/yun/ui/live/LiveRoomDetailActivity\n+ 2 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,107:1\n257#2,2:108\n257#2,2:110\n*S KotlinDebug\n*F\n+ 1 LiveRoomDetailActivity.kt\ncom/control/yun/ui/live/LiveRoomDetailActivity\n*L\n75#1:108,2\n85#1:110,2\n*E\n"})
public final class LiveRoomDetailActivity extends BaseActivity<ActivityLiveRoomDetailBinding> {
    // Holds the launch helper; the static start method forwards to it.
    @NotNull
    public static final Navigator Companion = new Navigator(null);

    // Read from the bundle on first access and then cached, so every later load reuses the same
    // id; it is null if the bundle is missing or has no "roomId".
    @NotNull
    private final Lazy roomIdLazy;

    // Built on first access, which onViewReady triggers; the same instance receives setList on
    // every successful load.
    @NotNull
    private final Lazy adapterLazy;

    // Stays null until a successful load, and only the success callback assigns it, so a failed
    // load keeps the previous value.
    @Nullable
    private LiveRoomDetailBean roomDetail;

    // Both lazies capture the activity but evaluate nothing here; the bundle and the adapter are
    // touched only on first use.
    public LiveRoomDetailActivity() {
        final LiveRoomDetailActivity activity = this;
        this.roomIdLazy = LazyKt.lazy(() -> roomIdLazy$lambda$0(activity));
        this.adapterLazy = LazyKt.lazy(() -> adapterLazy$lambda$3(activity));
    }

    private final CoreBaseRecyclerAdapter<DeviceBean, BaseViewHolder> getAdapter() {
        return (CoreBaseRecyclerAdapter) this.adapterLazy.getValue();
    }

    private final String getRoomId() {
        return (String) this.roomIdLazy.getValue();
    }

    // Builds the room-detail request from the authenticated API and the room id, and ties it to
    // this activity through autoDisposeSingle before handing it to the executor.
    private final void loadRoomDetail() {
        SingleSubscribeProxy request = SingleKt.autoDisposeSingle(ControlApi.ControlApiDefaultImpls.getLiveRoomDetailDefault(NetworkManager.INSTANCE.getAuthApi(), getRoomId(), 0, 2, null), this);
        // True only until a load succeeds; after a failed first load it is still true on the next
        // resume or refresh.
        boolean firstLoad = this.roomDetail == null;
        final LiveRoomDetailActivity activity = this;
        // The success callback fills the screen; the last callback receives an error flag and the
        // response.
        RequestExecutor.execute(request, firstLoad, null,
                (Function1<BaseResponse, Unit>) response -> loadRoomDetail$lambda$4(activity, response),
                null, null,
                (Function2<Boolean, BaseResponse, Unit>) (isError, response) -> loadRoomDetail$lambda$8(activity, (boolean) isError, response));
    }

    // Returns null when the activity has no bundle, and the request is then built with a null room
    // id.
    private static final String roomIdLazy$lambda$0(LiveRoomDetailActivity activity) {
        BaseBundle mBundle = activity.getMBundle();
        if (mBundle != null) {
            return mBundle.getString("roomId");
        }
        return null;
    }

    // Each row click goes through the handler below with the clicked DeviceBean.
    private static final CoreBaseRecyclerAdapter adapterLazy$lambda$3(final LiveRoomDetailActivity activity) {
        return new DeviceAdapter()
                .doOnItemClick((adapter, bean, view, position) -> adapterLazy$lambda$3$lambda$2(activity, adapter, bean, view, (int) position));
    }

    private static final Unit adapterLazy$lambda$3$lambda$2(final LiveRoomDetailActivity activity, BaseQuickAdapter adapter, DeviceBean deviceBean, View view, int position) {
        Intrinsics.checkNotNullParameter(adapter, "<unused var>");
        Intrinsics.checkNotNullParameter(deviceBean, "deviceBean");
        Intrinsics.checkNotNullParameter(view, "<unused var>");
        // A device whose canControl is false gets a toast and no dialog; this is the same flag
        // DeviceAdapter uses to pick the row background.
        if (!deviceBean.getCanControl()) {
            ToastUtils.showMessage("当前设备不可控制，请选择其他设备");
        } else {
            // The dialog gets the current roomDetail and its driving tips; both are null if a
            // device is tapped before any load has succeeded.
            new ZenviNexDialog(activity.getMContext(), activity).bindDevice(deviceBean).setRoomDetail(activity.roomDetail).setNotice(activity.roomDetail != null ? activity.roomDetail.getDrivingTips() : null).show();
        }
        return Unit.INSTANCE;
    }

    // Every field is read through a null check on getData, so a response with null data clears the
    // texts, hides the cover and go-live group and sets a null list.
    private static final Unit loadRoomDetail$lambda$4(LiveRoomDetailActivity activity, BaseResponse it) {
        CharSequence roomUrl;
        Intrinsics.checkNotNullParameter(it, "it");
        // Stored before the views are filled, so later clicks and the next firstLoad check see
        // this response.
        activity.roomDetail = (LiveRoomDetailBean)it.getData();
        CurvedBottomImageView ivCover = ((ActivityLiveRoomDetailBinding)activity.getBinding()).ivCover;
        Intrinsics.checkNotNullExpressionValue(ivCover, "ivCover");
        LiveRoomDetailBean data = (LiveRoomDetailBean)it.getData();
        // The cover passes no placeholder drawable, while the avatar and room-type images pass
        // R.drawable.placeholder.
        ImageViewsKt.loadString$default(ivCover, data != null ? data.getRoomCover() : null, 0, 0, null, null, false, 62, null);
        CurvedBottomImageView ivCover2 = ((ActivityLiveRoomDetailBinding)activity.getBinding()).ivCover;
        Intrinsics.checkNotNullExpressionValue(ivCover2, "ivCover");
        LiveRoomDetailBean data2 = (LiveRoomDetailBean)it.getData();
        CharSequence roomCover = data2 != null ? data2.getRoomCover() : null;
        // The cover is only shown when a cover URL is present
        ivCover2.setVisibility(roomCover != null && roomCover.length() != 0 ? View.VISIBLE : View.GONE);
        // Unlike the cover, this image keeps its visibility whether or not an avatar URL is
        // present.
        RatioImageView ivBroadcasterCover = ((ActivityLiveRoomDetailBinding)activity.getBinding()).ivBroadcasterCover;
        Intrinsics.checkNotNullExpressionValue(ivBroadcasterCover, "ivBroadcasterCover");
        LiveRoomDetailBean data3 = (LiveRoomDetailBean)it.getData();
        ImageViewsKt.loadString$default(ivBroadcasterCover, data3 != null ? data3.getRoomAvatar() : null, R.drawable.placeholder, 0, null, null, false, 60, null);
        LiveRoomDetailBean data4 = (LiveRoomDetailBean)it.getData();
        ((ActivityLiveRoomDetailBinding)activity.getBinding()).tvRoomTitle.setText(data4 != null ? data4.getRoomName() : null);
        LiveRoomDetailBean data5 = (LiveRoomDetailBean)it.getData();
        ((ActivityLiveRoomDetailBinding)activity.getBinding()).tvDeviceCount.setText(data5 != null ? data5.getNumOfDevice() : null);
        LiveRoomDetailBean data6 = (LiveRoomDetailBean)it.getData();
        ((ActivityLiveRoomDetailBinding)activity.getBinding()).tvDrivingCount.setText(data6 != null ? data6.getNumOfDriving() : null);
        LiveRoomDetailBean data7 = (LiveRoomDetailBean)it.getData();
        ((ActivityLiveRoomDetailBinding)activity.getBinding()).tvIdleCount.setText(data7 != null ? data7.getNumOfIdle() : null);
        RatioImageView ivRoomType = ((ActivityLiveRoomDetailBinding)activity.getBinding()).ivRoomType;
        Intrinsics.checkNotNullExpressionValue(ivRoomType, "ivRoomType");
        LiveRoomDetailBean data8 = (LiveRoomDetailBean)it.getData();
        ImageViewsKt.loadString$default(ivRoomType, data8 != null ? data8.getRoomTypeUrl() : null, R.drawable.placeholder, 0, null, null, false, 60, null);
        View groupGoLive = ((ActivityLiveRoomDetailBinding)activity.getBinding()).groupGoLive;
        Intrinsics.checkNotNullExpressionValue(groupGoLive, "groupGoLive");
        LiveRoomDetailBean data9 = (LiveRoomDetailBean)it.getData();
        roomUrl = data9 != null ? data9.getRoomUrl() : null;
        // "Go live" is only offered for a room with a URL that is currently live
        boolean canGoLive = false;
        // For example, a non-empty roomUrl with a status other than LIVE leaves canGoLive false
        // and hides the group.
        if (roomUrl != null && roomUrl.length() != 0) {
            LiveRoomDetailBean data10 = (LiveRoomDetailBean)it.getData();
            canGoLive = (data10 != null ? data10.getLiveStatus() : null) == LiveStatus.LIVE;
        }
        groupGoLive.setVisibility(canGoLive ? View.VISIBLE : View.GONE);
        LiveRoomDetailBean data11 = (LiveRoomDetailBean)it.getData();
        // Replaces the whole list each time rather than appending.
        activity.getAdapter().setList(data11 != null ? data11.getDeviceList() : null);
        return Unit.INSTANCE;
    }

    // Ignores both arguments and only clears the refresh indicator.
    private static final Unit loadRoomDetail$lambda$8(LiveRoomDetailActivity activity, boolean isError, BaseResponse response) {
        ((ActivityLiveRoomDetailBinding)activity.getBinding()).srl.setRefreshing(false);
        return Unit.INSTANCE;
    }

    @Override
    public void onViewReady() {
        // Setting the adapter here forces adapterLazy; the listeners point at this activity so
        // clicks reach onClick below.
        super.onViewReady();
        ((ActivityLiveRoomDetailBinding)getBinding()).rv.setAdapter(getAdapter());
        ((ActivityLiveRoomDetailBinding)getBinding()).ivBack.setOnClickListener(this);
        ((ActivityLiveRoomDetailBinding)getBinding()).viewGoLive.setOnClickListener(this);
        final LiveRoomDetailActivity activity = this;
        ((ActivityLiveRoomDetailBinding)getBinding()).srl.setOnRefreshListener(() -> onViewReady$lambda$9(activity));
    }

    @Override
    public void onClick(@Nullable View view) {
        super.onClick(view);
        // Matches by the clicked view against the bound views; any other view is handled only by
        // super.onClick.
        if (Intrinsics.areEqual(view, ((ActivityLiveRoomDetailBinding)getBinding()).ivBack)) {
            finish();
        } else if (Intrinsics.areEqual(view, ((ActivityLiveRoomDetailBinding)getBinding()).viewGoLive)) {
            // Opens the stored room URL, which is null if no load has succeeded yet.
            WebViewActivity.Companion.openInBrowser(getMContext(), this.roomDetail != null ? this.roomDetail.getRoomUrl() : null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first load happens here, and returning to the screen reloads the counts and device
        // list.
        loadRoomDetail();
    }

    private static final void onViewReady$lambda$9(LiveRoomDetailActivity activity) {
        activity.loadRoomDetail();
    }

    @JvmStatic
    public static final void start(@NotNull Context context, @Nullable String roomId, boolean newTask) {
        LiveRoomDetailActivity.Companion.launch(context, roomId, newTask);
    }

    public static final class Navigator {
        public Navigator() {
        }

        /**
         * For example, an Application context with mask bit 4 set gives newTask true, while an
         * Activity context gives false.
         */
        public static void launch$default(Navigator navigator, Context context, String roomId, boolean newTask, int mask, Object marker) {
            // Without an explicit value, a new task is needed when not started from an Activity
            navigator.launch(context, roomId, (mask & 4) != 0 ? !(context instanceof Activity) : newTask);
        }

        @JvmStatic
        public final void launch(@NotNull Context context, @Nullable String roomId, boolean newTask) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, LiveRoomDetailActivity.class).putExtra("roomId", roomId);
            Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
            // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity; with
            // FLAG_ACTIVITY_CLEAR_TOP, activities above an existing instance in the task are
            // cleared.
            if (newTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            context.startActivity(intent);
        }

        /**
         * Delegates to the no-argument constructor and ignores the marker.
         */
        public Navigator(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
