package com.sellavan.baseblock.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationUtilsTest {

    @Test
    public void showsThenCancelsATaggedNotificationOnItsChannel() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = NotificationUtils.createNotificationBuilder(app, "updates")
                .setContentTitle("t").setSmallIcon(android.R.drawable.ic_dialog_info).build();

        NotificationUtils.showNotification(app, 7, n, "tag");
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        assertEquals("updates", shadowOf(nm).getAllNotifications().get(0).getChannelId());
        assertEquals(1, nm.getNotificationChannels().size());

        NotificationUtils.cancelNotification(app, 7, "other");
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        NotificationUtils.cancelNotification(app, 7, "tag");
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
    }
}
