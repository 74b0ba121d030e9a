/*
 * Tests the gift-code dialog opened from the home page. setUp reaches MainActivity, clicks the
 * join-group button, finds the GiftCodeExchangeAlertView the click adds to the content view, and
 * waits until home-page data fills its group hint. exchange types a code and presses confirm; for
 * a non-empty code it waits for the result dialog and returns its message. balance reads the first
 * account in the fake server's state, so each test can check whether the exchange changed the
 * balance.
 */
package com.control.yun.view.business;

import static com.control.yun.testing.AppHarness.click;
import static com.control.yun.testing.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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

/** J3: the gift-code dialog from the home page's button: an empty code, a valid one, a wrong one. */
@RunWith(RobolectricTestRunner.class)
public class GiftCodeExchangeAlertViewTest {
    private AppHarness h;
    /**
     * Found by scanning the content view after the click; it is left null if the click adds no
     * such view.
     */
    private GiftCodeExchangeAlertView alert;

    @Before
    public void setUp() throws Exception {
        h = AppHarness.start();
        MainActivity main = h.startToMain();
        click(main.findViewById(R.id.iv_join_chat_group));
        ViewGroup content = main.findViewById(android.R.id.content);
        // Every child is checked and the last matching one is kept.
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof GiftCodeExchangeAlertView) {
                alert = (GiftCodeExchangeAlertView) content.getChildAt(i);
            }
        }
        // its group hint comes from the home page data
        waitUntil("the group hint", () -> "扫码加入车友群".contentEquals(((TextView) alert.findViewById(R.id.tvQrcodeHint)).getText()));
    }

    @After
    public void tearDown() {
        h.close();
    }

    private String exchange(String code) {
        ((EditText) alert.findViewById(R.id.etGiftCode)).setText(code);
        click(alert.findViewById(R.id.ivConfirm));
        // An empty code brings up no dialog, so the helper returns null at once instead of waiting
        // for one that never appears.
        if (code.isEmpty()) {
            return null;
        }
        // Waits until a dialog both exists and is showing, since the exchange request and its
        // answer arrive asynchronously.
        waitUntil("the exchange", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The result is read from the standard message view of the dialog.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private String balance() {
        // Reads the fake server's stored state rather than the app's UI, so the balance reflects
        // what the server actually applied.
        JsonObject user = h.server.state.accounts.get(0).getAsJsonObject();
        return user.get("balance").getAsString();
    }

    @Test
    public void emptyCodeIsRefusedWithoutARequest() {
        assertNull(exchange(""));
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());
        assertNull(h.server.lastRequest("rc/gift/exchange"));
    }

    @Test
    public void validCodeIsExchanged() {
        assertEquals("兑换成功", exchange("GIFT10"));
        assertEquals("GIFT10", h.server.lastRequest("rc/gift/exchange").param("giftCode"));
        // The starting balance of 100.00 (kept by a wrong code) plus this code's 10 gives 110.00.
        assertEquals("110.00", balance());
        // confirming closes the gift-code view
        click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        assertTrue(alert.getParent() == null);
    }

    @Test
    public void wrongCodeShowsTheServersMessage() {
        assertEquals("兑换码无效", exchange("NOPE"));
        assertEquals("100.00", balance());
        // After a refused code the view stays attached so the user can try again.
        assertTrue(alert.getParent() != null);
    }
}
