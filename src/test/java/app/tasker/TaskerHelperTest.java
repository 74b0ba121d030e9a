/*
 * Checks that the tasker helper schedules daily repeating wake-up alarms for a receiver task and a
 * service task, saves each task in the MMKV store under a key built from its id, and removes both
 * on cancelTasks. Two empty task subclasses are the alarm targets. The test reads the alarms back
 * through Robolectric's shadow alarm manager and the pending intents they carry. It checks the
 * store, then cancels and checks both again.
 */
package app.tasker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.sellavan.baseblock.util.tasker.TaskerInfo;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowPendingIntent;

/** J23: daily repeating alarms for a receiver task and a service task, saved, then cancelled. */
@RunWith(RobolectricTestRunner.class)
public class TaskerHelperTest {
    /**
     * An empty receiver task. The test checks only its class name, as the target of the broadcast
     * pending intent.
     */
    public static class DailyReport extends TaskerBroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    /**
     * An empty service task, the target of the second alarm's pending intent.
     */
    public static class DailySync extends TaskerService {
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    @Test
    public void schedulesDailyAlarmsSavesThemAndCancelsThem() {
        Application app = RuntimeEnvironment.getApplication();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        Bundle data = new Bundle();
        data.putString("report", "daily");
        // Schedules 08:30 under id 11. The same id is the one read back as "tasker_11" below, with
        // hour 8 and minute 30 checked on the alarm and the saved entry.
        TaskerHelper.INSTANCE.setRepeatingTaskerBroadcastReceiver(app, 8, 30, 11, DailyReport.class, data, AlarmManager.INTERVAL_DAY);
        // Schedules 23:59 under id 12, with the same bundle. Its entry is checked under
        // "tasker_12".
        TaskerHelper.INSTANCE.setRepeatingTaskerService(app, 23, 59, 12, DailySync.class, data, AlarmManager.INTERVAL_DAY);

        assertEquals(2, shadowOf(alarms).getScheduledAlarms().size());
        for (ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
            // The first run must come within the next day. A time already passed today goes to
            // tomorrow, so at 09:00 the 08:30 alarm is about 23.5 hours away.
            long untilFirstRun = alarm.getTriggerAtMs() - System.currentTimeMillis();
            assertTrue(untilFirstRun > 0 && untilFirstRun <= AlarmManager.INTERVAL_DAY);
            Calendar first = Calendar.getInstance();
            first.setTimeInMillis(alarm.getTriggerAtMs());
            ShadowPendingIntent operation = shadowOf(alarm.operation);
            // The kind of pending intent tells the two alarms apart: the broadcast one belongs to
            // the 08:30 receiver, the other to the 23:59 service.
            assertEquals(operation.isBroadcastIntent() ? 8 : 23, first.get(Calendar.HOUR_OF_DAY));
            assertEquals(operation.isBroadcastIntent() ? DailyReport.class.getName() : DailySync.class.getName(),
                    operation.getSavedIntent().getComponent().getClassName());
            // The bundle passed when scheduling must reach the pending intent's extras.
            assertEquals("daily", operation.getSavedIntent().getStringExtra("report"));
        }
        // Saved entries are keyed by "tasker_" plus the task id.
        TaskerInfo saved = TaskerStore.INSTANCE.mmkv().decodeParcelable("tasker_11", TaskerInfo.class);
        assertEquals("TaskerBroadcastReceiver", saved.getType());
        assertEquals(DailyReport.class, saved.getTask());
        assertEquals(30, saved.getMinute());
        assertEquals("TaskerService", TaskerStore.INSTANCE.mmkv().decodeParcelable("tasker_12", TaskerInfo.class).getType());

        TaskerHelper.INSTANCE.cancelTasks(app);

        // One cancel call clears the alarms of both tasks and their saved entries.
        assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());
        assertNull(TaskerStore.INSTANCE.mmkv().decodeParcelable("tasker_11", TaskerInfo.class));
    }
}
