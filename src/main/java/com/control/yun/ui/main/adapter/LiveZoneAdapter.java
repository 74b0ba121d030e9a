/*
 * Binds each live zone into a list row showing its name and image, and makes a tap on the row open
 * the zone detail screen for that zone. The listener is set again on every bind, so it always
 * refers to the item the row currently shows.
 */
package com.control.yun.ui.main.adapter;

import android.annotation.SuppressLint;

import org.jetbrains.annotations.NotNull;

import com.control.yun.bean.live.LiveZoneBean;
import com.control.yun.databinding.ItemZoneBinding;
import com.control.yun.ui.live.LiveZoneDetailActivity;
import com.sellavan.baseblock.base.recycler.adapter.binding.BaseBindingRecyclerAdapter;
import com.sellavan.baseblock.base.recycler.adapter.binding.BaseBindingViewHolder;
import com.sellavan.baseblock.view.RatioImageView;

import app.glide.ImageViewsKt;

public final class LiveZoneAdapter extends BaseBindingRecyclerAdapter<LiveZoneBean, ItemZoneBinding> {

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(@NotNull ItemZoneBinding binding, @NotNull BaseBindingViewHolder<ItemZoneBinding> baseBindingViewHolder, @NotNull LiveZoneBean item) {
        binding.tvTitle.setText(item.getZoneName());
        RatioImageView ivCover = binding.ivCover;
        ImageViewsKt.loadString$default(ivCover, item.getImageUrl(), 0, 0, null, null, false, 62, null);
        binding.getRoot().setOnClickListener(v -> {
            // Both the zone id and its name are passed on, so the detail screen receives the title
            // along with the id.
            LiveZoneDetailActivity.start(getContext(), item.getId(), item.getZoneName(), false);
        });
    }
}
