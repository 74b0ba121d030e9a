/*
 * Follows the recharge history from the Mine menu through three steps: the current month's totals,
 * loading the next page when the list is scrolled to its end, and switching month with the picker.
 * It then opens one record's detail. The test creates eleven WeChat orders for the current month
 * through the app's CommonApi and marks only the first one paid on the server. It then checks the
 * total, the row counts, the month and page parameters of the history requests, and the texts on
 * the detail screen.
 */
package com.control.yun.ui.charge;

import static com.control.yun.testing.AppHarness.click;
import static com.control.yun.testing.AppHarness.text;
import static com.control.yun.testing.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.control.yun.R;
import com.control.yun.bean.charge.ChargeHistoryBean;
import com.control.yun.ui.charge.adapter.ChargeHistoryAdapter;
import com.control.yun.testing.AppHarness;
import com.control.yun.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.api.CommonApi;
import app.network.NetworkManager;

/** J15: the recharge history by month from the Mine menu, its pages, and one record's detail. */
@RunWith(RobolectricTestRunner.class)
public class ChargeHistoryActivityTest {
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
     * Counts rows from the adapter's data and not from child views, since the RecyclerView only
     * creates children for the rows it lays out.
     */
    private static List<ChargeHistoryBean> records(RecyclerView rows) {
        return ((ChargeHistoryAdapter) rows.getAdapter()).getData();
    }

    @Test
    public void monthsPagesAndARecordsDetail() {
        MainActivity main = h.startToMain();
        // eleven orders this month, the first one paid (a test alone marks an order paid)
        CommonApi api = NetworkManager.INSTANCE.getCommonApi();
        // The prepayid returned by the create call is the value passed to markOrderPaid, so this
        // 6.00 order becomes the month's only paid one.
        String paid = api.createWechatOrder("6.00", "CNY", "¥").blockingGet().getData().getPrepayid();
        for (int i = 0; i < 10; i++) {
            api.createWechatOrder("30.00", "CNY", "¥").blockingGet();
        }
        // Ten unpaid 30.00 orders are added too, so the total of ¥6.00 shows that only paid orders
        // are summed, while all eleven still appear as rows.
        h.server.state.markOrderPaid(paid);

        // Menu row 1 is the recharge history.
        AppHarness.clickMineMenuRow(main, 1);
        ChargeHistoryActivity history = h.next(ChargeHistoryActivity.class);
        TextView date = h.view(history, R.id.tv_date);
        TextView total = h.view(history, R.id.tv_total);
        RecyclerView rows = h.view(history, R.id.rv);
        // The picker starts on the current month, formatted the way the screen shows it.
        assertEquals(new SimpleDateFormat("yyyy年M月").format(new Date()), date.getText().toString());
        waitUntil("the first page", () -> total.getText().toString().equals("¥6.00") && rows.getChildCount() > 0);

        // scrolled to its end, the list loads the next page
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        waitUntil("the second page", () -> "2".equals(h.server.lastRequest("rc/charge/order/history").param("pageNo")));
        waitUntil("eleven rows", () -> records(rows).size() == 11);

        // the month picker: June 2024 holds the seed's paid Alipay order
        AppHarness.pickMonth(date, 2024, 6);
        waitUntil("June 2024", () -> total.getText().toString().equals("¥100.00"));
        assertEquals("2024年6月", date.getText().toString());
        assertEquals("6", h.server.lastRequest("rc/charge/order/history").param("month"));
        waitUntil("its one row", () -> records(rows).size() == 1 && rows.getChildCount() > 0);
        text(history, "支付宝");

        // Opening the only row of June fetches that record by id 2 and shows its detail screen.
        click(rows.getChildAt(0));
        ChargeDetailActivity detail = h.next(ChargeDetailActivity.class);
        waitUntil("the record", () -> !AppHarness.withText(detail.getWindow().getDecorView(), "M2").isEmpty());
        assertEquals("2", h.server.lastRequest("rc/charge/order/get").param("id"));
        text(detail, "得110.00电量");
        text(detail, "充值成功");
        text(detail, "T2");
        text(detail, "2024-06-02 12:01:00");
    }
}
