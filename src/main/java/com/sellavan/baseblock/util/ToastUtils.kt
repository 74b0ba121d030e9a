package com.sellavan.baseblock.util

import android.annotation.SuppressLint
import android.app.Application
import android.widget.Toast

/**
 * App-wide toasts; init(app) runs in App.init. Each new message replaces the one still showing.
 */
@SuppressLint("StaticFieldLeak")
object ToastUtils {
    private lateinit var application: Application
    private var current: Toast? = null

    @JvmStatic
    fun init(app: Application) {
        application = app
    }

    /** 短提示 */
    @JvmStatic
    fun showMessage(msg: CharSequence?) = show(msg, Toast.LENGTH_SHORT)

    /** 长提示 */
    @JvmStatic
    fun showMessageFull(msg: CharSequence?) = show(msg, Toast.LENGTH_LONG)

    private fun show(msg: CharSequence?, duration: Int) {
        if (msg.isNullOrEmpty()) return
        runOnMainThread {
            current?.cancel()
            current = Toast.makeText(application, msg, duration).also { it.show() }
        }
    }
}
