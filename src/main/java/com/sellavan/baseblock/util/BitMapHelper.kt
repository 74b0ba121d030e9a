package com.sellavan.baseblock.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

object BitMapHelper {
    /** The view as drawn now, in a bitmap of its size. */
    @JvmStatic
    fun captureView(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
