/*
 * Tests deep links handled by the jump activity, with a user logged in by token. open() first
 * checks that the system would route the link to JumpProtocolActivity, then starts it and expects
 * it to finish at once. The starts it causes are read in order: first the screen the link names,
 * then the app's launcher activity. The room test also passes links to JumpProtocolHelper from
 * inside the app: a panel over the room and a web page.
 */
package com.control.yun;

import static com.control.yun.testing.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.control.yun.testing.AppHarness;
import com.control.yun.ui.control.ControlActivity;
import com.control.yun.ui.live.LiveRoomDetailActivity;
import com.control.yun.ui.web.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.helper.JumpProtocolHelper;

/** J20: deep links (flywaycontrol://...) start the app and open what they name. */
@RunWith(RobolectricTestRunner.class)
public class JumpProtocolActivityTest {
    private AppHarness h;

    @Before
    public void setUp() throws Exception {
        h = AppHarness.start();
        h.loginWithToken();
    }

    @After
    public void tearDown() {
        h.close();
    }

    /** The link opened as the system opens it: the activity the manifest's filter names. */
    private void open(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // The manifest's intent filter, not the test, must choose the jump activity.
        assertEquals(JumpProtocolActivity.class.getName(),
                h.app.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        // Makes the intent explicit, so the harness starts exactly that activity with the link as
        // its data.
        view.setClassName(h.app, JumpProtocolActivity.class.getName());
        JumpProtocolActivity jump = h.show(JumpProtocolActivity.class, view);
        // The jump activity hands the link on and finishes at once.
        assertTrue(jump.isFinishing());
    }

    /** Under what the link opened (the last start), the app's own start. */
    private void assertAppStarted() {
        assertEquals(FlashActivity.class.getName(), h.nextStarted().getComponent().getClassName());
    }

    @Test
    public void roomLinkStartsTheAppAndOpensTheRoom() {
        open("flywaycontrol://open/app/liveroom?id=102");
        // The room screen is the first start read, before the app's own start.
        LiveRoomDetailActivity room = h.next(LiveRoomDetailActivity.class);
        assertAppStarted();
        RecyclerView devices = h.view(room, R.id.rv);
        // The room's device list fills from the server with one device.
        waitUntil("the room", () -> devices.getAdapter().getItemCount() == 1);
        AppHarness.text(room, "沙漠拉力场");

        // the same links in the app (a banner's): the gift-code panel over the screen, a web page
        JumpProtocolHelper.INSTANCE.handleJumpUrl(room, "flywaycontrol://open/app/showgroupcode");
        // This link opens a panel inside the room's window rather than a new activity, so the test
        // looks for its text there.
        waitUntil("the gift-code panel", () -> !AppHarness.withText(room.getWindow().getDecorView(), "礼包兑换").isEmpty());
        // A web address opens WebViewActivity with the address in the "webUrl" extra.
        JumpProtocolHelper.INSTANCE.handleJumpUrl(room, "https://kf.service.example/page");
        Intent web = h.nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://kf.service.example/page", web.getStringExtra("webUrl"));
    }

    @Test
    public void controlLinkOpensTheControlScreenAndUnknownLinksNothing() {
        open("flywaycontrol://open/app/device/control?deviceId=d1&liveId=101");
        assertEquals(ControlActivity.class.getName(), h.nextStarted().getComponent().getClassName());
        assertAppStarted();

        open("flywaycontrol://app/liveroom?id=101"); // no /app/ in its path
        // An unknown link still starts the app.
        assertAppStarted();
        // After the app's start nothing else is started.
        assertNull(h.nextStarted());
    }
}
