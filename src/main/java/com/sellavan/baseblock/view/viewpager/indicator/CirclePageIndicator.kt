package com.sellavan.baseblock.view.viewpager.indicator

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Page-dot indicator of the old home layout (fragment_home_old); no code drives it, so it only
 * takes its place in that layout.
 */
class CirclePageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
