package com.control.yun.ui.member;

import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.helper.MMKVHelper;

import com.control.yun.FlashActivity;
import com.control.yun.R;
import com.control.yun.testing.AppHarness;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sellavan.baseblock.view.LoadingView;

import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import stubs.server.ApiServer;

/** What the account tests add to AppHarness: the e-mail login type, toasts, row taps, the loading cover. */
public final class AccountFlow {
    private AccountFlow() {
    }

    /** A second API stand-in whose login type is 1 (e-mail and password), the app pointed at it. Stop it at the end. */
    public static ApiServer emailLoginServer() throws Exception {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(ApiServer.DEFAULT_SEED)), StandardCharsets.UTF_8)).getAsJsonObject();
        seed.addProperty("loginType", 1);
        Path file = Files.createTempFile("seed", ".json");
        Files.write(file, seed.toString().getBytes(StandardCharsets.UTF_8));
        ApiServer server = new ApiServer(0, ApiServer.DEFAULT_MQTT, file).start();
        MMKVHelper.INSTANCE.setApiBaseUrl(server.baseUrl());
        return server;
    }

    /** From the launcher, nobody logged in: the privacy panel agreed, the login screen the main screen asks for. */
    public static LoginActivity openLogin(AppHarness h) {
        FlashActivity flash = h.launch();
        AppHarness.click(flash.findViewById(R.id.btn_agree));
        return h.next(LoginActivity.class);
    }

    public static void waitForToast(String text) {
        AppHarness.waitUntil("toast " + text, () -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    public static void type(android.app.Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps the row or button that shows this text (the nearest clickable view holding it). */
    public static void clickText(View root, String text) {
        List<TextView> found = AppHarness.withText(root, text);
        assertFalse("nothing shows " + text, found.isEmpty());
        View view = found.get(0);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        AppHarness.click(view);
    }

    /** Whether a LoadingView covers the screen (a request shown with loading still runs). */
    public static boolean isLoading(View view) {
        if (view instanceof LoadingView) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (isLoading(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
