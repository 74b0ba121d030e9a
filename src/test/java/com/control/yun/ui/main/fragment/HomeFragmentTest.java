/*
 * Checks the home page's content loaded from the harness server and where its taps lead: the
 * banner, three hot rooms with covers, and the ranking, search, recharge and customer service
 * buttons. bannerPages, which MineFragmentTest also uses, reaches a banner's page list by its
 * place in the view tree.
 */
package com.control.yun.ui.main.fragment;

import static com.control.yun.testing.AppHarness.click;
import static com.control.yun.testing.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.control.yun.R;
import com.control.yun.testing.AppHarness;
import com.control.yun.ui.charge.ChargeActivity;
import com.control.yun.ui.live.LiveRoomDetailActivity;
import com.control.yun.ui.main.MainActivity;
import com.control.yun.ui.ranking.RankingsAcitivty;
import com.control.yun.ui.search.SearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J3: the home page's banner, hot rooms and buttons, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private AppHarness h;

    @Before
    public void setUp() throws Exception {
        h = AppHarness.start();
    }

    @After
    public void tearDown() {
        h.close();
    }

    /** The pages a banner (AutoBannerView) holds: its ViewPager2's list. */
    public static RecyclerView bannerPages(View banner) {
        // Relies on the banner's first child being its ViewPager2, and on that pager's first child
        // being the RecyclerView of pages; a change in either layout breaks these casts.
        return (RecyclerView) ((ViewGroup) ((ViewGroup) banner).getChildAt(0)).getChildAt(0);
    }

    @Test
    public void bannerAndHotRoomsComeFromTheServerAndOpenTheirRoom() {
        MainActivity main = h.startToMain();
        RecyclerView hot = h.view(main, R.id.rv_hot);
        waitUntil("the rooms", () -> hot.getAdapter().getItemCount() == 3);
        AppHarness.text(main, "山地越野场");
        AppHarness.text(main, "沙漠拉力场");
        AppHarness.text(main, "城市漂移场");
        // the rooms' covers are the stand-in's images
        ImageView cover = hot.getChildAt(0).findViewById(R.id.iv_cover);
        // Covers load after the row binds, so the test waits for the drawable.
        waitUntil("a room cover", () -> cover.getDrawable() != null);

        RecyclerView pages = bannerPages(h.view(main, R.id.banner));
        // Waits for one banner page, both in the adapter and bound.
        waitUntil("the home banner", () -> pages.getAdapter().getItemCount() == 1 && pages.getChildCount() == 1);
        click(pages.getChildAt(0));
        // the banner links flywaycontrol://open/app/liveroom?id=101
        assertNotNull(h.next(LiveRoomDetailActivity.class));

        click(hot.getChildAt(2));
        // The third hot room starts its room with roomId 201.
        assertEquals("201", h.nextStarted().getStringExtra("roomId"));
    }

    @Test
    public void buttonsOpenRankingsSearchRechargeAndCustomerService() {
        MainActivity main = h.startToMain();
        click(main.findViewById(R.id.iv_ranking));
        // Each button starts its own screen, which h.next picks up.
        h.next(RankingsAcitivty.class);
        click(main.findViewById(R.id.view_search));
        h.next(SearchActivity.class);
        click(main.findViewById(R.id.iv_recharge));
        h.next(ChargeActivity.class);
        click(main.findViewById(R.id.iv_customer_service));
        // Customer service starts no screen; it asks the server for the dictionary entry
        // app_weixin_kefu.
        waitUntil("the customer service request", () -> h.server.lastRequest("rc/dict/get") != null);
        assertEquals("app_weixin_kefu", h.server.lastRequest("rc/dict/get").param("dictType"));
    }
}
