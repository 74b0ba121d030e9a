/*
 * Base lifecycle-aware service that subclasses can promote to a foreground service. A single call
 * builds a notification with NotificationUtils' builder, passes it to startForeground, and then
 * posts it again through NotificationUtils under the same id.
 */
package com.control.yun.base

import android.annotation.SuppressLint
import android.app.Notification
import androidx.annotation.DrawableRes
import androidx.lifecycle.LifecycleService
import com.sellavan.baseblock.util.NotificationUtils
import com.control.yun.R

open class BaseService : LifecycleService() {

    /**
     * Lazily refers to the service itself, typed as BaseService, and serves as the Context handed
     * to NotificationUtils.
     */
    val mContext: BaseService by lazy { this }

    /**
     * 开启前台服务并显示通知
     */
    @SuppressLint("ForegroundServiceType")
    open fun startForegroundAndShowNotification(
        notificationId: Int,
        message: String = "正在后台运行",
        title: String = getString(R.string.app_name),
        @DrawableRes iconRes: Int = R.mipmap.ic_notification
    ) {
        //创建通知
        val notification: Notification =
            NotificationUtils.createNotificationBuilder(mContext)
                .setSmallIcon(iconRes)
                .setContentTitle(title)
                .setContentText(message)
                .build()
        //开启前台通知
        startForeground(notificationId, notification)
        //显示通知
        NotificationUtils.showNotification(mContext, notificationId, notification)
    }
}
