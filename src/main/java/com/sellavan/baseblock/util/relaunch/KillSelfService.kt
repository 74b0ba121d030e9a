/*
 * A foreground service that waits for a delay, then relaunches an app by its package name and
 * stops itself. onCreate and onStartCommand both post the same foreground notification.
 * onStartCommand reads the delay and package from the intent extras and schedules the relaunch on
 * the Handler. onDestroy clears any pending post, so a relaunch that has not yet run is dropped
 * once the service is destroyed.
 */
package com.sellavan.baseblock.util.relaunch

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import androidx.lifecycle.LifecycleService
import com.sellavan.baseblock.util.NotificationUtils

/**
 * 重启后台service
 */
class KillSelfService : LifecycleService() {

    private val handler by lazy { Handler() }
    /**
     * Both onCreate and onStartCommand use this id, so repeat starts update one notification
     * rather than adding new ones.
     */
    private val notificationID = 1457

    private fun newNotification(context: Context, text: String, title: String) =
        NotificationUtils.createNotificationBuilder(context)
            .setContentTitle(title)
            .setContentText(text)
            .build()

    private fun showForegroundNotification(
        id: Int,
        text: String = "\u6b63\u5728\u540e\u53f0\u8fd0\u884c",
        title: String = "\u6b63\u5728\u540e\u53f0\u8fd0\u884c"
    ): Int {
        // startForeground takes the notification that keeps the service in the foreground;
        // NotificationUtils then posts a second one built the same way under the same id.
        startForeground(id, newNotification(this, text, title))
        NotificationUtils.showNotification(this, id, newNotification(this, text, title))
        return id
    }

    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        return null
    }

    override fun onCreate() {
        super.onCreate()
        showForegroundNotification(notificationID)
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        showForegroundNotification(notificationID)
        intent?.run {
            // The delay is in milliseconds and falls back to 2000 when the extra is absent.
            val delayed = getLongExtra("Delayed", 2000)
            val packageName = getStringExtra("PackageName")

            // A null or empty package schedules nothing, and stopSelf is not called on this path.
            if (packageName.isNullOrEmpty()) {
                return@run
            }

            // 延时后重新启动目标应用并结束本服务
            handler.postDelayed({
                val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
                // An activity started from a service context needs NEW_TASK.
                launchIntent?.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (launchIntent != null) startActivity(launchIntent)
                // This runs whether or not a launch intent was found, so the service ends after
                // the delay either way.
                stopSelf()
            }, delayed)
        }

        return super.onStartCommand(intent, flags, startId)
    }
}
