/*
 * Base node provider that reports the fixed view type and layout passed to its constructor, and
 * forwards each bind to convertItem with the node cast to T.
 */
package com.sellavan.baseblock.base;

import com.chad.library.adapter.base.entity.node.BaseNode;

import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import androidx.annotation.CallSuper;

import org.jetbrains.annotations.NotNull;

public abstract class BaseBindingItemProvider<T extends BaseNode> extends BaseNodeProvider {

    public final int itemViewType;
    public final int layoutResId;

    public BaseBindingItemProvider(int itemViewType, int layoutResId) {
        this.itemViewType = itemViewType;
        this.layoutResId = layoutResId;
    }

    @Override
    public int getItemViewType() {
        return itemViewType;
    }

    @Override
    public int getLayoutId() {
        return layoutResId;
    }

    @CallSuper
    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder,
            @NotNull BaseNode item) {
        // The cast is unchecked, so a node that is not a T throws ClassCastException only when the
        // subclass's convertItem override is entered.
        convertItem(baseViewHolder, (T) item);
    }

    /**
     * Binds the typed item; called from {@link #convert}.
     */
    public abstract void convertItem(@NotNull BaseViewHolder baseViewHolder, @NotNull T item);


}
