package com.sellavan.baseblock.base

import androidx.recyclerview.widget.RecyclerView

/** Kotlin form of BaseNodeRecyclerAdapterKt.smoothScrollToStartPosition: scrolls item position to the top. */
fun RecyclerView.smoothScrollToStartPosition(position: Int) {
    BaseNodeRecyclerAdapterKt.smoothScrollToStartPosition(this, position)
}
