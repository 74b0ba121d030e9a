/*
 * Robolectric tests of the home page's customer service button. Each test starts a full app
 * harness, signs in to the main activity, taps the button and checks what follows. The SMS login
 * type leads to the chat app, and the e-mail login type leads to a sheet that copies the address
 * or opens a mail chooser.
 */
package app.helper;

import static com.control.yun.testing.AppHarness.click;
import static com.control.yun.testing.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.control.yun.R;
import com.control.yun.testing.AppHarness;
import com.control.yun.ui.main.MainActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import stubs.server.ApiState;

/** J19: customer service from the home page: WeChat chat, or the e-mail sheet. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceHelperTest {
    /**
     * Started fresh for each test and closed after it, so server state and activities don't carry
     * over.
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

    /** The dialog on top once it shows this text. */
    private static Dialog sheetWith(String text) {
        // Dialogs show asynchronously, so this polls until the newest dialog is both showing and
        // contains the text.
        waitUntil(text, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !AppHarness.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).isEmpty());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void smsLoginTypeAsksForWeChatWhichIsNotInstalled() {
        MainActivity main = h.startToMain();
        click(main.findViewById(R.id.iv_customer_service));
        // The chat app isn't installed under Robolectric, so the only visible result is the update
        // toast.
        waitUntil("the answer", () -> "请先更新最新版本微信".equals(ShadowToast.getTextOfLatestToast()));
        // The button looks up its chat settings through the dictionary endpoint, keyed by this
        // dict type.
        assertEquals("app_weixin_kefu", h.server.lastRequest("rc/dict/get").param("dictType"));
        // Nothing is started when the chat app is missing.
        assertNull(h.nextStarted());
    }

    @Test
    public void otherLoginTypesGetTheMailSheetToCopyOrMail() throws Exception {
        // the stand-in's login type (seed: 0 = SMS) set to 1 = e-mail and password
        Field seed = ApiState.class.getDeclaredField("seed");
        seed.setAccessible(true);
        ((JsonObject) seed.get(h.server.state)).addProperty("loginType", 1);
        MainActivity main = h.startToMain();
        click(main.findViewById(R.id.iv_customer_service));
        Dialog sheet = sheetWith("您可以通过Email:support@example.com进行反馈");
        // "复制Email" copies the address to the clipboard and toasts a confirmation.
        click(AppHarness.withText(sheet.getWindow().getDecorView(), "复制Email").get(0));
        ClipboardManager clipboard = (ClipboardManager) h.app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("support@example.com", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        click(main.findViewById(R.id.iv_customer_service));
        // The first sheet stays the latest dialog until the new one appears, so this waits for a
        // different dialog instance.
        waitUntil("the sheet again", () -> ShadowDialog.getLatestDialog() != sheet);
        click(AppHarness.withText(sheetWith("通过Email反馈").getWindow().getDecorView(), "通过Email反馈").get(0));
        // The mail button launches a chooser whose wrapped intent carries the mailto address.
        Intent chooser = h.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:support@example.com", mail.getDataString());
    }
}
