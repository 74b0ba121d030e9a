/*
 * Binds each DeviceBean into an item_device row: the name, a password icon hidden unless a
 * password is needed, a speed label, the device image with a placeholder, and a background chosen
 * by whether the device can be controlled. When attached to a RecyclerView it also pads the list
 * for the bottom window inset.
 */
package com.control.yun.ui.live.adapter;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.control.yun.bean.DeviceBean;
import com.sellavan.baseblock.base.recycler.adapter.BaseRecyclerAdapter;

import com.control.yun.R;
import app.helper.ViewInsertUtilKt;
import app.viewholder.ViewHolderExtKt;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceAdapter extends BaseRecyclerAdapter<DeviceBean> {
    public DeviceAdapter() {
        super(R.layout.item_device);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull DeviceBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // XOR with true negates needPassword, so a device with needPassword false has its password
        // icon set gone; the speed text is a fixed label followed by getMaxSpeed.
        BaseViewHolder baseViewHolder = holder.setText(R.id.tvDeviceName, item.getDeviceName()).setGone(R.id.passwordIcon, item.getNeedPassword() ^ true).setText(R.id.tvMaxSpeed, "时速:" + item.getMaxSpeed());
        // The background drawable follows canControl, the same flag LiveRoomDetailActivity checks
        // before opening the control dialog.
        ViewHolderExtKt.loadImageUrlTransformed$default(baseViewHolder, R.id.ivDevice, item.getDeviceUrl(), R.drawable.placeholder, 0, null, 24, null).setBackgroundResource(R.id.itemRoot, item.getCanControl() ? R.drawable.can_control_bg : R.drawable.cannot_control_bg);
    }

    @Override
    public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        // Runs on every attach, after the base adapter has handled it.
        ViewInsertUtilKt.applyBottomInsetPadding(recyclerView);
    }
}
