/*
 * Checks DiskUtil's fallback sizes when the storage stats service has no default device. The test
 * then gives the data directory and the files directory identical StatFs figures, because both sit
 * on one partition. The expected values are those of that single partition.
 */
package app.helper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.os.Environment;
import android.os.storage.StorageManager;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

/** DiskUtil's figures when the storage stats service cannot answer: the data partition is counted once (S16). */
@RunWith(RobolectricTestRunner.class)
public class DiskUtilTest {
    @Test
    public void fallbackCountsTheDataPartitionOnce() {
        Application app = RuntimeEnvironment.getApplication();
        // Removing the default device makes the stats service fail, which forces the StatFs
        // fallback.
        shadowOf((StorageStatsManager) app.getSystemService(Context.STORAGE_STATS_SERVICE)).removeStorageDevice(StorageManager.UUID_DEFAULT);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 400, 400);
        ShadowStatFs.registerStats(app.getFilesDir(), 1000, 400, 400);
        // Counting the partition twice would give 800 free blocks and 2000 total instead of 400
        // and 1000.
        assertEquals(400L * ShadowStatFs.BLOCK_SIZE, DiskUtil.INSTANCE.getFreeSpace());
        assertEquals(1000L * ShadowStatFs.BLOCK_SIZE, DiskUtil.INSTANCE.getTotalSpace());
    }
}
