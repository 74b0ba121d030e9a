package com.sellavan.baseblock.util

import android.view.View

/** Hides the soft keyboard shown for this view's window. J: KeyboardExtKt.hideKeyboardForView(view). */
fun View.hideKeyboardForView() {
    KeyboardUtils.hideSoftInput(this)
}
