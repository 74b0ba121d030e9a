/*
 * Drives ControlActivity end to end under Robolectric, against the harness's server and a
 * DeviceStandIn that joins the harness broker. The tests check both what the device receives and
 * what the server records. Each test reaches the screen either through the home, room and notice
 * path or directly with open, then waits with connected for the status text before touching any
 * tool. Touches go through touch, which idles after each event, and lastDrive reads the drive
 * commands the device has collected so far, by count. The harness and device are built fresh for
 * each test and closed after it, device first.
 */
package com.control.yun.ui.control;

import static com.control.yun.testing.AppHarness.click;
import static com.control.yun.testing.AppHarness.idle;
import static com.control.yun.testing.AppHarness.text;
import static com.control.yun.testing.AppHarness.waitUntil;
import static com.control.yun.testing.AppHarness.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.control.yun.R;
import com.control.yun.testing.AppHarness;
import com.control.yun.ui.control.adapter.ControlHistoryAdapter;
import com.control.yun.ui.live.LiveRoomDetailActivity;
import com.control.yun.ui.main.MainActivity;
import com.google.android.material.slider.Slider;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.webrtc.SurfaceViewRenderer;

import java.util.List;

import app.helper.MMKVHelper;
import stubs.server.device.DeviceStandIn;
import ui.input.InputAlertView;

/** J16: driving a device from a room: connection through mosquitto, video, drive commands, cooldowns, exit. */
@RunWith(RobolectricTestRunner.class)
public class ControlActivityTest {
    /**
     * Built with a broker for each test; its server state is handed to the device, so drives the
     * device starts show up in h.server.state.drives.
     */
    private AppHarness h;
    /**
     * Collects what the app sends over the broker; the tests read it through signals and
     * commands(name).
     */
    private DeviceStandIn device;

    @Before
    public void setUp() throws Exception {
        // startWithBroker rather than start, since the device needs the broker's uri to join.
        h = AppHarness.startWithBroker();
        device = new DeviceStandIn(h.broker.uri(), h.server.state);
    }

    @After
    public void tearDown() throws Exception {
        // The device is closed before the harness that owns the broker and server state it was
        // built on.
        device.close();
        h.close();
    }

    /** The control screen as the driving notice starts it, for the seed account. */
    private ControlActivity open(String deviceId, boolean needPassword) {
        // Logs in with a token only when no login info is stored, so a second open in the same
        // test reuses the session, as aDeviceWithAPasswordAsksForIt does.
        if (MMKVHelper.INSTANCE.getLoginInfo() == null) {
            h.loginWithToken();
        }
        // When needPassword is true the screen asks for the device password before it connects, as
        // aDeviceWithAPasswordAsksForIt shows.
        ControlActivity.start(h.app, deviceId, null, null, needPassword);
        return h.next(ControlActivity.class);
    }

    private ControlActivity connected(ControlActivity control) {
        TextView status = h.view(control, R.id.tvDeviceStatus);
        // Returns only once the status text reads 已连接, so callers can send commands right away.
        waitUntil("the connection", () -> status.getText().toString().equals("已连接"));
        return control;
    }

    private static void touch(View view, int action) {
        touch(view, action, 0, 0);
    }

    private static void touch(View view, int action, float x, float y) {
        // Builds an event with down and event times of 0 and no meta state; idle then runs queued
        // work, so the view's reaction has happened before the caller checks it.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        idle();
    }

    /** The last drive command the device received, as throttle,steer. */
    private String lastDrive(int count) {
        // Waits for exactly count commands, not at least count, so an extra command makes it time
        // out; it formats the last of them, e.g. throttle 1 and steer 0 give "1,0".
        waitUntil(count + " drive commands", () -> device.commands("drive").size() == count);
        JsonObject drive = device.commands("drive").get(count - 1);
        return drive.get("throttle").getAsInt() + "," + drive.get("steer").getAsInt();
    }

