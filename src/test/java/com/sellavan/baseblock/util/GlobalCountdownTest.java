/*
 * Tests the process-wide countdown registry, keyed by tag. Two resumed lifecycle owners use the
 * same "sendCode" tag, one by observing and one by starting, and both see the same LiveData
 * values. After each call the main looper is drained by hand so posted values reach observers. The
 * test then checks that a start without the reset flag leaves the running countdown alone, that a
 * reset restarts it, that real time ticks it down, and that cancelling posts 0 to every observer.
 */
package com.sellavan.baseblock.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GlobalCountdownTest {

    /**
     * Each owner is moved to RESUMED in its initializer, so LiveData observers attached to it are
     * active and receive values at once.
     */
    private static LifecycleOwner resumedOwner() {
        return new LifecycleOwner() {
            private final LifecycleRegistry registry = new LifecycleRegistry(this);

            {
                registry.setCurrentState(Lifecycle.State.RESUMED);
            }

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
    }

    /**
     * Returns the most recent value an observer received; it throws if none has arrived yet.
     */
    private static long last(List<Long> ticks) {
        return ticks.get(ticks.size() - 1);
    }

    @Test
    public void screensWithOneTagShareTheCountdownThatOnlyFromFirstRestarts() throws Exception {
        List<Long> sender = new ArrayList<>();
        List<Long> reopened = new ArrayList<>();
        LifecycleOwner first = resumedOwner();
        LifecycleOwner second = resumedOwner();

        // The second owner observes before any countdown has started, showing that observing a tag
        // and starting it share one LiveData.
        GlobalCountdownManagerKt.observeCountdown(second, "sendCode", reopened::add);
        LiveData<Long> countdown = GlobalCountdownManagerKt.startCountdown(first, 60L, "sendCode", sender::add);
        shadowOf(Looper.getMainLooper()).idle();
        // The registry returns the same LiveData for the tag rather than creating a second one.
        assertSame(countdown, GlobalCountdownManager.INSTANCE.getOrCreateCountdown("sendCode"));
        assertEquals(60L, last(sender));
        assertEquals(60L, last(reopened));

        // a running countdown goes on unless asked to start from the first value
        GlobalCountdownManager.INSTANCE.startCountdown(30L, "sendCode", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(60L, last(reopened));
        GlobalCountdownManager.INSTANCE.startCountdown(30L, "sendCode", true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(30L, last(reopened));

        // Real time has to pass for the countdown to tick; after 1.3 s from 30 the bound of 28 to
        // 29 allows for timer jitter.
        Thread.sleep(1300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(last(reopened) < 30L && last(reopened) >= 28L);

        // cancelling tells every screen the wait is over
        GlobalCountdownManagerKt.cancelCountdown(first, "sendCode");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0L, last(sender));
        assertEquals(0L, last(reopened));
    }
}
