package app.progress;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Response body wrapper that reports download progress.
 */
public final class ProgressResponseBody extends ResponseBody {
    @Nullable
    public final DownloadProgressListener listener;
    @NotNull
    public final ResponseBody body;
    @Nullable
    public BufferedSource cachedSource;

    /**
     * Creates a progress-aware response body wrapper.
     *
     * @param responseBody delegate response body
     * @param listener nullable download progress listener
     */
    public ProgressResponseBody(@NotNull ResponseBody responseBody, @Nullable DownloadProgressListener listener) {
        super();
        body = responseBody;
        this.listener = listener;
    }

    /**
     * Returns the configured download progress listener.
     *
     * @return nullable listener
     */
    @Nullable
    public final DownloadProgressListener getListener() {
        return listener;
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    /**
     * Returns the delegate response body.
     *
     * @return delegate response body
     */
    @NotNull
    public final ResponseBody getBody() {
        return body;
    }

    /**
     * Wraps the source to report bytes read and completion.
     *
     * @param source underlying source to wrap
     * @return wrapped source that emits download progress
     */
    public final Source wrapSource(Source source) {
        return new ProgressSource(source, this);
    }

    /**
     * Returns the buffered, progress-reporting source, creating it on first use.
     */
    @NotNull
    @Override
    public BufferedSource source() {
        // The wrapped source is created once and cached, so repeated source() calls share one
        // progress counter.
        if(cachedSource == null) {
            cachedSource = Okio.buffer(wrapSource(body.source()));
        }

        BufferedSource cached = this.cachedSource;
        Intrinsics.checkNotNull(cached);
        return cached;
    }

    /**
     * Source wrapper that tracks bytes read and notifies the listener
     * of progress and completion.
     */
    private static final class ProgressSource extends ForwardingSource {
        public long totalRead;
        final ProgressResponseBody outer;
        /**
         * Creates a progress-aware source wrapper.
         *
         * @param delegate underlying source
         */
        public ProgressSource(@NotNull Source delegate, ProgressResponseBody outer) {
            super(delegate);
            this.outer = outer;
        }

        public final long getTotalRead() {
            return this.totalRead;
        }

        public final void setTotalRead(long totalRead) {
            this.totalRead = totalRead;
        }

@Override
        public long read(@NotNull okio.Buffer sink, long byteCount) throws IOException {
            long bytesRead = super.read(sink, byteCount);
            // End of stream returns -1, which adds nothing to the running total.
            this.totalRead += bytesRead != -1L ? bytesRead : 0L;
            DownloadProgressListener listener = outer.getListener();
            if(listener != null) {
                // The delegate length is queried on every read and may be -1 when unknown. done is
                // signalled only when the read reaches end of stream.
                listener.onProgress(this.totalRead, outer.getBody().contentLength(), bytesRead == -1L);
            }

            return bytesRead;

        }
    }
}
