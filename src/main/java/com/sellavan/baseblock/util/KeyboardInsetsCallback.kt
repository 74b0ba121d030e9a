/*
 * Reports the soft keyboard's height to a caller's callback on every frame of a window-insets
 * animation, on Android R and later. The reported height is the IME bottom inset, minus the
 * system-bar bottom inset while those bars are visible.
 */
package com.sellavan.baseblock.util

import android.os.Build
import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import androidx.annotation.RequiresApi
import androidx.core.view.WindowInsetsCompat
import kotlin.math.max

@RequiresApi(Build.VERSION_CODES.R)
class KeyboardInsetsCallback(
    val callback: (Int) -> Unit
) : WindowInsetsAnimation.Callback(WindowInsetsAnimation.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE) {

    override fun onProgress(
        insets: WindowInsets,
        runningAnimations: MutableList<WindowInsetsAnimation>
    ): WindowInsets {
        val bottomInset = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        // When system bars are visible, their bottom inset is subtracted from the IME inset; for
        // example, an IME inset of 900 and a bar inset of 48 give 852.
        val keyboardHeight = if (insets.isVisible(WindowInsetsCompat.Type.systemBars())) {
            bottomInset - insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        } else bottomInset
        // max keeps the value at zero or above when the IME inset is smaller than the bar inset,
        // as when the keyboard is closed.
        callback(max(0, keyboardHeight))
        // Insets are returned unchanged, so views further down the tree still receive them.
        return insets
    }
}
