/*
 * Binds each payment method's name and icon and keeps one method selected, drawn as the selected
 * state of its name text. selectedIndex starts at 0, so the first method counts as chosen before
 * any tap. Tapping a row calls check(item), which finds the item's position, stores it and
 * refreshes the previously and newly chosen rows so convert redraws both. check(int) does the same
 * from a position. Like ChargeOptionAdapter, both then report the choice to the listener set by
 * doOnCheckedItemChange.
 */
package com.control.yun.ui.charge.adapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.control.yun.bean.charge.PaywayBean;
import com.sellavan.baseblock.base.recycler.adapter.BaseRecyclerAdapter;

import com.control.yun.R;
import app.viewholder.ViewHolderExtKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public final class PaywayAdapter extends BaseRecyclerAdapter<PaywayBean> {

    @Nullable
    private Function2<? super PaywayBean, ? super Integer, Unit> checkedItemChangeListener;

    private int selectedIndex;

    public PaywayAdapter() {
        super(R.layout.item_payway);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull PaywayBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        BaseViewHolder boundHolder = ViewHolderExtKt.loadImageUrlTransformed$default(
                holder.setText(R.id.tv_pay_name, item.getPayName()), R.id.iv_pay_icon,
                item.getIcon(), item.getDefIcon(), 0, null, 24, null);
        // Only the name view gets the selected flag, not the whole row.
        BaseViewHolder baseViewHolder = ViewHolderExtKt.setSelected(boundHolder, R.id.tv_pay_name, holder.getBindingAdapterPosition() == this.selectedIndex);
        baseViewHolder.itemView.setOnClickListener(v -> {
            check(item);
        });
    }

    public final void check(@NotNull PaywayBean item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // An item not in the list yields -1, which clears the selection and makes getCheckedItem
        // return null.
        int indexOf = getData().indexOf(item);
        int oldIndex = this.selectedIndex;
        this.selectedIndex = indexOf;
        IntProgression range = new IntRange(0, getData().size() - 1);
        if (range.getFirst() <= oldIndex && oldIndex <= range.getLast()) {
            notifyItemChanged(oldIndex);
        }
        if (range.getFirst() <= indexOf && indexOf <= range.getLast()) {
            notifyItemChanged(indexOf);
        }
        notifyCheckedItemChange();
    }

    @NotNull
    public final PaywayAdapter doOnCheckedItemChange(@NotNull final Function2<? super PaywayBean, ? super Integer, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.checkedItemChangeListener = listener;
        return this;
    }

    private void notifyCheckedItemChange() {
        Function2<? super PaywayBean, ? super Integer, Unit> function2 = this.checkedItemChangeListener;
        if (function2 != null) {
            function2.invoke(getCheckedItem(), Integer.valueOf(this.selectedIndex));
        }
    }

    @Nullable
    public final PaywayBean getCheckedItem() {
        // getOrNull returns null for any index outside the list instead of throwing.
        return CollectionsKt.getOrNull(getData(), this.selectedIndex);
    }

    public final void check(int i) {
        int oldIndex = this.selectedIndex;
        this.selectedIndex = i;
        IntProgression range = new IntRange(0, getData().size() - 1);
        if (range.getFirst() <= oldIndex && oldIndex <= range.getLast()) {
            notifyItemChanged(oldIndex);
        }
        if (range.getFirst() <= i && i <= range.getLast()) {
            notifyItemChanged(i);
        }
        notifyCheckedItemChange();
    }
}
