package app.progress;

/**
 * Callback interface for upload progress updates.
 *
 */
public interface UploadProgressListener {
    /**
     * Called when upload progress changes.
     *
     * @param bytesWritten bytes sent so far
     * @param length total content length (if known)
     * @param done true when the upload is complete
     */
    void onProgress(long bytesWritten, long length, boolean done);
}
