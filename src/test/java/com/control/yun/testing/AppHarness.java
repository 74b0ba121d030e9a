package com.control.yun.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.control.yun.FlashActivity;
import com.control.yun.R;
import com.control.yun.bean.member.LoginInfoBean;
import com.control.yun.ui.main.MainActivity;
import com.control.yun.ui.main.fragment.MineFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.helper.MMKVHelper;
import app.mqtt.MosquittoBroker;
import app.network.NetworkManager;
import stubs.server.ApiServer;

/**
 * Runs the app from its start in a Robolectric test: the API server stand-in on a free local port
 * (and, when asked, mosquitto), the app pointed at it its own way (a debuggable application and
 * MMKVHelper's API base URL), then the launcher activity, the privacy panel, the login and the
 * screens the app starts, driven as a user would. Close it at the end of the test.
 */
public final class AppHarness implements AutoCloseable {
    /** The seed account's mobile number (stubs/server/seed.json). */
    public static final String MOBILE = "13800000001";
    private static final long TIMEOUT_MS = 10_000;

    public final Application app;
    public final ApiServer server;
    /** Null unless started with a broker. */
    public final MosquittoBroker broker;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    private AppHarness(boolean withBroker) throws Exception {
        broker = withBroker ? new MosquittoBroker() : null;
        server = new ApiServer(broker != null ? broker.uri() : ApiServer.DEFAULT_MQTT).start();
        app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        // The FileProvider attached as at a process start: this drops the roots FileProvider keeps
        // statically per authority, which an earlier test in this JVM resolved in its own data dir.
        new FileProvider().attachInfo(app, app.getPackageManager().resolveContentProvider("com.fly.way.fileprovider", 0));
        MMKVHelper.INSTANCE.setApiBaseUrl(server.baseUrl());
    }

    /** The API server stand-in and the app pointed at it. */
    public static AppHarness start() throws Exception {
        return new AppHarness(false);
    }

    /** The same with mosquitto on a free port, whose URI the server hands to the app. */
    public static AppHarness startWithBroker() throws Exception {
        return new AppHarness(true);
    }

    /**
     * Logs the seed account in without the login screen: an SMS code sent and used through the app's
     * AuthApi, the server-issued token stored as LoginActivity stores it. Returns the token.
     */
    public String loginWithToken() {
        return loginWithToken(MOBILE);
    }

    /** The same for this mobile number (a new account unless the seed has it). */
    public String loginWithToken(String mobile) {
        NetworkManager.INSTANCE.getSettingsApi().sendSmsCode(mobile, 1).blockingGet();
        LoginInfoBean login = NetworkManager.INSTANCE.getSettingsApi()
                .smsLogin(mobile, server.state.lastCode(mobile), null, null, null).blockingGet().getData();
        MMKVHelper.INSTANCE.saveLoginInfo(login);
        return login.getAccessToken();
    }

    /** Logs in on the login screen (SMS form) as a user would and returns the screen it opens next. */
    public <T extends Activity> T loginThroughScreen(Activity login, Class<T> next) {
        this.<TextView>view(login, R.id.et_phone).setText(MOBILE);
        click(view(login, R.id.btn_send_code));
        waitUntil("the SMS code", () -> server.state.lastCode(MOBILE) != null);
        this.<TextView>view(login, R.id.et_sms_code).setText(server.state.lastCode(MOBILE));
        this.<CheckBox>view(login, R.id.cb_protocol).setChecked(true);
        click(view(login, R.id.btn_login));
        return next(next);
    }

