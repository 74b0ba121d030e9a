package app.update

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.control.yun.bean.VersionBean
import com.control.yun.network.BaseResponse
import com.control.yun.ui.web.WebViewActivity
import com.sellavan.baseblock.util.App
import com.sellavan.baseblock.util.ToastUtils
import ui.alertview.AlertView
import api.request
import app.network.NetworkManager
import network.rx.autoDisposeSingle
import request.execute

/**
 * 更新检测工具类：封装从调用接口到展示更新对话框的完整流程。
 */
object UpdateChecker {
    const val TAG = "UpdateHelper"

    /**
     * 检查是否有更新版本。
     *
     * @param lifecycleOwner 用于自动取消订阅的 LifecycleOwner
     * @param showLatestToast true = 主动检查（显示 Toast）；false = 后台静默检查
     */
    fun checkUpdate(
        context: Context,
        lifecycleOwner: LifecycleOwner = (context as LifecycleOwner),
        showLatestToast: Boolean = true,
    ) {
        // The request is bound to lifecycleOwner, whose default casts context, so a context that
        // is not a LifecycleOwner must pass an owner explicitly; silent checks make the onError
        // lambda return true, manual ones false.
        NetworkManager.INSTANCE.authApi.request()
            .autoDisposeSingle(lifecycleOwner)
            .execute(
                onError = { !showLatestToast },
                onSuccess = { response -> showUpdateDialog(context, showLatestToast, response) },
            )
    }

    private fun showUpdateDialog(
        context: Context,
        showLatestToast: Boolean,
        response: BaseResponse<VersionBean>,
    ) {
        // A missing data or versionCode counts as 0, so the dialog appears only for a strictly
        // newer server version: 12 against an installed 11 shows it, while 11 against 11 falls to
        // the toast branch.
        if ((response.data?.versionCode ?: 0) > App.versionCode) {
            AlertView.AlertViewBuilder(context)
                .setTitle("发现新版本：${response.data?.versionName}")
                .setMessage(response.data?.upgradeDesc ?: "有新版本，请更新体验")
                .setCancelable(false)
                .setYesButton("去升级") { v, _ ->
                    openDownloadPage(context, response, v)
                }
                .apply {
                    // Only an explicit false adds a dismiss button; a null forceUpgrade is handled
                    // like a forced upgrade here.
                    if (response.data?.forceUpgrade == false) {
                        setNoButton("下次再说", null)
                    }
                    // In debuggable builds this adds a way out of dialogs that would otherwise
                    // have no dismiss button.
                    if (App.debuggable && (response.data?.forceUpgrade == true || response.data == null)) {
                        setNeutralButton("debug忽略", null)
                    }
                }
                .show()
        } else if (showLatestToast) {
            // Shown only for manual checks; background checks stay silent when up to date.
            ToastUtils.showMessageFull("当前已是最新版本")
        }
    }

    /**
     * 打开应用内置浏览器打开下载页，并导航到下载链接。
     */
    private fun openDownloadPage(context: Context, response: BaseResponse<VersionBean>, v: AlertView) {
        WebViewActivity.openInBrowser(context, response.data?.downloadUrl)
        // 强制升级时不关闭对话框
        if (response.data?.forceUpgrade == true) {
            // With setCancelable(false) and no "no" button, the forced dialog stays on screen
            // after the download page opens.
            return
        }
        v.dismiss()
    }
}
