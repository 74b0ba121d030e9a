/*
 * Tests the launcher activity's privacy consent and where each choice leads, with a fresh harness
 * for each test. Agreeing stores the consent, finishes the launcher and opens MainActivity, or the
 * login screen when no one is logged in. The two links in the consent text open web pages.
 * Disagreeing finishes every activity and stores nothing. A later start skips the panel and starts
 * nothing new while MainActivity exists.
 */
package com.control.yun;

import static com.control.yun.testing.AppHarness.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.control.yun.testing.AppHarness;
import com.control.yun.ui.main.MainActivity;
import com.control.yun.ui.member.LoginActivity;
import com.control.yun.ui.web.WebViewActivity;
import com.sellavan.baseblock.util.ActManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.helper.MMKVHelper;
import app.network.NetworkManager;

/** J1: the app's start, from its launcher activity: the privacy consent and where it leads. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private AppHarness h;

    @Before
    public void setUp() throws Exception {
        h = AppHarness.start();
    }

    @After
    public void tearDown() {
        h.close();
    }

    /**
     * Returns the consent text's clickable spans, in the order the text holds them.
     */
    private static ClickableSpan[] links(TextView privacy) {
        Spanned text = (Spanned) privacy.getText();
        return text.getSpans(0, text.length(), ClickableSpan.class);
    }

    @Test
    public void firstStartAskesConsentAndAgreeOpensMainWhichALaterStartReuses() {
        // Logged in by token, so agreeing leads straight to MainActivity.
        h.loginWithToken();
        FlashActivity flash = h.launch();
        assertEquals(View.VISIBLE, flash.findViewById(R.id.ll_privacy).getVisibility());
        TextView privacy = h.view(flash, R.id.tv_privacy);
        assertTrue(privacy.getText().toString().contains("《用户协议》和《隐私政策》"));

        click(flash.findViewById(R.id.btn_agree));
        // Agreeing stores the consent, which the later start below reads to skip the panel.
        assertTrue(MMKVHelper.INSTANCE.getAgreeToPrivacy());
        assertTrue(flash.isFinishing());
        h.next(MainActivity.class);

        // a later start skips the panel; MainActivity is there already, so no second one starts
        FlashActivity again = h.launch();
        // The stored consent hides the panel.
        assertEquals(View.GONE, again.findViewById(R.id.ll_privacy).getVisibility());
        assertTrue(again.isFinishing());
        // No activity is started on the second launch.
        assertNull(h.nextStarted());
    }

    @Test
    public void privacyLinksOpenTheAgreementAndPrivacyPages() {
        FlashActivity flash = h.launch();
        ClickableSpan[] links = links(h.view(flash, R.id.tv_privacy));
        // Exactly two links: the first opens the user agreement page, the second the privacy page.
        assertEquals(2, links.length);

        links[0].onClick(flash.findViewById(R.id.tv_privacy));
        Intent agreement = h.nextStarted();
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(NetworkManager.INSTANCE.getUserAgreementUrl(), agreement.getStringExtra("webUrl"));

        links[1].onClick(flash.findViewById(R.id.tv_privacy));
        assertEquals(NetworkManager.INSTANCE.getPrivacyUrl(), h.nextStarted().getStringExtra("webUrl"));
        // Opening the pages leaves the launcher open, since no choice has been made yet.
        assertFalse(flash.isFinishing());
    }

    @Test
    public void disagreeClosesAllAndStoresNoConsent() {
        FlashActivity flash = h.launch();
        click(flash.findViewById(R.id.btn_disagree));
        assertTrue(flash.isFinishing());
        assertFalse(MMKVHelper.INSTANCE.getAgreeToPrivacy());
        // Disagreeing closes every activity that ActManager tracks, not only the launcher.
        assertEquals(0, ActManager.getActivityCount());
        assertNull(h.nextStarted());
    }

    @Test
    public void agreeWithoutLoginGoesThroughTheLoginScreen() {
        // With no login, agreeing leads to LoginActivity instead of MainActivity.
        click(h.launch().findViewById(R.id.btn_agree));
        LoginActivity login = h.next(LoginActivity.class);
        MainActivity main = h.loginThroughScreen(login, MainActivity.class);
        // The login screen finishes once MainActivity opens.
        assertTrue(login.isFinishing());
        assertFalse(main.isFinishing());
    }
}
