/*
 * A blank view that sets its own layout height from the bottom system-bar inset each time window
 * insets reach it, reserving room beneath the content.
 */
package com.control.yun.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat
import kotlin.math.max

class NavigationBarPlaceholderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    override fun onApplyWindowInsets(insets: WindowInsets?): WindowInsets {
        // Null insets skip the resizing and go straight to the default handling.
        insets ?: return super.onApplyWindowInsets(insets)
        layoutParams.let {
            val systemBars = WindowInsetsCompat.toWindowInsetsCompat(insets)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            // Height is the bottom system-bar inset, floored at 10 px (e.g. top 24, bottom 48
            // gives 48; no bars gives 10).
            it.height = max(
                systemBars.bottom,
                10
            )
            // Assigning layoutParams back requests a new layout; changing the height field alone
            // would not.
            layoutParams = it
        }
        return super.onApplyWindowInsets(insets)
    }
}
