/*
 * Checks a room's device list and the driving notice that a device tap brings up, for a
 * controllable device, an offline one and an account short of balance. openRoom goes from home's
 * hot list into a room and waits for the device rows, and text reads a view inside the notice. The
 * notice gets the device's detail and the account's balance from the harness server before showing
 * them.
 */
package com.control.yun.ui.live;

import static com.control.yun.testing.AppHarness.click;
import static com.control.yun.testing.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.control.yun.R;
import com.control.yun.testing.AppHarness;
import com.control.yun.ui.control.ControlActivity;
import com.control.yun.ui.main.MainActivity;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.zenvinex.ZenviNexDialog;

/** J5: a room's detail with its devices, the driving notice, and the way to the control screen. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomDetailActivityTest {
    private AppHarness h;

    @Before
    public void setUp() throws Exception {
        h = AppHarness.start();
    }

    @After
    public void tearDown() {
        h.close();
    }

    /** Home's hot room number i opened, its device list loaded. */
    private LiveRoomDetailActivity openRoom(MainActivity main, int i, int devices) {
        RecyclerView hot = h.view(main, R.id.rv_hot);
        // Waits for all three hot rooms before tapping child i.
        waitUntil("the hot rooms", () -> hot.getAdapter().getItemCount() == 3);
        click(hot.getChildAt(i));
        LiveRoomDetailActivity room = h.next(LiveRoomDetailActivity.class);
        RecyclerView list = h.view(room, R.id.rv);
        // Waits for both the adapter count and the bound children to equal devices, so getChildAt
        // finds the rows.
        waitUntil("the devices", () -> list.getAdapter().getItemCount() == devices && list.getChildCount() == devices);
        return room;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void controllableDeviceShowsBalanceAndRateThenOpensControl() {
        LiveRoomDetailActivity room = openRoom(h.startToMain(), 0, 2);
        AppHarness.text(room, "山地越野场");
        RecyclerView list = h.view(room, R.id.rv);
        click(list.getChildAt(0));

        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof ZenviNexDialog && notice.isShowing());
        // room fee 1.00 + the device's water-gun plugin 0.50, per minute
        waitUntil("the device's rate", () -> text(notice, R.id.tv_rate).equals("1分钟1.50电量"));
        waitUntil("the balance", () -> text(notice, R.id.tv_balance).equals("账户剩余（电量）：100.00"));
        assertEquals("演示用户", text(notice, R.id.tv_user_name));
        assertEquals("请遵守赛道规则，碰撞将扣除电量。", text(notice, R.id.tv_notice));
        // The detail request names the tapped device, d1.
        assertEquals("d1", h.server.lastRequest("rc/device/detail").param("id"));

        // The go button closes the notice and starts ControlActivity.
        click(notice.findViewById(R.id.btn_go_control));
        assertFalse(notice.isShowing());
        Intent control = h.nextStarted();
        assertEquals(ControlActivity.class.getName(), control.getComponent().getClassName());
    }

    @Test
    public void offlineDeviceIsRefusedAndALowBalanceIsTold() {
        MainActivity main = h.startToMain();
        LiveRoomDetailActivity desert = openRoom(main, 1, 1);
        // The second room's only device is offline: tapping it toasts, brings up no notice and
        // fetches no detail.
        click(((RecyclerView) h.view(desert, R.id.rv)).getChildAt(0));
        assertEquals("当前设备不可控制，请选择其他设备", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ZenviNexDialog);
        assertNull(h.server.lastRequest("rc/device/detail"));

        // Every account's balance is set to 0.50 in the server state, below the room fee of 1.00,
        // before the first room is reopened.
        for (JsonElement account : h.server.state.accounts) {
            account.getAsJsonObject().addProperty("balance", "0.50");
        }
        LiveRoomDetailActivity room = openRoom(main, 0, 2);
        click(((RecyclerView) h.view(room, R.id.rv)).getChildAt(0));
        Dialog notice = ShadowDialog.getLatestDialog();
        // the room's fee is 1.00 a minute
        waitUntil("the shortage note", () -> text(notice, R.id.tv_balance).equals("账户剩余（电量）：0.50（剩余电量不足）"));
    }
}
