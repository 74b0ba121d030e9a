/*
 * Clears the app's cache directories and reports device storage before and after. clearCacheAsync
 * queues the work on a single background thread and passes the resulting message to the callback
 * on the main thread. clearAppCache does the deletion synchronously on whichever thread calls it.
 * Free and total space come from StorageStatsManager on API 26 and above, with StatFs on the data
 * partition as the fallback, and formatSize renders byte counts for the log and the message.
 */
package app.helper

import android.app.Application
import android.app.usage.StorageStatsManager
import android.content.Context
import android.os.Build
import android.os.StatFs
import android.os.storage.StorageManager
import app.debug.log
import com.sellavan.baseblock.util.App
import com.sellavan.baseblock.util.FileUtil
import com.sellavan.baseblock.util.runOnMainThread
import java.io.IOException
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object DiskUtil {

    /**
     * A single worker thread, so overlapping clear requests run one after another in submission
     * order.
     */
    val EXECUTOR: ExecutorService = Executors.newSingleThreadExecutor()
    // 缓存大小格式化
    fun formatSize(bytes: Long): String {
        // Picks the largest unit whose value is at least 1, always with two decimals. For example,
        // 1572864 bytes prints as 1.50MB, 524288 bytes as 512.00KB, and 500 bytes as 500B.
        val df: NumberFormat = DecimalFormat("###.00")
        val mbSize = bytes / 1048576.0
        if (mbSize >= 1) {
            return df.format(mbSize) + "MB"
        }
        val kbSize = bytes / 1024.0
        if (kbSize >= 1) {
            return df.format(kbSize) + "KB"
        }
        return bytes.toString() + "B"
    }

    fun clearCacheAsync(callback: ((String) -> Unit)? = null) {
        EXECUTOR.execute { clearCacheAndReport(callback) }
    }

    private fun clearCacheAndReport(callback: ((String) -> Unit)?) {
        val msg = clearAppCache()
        runOnMainThread { invokeCallback(callback, msg) }
    }

    private fun invokeCallback(callback: ((String) -> Unit)?, msg: String) {
        callback?.invoke(msg)
    }

    fun clearAppCache(): String {
        log("开始清除缓存，当前可用：${formatSize(getFreeSpace())}/${formatSize(getTotalSpace())}")
        val context = App.getApplication<Application>()
        // Deletes the internal cache, the primary external cache and every external cache dir. The
        // primary external dir is normally also the first entry of externalCacheDirs, so it can be
        // visited twice.
        context.cacheDir.let(FileUtil::deleteFile)
        context.externalCacheDir.let(FileUtil::deleteFile)
        context.externalCacheDirs.forEach(FileUtil::deleteFile)
        val msg = "清除缓存结束，当前可用：${formatSize(getFreeSpace())}/${formatSize(getTotalSpace())}"
        log(msg)
        return msg
    }

    fun getFreeSpace(): Long {
        App.getApplication<Application>().run {
            // From API 26, the default volume's figures come from StorageStatsManager. On
            // IOException this falls through to the StatFs figures below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                (getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager).run {
                    try {
                        return getFreeBytes(StorageManager.UUID_DEFAULT)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            // The fallback reads the partition that holds filesDir (the data partition; adding
            // Environment.getDataDirectory() too would count it twice).
            val cacheDir = StatFs(filesDir.path)
            return cacheDir.freeBytes
        }
    }

    fun getTotalSpace(): Long {
        App.getApplication<Application>().run {
            // Uses the same API 26 split and IOException fallback as getFreeSpace, reading totals
            // instead of free bytes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                (getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager).run {
                    try {
                        return getTotalBytes(StorageManager.UUID_DEFAULT)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            val cacheDir = StatFs(filesDir.path)
            return cacheDir.totalBytes
        }
    }
}
