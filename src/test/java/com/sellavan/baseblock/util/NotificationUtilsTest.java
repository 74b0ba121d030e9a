/*
 * Checks the notification helpers and BaseService's foreground helper against Robolectric's
 * NotificationManager. The first test builds a notification on channel "updates" and posts it
 * under id 7 and tag "tag". It checks that one channel exists at default importance and that
 * cancelling needs both the same id and the same tag. The second test creates a BaseService and
 * checks that startForegroundAndShowNotification puts the service in the foreground and posts
 * exactly one notification under the given id, with the first string as its text and the second as
 * its title.
 */
package com.sellavan.baseblock.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.control.yun.base.BaseService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationUtilsTest {

    @Test
    public void showsThenCancelsATaggedNotificationOnItsChannel() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The builder is tied to the "updates" channel; the channel count is checked only after
        // showing, so the channel may come from either helper.
        Notification n = NotificationUtils.createNotificationBuilder(app, "updates")
                .setContentTitle("t").setSmallIcon(android.R.drawable.ic_dialog_info).build();

        NotificationUtils.showNotification(app, 7, n, "tag");
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        assertEquals("updates", shadowOf(nm).getAllNotifications().get(0).getChannelId());
        // A single channel for one id proves the channel was created once, at default importance.
        assertEquals(1, nm.getNotificationChannels().size());
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, nm.getNotificationChannels().get(0).getImportance());

        // A notification is identified by its tag and id together, so a different tag with the
        // same id 7 leaves it posted.
        NotificationUtils.cancelNotification(app, 7, "other");
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        NotificationUtils.cancelNotification(app, 7, "tag");
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
    }

    /** J25: the foreground service helper runs the service in the foreground with one notification. */
    @Test
    public void baseServiceGoesForegroundWithOneNotification() {
        BaseService service = Robolectric.buildService(BaseService.class).create().get();
        // Arguments are the id, the text, the title and the icon, as the assertions below read
        // them back.
        service.startForegroundAndShowNotification(3, "正在下载", "更新", android.R.drawable.ic_dialog_info);

        NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification foreground = shadowOf(service).getLastForegroundNotification();
        assertEquals(3, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("正在下载", foreground.extras.getString(Notification.EXTRA_TEXT));
        // The foreground notification is also posted in the manager, and exactly once.
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        assertEquals("更新", shadowOf(nm).getNotification(3).extras.getString(Notification.EXTRA_TITLE));
    }
}
