package com.control.yun.ui.live.adapter;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.control.yun.bean.DeviceBean;
import com.sellavan.baseblock.base.recycler.adapter.BaseRecyclerAdapter;

import app.bootstrap.ResourceIds;
import app.helper.ViewInsertUtilKt;
import app.viewholder.ViewHolderExtKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Binds one device row: name, password icon, max speed, image and a background showing whether the
 * device can be controlled.
 */
public final class DeviceAdapter extends BaseRecyclerAdapter<DeviceBean> {
    public DeviceAdapter() {
        super(ResourceIds.Layout.deviceItem);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull DeviceBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // The password icon is gone unless the device needs a password (the value is negated with
        // `^ true`). The speed is prefixed with the literal label.
        BaseViewHolder baseViewHolder = holder.setText(ResourceIds.Id.tvDeviceName, item.getDeviceName()).setGone(ResourceIds.Id.passwordIcon, item.getNeedPassword() ^ true).setText(ResourceIds.Id.tvMaxSpeed, "时速:" + item.getMaxSpeed());
        ViewHolderExtKt.loadImage$default(baseViewHolder, ResourceIds.Id.ivDevice, item.getDeviceUrl(), ResourceIds.Image.placeholder, 0, null, 24, null).setBackgroundResource(ResourceIds.Id.itemRoot, item.getCanControl() ? ResourceIds.Drawable2.canControlBg : ResourceIds.Drawable2.cannotControlBg);
    }

    @Override
    public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        // Pads the list by the bottom window inset when the adapter is attached, so the last rows
        // are not covered.
        ViewInsertUtilKt.applyBottomInsetPadding(recyclerView);
    }
}
