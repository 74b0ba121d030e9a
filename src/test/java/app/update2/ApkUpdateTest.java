/*
 * Tests the version update dialog against the harness server. The first click on the dialog's
 * message view downloads the apk through the download service bound in setUp. That view shows
 * percentages, then the upgrade description. The saved file must equal the served bytes, and a
 * second click starts the installer. A second test points at a missing file and expects the error
 * text and no ready apk.
 */
package app.update2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.control.yun.R;
import com.control.yun.bean.VersionBean;
import com.control.yun.testing.AppHarness;

import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import api.ControlApiExtKt;
import app.network.NetworkManager;

/** J22: the update dialog downloads the server's apk through its service, shows the progress, then installs it. */
@RunWith(RobolectricTestRunner.class)
public class ApkUpdateTest {
    private AppHarness h;

    @Before
    public void setUp() throws Exception {
        h = AppHarness.start();
        // Robolectric creates no service on bindService: the dialog binds to this instance of the app's service.
        ApkDownloadService service = Robolectric.buildService(ApkDownloadService.class).create().get();
        // Binds the service's component name to the binder of the service built above, so the
        // dialog's bindService connects to that instance.
        shadowOf(h.app).setComponentNameAndServiceForBindService(
                new ComponentName(h.app, ApkDownloadService.class), service.onBind(null));
    }

    @After
    public void tearDown() {
        h.close();
    }

    @Test
    public void downloadShowsProgressThenTheButtonStartsTheInstaller() throws Exception {
        // Reads the version the server returns through the app's own API call, blocking until it
        // arrives.
        VersionBean version = ControlApiExtKt.request(NetworkManager.INSTANCE.getAuthApi()).blockingGet().getData();
        Activity activity = h.show(Activity.class, new Intent());
        VersionUpdateDialog dialog = new VersionUpdateDialog(activity, version);
        dialog.show();
        TextView button = dialog.findViewById(R.id.tv_msg);
        List<String> shown = new ArrayList<>();
        // Records every text the view shows, since progress texts pass too quickly to be caught by
        // polling.
        button.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) { shown.add(s.toString()); }
        });

        AppHarness.click(button);
        // The upgrade description is shown again only when the download ends.
        AppHarness.waitUntil("the end of the download", () -> shown.contains(version.getUpgradeDesc()));

        assertTrue(shown.toString(), shown.get(0).endsWith("%"));
        assertEquals(version.getUpgradeDesc(), shown.get(shown.size() - 1));
        byte[] served = new URL(version.getDownloadUrl()).openStream().readAllBytes();
        // The file the dialog saved must equal, byte for byte, what the download URL serves.
        assertArrayEquals(served, Files.readAllBytes(dialog.getApkFile(version).toPath()));

        // Once the apk is ready, the same view starts the installer instead of a download.
        AppHarness.click(button);
        Intent install = h.nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The apk is handed over as a content URI from the app's file provider.
        assertEquals("com.fly.way.fileprovider", install.getData().getAuthority());
    }

    @Test
    public void failedDownloadShowsTheErrorAndLeavesNoApk() {
        // The URL names a file the harness server does not have, so the download fails with 404.
        VersionBean version = new VersionBean("1.3.2", 133, "0", h.server.baseUrl() + "app-api/files/missing.apk", "新版本");
        VersionUpdateDialog dialog = new VersionUpdateDialog(h.show(Activity.class, new Intent()), version);
        dialog.show();
        TextView button = dialog.findViewById(R.id.tv_msg);

        AppHarness.click(button);
        AppHarness.waitUntil("the error", () -> button.getText().toString().contains("404"));

        // A failed download must not count as a ready apk.
        assertFalse(dialog.isApkReady(version));
    }
}
