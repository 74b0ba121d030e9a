/*
 * Base bound service that runs APK downloads keyed by URL and passes their progress to every
 * ProgressCallback registered for that URL. Clients call startDownload on the binder, which adds
 * the callback to listeners and asks downloadApk to begin only when progressMap has no entry for
 * the URL. The subclass implements downloadApk and reports through onStart, onProgress, onSuccess,
 * onError and onComplete, which notify that URL's callbacks and keep progressMap current.
 * getProgressText reads the map back as a percent.
 */
package app.update2;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.annotation.FloatRange;

public abstract class DownloadService extends Service {
    public static final String TAG = "DownUpdateService";
    public UpdateServiceApi.Stub binder;
    /**
     * Caps how many callbacks are kept per URL, not how many downloads run; past 3 the oldest is
     * dropped.
     */
    public final int maxConcurrent;
    /**
     * Guarded by locking on the map itself. Each list is a CopyOnWriteArrayList, so the notify
     * loops can iterate outside the lock while startDownload adds to it.
     */
    public HashMap<String, List<ProgressCallback>> listeners = new HashMap<>();
    /**
     * Last reported fraction per URL. An entry is put by onStart and onProgress and removed by
     * onSuccess, onError and onComplete; its presence is what enqueueIfAbsent and getProgressText
     * look for.
     */
    public HashMap<String, Double> progressMap = new HashMap<>();

    public DownloadService() {
        this.maxConcurrent = 3;
    }

    /**
     * Same formatting as the dialog: 0.25 becomes 25.00%, and 0.0042 becomes .42 and then 0.42%.
     */
    public final String formatPercent(Double d) {
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        decimalFormat.setGroupingUsed(false);
        String format = decimalFormat.format(d * 100);
        // "#.00" drops the leading zero, so put it back
        if (format.startsWith(".")) {
            format = "0" + format;
        } else if (format.startsWith("-.")) {
            String substring = format.substring(1, format.length());
            format = "-0" + substring;
        }
        return format + '%';
    }

    /**
     * A second request for a URL that already has an entry only adds its listener; no second
     * download starts.
     */
    public final void enqueueIfAbsent(String url, String path) {
        if (!this.progressMap.containsKey(url)) {
            downloadApk(url, path);
        }
    }

    public abstract void downloadApk(String url, String path);

    public abstract String toErrorMessage(Throwable error);

    /**
     * Removes the URL's callbacks so later events reach none of them, sends each the converted
     * message, then clears the progress entry.
     */
    @CallSuper
    public void onError(String url, Throwable error) {
        List<ProgressCallback> list;
        synchronized (this.listeners) {
            list = this.listeners.remove(url);
        }
        for (ProgressCallback progressCallback : list) {
            try {
                progressCallback.onError(toErrorMessage(error));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        this.progressMap.remove(url);
    }

    /**
     * Clears progress but keeps the callbacks, and delivers the given message through each
     * callback's onError.
     */
    @CallSuper
    public void onComplete(String url, String message) {
        this.progressMap.remove(url);
        List<ProgressCallback> list;
        synchronized (this.listeners) {
            list = this.listeners.get(url);
        }
        if (list != null) {
            for (ProgressCallback progressCallback : list) {
                try {
                    progressCallback.onError(message);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Records 0 for the URL and reports 0 to each callback; with no callbacks registered, nothing
     * is recorded.
     */
    @CallSuper
    public void onStart(String url) {
        List<ProgressCallback> list;
        synchronized (this.listeners) {
            list = this.listeners.get(url);
        }
        if (list != null) {
            for (ProgressCallback progressCallback : list) {
                try {
                    this.progressMap.put(url, Double.valueOf(0.0d));
                    progressCallback.onProgress(0.0d);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The only place that sends exactly 1.0, which the dialog reads as done; the callbacks and the
     * progress entry are then removed.
     */
    @CallSuper
    public void onSuccess(String url) {
        List<ProgressCallback> list;
        synchronized (this.listeners) {
            list = this.listeners.remove(url);
        }
        for (ProgressCallback progressCallback : list) {
            try {
                progressCallback.onProgress(1.0d);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        this.progressMap.remove(url);
    }

    @CallSuper
    public void onProgress(String url, @FloatRange(from = 0.0d, to = 1.0d) double progress) {
        List<ProgressCallback> list;
        synchronized (this.listeners) {
            list = this.listeners.get(url);
        }
        if (list != null) {
            for (ProgressCallback progressCallback : list) {
                // 1.0 is reserved for onSuccess
                if (progress == 1.0d) {
                    progress = 0.9999d;
                }
                try {
                    progressCallback.onProgress(progress);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
        // Stored even when no callbacks are registered, and stored after capping: a reported 1.0
        // is kept as 0.9999, which getProgressText shows as 99.99%.
        this.progressMap.put(url, Double.valueOf(progress));
    }

    /**
     * Creates the binder once and returns the same instance for every bind.
     */
    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        if (this.binder == null) {
            this.binder = new UpdateServiceApi.Stub() {
                // Null for a URL with no entry; otherwise a percent, such as 0.5 as 50.00%.
                @Override
                public String getProgressText(String url) throws RemoteException {
                    String formatPercent;
                    if (!DownloadService.this.progressMap.containsKey(url)) {
                        return null;
                    }
                    DownloadService downloadService = DownloadService.this;
                    Double d = downloadService.progressMap.get(url);
                    formatPercent = downloadService.formatPercent(d);
                    return formatPercent;
                }

                @Override
                public void startDownload(String url, String path, ProgressCallback callback) throws RemoteException {
                    // Example: with three callbacks already kept, adding a fourth removes the one
                    // at index 0. A null callback adds nothing but still reaches enqueueIfAbsent.
                    synchronized (DownloadService.this.listeners) {
                        List list = DownloadService.this.listeners.get(url);
                        if (list == null) {
                            list = new CopyOnWriteArrayList();
                        }
                        if (callback != null) {
                            list.add(callback);
                        }
                        // keep only the most recent callbacks for this url
                        while (list.size() > DownloadService.this.maxConcurrent) {
                            list.remove(0);
                        }
                        DownloadService.this.listeners.put(url, list);
                    }
                    DownloadService.this.enqueueIfAbsent(url, path);
                }
            };
        }
        return this.binder;
    }
}
