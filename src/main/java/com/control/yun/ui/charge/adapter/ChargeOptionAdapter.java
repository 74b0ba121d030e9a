/*
 * Shows a single-choice list of charge options, each row showing its price with an optional
 * currency symbol in front and the power it grants. The chosen row is kept as selectedIndex.
 * Tapping a row calls check(item), which finds the item's position and passes it to check(int).
 * That method refreshes the old and new rows so convert redraws their selected state, then reports
 * the choice to the listener set by doOnCheckedItemChange.
 */
package com.control.yun.ui.charge.adapter;

import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.control.yun.bean.charge.ChargeOptionBean;
import com.sellavan.baseblock.base.recycler.adapter.BaseRecyclerAdapter;

import com.control.yun.R;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public final class ChargeOptionAdapter extends BaseRecyclerAdapter<ChargeOptionBean> {

    /**
     * Called after every check(int) with the checked item and the new index; the item is null when
     * the index matches no row.
     */
    @Nullable
    private Function2<? super ChargeOptionBean, ? super Integer, Unit> checkedItemChangeListener;

    /**
     * Starts at -1, so no row is selected and getCheckedItem returns null until something is
     * checked.
     */
    private int selectedIndex = -1;

    public ChargeOptionAdapter() {
        super(R.layout.item_charge_option);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull ChargeOptionBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        String currencyLogo = item.getCurrencyLogo();
        BaseViewHolder baseViewHolder = holder.setText(R.id.tv_charge_price, (currencyLogo == null ? "" : currencyLogo) + item.getChargePrice())
                .setText(R.id.tv_received_price, "得" + item.getReceivedPrice() + "电量");
        View itemView = baseViewHolder.itemView;
        // A row is selected only when its current adapter position equals selectedIndex, so every
        // bind recomputes the state.
        itemView.setSelected(holder.getBindingAdapterPosition() == this.selectedIndex);
        itemView.setOnClickListener(v -> {
            check(item);
        });
    }

    public final void check(@NotNull ChargeOptionBean item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // indexOf gives -1 for an item not in the list, and that clears the selection.
        check(getData().indexOf(item));
    }

    @NotNull
    public final ChargeOptionAdapter doOnCheckedItemChange(@NotNull final Function2<? super ChargeOptionBean, ? super Integer, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.checkedItemChangeListener = listener;
        return this;
    }

    @Nullable
    public final ChargeOptionBean getCheckedItem() {
        return CollectionsKt.getOrNull(getData(), this.selectedIndex);
    }

    public final void check(int i) {
        int oldIndex = this.selectedIndex;
        this.selectedIndex = i;
        IntProgression range = new IntRange(0, getData().size() - 1);
        // An index is refreshed only if it lies from 0 to the last row, so -1 triggers no
        // refresh; picking row 2 after row 0 refreshes rows 0 and 2.
        if (range.getFirst() <= oldIndex && oldIndex <= range.getLast()) {
            notifyItemChanged(oldIndex);
        }
        if (range.getFirst() <= i && i <= range.getLast()) {
            notifyItemChanged(i);
        }
        Function2<? super ChargeOptionBean, ? super Integer, Unit> function2 = this.checkedItemChangeListener;
        if (function2 != null) {
            function2.invoke(getCheckedItem(), Integer.valueOf(this.selectedIndex));
        }
    }
}
