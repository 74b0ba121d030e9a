/*
 * Checks the drive history screen reached from the Mine menu: its month label, page loading and
 * month total. The drives it reads are added to the harness server's state before the screen
 * opens. The server is queried by month and by page, and records reads the adapter's data to count
 * what has loaded.
 */
package com.control.yun.ui.control;

import static com.control.yun.testing.AppHarness.click;
import static com.control.yun.testing.AppHarness.text;
import static com.control.yun.testing.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.control.yun.R;
import com.control.yun.bean.control.ControlHistoryListBean;
import com.control.yun.testing.AppHarness;
import com.control.yun.ui.control.adapter.ControlHistoryAdapter;
import com.control.yun.ui.main.MainActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** J17: the drive history by month from the Mine menu, its pages and its month total. */
@RunWith(RobolectricTestRunner.class)
public class ControlHistoryActivityTest {
    private AppHarness h;

    @Before
    public void setUp() throws Exception {
        h = AppHarness.start();
    }

    @After
    public void tearDown() {
        h.close();
    }

    private static List<ControlHistoryListBean> records(RecyclerView rows) {
        // The adapter's data list, which grows as pages load.
        return ((ControlHistoryAdapter) rows.getAdapter()).getData();
    }

    @Test
    public void monthsPagesAndTotals() {
        MainActivity main = h.startToMain();
        // eleven finished two-minute drives this month, besides the seed's drive of June 2024
        for (int i = 0; i < 11; i++) {
            // Each copy of the seed's first drive gets a new id, a start 10 minutes earlier than
            // the last (i × 600,000 ms), and a length of 2, so the month total is 11 × 2 = 22.
            JsonObject drive = h.server.state.drives.get(0).getAsJsonObject().deepCopy();
            drive.addProperty("id", "T" + i);
            drive.addProperty("startTime", String.valueOf(System.currentTimeMillis() - i * 600_000L));
            drive.addProperty("lengthOfDriving", "2");
            h.server.state.drives.add(drive);
        }

        AppHarness.clickMineMenuRow(main, 0);
        ControlHistoryActivity history = h.next(ControlHistoryActivity.class);
        TextView date = h.view(history, R.id.tv_date);
        TextView total = h.view(history, R.id.tv_total);
        RecyclerView rows = h.view(history, R.id.rv);
        // The label starts on the current month, in the form yyyy年M月.
        assertEquals(new SimpleDateFormat("yyyy年M月").format(new Date()), date.getText().toString());
        // The first page, asked for with pageNo 1, holds 10 of the 11 records.
        waitUntil("the first page", () -> total.getText().toString().equals("22") && records(rows).size() == 10);
        assertEquals("1", h.server.lastRequest("rc/device/drive/history").param("pageNo"));

        // scrolled to its end, the list loads the next page
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        waitUntil("eleven rows", () -> records(rows).size() == 11);
        assertEquals("2", h.server.lastRequest("rc/device/drive/history").param("pageNo"));

        // the month picker: June 2024 holds the seed's five-minute drive
        AppHarness.pickMonth(date, 2024, 6);
        // June 2024 holds one record, so its total is that drive's 5.
        waitUntil("June 2024", () -> total.getText().toString().equals("5") && records(rows).size() == 1);
        assertEquals("2024年6月", date.getText().toString());
        assertEquals("6", h.server.lastRequest("rc/device/drive/history").param("month"));
        waitUntil("its row", () -> rows.getChildCount() > 0);
        text(history, "越野车 1 号");
        text(history, "操控时长\n5");
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The row shows start and end in the local time zone; the two instants differ by 300,000
        // ms, which is the five minutes.
        text(history, time.format(new Date(1717207200000L)) + " - " + time.format(new Date(1717207500000L)));
    }
}
