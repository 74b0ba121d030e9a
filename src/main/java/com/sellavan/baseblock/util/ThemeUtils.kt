package com.sellavan.baseblock.util

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat

/**
 * Looks up values of the context's theme attributes. An attribute the theme does not set gives 0.
 */
object ThemeUtils {

    private fun resolve(context: Context, @AttrRes attr: Int): TypedValue? {
        val typedValue = TypedValue()
        return if (context.theme.resolveAttribute(attr, typedValue, true)) typedValue else null
    }

    /** The colour the attribute points at (a colour value, or a colour resource / selector's default). */
    fun resolveThemeAttrValue(context: Context, @AttrRes attr: Int): Int {
        val value = resolve(context, attr) ?: return 0
        return if (value.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) {
            value.data
        } else if (value.resourceId != 0) {
            ContextCompat.getColor(context, value.resourceId)
        } else {
            value.data
        }
    }

    fun themeColor(context: Context, @AttrRes attr: Int): Int = resolveThemeAttrValue(context, attr)

    /** A dimension attribute in pixels. */
    fun resolveThemeDimension(context: Context, @AttrRes attr: Int): Float {
        val value = resolve(context, attr) ?: return 0f
        return value.getDimension(context.resources.displayMetrics)
    }

    /** A dimension attribute in whole pixels. */
    fun resolveThemeDimensionPixelSize(context: Context, @AttrRes attr: Int): Float {
        val value = resolve(context, attr) ?: return 0f
        return TypedValue.complexToDimensionPixelSize(value.data, context.resources.displayMetrics).toFloat()
    }

    /** The resource id (e.g. a style) the attribute points at. */
    fun resolveThemeResourceId(context: Context, @AttrRes attr: Int): Int = resolve(context, attr)?.resourceId ?: 0

    fun resolveThemeAttr(context: Context, @AttrRes attr: Int): Int = resolveThemeResourceId(context, attr)
}
