package upload;

import app.progress.UploadProgressListener;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Upload progress of one avatar upload: the progress body reports bytes written here, and the
 * subscriber of Observable.create(recorder) receives them as Double percentages (0 to 100),
 * completing once every byte is written.
 */
public final class ProgressRecorder implements ObservableOnSubscribe<Object>, UploadProgressListener {
    private volatile ObservableEmitter<Object> emitter;
    private volatile long totalBytes;

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onProgress(long bytesWritten, long length, boolean done) {
        ObservableEmitter<Object> current = emitter;
        long total = totalBytes > 0 ? totalBytes : length;
        if (current == null || total <= 0) {
            return;
        }
        current.onNext(Math.min(100.0d, bytesWritten * 100.0d / total));
        if (done || bytesWritten >= total) {
            current.onComplete();
        }
    }
}