    /** Starts the app as the launcher does: the package's launch intent, run to resumed. */
    public FlashActivity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("launcher intent", intent);
        assertEquals(FlashActivity.class.getName(), intent.getComponent().getClassName());
        return show(FlashActivity.class, intent);
    }

    /** From a cold start with the seed account logged in: the privacy panel agreed, MainActivity shown. */
    public MainActivity startToMain() {
        if (MMKVHelper.INSTANCE.getLoginInfo() == null) {
            loginWithToken();
        }
        FlashActivity flash = launch();
        if (!MMKVHelper.INSTANCE.getAgreeToPrivacy()) {
            click(flash.findViewById(R.id.btn_agree));
        }
        return next(MainActivity.class);
    }

    /** The resumed fragment of this type in the activity (e.g. a tab of MainActivity's pager); waits for it. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        waitUntil(type.getSimpleName(), () -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> type.isInstance(f) && f.isResumed()));
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isResumed()) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    /** The next activity the app asked to start: checked to be of that type, then run to resumed. */
    public <T extends Activity> T next(Class<T> type) {
        waitUntil("the start of " + type.getSimpleName(), () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = nextStarted();
        ComponentName component = intent.getComponent();
        assertEquals(type.getName(), component == null ? null : component.getClassName());
        return show(type, intent);
    }

    /** The next started activity's intent (null when none), without running it. */
    public Intent nextStarted() {
        idle();
        return shadowOf(app).getNextStartedActivity();
    }

    public <T extends Activity> T show(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        controllers.add(controller);
        controller.setup();
        idle();
        return controller.get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void click(View view) {
        assertNotNull("view to click", view);
        view.performClick();
        idle();
    }

    /** Mine tab, then the menu row at this index (0 drive history, 1 recharge history) once its five rows show. */
    public static void clickMineMenuRow(MainActivity main, int row) {
        click(main.findViewById(R.id.view_drive_license));
        RecyclerView menu = fragment(main, MineFragment.class).requireView().findViewById(R.id.rv);
        waitUntil("the menu rows", () -> menu.getChildCount() == 5);
        click(menu.getChildAt(row));
    }

    /** Clicks the date to open the month picker, turns it to this year and month, and confirms. */
    public static void pickMonth(TextView date, int year, int month) {
        click(date);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> columns = numberPickers(picker.getWindow().getDecorView(), new ArrayList<>());
        int shownYear = columns.get(0).getValue();
        columns.get(0).setValue(year);
        shadowOf(columns.get(0)).getOnValueChangeListener().onValueChange(columns.get(0), shownYear, year);
        columns.get(1).setValue(month);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static List<NumberPicker> numberPickers(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            numberPickers(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V view(Activity activity, int id) {
        V view = (V) activity.findViewById(id);
        assertNotNull(activity.getResources().getResourceEntryName(id), view);
        return view;
    }

    /** The shown text views under root, in layout order, whose text contains this. */
    public static List<TextView> withText(View root, String text) {
        List<TextView> found = new ArrayList<>();
        for (TextView v : textViews(root, new ArrayList<>())) {
            if (v.getText().toString().contains(text)) {
                found.add(v);
            }
        }
        return found;
    }

    /** The first shown text view under the activity's window whose text contains this (or fails). */
    public static TextView text(Activity activity, String text) {
        List<TextView> found = withText(activity.getWindow().getDecorView(), text);
        if (found.isEmpty()) {
            throw new AssertionError("no \"" + text + "\" on " + activity.getClass().getSimpleName()
                    + ": " + texts(activity.getWindow().getDecorView()));
        }
        return found.get(0);
    }

    /** Every non-empty text shown under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView v : textViews(root, new ArrayList<>())) {
            if (v.getText().length() > 0) {
                texts.add(v.getText().toString());
            }
        }
        return texts;
    }

    private static List<TextView> textViews(View view, List<TextView> out) {
        if (!view.isShown()) {
            return out;
        }
        if (view instanceof TextView) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                textViews(group.getChildAt(i), out);
            }
        }
        return out;
    }

    /** Draws the activity's window into target/run/<name>.png (real pixels under @GraphicsMode(NATIVE)). */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/run", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Destroys every activity it started (so the app's activity stack is empty again), stops the servers. */
    @Override
    public void close() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            controllers.get(i).close();
        }
        idle();
        server.stop();
        if (broker != null) {
            broker.close();
        }
    }
}
