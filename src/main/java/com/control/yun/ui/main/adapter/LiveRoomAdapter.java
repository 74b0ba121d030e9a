/*
 * Binds each live room into a list row showing its title, broadcaster names, status text, cover
 * and avatar images, plus a background picked by whether the room is live. Tapping a row opens the
 * room detail screen for that room's id. The base adapter supplies the item data and calls convert
 * once per bound row, so every view in the row is rewritten on each bind.
 */
package com.control.yun.ui.main.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

import com.control.yun.bean.live.LiveRoomBean;
import com.control.yun.databinding.ItemLiveRoomBinding;
import com.control.yun.ui.live.LiveRoomDetailActivity;
import com.sellavan.baseblock.base.recycler.adapter.binding.BaseBindingRecyclerAdapter;
import com.sellavan.baseblock.base.recycler.adapter.binding.BaseBindingViewHolder;
import com.sellavan.baseblock.view.RatioImageView;

import com.control.yun.R;

import live.LiveStatus;

import app.glide.ImageViewsKt;

public final class LiveRoomAdapter extends BaseBindingRecyclerAdapter<LiveRoomBean, ItemLiveRoomBinding> {
    private final boolean forHot;

    public LiveRoomAdapter() {this(false);}

    public LiveRoomAdapter(boolean forHot) {
        this.forHot = forHot;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void convert(@NotNull ItemLiveRoomBinding binding, @NotNull BaseBindingViewHolder<ItemLiveRoomBinding> baseBindingViewHolder, @NotNull LiveRoomBean item) {
        binding.tvTitle.setText(item.getRoomName());
        binding.tvBroadcasterName.setText(item.getBroadcasterNames());
        binding.tvLiveStatus.setText(item.getLiveStatusDesc());
        RatioImageView ivCover = binding.ivCover;
        // The cover loads from the room's image URL string with no corner radius, while the avatar
        // below shows the default avatar until its own loads.
        ImageViewsKt.loadString$default(ivCover, item.getRoomCover(), 0, 0, null, null, false, 62, null);
        RatioImageView ivBroadcasterCover = binding.ivBroadcasterCover;
        ImageViewsKt.loadString$default(ivBroadcasterCover, item.getRoomAvatar(), R.drawable.ic_avatar_default, 0, null, null, false, 60, null);
        // The listener is replaced on every bind and captures the current item, so a recycled row
        // opens the room it now shows rather than the one it showed before.
        binding.getRoot().setOnClickListener(v -> {
            LiveRoomDetailActivity.start(getContext(), item.getId(), false);
        });
        // Only LiveStatus.LIVE gets the live background; every other status, whatever it is, falls
        // through to the offline background.
        if (item.getLiveStatus() == LiveStatus.LIVE) {
            binding.ivBg.setImageResource(R.drawable.live_background);
        } else {
            binding.ivBg.setImageResource(R.drawable.offline_background);
        }
    }

    @Override
    public @NotNull BaseBindingViewHolder<ItemLiveRoomBinding> onCreateDefViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Delegates unchanged to the base class.
        return super.onCreateDefViewHolder(parent, viewType);
    }
}
