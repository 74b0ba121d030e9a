/*
 * Drives the recharge screen end to end, opened from the home page's button against the local API
 * server. openCharge waits until the four pay methods and the first fee have loaded. choosePayway
 * picks a method and the first amount option, then waits for the fee label to show the given
 * price. Each test presses pay and follows the hand-off: a WeChat order, a custom amount below the
 * minimum, a PayPal checkout that is cancelled or approved, an Alipay payment, or the web pay page
 * reporting a failure through its JS bridge. Requests recorded by the server and the screens
 * started next are checked.
 */
package com.control.yun.ui.charge;

import static com.control.yun.testing.AppHarness.click;
import static com.control.yun.testing.AppHarness.text;
import static com.control.yun.testing.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.control.yun.R;
import com.control.yun.pay.paypal.FinishDelayActivity;
import com.control.yun.pay.paypal.PaypalEntryActivity;
import com.control.yun.testing.AppHarness;
import com.control.yun.ui.web.WebViewActivity;
import com.paypal.android.paypalwebpayments.PayPalWebCheckoutClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/** J14: recharge from the home page's button: config, fee, order and the hand-off to each pay method. */
@RunWith(RobolectricTestRunner.class)
public class ChargeActivityTest {
    /**
     * A new harness is created for each test and closed after it.
     */
    private AppHarness h;

    @Before
    public void setUp() throws Exception {
        h = AppHarness.start();
    }

    @After
    public void tearDown() {
        // These static flags outlive a single test in the same JVM, so they are set back to their
        // unpaid and unapproved values after every test, before the harness closes.
        PayTask.resultStatus = "6001";
        PayPalWebCheckoutClient.buyerApproves = false;
        h.close();
    }

    /** The recharge screen opened from the home page, once its config and first fee have arrived. */
    private ChargeActivity openCharge() {
        click(h.startToMain().findViewById(R.id.iv_recharge));
        ChargeActivity charge = h.next(ChargeActivity.class);
        RecyclerView payways = h.view(charge, R.id.rv_payway);
        // Four rows are expected: WeChat at 0, Alipay at 1, PayPal at 2 and web pay at 3, going by
        // the payType and order endpoints that the tests check.
        waitUntil("the pay methods", () -> payways.getChildCount() == 4);
        // The label only ends with the fee suffix once a fee calculation has come back, so this
        // waits for the first price, not just for the layout.
        waitUntil("the first fee", () -> payLabel(charge).endsWith("(含手续费)"));
        return charge;
    }

    private String payLabel(ChargeActivity charge) {
        return h.<TextView>view(charge, R.id.tv_pay).getText().toString();
    }

    private void choosePayway(ChargeActivity charge, int row, String fee) {
        // Clicking the method row and then the first amount option triggers a new fee calculation
        // for that pair.
        click(h.<RecyclerView>view(charge, R.id.rv_payway).getChildAt(row));
        click(h.<RecyclerView>view(charge, R.id.rv_charge_options).getChildAt(0));
        // Matches the whole label, so a fee that is still left from the previous method does not
        // count as done.
        waitUntil("the fee " + fee, () -> payLabel(charge).equals("支付¥" + fee + "(含手续费)"));
    }

    private static WebView webView(View view) {
        // Depth-first search of the view tree; it returns the first WebView found, or null when
        // none exists.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void rechargeShowsBalanceOptionsAndFeeThenHandsTheOrderToWeChat() {
        ChargeActivity charge = openCharge();
        // The balance comes from a separate request, so it is waited for by its text rather than
        // assumed to be present.
        waitUntil("the balance", () -> !AppHarness.withText(charge.getWindow().getDecorView(), "剩余电量：100.00").isEmpty());
        assertEquals(3, h.<RecyclerView>view(charge, R.id.rv_charge_options).getChildCount());
        text(charge, "得33.00电量");
        text(charge, "其他电量充值（最低¥2起充）");
        // first option and first method (WeChat): 6.00 and its 0.6 % commission
        assertEquals("支付¥6.04(含手续费)", payLabel(charge));
        // The last fee request shows which method was priced; "wechat" goes with row 0.
        assertEquals("wechat", h.server.lastRequest("rc/charge/fee/calc").param("payType"));

        click(h.view(charge, R.id.ll_pay));
        // Pressing pay creates the order and then starts the result screen; h.next fails if
        // another activity comes first.
        ChargeResultActivity result = h.next(ChargeResultActivity.class);
        assertEquals("6.00", h.server.lastRequest("rc/charge/order/wechat/create").param("chargePrice"));
        // WeChat is not installed here
        text(result, "充值失败");
        text(result, "请先安装最新版本微信");
        // The charge screen finishes itself once it hands off to the result screen.
        assertTrue(charge.isFinishing());
    }

    @Test
    public void switchingThePayMethodPricesTheChosenAmountForTheNewMethod() {
        ChargeActivity charge = openCharge();
        click(h.<RecyclerView>view(charge, R.id.rv_payway).getChildAt(2));
        // Switching only the method reprices the amount that is already chosen, 6.00, at PayPal's
        // rate.
        waitUntil("PayPal's fee", () -> payLabel(charge).equals("支付¥6.26(含手续费)"));
        assertEquals("paypal", h.server.lastRequest("rc/charge/fee/calc").param("payType"));
    }

