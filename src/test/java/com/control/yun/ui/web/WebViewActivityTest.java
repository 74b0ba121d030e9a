/*
 * Drives the in-app web page end to end under Robolectric. Each test starts a fresh AppHarness and
 * logs in, then reaches a WebViewActivity through the first link of the first-start privacy text.
 * It then plays the page's script by calling the "android" JavaScript interface reflectively.
 * Robolectric's WebView fires no page callbacks, so pageStarted calls the registered WebViewClient
 * by hand before the bridge is used, and whatever the client sets up at page start is in place.
 * The tests check the loaded address, the token returned through evaluated script, pay-result
 * dispatch, logout and the refusal of an empty address.
 */
package com.control.yun.ui.web;

import static com.control.yun.testing.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.control.yun.FlashActivity;
import com.control.yun.R;
import com.control.yun.testing.AppHarness;
import com.control.yun.ui.member.LoginActivity;
import com.sellavan.baseblock.webview.WebFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.helper.MMKVHelper;
import app.network.NetworkManager;
import payment.PayResultDispatcher;

/** J18: in-app web pages and the JS bridge "android" they call. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    /**
     * A new harness per test, closed in tearDown, so fake-server and login state never carry from
     * one test to the next.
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

    /** The user agreement opened from the privacy panel of a first start. */
    private WebViewActivity openUserAgreement() {
        FlashActivity flash = h.launch();
        TextView privacy = h.view(flash, R.id.tv_privacy);
        Spanned text = (Spanned) privacy.getText();
        // Every clickable span in the privacy text is collected; index 0 is taken as the agreement
        // link, which the first test confirms by comparing the loaded address with the
        // user-agreement URL.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(privacy);
        return h.next(WebViewActivity.class);
    }

    private static WebView webView(WebViewActivity page) {
        // The fragment at R.id.webFragment must have the WebView itself as its root view, or this
        // cast fails.
        return (WebView) ((WebFragment) page.getSupportFragmentManager().findFragmentById(R.id.webFragment)).requireView();
    }

    /** What the page's script would call: android.androidAppAction(json). */
    private static void appAction(WebView web, String json) throws Exception {
        // The bridge object's class is not visible here, so it is looked up by its registered name
        // and its method is called by reflection; a failure inside it surfaces as
        // InvocationTargetException.
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        bridge.getClass().getMethod("androidAppAction", String.class).invoke(bridge, json);
        // Idling the main thread lets work the bridge posts (evaluating the callback script,
        // finishing the page) run before the caller asserts.
        AppHarness.idle();
    }

    /** What a WebView reports as the page it shows starts to load; Robolectric's reports nothing. */
    private static void pageStarted(WebView web) {
        // The favicon argument is null and the address is the WebView's current URL, matching what
        // a real page start reports.
        shadowOf(web).getWebViewClient().onPageStarted(web, web.getUrl(), null);
    }

    @Test
    public void pageLoadsAndTheBridgeGivesTheTokenAndThePayResult() throws Exception {
        String token = h.loginWithToken();
        WebViewActivity page = openUserAgreement();
        WebView web = webView(page);
        assertEquals(NetworkManager.INSTANCE.getUserAgreementUrl(), shadowOf(web).getLastLoadedUrl());
        pageStarted(web);
        // The user agent is checked only after the page-start callback, since that is where the
        // client may change it.
        assertTrue(web.getSettings().getUserAgentString().endsWith(" yun-android/1.3.0(72)"));

        appAction(web, "{\"action\":\"getToken\",\"callbackMethod\":\"onToken\"}");
        // The token is written into a single-quoted object literal and passed to window.rcCallback
        // with the callback name from the request, here 'onToken'.
        assertEquals("window.rcCallback('onToken', {'token':'" + token + "'})", shadowOf(web).getLastEvaluatedJavascript());
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        assertEquals(token, bridge.getClass().getMethod("getToken").invoke(bridge));

        List<String> results = new ArrayList<>();
        // The listener is registered against the page; being a Kotlin function type, the lambda
        // has to return Unit.
        PayResultDispatcher.instance.register(page, (success, reason) -> {
            results.add(success + " " + reason);
            return kotlin.Unit.INSTANCE;
        });
        // A payFail action with orderId CO9 and a reason yields exactly one dispatch of (false,
        // reason) and then closes the page.
        appAction(web, "{\"action\":\"payFail\",\"params\":{\"orderId\":\"CO9\",\"reason\":\"余额不足\"}}");
        assertEquals("[false 余额不足]", results.toString());
        assertTrue(page.isFinishing());
    }

    @Test
    public void aLinkedPageOutsideTheAppGetsNoToken() throws Exception {
        h.loginWithToken();
        WebView web = webView(openUserAgreement());
        // Loading an address on another host and starting it makes the page an outside one for the
        // bridge.
        web.loadUrl("https://pages.other.example/offer");
        pageStarted(web);

        appAction(web, "{\"action\":\"getToken\",\"callbackMethod\":\"onToken\"}");
        // For an outside page the callback still fires, but with the literal text null in place of
        // the token, and getToken returns a real null.
        assertEquals("window.rcCallback('onToken', {'token':'null'})", shadowOf(web).getLastEvaluatedJavascript());
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        assertNull(bridge.getClass().getMethod("getToken").invoke(bridge));
    }

    @Test
    public void logoutFromThePageAndNothingForAnEmptyAddress() throws Exception {
        h.loginWithToken();
        WebViewActivity page = openUserAgreement();
        // An empty address is refused before any activity is started, so the harness sees no next
        // start.
        WebViewActivity.Companion.openWebPage(page, "", true, false);
        assertNull(h.nextStarted());

        appAction(webView(page), "{\"action\":\"logout\"}");
        assertNull(MMKVHelper.INSTANCE.getLoginInfo());
        assertTrue(page.isFinishing());
        assertNotNull(h.next(LoginActivity.class));
        // The logout request reaches the fake server asynchronously, so the test polls for it
        // instead of asserting at once.
        waitUntil("the logout request", () -> h.server.lastRequest("member/auth/logout") != null);
    }
}
