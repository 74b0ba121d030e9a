package com.sellavan.baseblock.util

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/**
 * Common set-up of a list laid out in XML inside a scrolling page: the page scrolls instead of the
 * list, and a row that changes (e.g. gets checked) is redrawn without the cross-fade.
 */
fun RecyclerView.setup(nestedScrolling: Boolean = false, changeAnimations: Boolean = false) {
    isNestedScrollingEnabled = nestedScrolling
    (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = changeAnimations
}
