/*
 * Binds each control-history record into a row showing the device image and name, the room, the
 * user avatar, the start and end time, the driving length and the power used.
 */
package com.control.yun.ui.control.adapter;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.control.yun.bean.control.ControlHistoryListBean;
import com.sellavan.baseblock.base.recycler.adapter.BaseRecyclerAdapter;

import kotlin.jvm.internal.Intrinsics;

import com.control.yun.R;
import app.helper.ViewInsertUtilKt;
import app.viewholder.ViewHolderExtKt;

public final class ControlHistoryAdapter extends BaseRecyclerAdapter<ControlHistoryListBean> {
    public ControlHistoryAdapter() {
        super(R.layout.item_control_history);
    }

    @Override
    public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        // Bottom inset padding is applied to the list only after the base attach logic has run.
        ViewInsertUtilKt.applyBottomInsetPadding(recyclerView);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull ControlHistoryListBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // Each setter returns the holder, so the calls chain in order: the device image is loaded,
        // then the device and room names, then the avatar image. After that come the time range as
        // "start - end", the driving length under a label on its own line, and the price after a
        // consumption label. Values are concatenated as they come, with no formatting.
        ViewHolderExtKt.loadImageUrlTransformed$default(ViewHolderExtKt.loadImageUrlTransformed$default(holder, R.id.iv_device, item.getDeviceUrl(), 0, 0, null, 28, null).setText(R.id.tv_device_name, item.getDeviceName()).setText(R.id.tv_room_name, item.getRoomName()), R.id.iv_avatar, item.getAvatarUrl(), 0, 0, null, 28, null).setText(R.id.tv_time, item.getStartTime() + " - " + item.getEndTime()).setText(R.id.tv_control_duration, "操控时长\n" + item.getLengthOfDriving()).setText(R.id.tv_price, "消耗电量：" + item.getPrice());
    }
}
