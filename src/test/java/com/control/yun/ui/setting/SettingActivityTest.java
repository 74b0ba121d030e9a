/*
 * Covers the settings screen reached from the Mine page and the account deletion screen it leads
 * to. openSettings goes from the main screen to the Mine tab and taps the settings row. row
 * scrolls the list to an item's adapter position and waits for its holder, so rows off screen can
 * be tapped. The deletion test swaps RxJava's computation scheduler for a TestScheduler to step
 * its countdown by hand, and tearDown resets RxJava's plugins so the swap does not reach later
 * tests.
 */
package com.control.yun.ui.setting;

import static com.control.yun.testing.AppHarness.click;
import static com.control.yun.testing.AppHarness.waitUntil;
import static com.control.yun.ui.member.AccountFlow.clickText;
import static com.control.yun.ui.member.AccountFlow.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.helper.MMKVHelper;
import app.network.NetworkManager;

import com.control.yun.R;
import com.control.yun.testing.AppHarness;
import com.control.yun.ui.main.MainActivity;
import com.control.yun.ui.main.fragment.MineFragment;
import com.control.yun.ui.member.AccountFlow;
import com.control.yun.ui.setting.adapter.SettingAdapter;
import com.control.yun.ui.member.LoginActivity;
import com.control.yun.ui.web.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import settings.SettingItem;
import stubs.server.ApiServer;

/** J13: the settings screen opened from the Mine page, and deleting the account after its countdown. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private AppHarness h;
    /**
     * The harness's own server, kept in a field for the request and state checks.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        h = AppHarness.start();
        server = h.server;
    }

    @After
    public void tearDown() {
        h.close();
        // Undoes the computation scheduler swap made in deleteAccountAfterCountdown.
        RxJavaPlugins.reset();
    }

    private SettingActivity openSettings() {
        MainActivity main = h.startToMain();
        click(main.findViewById(R.id.view_drive_license));
        clickText(AppHarness.fragment(main, MineFragment.class).requireView(), "设置");
        return h.next(SettingActivity.class);
    }

    /** The row of the item, scrolled into view as a user would. */
    private static View row(SettingActivity settings, SettingItem item) {
        RecyclerView rows = settings.findViewById(R.id.rv);
        // The position comes from the adapter's data list, matched by the SettingItem itself.
        int position = ((SettingAdapter) rows.getAdapter()).getData().indexOf(item);
        rows.scrollToPosition(position);
        // A holder exists only once the row is laid out after scrolling, so it is polled before
        // its itemView is returned.
        waitUntil("row " + item, () -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void clickRow(SettingActivity settings, SettingItem item) {
        click(row(settings, item));
    }

    /** Web page, clear cache, check version and copyright rows; then logout is sent and the login forgotten. */
    @Test
    public void settingsRowsAndLogout() throws Exception {
        SettingActivity settings = openSettings();

        clickRow(settings, SettingItem.PRIVACY);
        Intent web = h.nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The privacy row opens WebViewActivity with NetworkManager's privacy URL as its webUrl
        // extra.
        assertEquals(NetworkManager.INSTANCE.getPrivacyUrl(), web.getStringExtra("webUrl"));

        // A file placed in the cache dir must be gone after the clear cache row reports success.
        File cached = new File(settings.getCacheDir(), "old.tmp");
        assertTrue(cached.createNewFile());
        clickRow(settings, SettingItem.CLEAN_CACHE);
        waitForToast("清除成功");
        assertFalse(cached.exists());

        // The version row's description carries the expected version text before any check is
        // made.
        assertEquals("v1.3.0", ((TextView) row(settings, SettingItem.CHECK_VERSION).findViewById(R.id.tv_desc)).getText().toString());
        clickRow(settings, SettingItem.CHECK_VERSION);
        waitUntil("version check", () -> server.lastRequest("rc/upgrade/version/get") != null);
        assertTrue(((TextView) settings.findViewById(R.id.tv_copyright)).getText().toString().startsWith("Copyright"));
        assertEquals(View.GONE, settings.findViewById(R.id.tv_icp).getVisibility());

        // Logout must reach the server, clear the token, finish settings and open login.
        click(settings.findViewById(R.id.btn_logout));
        waitUntil("logout sent", () -> server.lastRequest("member/auth/logout") != null);
        assertNull(MMKVHelper.INSTANCE.getCurrentAccessToken());
        assertTrue(settings.isFinishing());
        h.next(LoginActivity.class);
    }

    /** The delete button stays disabled for 10 s; then the account is deleted on the server and the user logged out. */
    @Test
    public void deleteAccountAfterCountdown() {
        TestScheduler clock = new TestScheduler();
        // Set before the screen opens, so the countdown it starts runs on the test clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        SettingActivity settings = openSettings();
        clickRow(settings, SettingItem.ACCOUNT_DESTROY);
        AccountDestroyActivity destroy = h.next(AccountDestroyActivity.class);
        TextView button = destroy.findViewById(R.id.btn_destroy_account);
        // Runs the actions due at time zero, which shows the first count of 10.
        clock.triggerActions();
        waitUntil("countdown", () -> "注销账号（10S）".equals(button.getText().toString()));
        assertFalse(button.isEnabled());
        // After nine seconds the label reads 1 and the button is still disabled; one more second
        // ends the count, enables the button and restores the plain label.
        clock.advanceTimeBy(9, TimeUnit.SECONDS);
        waitUntil("countdown", () -> "注销账号（1S）".equals(button.getText().toString()));
        assertFalse(button.isEnabled());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        waitUntil("countdown end", button::isEnabled);
        assertEquals("注销账号", button.getText().toString());

        click(destroy.findViewById(R.id.btn_destroy_account));
        // The server's account list no longer contains the seeded address after deletion.
        waitUntil("account deleted", () -> !server.state.accounts.toString().contains("demo@example.com"));
        // The app forgets the login in its answer's callback, after the server has deleted the account.
        waitUntil("the login forgotten", () -> MMKVHelper.INSTANCE.getCurrentAccessToken() == null);
        h.next(LoginActivity.class);
    }
}
