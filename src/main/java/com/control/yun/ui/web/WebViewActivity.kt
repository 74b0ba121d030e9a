/*
 * Hosts a web page in an embedded WebFragment and links it to the app through an "android"
 * JavaScript object, which pages use to fetch the access token, trigger login handling or report a
 * payment result. The fragment is set up on first use with a tagged user agent and the bridge.
 * onViewReady then wires the top bar, back handling and callbacks before loading the URL from the
 * extras. onShowLoading records the current page, which decides whether the token is handed out.
 */
package com.control.yun.ui.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import app.helper.MMKVHelper
import app.helper.getSlug
import app.network.NetworkManager
import com.control.yun.base.BaseActivity
import com.control.yun.base.BaseBean
import com.control.yun.databinding.ActivityWebviewBinding
import com.control.yun.ui.member.LoginActivity
import com.control.yun.view.TopBar
import com.sellavan.baseblock.util.ActManager
import com.sellavan.baseblock.util.App
import com.sellavan.baseblock.util.ToastUtils
import com.sellavan.baseblock.webview.WebFragment
import org.json.JSONObject
import payment.PayResultDispatcher

class WebViewActivity : BaseActivity<ActivityWebviewBinding>(), WebFragment.WebListener {

    /*页面接口都从这里调用*/
    private val fragment: WebFragment by lazy(LazyThreadSafetyMode.NONE) {
        (supportFragmentManager.findFragmentById(com.control.yun.R.id.webFragment) as WebFragment).also {
            // Appends the slug and version to the existing user agent; for example, slug "abc"
            // with version 1.2 code 12 adds " abc-android/1.2(12)".
            it.userAgent = "${it.userAgent} ${getSlug(this)}-android/${App.versionName}(${App.versionCode})"
            it.addJavascriptInterface(object : BaseBean() {

                /**
                 * 供网页调用的接口，参数为包含 action 与 params 的 JSON 字符串
                 */
                @JavascriptInterface
                fun androidAppAction(data: String?) {
                    if (null != data && !data.isNullOrBlank()) {
                        // A string that is not valid JSON makes JSONObject throw here on the
                        // bridge thread, before anything reaches the UI thread.
                        val jsonObject = JSONObject(data)
                        val action = jsonObject.optString("action")
                        val params = jsonObject.optJSONObject("params")

                        // Bridge calls arrive off the main thread, so actions run on the UI thread
                        // and are dropped once the activity is finishing or destroyed.
                        runOnUiThread {
                            if (isFinishing || isDestroyed) {
                                return@runOnUiThread
                            }
                            when (action) {
                                "getToken" -> {
                                    val method = jsonObject.optString("callbackMethod")
                                    val pair = "token" to ownPageToken()
                                    // Replies through window.rcCallback with the page-supplied
                                    // method name; a null token is interpolated as text, so method
                                    // "cb" gives window.rcCallback('cb', {'token':'null'}).
                                    it.evaluateJavascript("window.rcCallback('$method', {'${pair.first}':'${pair.second}'})", null)
                                }
                                "logout" -> {
                                    LoginActivity.handleLoginRequired(mContext, false)
                                }
                                "logoutAlert" -> {
                                    LoginActivity.handleLoginRequired(mContext, true)
                                }
                                "paySuccess" -> {
                                    // orderId is null when params is missing; the page closes
                                    // right after the result is dispatched.
                                    PayResultDispatcher.instance.notifyResult(true, params?.optString("orderId"))
                                    finish()
                                }
                                "payFail" -> {
                                    PayResultDispatcher.instance.notifyResult(false, params?.optString("orderId"), params?.optString("reason"))
                                    finish()
                                }
                            }
                        }
                    }
                }

                // Synchronous variant that returns the token directly, gated by the current page
                // just like the getToken action.
                @JavascriptInterface
                fun getToken(): String? { return ownPageToken() }
            }, "android")
        }
    }

    private var webUrl : String = "";

    /** The page now shown, as its load started; the bridge reads it on its own thread. */
    @Volatile
    private var pageUrl: String? = null

    /** Only the app's own pages (its H5 and API addresses) get the access token. */
    private fun ownPageToken(): String? = MMKVHelper.instance.getCurrentAccessToken()
        .takeIf { listOf(NetworkManager.INSTANCE.h5BaseUrl, NetworkManager.getBaseUrl()).any { pageUrl?.startsWith(it) == true } }

