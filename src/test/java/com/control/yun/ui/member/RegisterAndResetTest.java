/*
 * Walks the e-mail registration and password reset screens reached from the login screen, with the
 * app pointed in setUp at a second API server whose login type shows the e-mail form. Each test
 * types into fields, taps buttons and waits for toasts, countdown text or dialogs. It then reads
 * the server's recorded requests and its account list to confirm what was sent and stored. The
 * private account helper finds a server account by its e-mail so the tests can check the saved
 * password.
 */
package com.control.yun.ui.member;

import static com.control.yun.testing.AppHarness.click;
import static com.control.yun.testing.AppHarness.waitUntil;
import static com.control.yun.ui.member.AccountFlow.type;
import static com.control.yun.ui.member.AccountFlow.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.helper.MMKVHelper;

import com.control.yun.R;
import com.control.yun.testing.AppHarness;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.ApiServer;

/** J10 and J11: register and reset the password by e-mail code, from the login screen the start shows (e-mail login type). */
@RunWith(RobolectricTestRunner.class)
public class RegisterAndResetTest {
    /**
     * Started first; emailLoginServer then points the app's base URL at the second server before
     * any test launches the app.
     */
    private AppHarness h;
    /**
     * The e-mail login server that these requests go to; it is stopped in tearDown, apart from the
     * harness.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        h = AppHarness.start();
        server = AccountFlow.emailLoginServer();
    }

    @After
    public void tearDown() {
        h.close();
        server.stop();
    }

    /** A code is e-mailed with its countdown; a wrong code is refused; the right one registers the account and the dialog leads back to login. */
    @Test
    public void registerByEmailCode() {
        click(AccountFlow.openLogin(h).findViewById(R.id.btn_register));
        RegisterActivity register = h.next(RegisterActivity.class);
        type(register, R.id.et_mail, "new@example.com");
        click(register.findViewById(R.id.btn_send_code));
        TextView sendCode = register.findViewById(R.id.btn_send_code);
        // The label must read 60S or 59S, which allows one tick to pass before the check; the
        // button stays disabled while it counts.
        waitUntil("countdown", () -> sendCode.getText().toString().matches("(60|59)S"));
        assertFalse(sendCode.isEnabled());
        // Scene 1 is the value the registration code request carries; the reset test expects 4 on
        // the same path.
        assertEquals("1", server.lastRequest("member/auth/send-email-code").param("scene"));

        String code = server.state.lastCode("new@example.com");
        // Picks a code that differs from the real one: if the server's code is 000000 the wrong
        // one is 111111, otherwise 000000, so this first attempt is refused by the server.
        type(register, R.id.et_mail_code, code.equals("000000") ? "111111" : "000000");
        type(register, R.id.et_password, "sec12");
        type(register, R.id.et_password_again, "sec12");
        ((CheckBox) register.findViewById(R.id.cb_protocol)).setChecked(true);
        click(register.findViewById(R.id.btn_register));
        waitForToast("验证码错误或已失效");

        // Only the code field is typed again; the passwords and the checked protocol box from the
        // refused attempt stay as set.
        type(register, R.id.et_mail_code, code);
        click(register.findViewById(R.id.btn_register));
        // A success dialog, not a toast, marks the registration; it is polled through ShadowDialog
        // until an AlertDialog is the latest one.
        waitUntil("success dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // The server account created for the address holds the password typed above, and the app
        // stores the address as the last login e-mail.
        assertEquals("sec12", account("new@example.com").get("password").getAsString());
        assertEquals("new@example.com", MMKVHelper.INSTANCE.getLastLoginEmail());
        // The dialog's positive button must finish the register screen to return to login.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil("back to login", register::isFinishing);
    }

    /** The password rules: 4 to 16 characters, typed the same twice, and the protocol agreed; nothing is sent before. */
    @Test
    public void registerRefusesShortOrMismatchedPasswords() {
        click(AccountFlow.openLogin(h).findViewById(R.id.btn_register));
        RegisterActivity register = h.next(RegisterActivity.class);
        type(register, R.id.et_mail, "new@example.com");
        // Each tap below meets one more rule in order: the code, the password length, matching
        // passwords, then the protocol box.
        click(register.findViewById(R.id.btn_register));
        waitForToast("请输入验证码");
        type(register, R.id.et_mail_code, "123456");
        // Three characters is one below the 4 to 16 range, so the length toast comes before any
        // match check.
        type(register, R.id.et_password, "abc");
        click(register.findViewById(R.id.btn_register));
        waitForToast("请输入密码(4-16个字符)");
        type(register, R.id.et_password, "abcd");
        type(register, R.id.et_password_again, "abce");
        click(register.findViewById(R.id.btn_register));
        waitForToast("两次输入的密码不一致");
        type(register, R.id.et_password_again, "abcd");
        click(register.findViewById(R.id.btn_register));
        // With the protocol box left unchecked, its own label is shown as the toast.
        waitForToast(((CheckBox) register.findViewById(R.id.cb_protocol)).getText().toString());
        // None of these refusals sent a register request to the server.
        assertNull(server.lastRequest("member/auth/email-register"));
    }

    /** From the e-mail login form: the address is handed on, a short password is refused, the reset code (scene 4) sets the new password. */
    @Test
    public void resetPasswordByEmailCode() {
        LoginActivity login = AccountFlow.openLogin(h);
        type(login, R.id.et_mail, "demo@example.com");
        // The address typed on the login form is carried to the reset screen, as the assertion on
        // its e-mail field shows.
        click(login.findViewById(R.id.tv_forget_password));
        ResetPasswordActivity reset = h.next(ResetPasswordActivity.class);
        assertEquals("demo@example.com", ((TextView) reset.findViewById(R.id.et_mail)).getText().toString());
        click(reset.findViewById(R.id.btn_send_code));
        TextView sendCode = reset.findViewById(R.id.btn_send_code);
        waitUntil("countdown", () -> sendCode.getText().toString().matches("(60|59)S"));
        // Scene 4 marks a reset code, unlike the 1 sent on registration.
        assertEquals("4", server.lastRequest("member/auth/send-email-code").param("scene"));

        type(reset, R.id.et_mail_code, server.state.lastCode("demo@example.com"));
        // A three-character password is refused locally even with a valid code, and no reset
        // request is sent.
        type(reset, R.id.et_password, "new");
        type(reset, R.id.et_password_again, "new");
        click(reset.findViewById(R.id.btn_submit));
        waitForToast("请输入密码(4-16个字符)");
        assertNull(server.lastRequest("member/auth/email-reset"));

        type(reset, R.id.et_password, "newpass1");
        type(reset, R.id.et_password_again, "newpass1");
        click(reset.findViewById(R.id.btn_submit));
        waitUntil("success dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // The new password is stored on the server's account for that address.
        assertEquals("newpass1", account("demo@example.com").get("password").getAsString());
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil("back to login", reset::isFinishing);
    }

    /**
     * Scans the server's account list for the matching e-mail and fails the test with an
     * AssertionError if none matches.
     */
    private com.google.gson.JsonObject account(String email) {
        for (com.google.gson.JsonElement e : server.state.accounts) {
            // toString on a JSON string element keeps its quotes, so the e-mail is wrapped in
            // quotes before comparing.
            if (e.getAsJsonObject().get("email").toString().equals("\"" + email + "\"")) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no account " + email);
    }
}
