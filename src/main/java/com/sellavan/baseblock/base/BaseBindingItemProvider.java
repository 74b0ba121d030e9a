package com.sellavan.baseblock.base;

import ca.b_2;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import androidx.annotation.CallSuper;

import org.jetbrains.annotations.NotNull;

/**
 * View type and layout are fixed at construction. Binding is forwarded to convertItem with a typed
 * item.
 */
public abstract class BaseBindingItemProvider<T extends b_2> extends ga.b_2 {

    public final int itemViewType;
    public final int layoutResId;

    public BaseBindingItemProvider(int itemViewType, int layoutResId) {
        this.itemViewType = itemViewType;
        this.layoutResId = layoutResId;
    }

    @Override
    public int j() {
        return itemViewType;
    }

    @Override
    public int k() {
        return layoutResId;
    }

    @CallSuper
    @Override
    public void c(@NotNull BaseViewHolder baseViewHolder,
            @NotNull b_2 item) {
        // Unchecked cast. Register this provider only for items of T, or a ClassCastException
        // surfaces inside convertItem.
        convertItem(baseViewHolder, (T) item);
    }

    /**
     * Binds the typed item; called from {@link #c}.
     */
    public abstract void convertItem(@NotNull BaseViewHolder baseViewHolder, @NotNull T item);


}
