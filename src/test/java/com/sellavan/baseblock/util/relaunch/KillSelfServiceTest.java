/*
 * Tests the relaunch service. start builds KillSelfService with a package name and a 500 ms delay
 * in its intent and delivers one start command. Main-looper time is then advanced by hand. The
 * tests show that nothing is launched before the delay, and that after it the package's launch
 * activity starts in a new task and the service stops itself. For a package with no launch entry
 * nothing starts, but the service still stops.
 */
package com.sellavan.baseblock.util.relaunch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class KillSelfServiceTest {

    private static ServiceController<KillSelfService> start(Application app, String packageName) {
        Intent intent = new Intent(app, KillSelfService.class)
                .putExtra("PackageName", packageName)
                .putExtra("Delayed", 500L);
        // Delivers one start command with flags 0 and start id 1, so the service reads the extras
        // at once.
        return Robolectric.buildService(KillSelfService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void relaunchesThePackageInANewTaskAfterTheDelayThenStops() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<KillSelfService> service = start(app, app.getPackageName());

        // 400 ms is short of the 500 ms delay, so nothing may have started yet; another 200 ms
        // reaches 600 ms, past the delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        Intent relaunch = shadowOf(app).getNextStartedActivity();
        assertNotNull(relaunch);
        assertEquals(app.getPackageName(), relaunch.getComponent().getPackageName());
        // Only the new-task bit is masked out, since other flags on the intent are allowed.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, relaunch.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void aPackageWithoutLauncherStartsNothingAndStops() {
        Application app = RuntimeEnvironment.getApplication();
        // A package that is not installed has no launch intent to start.
        ServiceController<KillSelfService> service = start(app, "com.example.not.installed");

        // Moving past the 500 ms delay at once shows the service gives up quietly and still stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }
}