    @Test
    public void driveFromARoomThenItsRecordInTheHistory() {
        MainActivity main = h.startToMain();
        RecyclerView hot = h.view(main, R.id.rv_hot);
        // Three hot rooms come from the server; the first is the room whose two devices are listed
        // next.
        waitUntil("the hot rooms", () -> hot.getChildCount() == 3);
        click(hot.getChildAt(0));
        LiveRoomDetailActivity room = h.next(LiveRoomDetailActivity.class);
        RecyclerView devices = h.view(room, R.id.rv);
        waitUntil("the devices", () -> devices.getChildCount() == 2);
        click(devices.getChildAt(0));
        // Tapping the first device brings up the driving notice as the latest dialog; its rate
        // must load before the go button is used.
        Dialog notice = ShadowDialog.getLatestDialog();
        TextView rate = notice.findViewById(R.id.tv_rate);
        waitUntil("the device's rate", () -> rate.getText().toString().equals("1分钟1.50电量"));
        click(notice.findViewById(R.id.btn_go_control));
        // Blocks here until the status reads 已连接.
        ControlActivity control = connected(h.next(ControlActivity.class));

        // connected through the broker: the device's offer answered, the server told, the video shown
        waitUntil("the answer", () -> device.signals.stream().anyMatch(s -> s.get("type").getAsString().equals("answer")));
        // The first answer's sdp must carry a video line and be receive-only: the app shows the
        // device's stream and sends none back.
        String answer = device.signals.stream().filter(s -> s.get("type").getAsString().equals("answer")).findFirst().get().get("sdp").getAsString();
        assertTrue(answer, answer.contains("m=video") && answer.contains("a=recvonly"));
        // The newest entry in the server's drives is the one this connection created; the connect
        // reply must echo its id as channelId.
        String channel = h.server.state.drives.get(h.server.state.drives.size() - 1).getAsJsonObject().get("id").getAsString();
        waitUntil("the connect reply", () -> h.server.lastRequest("rc/rtcConnect/connectReply") != null);
        assertEquals(channel, h.server.lastRequest("rc/rtcConnect/connectReply").param("channelId"));
        // Once video is up, the remote frame holds a WebRTC SurfaceViewRenderer and the loading
        // view is hidden.
        assertTrue(((ViewGroup) h.view(control, R.id.remoteFrame)).getChildAt(0) instanceof SurfaceViewRenderer);
        assertFalse(h.view(control, R.id.viewLoading).isShown());
        text(control, "越野车 1 号");
        text(control, "电量：90%");

        // forward while the button is held, stop on release, one shot
        View forward = h.view(control, R.id.ivDrive);
        // Pressing sends throttle 1 with no steer, and the button stays pressed while held;
        // releasing sends 0,0 as the second command.
        touch(forward, MotionEvent.ACTION_DOWN);
        assertEquals("1,0", lastDrive(1));
        assertTrue(forward.isPressed());
        touch(forward, MotionEvent.ACTION_UP);
        assertEquals("0,0", lastDrive(2));
        // One tap of the shot tool sends one shot command that names device d1.
        click(h.view(control, R.id.ivShot));
        waitUntil("the shot", () -> device.commands("shot").size() == 1);
        assertEquals("d1", device.commands("shot").get(0).get("deviceId").getAsString());

        // exit, confirmed: the drive ends (one started minute at 1.50) and its detail shows
        click(h.view(control, R.id.ivShowExitConfirm));
        text(control, "确定要结束本次操控吗？");
        // Confirming the exit reports the connection with actionType 2 and shows the drive's
        // detail on the same screen.
        click(h.view(control, R.id.btnExit));
        waitUntil("the drive's detail", () -> !withText(control.getWindow().getDecorView(), "消耗电量：1.50").isEmpty());
        text(control, "房间：山地越野场");
        text(control, "设备：越野车 1 号");
        text(control, "用户：演示用户");
        assertEquals("2", h.server.lastRequest("rc/device/conn/report").param("actionType"));
        // Back from the detail finishes the control screen.
        control.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(control.isFinishing());

        // Mine -> 操控记录: the drive is this month's record
        AppHarness.clickMineMenuRow(main, 0);
        ControlHistoryActivity history = h.next(ControlHistoryActivity.class);
        RecyclerView rows = h.view(history, R.id.rv);
        // Waits both for one record in the adapter and for at least one bound row before reading
        // texts.
        waitUntil("the drive's row", () -> ((ControlHistoryAdapter) rows.getAdapter()).getData().size() == 1 && rows.getChildCount() > 0);
        text(history, "山地越野场");
        text(history, "消耗电量：1.50");
        // The month total is 1, for the single started minute.
        assertEquals("1", ((TextView) h.view(history, R.id.tv_total)).getText().toString());
    }

