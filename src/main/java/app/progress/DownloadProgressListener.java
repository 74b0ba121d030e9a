package app.progress;

/**
 * Callback interface for download progress updates.
 *
 */
public interface DownloadProgressListener {
    /**
     * Called when download progress changes.
     *
     * @param bytesRead bytes read so far
     * @param length total content length (if known)
     * @param done true when the download is complete
     */
    void onProgress(long bytesRead, long length, boolean done);
}
