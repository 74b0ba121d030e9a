/*
 * Routes a link to an in-app screen. http and https links open in the web view, while
 * custom-scheme links are dispatched by their URI path to the live room, the gift code dialog or
 * device control, with ids read from query parameters.
 */
package app.helper

import android.app.Activity
import android.content.Context
import androidx.core.net.toUri
import com.control.yun.ui.control.ControlActivity
import com.control.yun.ui.live.LiveRoomDetailActivity
import com.control.yun.ui.web.WebViewActivity
import com.control.yun.view.business.GiftCodeExchangeAlertView

object JumpProtocolHelper {

    fun isFlywayProtocol(url: String?): Boolean {
        return url?.startsWith("flywaycontrol://") ?: false
    }

    // 处理 http 链接及 flywaycontrol:// 协议的页面跳转
    fun handleJumpUrl(context: Context, url: String?) {
        // The http check runs first. A custom-scheme link with an unknown path, or any other URL,
        // does nothing.
        when {
            url?.startsWith("http") == true -> {
                WebViewActivity.openWebPage(
                    context, url,
                )
            }
            isFlywayProtocol(url) && url != null -> {
                val uri = url.toUri()
                if (uri != null) {
                    when (uri.path) {
                        "/app/liveroom" -> {
                            val liveId = uri.getQueryParameter("id")
                            LiveRoomDetailActivity.start(
                                context,
                                liveId, context !is Activity,
                            )
                        }

                        "/app/showgroupcode" -> {
                            val giftCodeExchangeAlertView = GiftCodeExchangeAlertView(context)
                            giftCodeExchangeAlertView.show()
                        }

                        "/app/device/control" -> {
                            // A missing query parameter comes back as null and is passed on
                            // unchanged.
                            val deviceId = uri.getQueryParameter("deviceId")
                            val liveId = uri.getQueryParameter("liveId")
                            ControlActivity.start(context, deviceId, liveId, null)
                        }
                    }
                }
            }
        }
    }

}
