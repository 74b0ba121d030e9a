/*
 * Checks the main screen's tab bar, the space kept below it for the navigation bar, and the
 * version check that runs as main starts. Each tab switches the ViewPager2 page and the selected
 * state of its button, and fragment is asked for the page's fragment.
 */
package com.control.yun.ui.main;

import static com.control.yun.testing.AppHarness.click;
import static com.control.yun.testing.AppHarness.text;
import static com.control.yun.testing.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.control.yun.R;
import com.control.yun.testing.AppHarness;
import com.control.yun.ui.main.fragment.HomeFragment;
import com.control.yun.ui.main.fragment.MineFragment;
import com.control.yun.ui.main.fragment.ZoneFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J2: the main screen's three tabs and the silent version check at its start. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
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
    public void tabsSwitchBetweenHomeZoneAndMine() {
        MainActivity main = h.startToMain();
        ViewPager2 vp = h.view(main, R.id.vp);
        assertEquals(0, vp.getCurrentItem());
        assertTrue(main.findViewById(R.id.view_home).isSelected());
        // Asks the harness for the HomeFragment on the first page.
        AppHarness.fragment(main, HomeFragment.class);

        // Zone moves to page 1 and takes the selection from home.
        click(main.findViewById(R.id.view_zone));
        assertEquals(1, vp.getCurrentItem());
        assertTrue(main.findViewById(R.id.view_zone).isSelected());
        assertFalse(main.findViewById(R.id.view_home).isSelected());
        AppHarness.fragment(main, ZoneFragment.class);

        // The drive license button is the Mine tab, page 2.
        click(main.findViewById(R.id.view_drive_license));
        assertEquals(2, vp.getCurrentItem());
        AppHarness.fragment(main, MineFragment.class);
    }

    @Test
    public void theSpaceBelowTheTabsIsAsTallAsTheNavigationBar() {
        MainActivity main = h.startToMain();
        View placeholder = h.view(main, R.id.nav_bar_placeholder);
        // Sets insets of 24 at the top for the status bar and 48 at the bottom for the navigation
        // bar; the placeholder takes only the bottom 48, not 24 or 72.
        placeholder.dispatchApplyWindowInsets(new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(0, 24, 0, 0))
                .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(0, 0, 0, 48))
                .build().toWindowInsets());
        assertEquals(48, placeholder.getLayoutParams().height);
    }

    @Test
    public void newerVersionOnTheServerOffersTheUpdateAtStart() {
        MainActivity main = h.startToMain();
        // The version request goes out at start without any tap; the server offers 1.3.1 with a
        // note.
        waitUntil("the version check", () -> h.server.lastRequest("rc/upgrade/version/get") != null);
        waitUntil("the update dialog", () -> !AppHarness.withText(main.getWindow().getDecorView(), "发现新版本：1.3.1").isEmpty());
        text(main, "修复已知问题，提升稳定性。");
        // not a forced upgrade: it can be put off
        click(text(main, "下次再说"));
        // After 下次再说, no text containing 发现新版本 remains.
        assertTrue(AppHarness.withText(main.getWindow().getDecorView(), "发现新版本").isEmpty());
    }
}
