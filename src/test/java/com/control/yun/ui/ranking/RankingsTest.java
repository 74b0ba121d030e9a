/*
 * Checks the rankings screen opened from the main page. The first pass shows only the accounts the
 * server seed holds paid recharges for: two rows in the top list, with the group for later ranks
 * hidden. The test then adds three accounts, each with one order, and triggers the pull refresh
 * through SwipeRefreshLayout's private listener. After the refresh the highest new amount leads
 * the top three, and positions 4 and 5 fill the second list.
 */
package com.control.yun.ui.ranking;

import static com.control.yun.testing.AppHarness.click;
import static com.control.yun.testing.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.control.yun.R;
import com.control.yun.testing.AppHarness;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** J7: the recharge rankings, the top three apart from the rest. */
@RunWith(RobolectricTestRunner.class)
public class RankingsTest {
    private AppHarness h;

    @Before
    public void setUp() throws Exception {
        h = AppHarness.start();
    }

    @After
    public void tearDown() {
        h.close();
    }

    /** A paid recharge of this amount by a new account of this name. */
    private void paidRecharge(String id, String nickname, String price) {
        JsonObject account = new JsonObject();
        account.addProperty("id", id);
        account.addProperty("nickname", nickname);
        h.server.state.accounts.add(account);
        JsonObject order = new JsonObject();
        order.addProperty("userId", id);
        order.addProperty("chargePrice", price);
        order.addProperty("status", "10");
        order.addProperty("createTime", "2024-06-03 10:00:00");
        h.server.state.orders.add(order);
    }

    @Test
    public void topThreeWithMedalsThenTheRestAfterARefresh() throws Exception {
        click(h.startToMain().findViewById(R.id.iv_ranking));
        RankingsAcitivty screen = h.next(RankingsAcitivty.class);
        RecyclerView top = h.view(screen, R.id.rv_top_three);
        RecyclerView rest = h.view(screen, R.id.rv);
        // the seed has two accounts with paid recharges: no rest
        waitUntil("the top two", () -> top.getChildCount() == 2);
        assertEquals("[Top.1, 赛车手小王, 300.00]", AppHarness.texts(top.getChildAt(0)).toString());
        assertEquals("[Top.2, 演示用户, 100.00]", AppHarness.texts(top.getChildAt(1)).toString());
        // With only two ranked accounts, the group for ranks past three stays hidden.
        assertEquals(View.GONE, h.view(screen, R.id.group_other).getVisibility());

        // New totals of 500, 20 and 10 against the seed's 300 and 100 give the order 500, 300,
        // 100, 20, 10, so 500 comes first and 20 and 10 become ranks 4 and 5.
        paidRecharge("20001", "甲", "500.00");
        paidRecharge("20002", "乙", "20.00");
        paidRecharge("20003", "丙", "10.00");
        SwipeRefreshLayout srl = h.view(screen, R.id.srl);
        // The refresh listener is read by reflection from the private mListener field and called
        // directly, since a test cannot drag the layout; setRefreshing(true) first sets the
        // spinner a pull would show.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        srl.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(srl)).onRefresh();
        // the pull spinner stays until the answer is in
        assertTrue(srl.isRefreshing());
        // Waits for both the adapter count and the laid-out children, since the rows are read
        // below by child index.
        waitUntil("the rest", () -> rest.getAdapter().getItemCount() == 2 && rest.getChildCount() == 2);
        assertFalse(srl.isRefreshing());
        // The top list holds three items once five accounts are ranked.
        assertEquals(3, top.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, h.view(screen, R.id.group_other).getVisibility());
        assertEquals("[Top.1, 甲, 500.00]", AppHarness.texts(top.getChildAt(0)).toString());
        // Rows past the top three show their plain position number.
        assertEquals("[4, 乙, 20.00]", AppHarness.texts(rest.getChildAt(0)).toString());
        assertEquals("[5, 丙, 10.00]", AppHarness.texts(rest.getChildAt(1)).toString());
    }
}
