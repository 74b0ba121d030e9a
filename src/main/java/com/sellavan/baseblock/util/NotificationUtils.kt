/*
 * Builds, shows and cancels notifications through NotificationManager. createNotificationBuilder
 * returns a Notification.Builder preset with the current time, all defaults and auto-cancel. On O
 * and later it first creates the channel through createNotificationChannel and binds the builder
 * to that channel. showNotification and cancelNotification address a notification by its
 * identifier tag together with its id, so a cancel must pass the same pair that was used to show
 * it.
 */
package com.sellavan.baseblock.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build

object NotificationUtils {

    /**
     * Channel id used when callers pass none; createNotificationChannel also checks for it to pick
     * the fixed channel name.
     */
    const val DEFAULT_CHANNEL_ID = "1"

    /**
     * 取消指定通知
     *
     * @param notificationId 通知id
     * @param identifier 通知标记
     */
    @JvmStatic
    @JvmOverloads
    fun cancelNotification(
        context: Context,
        notificationId: Int,
        identifier: String? = null
    ) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .cancel(identifier, notificationId)
    }

    /**
     * Below O there are no channels, so channelId is ignored, and the empty sound Uri is set on
     * the builder rather than on a channel.
     */
    @JvmStatic
    fun createNotificationBuilder(
        context: Context,
        channelId: String = DEFAULT_CHANNEL_ID
    ): Notification.Builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        Notification.Builder(
            context,
            createNotificationChannel(context, channelId)
        ).setWhen(System.currentTimeMillis())
            .setDefaults(-1) // Notification.DEFAULT_ALL
            .setAutoCancel(true)
    } else {
        Notification.Builder(context)
            .setWhen(System.currentTimeMillis())
            .setSound(Uri.EMPTY)
            .setDefaults(-1) // Notification.DEFAULT_ALL
            .setAutoCancel(true)
    }

    /**
     * 显示通知的方法
     *
     * @param context
     * @param notificationId 唯一的
     * @param notification 要显示的通知
     * @param identifier 标记
     */
    @JvmStatic
    @JvmOverloads
    fun showNotification(
        context: Context,
        notificationId: Int,
        notification: Notification,
        identifier: String? = null
    ) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .notify(identifier, notificationId, notification)
    }

    private fun createNotificationChannel(
        context: Context,
        channelId: String
    ): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The default id gets a fixed display name, while any other id is shown with the id
            // itself as its name.
            val notificationChannel = NotificationChannel(
                channelId,
                if (channelId == DEFAULT_CHANNEL_ID) "运行通知" else channelId,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationChannel.setSound(
                Uri.EMPTY, AudioAttributes.Builder().build()
            )
            // Creating a channel whose id already exists does not add a duplicate, and only some
            // properties such as the name can be updated that way, so the sound set here applies
            // only when the channel is first created.
            notificationManager.createNotificationChannel(notificationChannel)
        }
        return channelId
    }
}
