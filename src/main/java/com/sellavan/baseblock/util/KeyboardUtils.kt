/*
 * Hides, shows and queries the soft keyboard through InputMethodManager, and reports keyboard
 * height changes for an Activity. observeKeyboardHeight chooses the source by API level. On R and
 * later it attaches a KeyboardInsetsCallback to the decor view, which reports the height during
 * the IME animation. Below R it listens for global layouts and has computeKeyboardHeight derive
 * the height from the visible display frame and ScreenUtils.getWindowHeight. Both paths subtract
 * the system-bar bottom inset while those bars are visible.
 */
package com.sellavan.baseblock.util

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object KeyboardUtils {

    /**
     * 隐藏软键盘
     * @param activity 当前 Activity
     */
    @JvmStatic
    fun hideSoftInput(activity: Activity) {
        val imm =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The token comes from the decor view as returned by peekDecorView; HIDE_NOT_ALWAYS leaves
        // open a keyboard that was shown with SHOW_FORCED.
        imm.hideSoftInputFromWindow(activity.window.peekDecorView().windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * 隐藏软键盘
     * @param view EditText 或者 Activity 的 DecoderView
     */
    @JvmStatic
    fun hideSoftInput(view: View?) {
        // A null view does nothing; flag 0 puts no condition on the hide.
        if (view != null) {
            val imm =
                view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * 判断键盘是否处于活动状态
     * @param context activity or application context
     */
    @JvmStatic
    fun isSoftInputActive(context: Context): Boolean {
        val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // isActive is true when any view is active in the input method, which is not the same as
        // the keyboard being on screen.
        return imm.isActive
    }

    /**
     * 动态显示软键盘
     * @param view EditText
     * @param flags 传给 InputMethodManager.showSoftInput 的标志
     */
    @JvmStatic
    fun showSoftInput2(view: View?, flags: Int = 1) {
        if (view != null) {
            (view as? EditText)?.run {
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
                setSelection(text.length)
            }
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, flags)
        }
    }

    /**
     * Takes the window height minus the bottom of the visible display frame, then removes the
     * system-bar bottom inset while the bars are visible. For example, a window of 2400, a frame
     * bottom of 1500 and a bar inset of 48 give 852. Unlike KeyboardInsetsCallback, the result is
     * not clamped to zero.
     */
    private fun computeKeyboardHeight(
        activity: Activity,
        callback: ((Int) -> Unit)
    ) {
        val rect = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        val screenHeight = ScreenUtils.getWindowHeight(activity)
        var keyboardHeight = screenHeight - rect.bottom
        // getRootWindowInsets can return null before the view is attached; the == true test then
        // skips the subtraction.
        val insets = ViewCompat.getRootWindowInsets(activity.window.decorView)
        if (insets?.isVisible(WindowInsetsCompat.Type.systemBars()) == true) {
            keyboardHeight -= insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        }
        callback(keyboardHeight)
    }

    /**
     * 监听软键盘高度变化
     */
    fun observeKeyboardHeight(
        activity: Activity,
        callback: ((Int) -> Unit)
    ) {
        // On R and later, a later call replaces the decor view's earlier animation callback. Below
        // R, each call adds another global layout listener, so every registered callback runs on
        // each layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.window.decorView.setWindowInsetsAnimationCallback(
                KeyboardInsetsCallback(callback)
            )
        } else {
            // The listener fires on every layout pass of the window, so the callback can receive
            // the same height many times.
            activity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener {
                computeKeyboardHeight(activity, callback)
            }
        }
    }
}