    @Test
    public void reverseSwitchesAreStoredAndTurnTheCommands() {
        // Passing false skips the password prompt.
        ControlActivity control = connected(open("d1", false));
        // The settings panel holds both reverse switches; each click flips one, and the new value
        // is stored through MMKVHelper.
        click(h.view(control, R.id.ivSetting));
        SwitchCompat speed = h.view(control, R.id.switchReverseSpeed);
        SwitchCompat steering = h.view(control, R.id.switchReverseSteering);
        assertTrue(speed.isShown());
        click(speed);
        click(steering);
        assertTrue(MMKVHelper.INSTANCE.getReverseSpeed());
        assertTrue(MMKVHelper.INSTANCE.getReverseSteering());

        // going forward, left stays left; the forward button now reverses, and reversing swaps the steering
        touch(h.view(control, R.id.ivLeft), MotionEvent.ACTION_DOWN);
        assertEquals("0,-1", lastDrive(1));
        // With left still held, the forward button now sends throttle -1, and the steer flips to
        // 1; releasing it returns to 0,-1, because left was never released.
        touch(h.view(control, R.id.ivDrive), MotionEvent.ACTION_DOWN);
        assertEquals("-1,1", lastDrive(2));
        touch(h.view(control, R.id.ivDrive), MotionEvent.ACTION_UP);
        assertEquals("0,-1", lastDrive(3));
    }

    @Test
    public void theCruiseSliderSetsTheSpeed() {
        ControlActivity control = connected(open("d1", false));
        click(h.view(control, R.id.ivCruise));
        Slider slider = h.view(control, R.id.slideCruise);
        assertTrue(slider.isShown());
        // Touching one pixel inside the slider's right end sets it to its top value; the drive
        // command then carries cruise 100 with throttle left at 0.
        touch(slider, MotionEvent.ACTION_DOWN, slider.getWidth() - 1, slider.getHeight() / 2f);
        touch(slider, MotionEvent.ACTION_UP, slider.getWidth() - 1, slider.getHeight() / 2f);
        waitUntil("a cruise command", () -> !device.commands("drive").isEmpty());
        // Reads the last drive command received.
        JsonObject drive = device.commands("drive").get(device.commands("drive").size() - 1);
        assertEquals(100, drive.get("cruise").getAsInt());
        assertEquals(0, drive.get("throttle").getAsInt());
    }

    @Test
    public void cooldownsRefuseARepeatUntilTheyRunOut() {
        ControlActivity control = connected(open("d1", false));
        // Waits for the device's name so its details have loaded before the shot tool is used.
        waitUntil("the device", () -> !withText(control.getWindow().getDecorView(), "越野车 1 号").isEmpty());
        View shot = h.view(control, R.id.ivShot);
        TextView countdown = h.view(control, R.id.tvShotCooldown);
        // Two quick taps: the first fires, and the second falls inside the 3000 ms cooldown and is
        // refused, so only one shot reaches the device.
        click(shot);
        click(shot);
        // the water gun fires every 3000 ms: the countdown shows the seconds left
        waitUntil("the countdown", () -> countdown.getText().toString().equals("3"));
        assertTrue(countdown.isShown());
        // The switch tool has a cooldown too: of two taps, only one switch command is sent.
        click(h.view(control, R.id.ivSwitch));
        click(h.view(control, R.id.ivSwitch));
        // Once the countdown view hides, the cooldown is over, and a further tap on shot sends a
        // second shot.
        waitUntil("the countdown's end", () -> !countdown.isShown());
        assertEquals(1, device.commands("shot").size());
        assertEquals(1, device.commands("switch").size());
        click(shot);
        waitUntil("a second shot", () -> device.commands("shot").size() == 2);
    }

