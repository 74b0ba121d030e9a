/*
 * Robolectric tests of LogHelper. A tagged info line must reach the log. A batch upload for today
 * must send the day's log files, with each file's level taken from its type. A range without files
 * must succeed with an empty result list.
 */
package app.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.control.yun.network.BaseResponse;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.control.yun.testing.AppHarness;

/** J24: logging through LogHelper and the batch upload of the log files. */
@RunWith(RobolectricTestRunner.class)
public class LogHelperTest {
    /**
     * Harness started per test; the upload needs its server and a signed-in user.
     */
    private AppHarness h;

    @Before
    public void setUp() throws Exception {
        h = AppHarness.start();
    }

    @After
    public void tearDown() {
        h.close();
    }

    @Test
    public void taggedInfoLineIsLogged() {
        LogHelper.logInfo("Charge", "order created");
        boolean found = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Tag and message are matched by containment, so prefixes added by LogHelper still
            // pass.
            found |= item.tag.contains("Charge") && item.msg.contains("order created");
        }
        assertTrue(found);
    }

    @Test
    public void batchUploadSendsTheDaysLogFiles() throws Exception {
        h.loginWithToken("13900000005");
        File dir = LogHelper.getLogDir();
        dir.mkdirs();
        Files.write(new File(dir, "app.log").toPath(), "started".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, "crash.xcrash").toPath(), "boom".getBytes(StandardCharsets.UTF_8));
        File old = new File(dir, "old.log");
        Files.write(old.toPath(), "last year".getBytes(StandardCharsets.UTF_8));
        // Backdated 400 days, so the day's batch leaves this file out.
        old.setLastModified(System.currentTimeMillis() - 400L * 24 * 3600 * 1000);

        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        // A null end date limits the batch to the single day.
        BaseResponse<List<BaseResponse<Object>>> result = LogHelper.uploadBatch(today, null).blockingGet();

        assertTrue(result.isSuccess());
        // One inner response per uploaded file: app.log and crash.xcrash.
        assertEquals(2, result.getData().size());
        Map<String, String> levels = new HashMap<>();
        for (JsonObject log : h.server.state.uploadedLogs) {
            levels.put(log.get("name").getAsString(), log.get("level").getAsString());
        }
        assertEquals(2, levels.size());
        assertEquals("info", levels.get("app.log"));
        // A .xcrash file is uploaded at error level and a .log file at info level.
        assertEquals("error", levels.get("crash.xcrash"));
    }

    @Test
    public void batchUploadOfARangeWithNoLogFilesReportsAllDone() {
        BaseResponse<List<BaseResponse<Object>>> result = LogHelper.uploadBatch("2000-01-01", "2000-01-02").blockingGet();
        assertTrue(result.isSuccess());
        // No files in the range means no inner responses, yet the batch still reports success.
        assertEquals(0, result.getData().size());
    }
}