    /**
     * Each assignment shows the top bar and hides the status-bar placeholder, or the reverse, so
     * exactly one of them is visible.
     */
    private var needTopbar = true
        set(value) {
            field = value
            binding.topbar.isVisible = value
            binding.statusBarPlaceholder.isVisible = !value
        }


    override fun onViewReady() {
        super.onViewReady()
        // Right text closes the page; back steps through web history and returns false when there
        // is none.
        binding.topbar.setOnActionListener { _, _, action ->
            when (action) {
                TopBar.TopBarAction.ACTION_RIGHT_TEXT -> {
                    finish()
                    true
                }
                TopBar.TopBarAction.ACTION_BACK -> {
                    if (fragment.webviewCanGoBack()) {
                        fragment.webviewGoBack()
                        true
                    } else false
                }
                else -> false
            }
        }

        fragment.setWebListener(this)

        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Without a top bar, back ignores web history: the callback disables itself and
                // re-dispatches so the default handling runs.
                if (!needTopbar) {
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                    return
                }
                if (fragment.webviewCanGoBack()) {
                    fragment.webviewGoBack()
                    return
                }
                // With no web history left, the same disable-and-redispatch falls through to the
                // default back behaviour.
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
            }
        })

        // 优先读取 webUrl，其次 url
        webUrl = mBundle?.getString("webUrl") ?: mBundle?.getString("url") ?: webUrl
        needTopbar = mBundle?.getBoolean("needTopbar", needTopbar) ?: needTopbar

        loadNewUrl(webUrl)

    }

    private fun loadNewUrl(webUrl: String?, forceLoad: Boolean = false, showTopbar: Boolean = needTopbar) {
        // Top-bar visibility is applied before the empty check, so it changes even when no URL is
        // loaded.
        if (showTopbar != needTopbar) {
            needTopbar = showTopbar
        }
        if (webUrl.isNullOrEmpty()
        ) {
            return
        }
        // Loads only when the URL differs from what the fragment shows, unless forceLoad is set.
        if (fragment.getUrl() != webUrl || forceLoad) {
            fragment.loadNewUrl(webUrl)
            this.webUrl = webUrl
        }
    }


    companion object {

        /**
         * 打开网页，栈顶已是本页面时直接在其中加载
         */
        fun openWebPage(context: Context, url: String?, showTopbar: Boolean = true,
                        newTask: Boolean = context !is Activity
        ) {
            if (TextUtils.isEmpty(url)) {
                return
            }

            // When a WebViewActivity is already on top, it receives the URL and top-bar choice and
            // no intent is sent, so newTask is unused on this path.
            if (ActManager.getTopActivity() is WebViewActivity) {
                val topActivity: WebViewActivity = ActManager.getTopActivity() as WebViewActivity
                topActivity.loadNewUrl(webUrl = url, showTopbar = showTopbar)
            } else {
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("webUrl", url)
                intent.putExtra("needTopbar", showTopbar)
                // newTask defaults to true for non-Activity contexts, which need a new task to
                // start an activity.
                if (newTask) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
        }

        // 打开系统浏览器
        fun openInBrowser(context: Context, url: String?) {
            if (TextUtils.isEmpty(url)) {
                return
            }
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            intent.data = url?.let { Uri.parse(it) }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // If the chooser cannot be started, the URL opens in this activity instead.
            try {
                context.startActivity(Intent.createChooser(intent, "请选择"))
            } catch (e: Exception) {
                openWebPage(context, url)
            }
        }
    }

    override fun onDismissLoading(view: WebView?) {
    }

    override fun onShowLoading(view: WebView?) {
        // ownPageToken reads this URL; a null view leaves it null, so no token is returned.
        pageUrl = view?.url
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        binding.topbar.title = title
    }

    override fun onProgressChanged(view: WebView?, progress: Int) {
    }

    override fun onToast(view: WebView?, message: String?) {
        ToastUtils.showMessage(message)
    }

    override fun onCloseWindow(view: WebView?) {
        finish()
    }

    /**
     * Both overloads return false, declining to take over the navigation.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return false
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: WebResourceRequest): Boolean {
        return false
    }

}
