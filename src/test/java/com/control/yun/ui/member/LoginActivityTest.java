package com.control.yun.ui.member;

import static com.control.yun.testing.AppHarness.click;
import static com.control.yun.testing.AppHarness.waitUntil;
import static com.control.yun.ui.member.AccountFlow.type;
import static com.control.yun.ui.member.AccountFlow.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.helper.MMKVHelper;

import com.control.yun.R;
import com.control.yun.testing.AppHarness;
import com.control.yun.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ApiServer;
import ui.alertview.AlertView;

/** J9: login from the app's start, by SMS code, by e-mail and password, and the forced-login prompt. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private AppHarness h;
    private ApiServer mailServer;

    @Before
    public void setUp() throws Exception {
        h = AppHarness.start();
    }

    @After
    public void tearDown() {
        h.close();
        if (mailServer != null) {
            mailServer.stop();
        }
    }

    /**
     * The server's login type 0 shows the SMS form; the one-key login stand-in is unavailable, so its
     * button stays hidden. A short number is refused; the code is sent with its countdown; a wrong code
     * is refused; the right one logs in, stores the token and opens the main screen the start asked for.
     */
    @Test
    public void smsLoginFromTheStart() {
        LoginActivity login = AccountFlow.openLogin(h);
        ApiServer server = h.server;
        waitUntil("login type", () -> server.lastRequest("member/auth/get-login-type") != null);
        assertEquals(View.VISIBLE, login.findViewById(R.id.group_by_sms_code).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.group_by_mail).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.btn_login_onekey).getVisibility());

        type(login, R.id.et_phone, "1380000000");
        click(login.findViewById(R.id.btn_send_code));
        waitForToast("请输入正确的手机号");
        type(login, R.id.et_phone, AppHarness.MOBILE);
        click(login.findViewById(R.id.btn_send_code));
        TextView sendCode = login.findViewById(R.id.btn_send_code);
        waitUntil("countdown", () -> sendCode.getText().toString().matches("(60|59)S"));
        assertFalse(sendCode.isEnabled());
        assertEquals("1", server.lastRequest("member/auth/send-sms-code").param("scene"));

        String code = server.state.lastCode(AppHarness.MOBILE);
        type(login, R.id.et_sms_code, code.equals("000000") ? "111111" : "000000");
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        click(login.findViewById(R.id.btn_login));
        waitForToast("验证码错误或已失效");
        assertNull(MMKVHelper.INSTANCE.getCurrentAccessToken());

        type(login, R.id.et_sms_code, code);
        click(login.findViewById(R.id.btn_login));
        h.next(MainActivity.class);
        assertTrue(login.isFinishing());
        assertTrue(server.state.tokens.containsKey(MMKVHelper.INSTANCE.getCurrentAccessToken()));
    }

    /** An empty code and an unchecked protocol box stop the SMS login before any request. */
    @Test
    public void smsLoginNeedsTheCodeAndTheProtocol() {
        LoginActivity login = AccountFlow.openLogin(h);
        type(login, R.id.et_phone, AppHarness.MOBILE);
        click(login.findViewById(R.id.btn_login));
        waitForToast("请输入验证码");
        type(login, R.id.et_sms_code, "123456");
        click(login.findViewById(R.id.btn_login));
        waitForToast(((CheckBox) login.findViewById(R.id.cb_protocol)).getText().toString());
        assertNull(h.server.lastRequest("member/auth/sms-login"));
    }

    /** Login type 1 shows the e-mail form: an empty password is refused, a wrong one is refused by the server, the right one logs in and is remembered. */
    @Test
    public void emailLoginFromTheStart() throws Exception {
        mailServer = AccountFlow.emailLoginServer();
        LoginActivity login = AccountFlow.openLogin(h);
        waitUntil("e-mail form", () -> login.findViewById(R.id.group_by_mail).getVisibility() == View.VISIBLE);
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        type(login, R.id.et_mail, "demo@example.com");
        click(login.findViewById(R.id.btn_login));
        waitForToast("请输入密码");
        type(login, R.id.et_mail_password, "wrong-password");
        click(login.findViewById(R.id.btn_login));
        waitForToast("邮箱或密码错误");
        type(login, R.id.et_mail_password, "demo1234");
        click(login.findViewById(R.id.btn_login));
        h.next(MainActivity.class);
        assertTrue(mailServer.state.tokens.containsKey(MMKVHelper.INSTANCE.getCurrentAccessToken()));
        assertEquals("demo@example.com", MMKVHelper.INSTANCE.getLastLoginEmail());
    }

    /** The forced-login prompt: its 确定 sends the logout, forgets the login and leads back to the login screen. */
    @Test
    public void forcedLoginPromptLogsOut() {
        MainActivity main = h.startToMain();
        LoginActivity.Companion.handleLoginRequired(main, true);
        View prompt = AppHarness.text(main, "当前功能需要登录后使用，您未登录或已在其他设备登录，请重新登录后再试");
        while (!(prompt instanceof AlertView)) {
            prompt = (View) prompt.getParent();
        }
        click(prompt.findViewById(R.id.btn_alert_yes));
        waitUntil("logout sent", () -> h.server.lastRequest("member/auth/logout") != null);
        assertNull(MMKVHelper.INSTANCE.getCurrentAccessToken());
        assertTrue(main.isFinishing());
        h.next(LoginActivity.class);
    }
}