    @Test
    public void aDeviceWithAPasswordAsksForIt() {
        // For d2 with needPassword, the wrong password 1234 finishes the screen with a toast.
        ControlActivity wrong = open("d2", true);
        enterPassword(wrong, "1234");
        waitUntil("the refusal", wrong::isFinishing);
        assertEquals("设备密码错误", ShadowToast.getTextOfLatestToast());

        // A fresh open with the right password connects, and the password is sent in the
        // buildRTCConnect request.
        ControlActivity control = open("d2", true);
        enterPassword(control, "8888");
        connected(control);
        assertEquals("8888", h.server.lastRequest("rc/rtcConnect/buildRTCConnect").param("password"));
        // no shot plugin on this device: no shot tool
        waitUntil("the device", () -> !withText(control.getWindow().getDecorView(), "越野车 2 号").isEmpty());
        assertFalse(h.view(control, R.id.ivShot).isShown());
    }

    private void enterPassword(ControlActivity control, String password) {
        ViewGroup content = control.findViewById(android.R.id.content);
        // The prompt is an InputAlertView added as the last child of the content view, above the
        // screen's own layout, so the test waits for it to appear there.
        waitUntil("the password prompt", () -> content.getChildAt(content.getChildCount() - 1) instanceof InputAlertView);
        View prompt = content.getChildAt(content.getChildCount() - 1);
        ((EditText) prompt.findViewById(R.id.etSomething)).setText(password);
        // The positive button submits the typed password.
        click(prompt.findViewById(R.id.btnPositive));
    }

    @Test
    public void anAgoraDeviceShowsTheBroadcastersVideo() {
        // d4 joins with a signal of streamType 1 rather than through an offer and answer exchange.
        ControlActivity control = connected(open("d4", false));
        waitUntil("the join", () -> !device.signals.isEmpty());
        // Its video is a plain SurfaceView, not WebRTC's renderer, and no answer is ever sent.
        View video = ((ViewGroup) h.view(control, R.id.remoteFrame)).getChildAt(0);
        assertTrue(video instanceof SurfaceView && !(video instanceof SurfaceViewRenderer));
        assertEquals(1, device.signals.get(0).get("streamType").getAsInt());
        assertFalse(device.signals.stream().anyMatch(s -> s.get("type").getAsString().equals("answer")));
    }

    @Test
    public void aFaultReportNeedsItsType() {
        ControlActivity control = connected(open("d1", false));
        click(h.view(control, R.id.ivFeedback));
        // Saving with no fault type chosen only toasts; no report request reaches the server.
        click(h.view(control, R.id.btnSaveFeedback));
        assertEquals("请选择故障类型", ShadowToast.getTextOfLatestToast());
        assertNull(h.server.lastRequest("rc/device/fault/report"));

        // Picking 无法操控 from the bottom sheet sends faultType 2 with the typed description, and on
        // success the feedback form hides.
        click(h.view(control, R.id.tvFaultType));
        Dialog sheet = ShadowDialog.getLatestDialog();
        List<TextView> rows = withText(sheet.getWindow().getDecorView(), "无法操控");
        click(rows.get(0));
        ((EditText) h.view(control, R.id.etFeedback)).setText("方向失灵");
        click(h.view(control, R.id.btnSaveFeedback));
        waitUntil("the report", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", h.server.lastRequest("rc/device/fault/report").param("faultType"));
        assertEquals("方向失灵", h.server.lastRequest("rc/device/fault/report").param("faultDesc"));
        assertFalse(h.view(control, R.id.llFeedback).isShown());
    }
}