    @Test
    public void customAmountBelowTheMinimumIsRefusedWithoutAnOrder() throws Exception {
        // the server writes its minimum as money ("2.00".toInt() would crash the screen)
        ChargeActivity charge = openCharge();
        text(charge, "其他电量充值（最低¥2起充）");

        // Typing a custom amount triggers its own fee request; 1 with a 0.6 % commission gives
        // 1.006, shown as 1.01.
        h.<TextView>view(charge, R.id.et_pay).setText("1");
        waitUntil("the fee of 1", () -> payLabel(charge).equals("支付¥1.01(含手续费)"));
        click(h.view(charge, R.id.ll_pay));
        assertEquals("最低¥2起充", ShadowToast.getTextOfLatestToast());
        // The refusal happens before any order request, and no screen is started.
        assertNull(h.server.lastRequest("rc/charge/order/wechat/create"));
        assertNull(h.nextStarted());
    }

    @Test
    public void payPalCheckoutLeftByTheBuyerIsCancelled() {
        ChargeActivity charge = openCharge();
        choosePayway(charge, 2, "6.26");
        click(h.view(charge, R.id.ll_pay));
        // the checkout returns to the app through the url scheme PaypalEntryActivity listens on
        waitUntil("the return from PayPal", () -> shadowOf(h.app).peekNextStartedActivity() != null);
        Intent back = h.nextStarted();
        // Resolving the intent through the package manager checks that the manifest routes the
        // return to PaypalEntryActivity.
        assertEquals(PaypalEntryActivity.class.getName(),
                h.app.getPackageManager().resolveActivity(back, 0).activityInfo.name);
        // nextStarted only takes the intent, so the entry activity is run by hand.
        h.show(PaypalEntryActivity.class, back);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        h.next(FinishDelayActivity.class);
        // A cancelled checkout never asks the server about the order, and the charge screen stays
        // open.
        assertNull(h.server.lastRequest("rc/charge/order/check"));
        assertTrue(!charge.isFinishing());
    }

    @Test
    public void alipayPaymentReachesTheResultScreen() {
        PayTask.resultStatus = "9000"; // only a test sets the Alipay stand-in to paid
        ChargeActivity charge = openCharge();
        choosePayway(charge, 1, "6.04");
        click(h.view(charge, R.id.ll_pay));
        ChargeResultActivity result = h.next(ChargeResultActivity.class);
        assertEquals("6.00", h.server.lastRequest("rc/charge/order/alipay/create").param("chargePrice"));
        text(result, "充值成功");
        assertTrue(charge.isFinishing());
    }

    @Test
    public void payPalApprovalIsCheckedWithTheServer() {
        // The flag is reset in tearDown, so later tests see the buyer leave again.
        PayPalWebCheckoutClient.buyerApproves = true; // only a test lets the PayPal stand-in approve
        ChargeActivity charge = openCharge();
        choosePayway(charge, 2, "6.26");
        click(h.view(charge, R.id.ll_pay));
        waitUntil("the return from PayPal", () -> shadowOf(h.app).peekNextStartedActivity() != null);
        h.show(PaypalEntryActivity.class, h.nextStarted());
        // approved at PayPal, but the server has not been paid for the order (FinishDelayActivity starts first)
        waitUntil("the result screen", () -> ChargeResultActivity.class.getName().equals(
                shadowOf(h.app).peekNextStartedActivity().getComponent().getClassName()));
        ChargeResultActivity result = h.next(ChargeResultActivity.class);
        // The order just created is the last one in the server's order list; its "no" field must
        // be the orderSn that the check sent.
        String orderNo = h.server.state.orders.get(h.server.state.orders.size() - 1).getAsJsonObject().get("no").getAsString();
        assertEquals(orderNo, h.server.lastRequest("rc/charge/order/check").param("orderSn"));
        text(result, "充值失败");
        text(result, "订单未支付");
    }

    @Test
    public void webPayOpensThePaymentPageAndReportsItsFailure() throws Exception {
        ChargeActivity charge = openCharge();
        choosePayway(charge, 3, "6.17");
        click(h.view(charge, R.id.ll_pay));
        WebViewActivity page = h.next(WebViewActivity.class);
        String orderNo = h.server.state.orders.get(h.server.state.orders.size() - 1).getAsJsonObject().get("no").getAsString();
        WebView web = webView(page.getWindow().getDecorView());
        // The page URL ends with the server's pay page path followed by the order number of the
        // latest order.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("app-api/pay/page?orderCode=" + orderNo));

        // the page reports through the JS bridge
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        bridge.getClass().getMethod("androidAppAction", String.class).invoke(bridge,
                "{\"action\":\"payFail\",\"params\":{\"orderId\":\"" + orderNo + "\",\"reason\":\"卡片被拒\"}}");
        // Runs the work that the bridge call posted to the main looper before looking for the
        // result screen.
        AppHarness.idle();
        ChargeResultActivity result = h.next(ChargeResultActivity.class);
        text(result, "充值失败");
        text(result, "卡片被拒");
        assertTrue(page.isFinishing());
        // Both the pay page and the charge screen finish once the result screen is shown.
        assertTrue(charge.isFinishing());
    }
}
