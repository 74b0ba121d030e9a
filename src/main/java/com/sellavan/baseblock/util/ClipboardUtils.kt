/*
 * Copies text to the system clipboard as a plain-text clip, getting the clipboard service through
 * the application context so callers need no Context of their own.
 */
package com.sellavan.baseblock.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object ClipboardUtils {

    /**
     * 复制文本到剪切板
     *
     * @param text 文本
     */
    fun copyText(text: CharSequence?) {
        // Null or empty text returns at once, so the clipboard keeps whatever it held before.
        if (text.isNullOrEmpty()) {
            return
        }

        val clipboardManager =
            App.getApplication<android.app.Application>().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("剪切板", text)
        clipboardManager.setPrimaryClip(clipData)
    }
}
