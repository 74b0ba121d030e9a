/*
 * Shows ranking entries in one of two fixed layouts, chosen by the type passed at construction.
 * The view type delegate ignores the position and always returns that type, so every row in one
 * adapter instance uses the same binding. In TOP_THREE mode at most three rows show, each labelled
 * "Top.<rank>" with a medal icon. In OTHER mode all rows show with the plain rank number. The
 * no-argument constructor selects OTHER.
 */
package com.control.yun.ui.main.adapter;

import android.widget.ImageView;

import org.jetbrains.annotations.NotNull;

import com.control.yun.bean.RankingsBean;
import com.control.yun.databinding.ItemRankingsBinding;
import com.control.yun.databinding.ItemRankingsTopThreeBinding;
import com.sellavan.baseblock.base.BaseMultiTypeBindingRecyclerAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import com.control.yun.R;

import app.glide.ImageViewsKt;

public final class RankingsAdapter extends BaseMultiTypeBindingRecyclerAdapter<RankingsBean> {
    private final int type;
    public static final int TOP_THREE = 1;
    public static final int OTHER = 2;
    public static @NotNull final RankingsCompanion Companion = new RankingsCompanion();
    @NotNull
    private final Lazy topThreeIcon$delegate = LazyKt.lazy(() -> {
        return new Integer[] {R.drawable.rank_icon_first, R.drawable.rank_icon_second, R.drawable.rank_icon_third};
    });

    public RankingsAdapter() {
        this(OTHER);
    }

    public RankingsAdapter(int type) {
        this.type = type;
        // The returned view type is fixed at construction, so the position argument is never
        // consulted.
        setDelegate((v, position) -> type)
                .registerItemType(TOP_THREE, ItemRankingsTopThreeBinding.class, (holder, item, payloads) -> {
                    int position = holder.getBindingAdapterPosition();
                    holder.getBinding_2().tvName.setText(item.getNickname());
                    holder.getBinding_2().tvPower.setText(item.getChargePriceTotal());
                    holder.getBinding_2().tvRankingIndex.setText("Top." + item.getRank());
                    ImageView ivRanking = holder.getBinding_2().ivRanking;
                    // The icon comes from the row's adapter position, not from the item's rank:
                    // position 0 gives the first icon, 1 the second and 2 the third. Since
                    // top-three mode shows no more than three rows, the modulo never wraps there.
                    Integer icon = RankingsAdapter.this.getTopThreeIcon()[position % RankingsAdapter.this.getTopThreeIcon().length];
                    ImageViewsKt.loadResource$default(ivRanking, icon, 0, 0, null, null, false, 62, null);
                    return Unit.INSTANCE;
                }).registerItemType(OTHER, ItemRankingsBinding.class, (holder, item, payloads) -> {
                    holder.getBinding_2().tvName.setText(item.getNickname());
                    holder.getBinding_2().tvPower.setText(item.getChargePriceTotal());
                    holder.getBinding_2().tvRankingIndex.setText(String.valueOf(item.getRank()));
                    return Unit.INSTANCE;
        });
    }

    private final Integer[] getTopThreeIcon() {
        return (Integer[]) this.topThreeIcon$delegate.getValue();
    }

    private final boolean isTopThreeMode() {
        // Compares against the literal 1, which equals TOP_THREE.
        return this.type == 1;
    }

    @Override
    public int getItemCount() {
        if (!isTopThreeMode()) {
            return super.getItemCount();
        }
        // The count is capped by the size of the data, so a list of 10 entries shows 3 rows, and a
        // list of 2 entries shows 2.
        return Math.min(3, getData().size());
    }

    public static final class RankingsCompanion {
        public RankingsCompanion() {}
    }
}
