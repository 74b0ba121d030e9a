/*
 * A blank view whose height follows the status-bar inset it receives, so it can reserve the space
 * under a status bar drawn over the content. The height is reset on each insets pass, and the
 * insets are then handed on to View's default handling.
 */
package com.sellavan.baseblock.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat
import kotlin.jvm.JvmOverloads

/**
 * 为占位沉浸自定义状态栏高度的view，height跟状态栏高度一样
 */
class StatusBarPlaceholderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /**
     * 在View上获取WindowInsets，并把高度设为状态栏高度
     */
    override fun onApplyWindowInsets(insets: WindowInsets?): WindowInsets {
        insets?.let { p ->
            // insets里面就有了我们要的状态栏的高度
            val params = layoutParams
            // The height comes from the top of the status-bar insets.
            params.height = WindowInsetsCompat.toWindowInsetsCompat(p).getInsets(WindowInsetsCompat.Type.statusBars()).top
            // Reassigning layoutParams requests a new layout with the updated height.
            layoutParams = params
        }
        return super.onApplyWindowInsets(insets)
    }

}
