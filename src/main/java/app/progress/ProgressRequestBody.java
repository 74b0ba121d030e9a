package app.progress;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Request body wrapper that reports upload progress to an optional listener.
 *
 */
public final class ProgressRequestBody extends RequestBody {
    @NotNull
    public static final Companion Companion = new Companion();
    @Nullable
    public final UploadProgressListener listener;
    @NotNull
    public final RequestBody body;

    /**
     * Creates a progress-aware request body wrapper.
     *
     * @param requestBody delegate request body
     * @param listener nullable upload progress listener
     */
    public ProgressRequestBody(@NotNull RequestBody requestBody, @Nullable UploadProgressListener listener) {
        // The wrapper forwards contentLength and contentType to the delegate unchanged.
        super();
        body = requestBody;
        this.listener = listener;
    }

    /**
     * Wraps the sink to report bytes written and completion.
     *
     * @param sink underlying sink to wrap
     * @return wrapped sink that emits upload progress
     */
    public final Sink wrapSink(final Sink sink) {
        // Each call creates a new sink with its own byte counter starting at zero.
        return new ProgressSink(sink, this);
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public void writeTo(@NotNull final BufferedSink sink) throws IOException {
        BufferedSink progressSink = Okio.buffer(wrapSink(sink));
        body.writeTo(progressSink);
        progressSink.flush();
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Creates a progress-aware request body that emits progress
         * updates through a {@link ProgressFlow}.
         *
         * @param requestBody original request body
         * @param progressFlowOnSubscribe flow emitter
         * @return progress-aware request body
         */
        @NotNull
        public final ProgressRequestBody create(@NotNull RequestBody requestBody, @NotNull ProgressFlow progressFlowOnSubscribe) {
            // The adapter forwards every progress callback to the flow, which emits only while an
            // emitter is set.
            return new ProgressRequestBody(requestBody, new ProgressListenerAdapter(progressFlowOnSubscribe));
        }
        /**
         * Adapts {@link UploadProgressListener} callbacks to the
         * reactive {@link ProgressFlow}.
         */
        private static final class ProgressListenerAdapter implements UploadProgressListener {
            private final ProgressFlow flow;
            public ProgressListenerAdapter(@NotNull ProgressFlow flow) {
                super();
                this.flow = flow;
            }

            @Override
            public void onProgress(long totalByteSent, long contentLength, boolean done) {
                this.flow.emitProgress(totalByteSent, contentLength, done);
            }
        }
    }
    /**
     * Sink wrapper that tracks bytes written and notifies the listener
     * of progress and completion.
     */
    private static final class ProgressSink extends ForwardingSink {
        public long contentLength;
        public long bytesWritten;

        final ProgressRequestBody outer;

        /**
         * Creates a progress-aware sink wrapper.
         *
         * @param delegate underlying sink
         */
        public ProgressSink(@NotNull Sink delegate, ProgressRequestBody outer) {
            super(delegate);
            this.outer = outer;
        }

        public final long getBytesWritten() {
            return bytesWritten;
        }

        public final long getContentLength() {
            return contentLength;
        }

        public final void setBytesWritten(long bytesWritten) {
            this.bytesWritten = bytesWritten;
        }

        public final void setContentLength(long contentLength) {
            this.contentLength = contentLength;
        }

@Override
        public void write(@NotNull okio.Buffer source, long byteCount) throws IOException {
            // The delegate write runs first, so the count grows only after the bytes were
            // accepted. If the write throws, no progress is reported.
            super.write(source, byteCount);
            // The length is fetched lazily on the first write. A body whose length is truly 0 is
            // queried again on every write.
            if(this.contentLength == 0L) {
                this.contentLength = outer.contentLength();
            }

            this.bytesWritten += byteCount;
            UploadProgressListener listener = outer.listener;
            if(listener != null) {
                // done is true only when the byte count exactly equals the length. An unknown
                // length such as -1 never reports done.
                listener.onProgress(this.bytesWritten, this.contentLength, this.bytesWritten == this.contentLength);
            }
        }
    }
}
