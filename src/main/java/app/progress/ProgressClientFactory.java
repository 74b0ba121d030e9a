package app.progress;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Factory for creating OkHttp clients that wrap requests/responses
 * to emit progress events to a listener.
 *
 */
public final class ProgressClientFactory {
    public static final ProgressClientFactory INSTANCE = new ProgressClientFactory();

    /**
     * Creates an OkHttpClient that adds a request interceptor to wrap
     * the request body with {@link ProgressRequestBody}, providing
     * upload progress callbacks.
     *
     * @param listener nullable listener for upload progress events
     * @return configured OkHttpClient instance
     */
    @NotNull
    public final OkHttpClient uploadClient(@Nullable final UploadProgressListener listener) {

        // Each call builds a separate client with its own interceptor bound to the given listener.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.addInterceptor((Interceptor.Chain chain) -> {
            Request request = chain.request();
            RequestBody body = request.body();
            Intrinsics.checkNotNull(body);
            // The request keeps its original method and swaps in only the wrapped body, so every
            // upload body passes through the progress wrapper.
            Request newRequest = request.newBuilder()
                    .method(request.method(), new ProgressRequestBody(body, listener))
                    .build();
            return chain.proceed(newRequest);
        });

        return builder.build();
    }

    /**
     * Creates an OkHttpClient that adds a response interceptor to wrap
     * the response body with {@link ProgressResponseBody}, providing
     * download progress callbacks.
     *
     * @param listener nullable listener for download progress events
     * @return configured OkHttpClient instance
     */
    @NotNull
    public final OkHttpClient downloadClient(@Nullable final DownloadProgressListener listener) {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.addInterceptor((Interceptor.Chain chain) -> {
            // The response body is wrapped after the call proceeds, so progress is reported only
            // while the caller reads the body.
            Response originalResponse = chain.proceed(chain.request());
            return originalResponse.newBuilder()
                    .body(new ProgressResponseBody(originalResponse.body(), listener))
                    .build();
        });

        return builder.build();
    }
}
