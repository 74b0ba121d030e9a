/*
 * Drives the zone page of the main screen under Robolectric through AppHarness, which is started
 * in setUp and closed in tearDown. The first test counts change notifications on the zone list's
 * adapter through a fragment lifecycle callback. It waits for the two zone tabs and the first
 * zone's rooms, then selects the second tab and checks both the list and the zoneId the server
 * last received. The second test opens the zone detail screen directly and waits for its rooms.
 */
package com.control.yun.ui.main.fragment;

import static com.control.yun.testing.AppHarness.click;
import static com.control.yun.testing.AppHarness.texts;
import static com.control.yun.testing.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.control.yun.R;
import com.control.yun.testing.AppHarness;
import com.control.yun.ui.live.LiveZoneDetailActivity;
import com.control.yun.ui.main.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

/** J4: the zones and the rooms of a zone. */
@RunWith(RobolectricTestRunner.class)
public class ZoneFragmentTest {
    /**
     * Set in setUp and closed in tearDown, so each test works with its own harness.
     */
    private AppHarness h;

    @Before
    public void setUp() throws Exception {
        h = AppHarness.start();
    }

    @After
    public void tearDown() {
        h.close();
    }

    @Test
    public void zoneTabsListTheRoomsOfTheSelectedZone() {
        MainActivity main = h.startToMain();
        // Counts onChanged calls on the zone list's adapter; the wait before the tab switch needs
        // two of them, one for each load of the first zone.
        AtomicInteger listsSet = new AtomicInteger();
        // Registered before the zone tab is clicked, so the observer is attached on the fragment's
        // first resume, before any answer reaches the adapter; false keeps the callback to
        // fragments of this manager and not nested ones.
        main.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(FragmentManager fm, Fragment f) {
                // Answers reach the list through the main looper, so none has been set yet.
                if (f instanceof ZoneFragment) {
                    ((RecyclerView) f.requireView().findViewById(R.id.rv)).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                        @Override
                        public void onChanged() {
                            listsSet.incrementAndGet();
                        }
                    });
                }
            }
        }, false);
        // Switching to the zone tab creates and resumes ZoneFragment, which fires the callback
        // above.
        click(main.findViewById(R.id.view_zone));
        View zone = AppHarness.fragment(main, ZoneFragment.class).requireView();
        TabLayout tabs = zone.findViewById(R.id.tab);
        RecyclerView rooms = zone.findViewById(R.id.rv);
        // The tab count reaches 2 only after the zones answer is applied, so it is polled rather
        // than asserted at once.
        waitUntil("the zones", () -> tabs.getTabCount() == 2);
        assertEquals("越野赛区", tabs.getTabAt(0).getText().toString());
        assertEquals("城市赛区", tabs.getTabAt(1).getText().toString());
        // Two rows means the first zone's rooms arrived; the texts check then confirms which rooms
        // they are.
        waitUntil("the first zone's rooms", () -> rooms.getAdapter().getItemCount() == 2);
        assertTrue(texts(rooms).containsAll(java.util.Arrays.asList("山地越野场", "沙漠拉力场")));

        // The first resume loads the first zone twice (the first tab's selection, and the direct
        // load while the list is empty). As a user waits for the list to settle, the next zone is
        // picked once both answers have been set on the list.
        waitUntil("both loads of the first zone", () -> listsSet.get() == 2);
        // Selecting tab index 1 loads the second zone, whose list has one row, which tells it
        // apart from the first zone's two.
        tabs.getTabAt(1).select();
        waitUntil("the second zone's rooms", () -> rooms.getAdapter().getItemCount() == 1);
        // The zoneId of the latest room-list request must be the second zone's, showing that the
        // tab selection chose the request.
        assertEquals("2", h.server.lastRequest("rc/livepage/getZoneLiveListByZoneId").param("zoneId"));
        waitUntil("its row", () -> texts(rooms).contains("城市漂移场"));
    }

    @Test
    public void zoneDetailShowsItsNameAndRooms() {
        MainActivity main = h.startToMain();
        LiveZoneDetailActivity.start(main, "1", "越野赛区", false);
        LiveZoneDetailActivity detail = h.next(LiveZoneDetailActivity.class);
        AppHarness.text(detail, "越野赛区");
        RecyclerView rooms = h.view(detail, R.id.rv);
        waitUntil("the zone's rooms", () -> rooms.getAdapter().getItemCount() == 2);
        waitUntil("their rows", () -> texts(rooms).contains("沙漠拉力场"));
    }
}
