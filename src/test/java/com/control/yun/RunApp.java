package com.control.yun;

import static com.control.yun.testing.AppHarness.click;
import static com.control.yun.testing.AppHarness.waitUntil;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;
import com.control.yun.testing.AppHarness;
import com.control.yun.ui.main.MainActivity;
import com.control.yun.ui.main.fragment.HomeFragmentTest;
import com.control.yun.ui.main.fragment.MineFragment;
import com.control.yun.ui.main.fragment.ZoneFragment;
import com.control.yun.ui.member.LoginActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric from its launcher activity against the API server stand-in, as a
 * first-time user: the privacy panel (agreed), the login screen (SMS code), then the home, zone and
 * mine tabs. Prints what each screen shows and writes a PNG of each into target/run/.
 * Run with {@code mvn -q -B test -Dtest=RunApp}; plain {@code mvn verify} skips it (no test name pattern).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {

    private static void show(String name, Activity activity) throws Exception {
        System.out.println("== " + name + " (" + AppHarness.screenshot(activity, name) + ")");
        for (String text : AppHarness.texts(activity.getWindow().getDecorView())) {
            System.out.println("   " + text.replace("\n", "\n   "));
        }
    }

    /** Whether Glide has finished loading this view's picture. */
    private static boolean loaded(View image) {
        Object request = image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        return request instanceof Request && ((Request) request).isComplete();
    }

    @Test
    public void run() throws Exception {
        try (AppHarness h = AppHarness.start()) {
            System.out.println("API server stand-in: " + h.server.baseUrl());
            FlashActivity flash = h.launch();
            show("flash", flash);

            click(flash.findViewById(R.id.btn_agree));
            LoginActivity login = h.next(LoginActivity.class);
            show("login", login);
            MainActivity main = h.loginThroughScreen(login, MainActivity.class);

            RecyclerView rooms = main.findViewById(R.id.rv_hot);
            waitUntil("the home page", () -> rooms.getAdapter().getItemCount() > 0);
            waitUntil("the version check", () -> !AppHarness.withText(main.getWindow().getDecorView(), "下次再说").isEmpty());
            RecyclerView banner = HomeFragmentTest.bannerPages(main.findViewById(R.id.banner));
            waitUntil("the banner and a room cover", () -> banner.getChildCount() > 0 && loaded(banner.getChildAt(0))
                    && rooms.getChildCount() > 0 && loaded(rooms.getChildAt(0).findViewById(R.id.iv_cover)));
            show("home-at-start", main);
            // the user puts the update off and closes the gift-code panel the home page opened
            click(AppHarness.text(main, "下次再说"));
            click(main.findViewById(R.id.ivClose));
            show("home", main);

            click(main.findViewById(R.id.view_zone));
            View zone = AppHarness.fragment(main, ZoneFragment.class).requireView();
            RecyclerView zoneRooms = zone.findViewById(R.id.rv);
            waitUntil("the zones", () -> ((TabLayout) zone.findViewById(R.id.tab)).getTabCount() > 0);
            waitUntil("the zone's rooms", () -> zoneRooms.getChildCount() > 0);
            show("zone", main);

            click(main.findViewById(R.id.view_drive_license));
            View mine = AppHarness.fragment(main, MineFragment.class).requireView();
            waitUntil("the profile", () -> ((TextView) mine.findViewById(R.id.tv_id)).getText().length() > 3);
            show("mine", main);
        }
    }
}
