/*
 * Checks the Mine page's header, balance, banner and menu against the seed account, and where each
 * part leads. setUp opens main, taps the Mine tab and keeps the fragment's view in mine. text
 * reads a TextView from that view by id.
 */
package com.control.yun.ui.main.fragment;

import static com.control.yun.testing.AppHarness.click;
import static com.control.yun.testing.AppHarness.texts;
import static com.control.yun.testing.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.control.yun.R;
import com.control.yun.testing.AppHarness;
import com.control.yun.ui.charge.ChargeActivity;
import com.control.yun.ui.charge.ChargeHistoryActivity;
import com.control.yun.ui.control.ControlHistoryActivity;
import com.control.yun.ui.main.MainActivity;
import com.control.yun.ui.member.UserInfoActivity;
import com.control.yun.ui.setting.SettingActivity;
import com.control.yun.view.business.GiftCodeExchangeAlertView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** J8: the "mine" page: profile header, balance, banner and the menu. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private AppHarness h;
    private MainActivity main;
    private View mine;

    @Before
    public void setUp() throws Exception {
        h = AppHarness.start();
        main = h.startToMain();
        // The Mine tab is tapped before requireView, which throws if the fragment's view has not
        // been created.
        click(main.findViewById(R.id.view_drive_license));
        mine = AppHarness.fragment(main, MineFragment.class).requireView();
    }

    @After
    public void tearDown() {
        h.close();
    }

    private String text(int id) {
        return ((TextView) mine.findViewById(id)).getText().toString();
    }

    @Test
    public void headerBalanceBannerAndMenuShowTheAccount() {
        // The profile loads after the view: first the name 演示用户, then the id, power 100.00,
        // integral 120, and a drive-day line ending in 3天啦！.
        waitUntil("the profile", () -> text(R.id.tv_id_name).equals("演示用户"));
        assertEquals("ID:10001", text(R.id.tv_id));
        assertEquals("100.00", text(R.id.tv_id_power));
        assertEquals("120", text(R.id.tv_id_integral));
        assertTrue(text(R.id.tv_id_day_of_drive).endsWith("3天啦！"));
        RecyclerView bannerPages = HomeFragmentTest.bannerPages(mine.findViewById(R.id.banner));
        waitUntil("the mine banner", () -> bannerPages.getAdapter().getItemCount() == 1);
        // The Mine banner is requested with bannerType 7.
        assertEquals(7, Integer.parseInt(h.server.lastRequest("rc/banner/get").param("bannerType")));
        RecyclerView menu = mine.findViewById(R.id.rv);
        waitUntil("the menu rows", () -> menu.getChildCount() == 5);
        // texts lists every text in the menu in order; each row gives its title and a › arrow, so
        // 5 rows make 10 entries.
        assertEquals(Arrays.asList("操控记录", "›", "充值记录", "›", "联系客服", "›", "设置", "›", "礼包兑换", "›"), texts(menu));
    }

    @Test
    public void headerAndMenuRowsOpenTheirScreens() {
        RecyclerView menu = mine.findViewById(R.id.rv);
        waitUntil("the menu rows", () -> menu.getChildCount() == 5);
        // Row 4, gift exchange, opens no new screen; it puts a GiftCodeExchangeAlertView on top as
        // the content view's last child.
        click(menu.getChildAt(4));
        ViewGroup content = main.findViewById(android.R.id.content);
        View top = content.getChildAt(content.getChildCount() - 1);
        assertEquals(GiftCodeExchangeAlertView.class, top.getClass());

        // The user area opens the profile, charge opens recharge, and power opens the charge
        // history.
        click(mine.findViewById(R.id.view_bg_userinfo));
        h.next(UserInfoActivity.class);
        click(mine.findViewById(R.id.iv_charge));
        h.next(ChargeActivity.class);
        click(mine.findViewById(R.id.iv_power));
        h.next(ChargeHistoryActivity.class);

        // Rows 0, 1 and 3 start screens, while row 2, customer service, only sends the dictionary
        // request.
        click(menu.getChildAt(0));
        h.next(ControlHistoryActivity.class);
        click(menu.getChildAt(1));
        h.next(ChargeHistoryActivity.class);
        click(menu.getChildAt(2));
        waitUntil("the customer service request", () -> h.server.lastRequest("rc/dict/get") != null);
        click(menu.getChildAt(3));
        h.next(SettingActivity.class);
    }
}
