/*
 * Holds the app's process-wide setup steps. initSdk configures the base App utility with fixed
 * build values, then sets up logging, network-state tracking, the app initializer and a Glide URL
 * transformer, in that order. registerErrorHandler installs a global RxJava error handler as a
 * separate step. The nested resolver uses the network base URL to turn relative paths into
 * absolute URLs before Glide loads them. The remaining lifecycle handler methods have empty
 * bodies.
 */
package app.bootstrap

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Process
import android.text.TextUtils
import app.glide.GlideConfig
import app.glide.IdentityTransformer
import app.log.LogHelper
import app.network.NetworkManager
import app.startup.AppInitializer
import com.sellavan.baseblock.util.ActManager
import com.sellavan.baseblock.util.App
import com.sellavan.baseblock.util.NetworkStateUtil
import io.reactivex.rxjava3.plugins.RxJavaPlugins

object ApplicationProxy {
    const val TAG = "ApplicationProxy"
    var channel: String? = null
    var channelCode: String? = null
    var enabled: Boolean = true

    /**
     * 根据进程ID获取进程名
     */
    fun getCurrentProcessName(context: Context): String {
        val pid = Process.myPid()
        val activityManager: ActivityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var processName = ""
        // Scans every running process of this app. If none matches the current pid, the result
        // stays an empty string; if several matched, the last one would win.
        for (process in activityManager.runningAppProcesses) {
            if (process.pid == pid) {
                processName = process.processName
            }
        }
        return processName
    }

    fun registerErrorHandler() {
        // Replaces RxJava's default handling of errors that cannot reach a subscriber. The lambda
        // only reads the message and the top activity, so such errors stop here instead of being
        // rethrown.
        RxJavaPlugins.setErrorHandler { throwable ->
            throwable.message
            ActManager.getTopActivity()
        }
    }

    fun initSdk(context: Application) {
        App.init(
            context,
            "1.3.0",
            72,
            "com.fly.way",
            false,
            "TencentAppStore",
            "release"
        ) { }
        initLogging(context)
        NetworkStateUtil.init(context)
        AppInitializer.initialize(context)
        GlideConfig.withTransformer(BaseUrlResolver())
        getCurrentProcessName(context)
    }

    fun initLogging(app: Application) {
        LogHelper.initLogger(app)
    }

    @Suppress("UNUSED_PARAMETER")
    fun handleMemoryLevel(application: Application, level: Int) {
    }

    @Suppress("UNUSED_PARAMETER")
    fun handleConfigChange(application: Application, newConfig: Configuration) {
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    fun attachLegacy(application: Application) {
    }

    @Suppress("UNUSED_PARAMETER")
    fun handleTerminate(application: Application) {
    }

    /**
     * 处理接口请求相对路径的转换
     */
    private class BaseUrlResolver : IdentityTransformer() {
        override fun transformString(url: String?): String? {
            // 如果传递的不是一个完整的路径
            val tagHttp = "http"
            val tagFile = "file"
            val tagFileContent = "content://"
            val tagFileRoot = "/"
            return if (!TextUtils.isEmpty(url) && !url!!.startsWith(tagHttp) && !url.startsWith(
                    tagFile) && !url.startsWith(tagFileRoot) && !url.startsWith(
                    tagFileContent)
            ) {
                // 在接口请求路径前面添加网络请求根路径(根路径必须要以反斜杠为结尾)
                val baseUrl = NetworkManager.getBaseUrl()
                baseUrl + url // baseUrl 需要以反斜杠为结尾
            } else {
                super.transformString(url)
            }
        }
    }
}
