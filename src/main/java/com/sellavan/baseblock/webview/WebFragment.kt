/*
 * Builds its WebView in onCreateView and destroys it in onDestroyView. A WebViewClient and a
 * WebChromeClient forward page start and finish, title, progress, alerts, window close and URL
 * overrides to the current WebListener. The listener may be replaced at any time; events with no
 * listener are dropped, and URL checks then return false. Every public helper goes straight to
 * webView, which is lateinit, so each one needs onCreateView to have run first.
 */
package com.sellavan.baseblock.webview

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

/**
 * Fragment showing one WebView (JavaScript and DOM storage on). Page events go to the WebListener
 * set with setWebListener.
 */
class WebFragment : Fragment() {

    /** What the hosting screen hears about the page. */
    interface WebListener {
        /**
         * Called from onPageStarted.
         */
        fun onShowLoading(view: WebView?)
        /**
         * Called from onPageFinished.
         */
        fun onDismissLoading(view: WebView?)
        fun onReceivedTitle(view: WebView?, title: String?)
        /**
         * Progress as the WebChromeClient reports it.
         */
        fun onProgressChanged(view: WebView?, progress: Int)

        /** A page's alert(message). */
        fun onToast(view: WebView?, message: String?)

        /** A page's window.close(). */
        fun onCloseWindow(view: WebView?)

        /** True when the screen handles the URL itself instead of the WebView. */
        fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean
        /**
         * The WebResourceRequest form, called by the non-deprecated client override.
         */
        fun shouldOverrideUrlLoading(view: WebView, url: WebResourceRequest): Boolean
    }

    /**
     * Set in onCreateView; any read before that throws.
     */
    private lateinit var webView: WebView
    private var webListener: WebListener? = null

    /**
     * Reads and writes the live WebView settings, so it only works after onCreateView.
     */
    var userAgent: String
        get() = webView.settings.userAgentString
        set(value) {
            webView.settings.userAgentString = value
        }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        webView = WebView(inflater.context)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                webListener?.onShowLoading(view)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                webListener?.onDismissLoading(view)
            }

            // Both overrides return false when no listener is set, so the WebView loads the URL
            // itself.
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
                webListener?.shouldOverrideUrlLoading(view, url) ?: false

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                webListener?.shouldOverrideUrlLoading(view, request) ?: false
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                webListener?.onReceivedTitle(view, title)
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                webListener?.onProgressChanged(view, newProgress)
            }

            // The alert is confirmed at once, so the page's script continues without a dialog.
            // Returning true marks the alert as handled, so the WebView shows no default dialog.
            override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                webListener?.onToast(view, message)
                result?.confirm()
                return true
            }

            override fun onCloseWindow(window: WebView?) {
                webListener?.onCloseWindow(window)
            }
        }
        return webView
    }

    override fun onDestroyView() {
        // The WebView is destroyed before super, while the fragment still holds its view.
        webView.destroy()
        super.onDestroyView()
    }

    fun setWebListener(listener: WebListener?) {
        webListener = listener
    }

    /**
     * The object is reachable from page scripts under name.
     */
    @SuppressLint("JavascriptInterface")
    fun addJavascriptInterface(obj: Any, name: String) = webView.addJavascriptInterface(obj, name)

    fun evaluateJavascript(script: String, callback: ValueCallback<String>?) = webView.evaluateJavascript(script, callback)

    fun webviewCanGoBack(): Boolean = webView.canGoBack()

    fun webviewGoBack() = webView.goBack()

    fun getUrl(): String? = webView.url

    /**
     * Loads url in the same WebView, which keeps the back history for webviewCanGoBack and
     * webviewGoBack.
     */
    fun loadNewUrl(url: String) = webView.loadUrl(url)
}
