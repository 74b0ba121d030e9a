/*
 * Converts between dp and px, and reads screen, window, status-bar and navigation-bar sizes in
 * pixels. Screen sizes come from the default display's DisplayMetrics. getWindowHeight and
 * getWindowWidth instead use WindowMetricsCalculator to get the activity's current window bounds.
 * KeyboardUtils uses getWindowHeight for its keyboard height below R.
 */
package com.sellavan.baseblock.util

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.window.layout.WindowMetricsCalculator

object ScreenUtils {

    /**
     * 将单位为dp转换为px
     */
    @JvmStatic
    fun dp2px(context: Context, dpVal: Float): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 10dp at density
        // 2.75 gives 27.5 + 0.5, truncated to 28.
        return (dpVal * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * Returns the top edge, in screen coordinates, of the part of the window that is visible.
     */
    @JvmStatic
    fun getVisibleTop(context: Activity): Int {
        val rect = Rect()
        context.window.decorView.getWindowVisibleDisplayFrame(rect)
        return rect.top
    }

    /**
     * 获取虚拟按键栏高度
     *
     * @return 返回虚拟按键栏高度
     */
    @JvmStatic
    fun getNavigationBarHeight(context: Context): Int {
        // getIdentifier returns 0 when the framework has no such dimension, and 0 is then returned
        // as the height.
        return context.resources
            .getIdentifier("navigation_bar_height", "dimen", "android").run {
                if (this > 0) context.resources.getDimensionPixelSize(this)
                else 0
            } // com.android.internal.R.dimen.navigation_bar_height
    }

    //获取屏幕原始尺寸高度，包括虚拟功能键高度
    @JvmStatic
    fun getScreenHeight(context: Activity): Int {
        return DisplayMetrics().apply {
            context.windowManager.defaultDisplay.getMetrics(this)
        }.heightPixels
    }

    @JvmStatic
    fun getScreenHeight(context: Context): Int {
        return DisplayMetrics().apply {
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .defaultDisplay.getMetrics(this)
        }.heightPixels
    }

    /**
     * 取屏幕原始宽度，包括虚拟功能键
     */
    @JvmStatic
    fun getScreenWidth(context: Activity): Int {
        return DisplayMetrics().apply {
            context.windowManager.defaultDisplay.getMetrics(this)
        }.widthPixels
    }

    @JvmStatic
    fun getScreenWidth(context: Context): Int {
        return DisplayMetrics().apply {
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .defaultDisplay.getMetrics(this)
        }.widthPixels
    }

    /**
     *
     * 获取状态栏高度
     */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        return context.resources
            .getIdentifier("status_bar_height", "dimen", "android").run {
                // When the dimension is not found, 24dp converted with dp2px is used in its place.
                if (this > 0) context.resources.getDimensionPixelSize(this)
                else dp2px(context, 24f)
            }
    }

    /**
     * 将px值转换为dp值
     */
    @JvmStatic
    fun px2dp(context: Context, pxVal: Float): Int {
        // Rounds the same way dp2px does; for example, 55px at density 2.75 gives 20 + 0.5,
        // truncated to 20.
        return (pxVal / context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * Unlike getScreenHeight, this measures the activity's current window bounds, which can be
     * smaller than the display, for example in multi-window mode.
     */
    fun getWindowHeight(act: Activity): Int {
        return WindowMetricsCalculator
            .getOrCreate()
            .computeCurrentWindowMetrics(act)
            .bounds
            .height()
    }

    fun getWindowWidth(act: Activity): Int {
        return WindowMetricsCalculator
            .getOrCreate()
            .computeCurrentWindowMetrics(act)
            .bounds
            .width()
    }
}
