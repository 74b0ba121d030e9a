/*
 * Robolectric tests that run the app's HTTP layer against a local API server through
 * NetworkManager's services. Each test starts a harness, signs in by SMS or token where needed,
 * and checks both the parsed beans and the request the server recorded. Together they cover the
 * login token header, JSON form bodies without ignored fields, and avatar upload with progress.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;

import org.robolectric.RuntimeEnvironment;

import com.control.yun.bean.charge.ChargeConfigBean;
import com.control.yun.bean.charge.ChargeHistoryResponseData;
import com.control.yun.bean.live.LiveRoomDetailBean;
import com.control.yun.bean.member.LoginInfoBean;
import com.control.yun.bean.member.UserInfoBean;
import com.control.yun.network.BaseResponse;
import com.control.yun.network.api.UploadAvatarResponse;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.helper.MMKVHelper;
import com.control.yun.testing.AppHarness;
import gender.Gender;
import live.LiveStatus;
import pay.PayType;
import stubs.server.ApiServer;

/**
 * The app's HTTP layer against the API server stand-in: services from NetworkManager, their
 * results parsed into the app's beans, and the rules its interceptor applies.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkManagerTest {
    /**
     * Per-test harness; server is its API server, kept for reading recorded requests and state.
     */
    private AppHarness h;
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        h = AppHarness.start();
        server = h.server;
    }

    @After
    public void tearDown() {
        h.close();
    }

    @Test
    public void authControlAndCommonApisReturnTheAppsBeans() {
        // The server keeps the code it sent, so lastCode can answer the login that follows.
        NetworkManager.INSTANCE.getSettingsApi().sendSmsCode("13900000009", 1).blockingGet();
        BaseResponse<LoginInfoBean> login = NetworkManager.INSTANCE.getSettingsApi()
                .smsLogin("13900000009", server.state.lastCode("13900000009"), null, null, null).blockingGet();
        assertTrue(login.isSuccess());
        // Saving the login makes the following auth and common calls carry its token.
        MMKVHelper.INSTANCE.saveLoginInfo(login.getData());

        LiveRoomDetailBean room = NetworkManager.INSTANCE.getAuthApi().getLiveRoomDetail("101", 1).blockingGet().getData();
        assertEquals("山地越野场", room.getRoomName());
        // The room's live status arrives as a server value and parses into the enum.
        assertEquals(LiveStatus.LIVE, room.getLiveStatus());
        assertEquals(2, room.getDeviceList().size());
        assertTrue(room.getDeviceList().get(0).getCanControl());

        ChargeConfigBean config = NetworkManager.INSTANCE.getCommonApi().getChargeConfig().blockingGet().getData();
        assertEquals(PayType.WECHAT, config.getPayTypes().get(0).getPayType());
        assertEquals("30.00", config.getChargeOptions().get(1).getChargePrice());
        // Creating one order makes the history hold exactly one entry, whose status is "0".
        NetworkManager.INSTANCE.getCommonApi().createWechatOrder("30.00", "CNY", "¥").blockingGet();
        ChargeHistoryResponseData history = NetworkManager.INSTANCE.getCommonApi().orderHistory(1, null, null).blockingGet().getData();
        assertEquals(1, history.getOrderList().getTotal());
        assertEquals(PayType.WECHAT, history.getOrderList().getList().get(0).getPayType());
        assertEquals("0", history.getOrderList().getList().get(0).getStatus());
    }

    @Test
    public void tokenHeaderIsSentOnceLoggedIn() {
        // Before any login no token is sent, so the details call fails.
        BaseResponse<UserInfoBean> anonymous = NetworkManager.INSTANCE.getSettingsApi().getUserDetails().blockingGet();
        assertFalse(anonymous.isSuccess());

        String token = h.loginWithToken("13900000008");
        BaseResponse<UserInfoBean> details = NetworkManager.INSTANCE.getSettingsApi().getUserDetails().blockingGet();
        assertTrue(details.isSuccess());
        assertEquals("13900000008", details.getData().getMobile());
        assertEquals(Gender.UNKNOWN, details.getData().getSex());
        // The Authorization header carries the raw token as returned by the login.
        assertEquals(token, server.lastRequest("rc/member/details").header("Authorization"));
    }

    @Test
    public void formRequestBodyIsSentAsJsonWithoutIgnoredFields() {
        h.loginWithToken("13900000007");
        // The last three arguments end up as fields of the body; "actionType" must read back as 3.
        NetworkManager.INSTANCE.getAuthApi().reportDeviceConnection("d1", true, true, "lost", 1, 2, 3).blockingGet();

        ApiServer.Request request = server.lastRequest("rc/device/conn/report");
        assertTrue(request.contentType.startsWith("application/json"));
        JsonObject json = JsonParser.parseString(request.bodyText()).getAsJsonObject();
        assertEquals("d1", json.get("deviceId").getAsString());
        assertEquals("lost", json.get("reason").getAsString());
        assertEquals(3, json.get("actionType").getAsInt());
        // The ignore fields are left out of the JSON entirely rather than sent as null.
        assertFalse(json.has("ignore"));
        assertFalse(json.has("ignore2"));
    }

    @Test
    public void avatarUploadReportsProgressAndChangesTheUser() throws Exception {
        h.loginWithToken("13900000006");
        Application app = RuntimeEnvironment.getApplication();
        File picture = new File(app.getCacheDir(), "picked.png");
        // A 600 × 400 PNG is written to the cache dir as the picked picture.
        Bitmap bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        List<Double> progress = new ArrayList<>();
        BaseResponse<UploadAvatarResponse> response = null;
        // The upload stream mixes Double progress values with the final response; the timeout
        // keeps blockingIterable from waiting forever.
        for (Object item : NetworkManager.INSTANCE.uploadAvatar(picture).timeout(60, TimeUnit.SECONDS).blockingIterable()) {
            if (item instanceof Double) {
                progress.add((Double) item);
            } else {
                response = (BaseResponse<UploadAvatarResponse>) item;
            }
        }
        assertNotNull(response);
        assertTrue(response.isSuccess());
        assertFalse(progress.isEmpty());
        // The last progress value must be exactly 100.
        assertEquals(100.0, progress.get(progress.size() - 1), 0.0);
        // The new avatar must show up in a fresh user-details call.
        assertEquals(response.getData().getAvatar(),
                NetworkManager.INSTANCE.getSettingsApi().getUserDetails().blockingGet().getData().getAvatar());
    }
}
