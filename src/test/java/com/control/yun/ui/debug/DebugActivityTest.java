/*
 * Opens the debug screen through the profile's phone row in a debuggable app. It checks that empty
 * ids are refused with a toast and start nothing, and that a typed room or device id starts the
 * matching screen. The flag is set before the app reaches main and reset in tearDown.
 */
package com.control.yun.ui.debug;

import static com.control.yun.testing.AppHarness.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import com.control.yun.R;
import com.control.yun.testing.AppHarness;
import com.control.yun.ui.control.ControlActivity;
import com.control.yun.ui.live.LiveRoomDetailActivity;
import com.control.yun.ui.main.MainActivity;
import com.control.yun.ui.main.fragment.MineFragment;
import com.control.yun.ui.member.UserInfoActivity;
import com.sellavan.baseblock.util.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J21: the debug screen opens a room or a device by the id typed in. */
@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {
    private AppHarness h;

    @Before
    public void setUp() throws Exception {
        h = AppHarness.start();
    }

    @After
    public void tearDown() {
        h.close();
        // Resets the static debuggable flag this test turned on, so it does not carry into later
        // tests.
        App.setDebuggable(false);
    }

    @Test
    public void roomAndDeviceOpenedByIdAndEmptyIdsRefused() {
        // a debug build: App.init gets debuggable = true, and the profile's phone row opens this screen
        App.setDebuggable(true);
        MainActivity main = h.startToMain();
        click(main.findViewById(R.id.view_drive_license));
        click(AppHarness.fragment(main, MineFragment.class).requireView().findViewById(R.id.view_bg_userinfo));
        UserInfoActivity profile = h.next(UserInfoActivity.class);
        // The phone row opens DebugActivity here because debuggable was set to true.
        click(h.view(profile, R.id.item_phone));
        DebugActivity debug = h.next(DebugActivity.class);

        click(h.view(debug, R.id.btn_go_live));
        assertEquals("请输入LiveId", ShadowToast.getTextOfLatestToast());
        click(h.view(debug, R.id.btn_start));
        assertEquals("请输入DeviceId", ShadowToast.getTextOfLatestToast());
        // Neither empty-id tap started any activity.
        assertNull(h.nextStarted());

        h.<EditText>view(debug, R.id.et_live_id).setText("101");
        click(h.view(debug, R.id.btn_go_live));
        // The typed room id is passed as the roomId extra, as the text "101".
        Intent room = h.nextStarted();
        assertEquals(LiveRoomDetailActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("101", room.getStringExtra("roomId"));

        h.<EditText>view(debug, R.id.et_device_id).setText("d1");
        click(h.view(debug, R.id.btn_start));
        // A typed device id starts ControlActivity.
        assertEquals(ControlActivity.class.getName(), h.nextStarted().getComponent().getClassName());
    }
}
