/*
 * Consumer run in doOnNext of the download stream: it treats each item as a ResponseBody and
 * streams it into the file given at construction, replacing any existing file.
 */
package app.network;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import okhttp3.ResponseBody;

/* compiled from: NetworkManager.kt */
public final class DownloadConsumer<T> implements Consumer {
    public final File $file;

    public DownloadConsumer(File file) {
        this.$file = file;
    }

    public final void saveBody(ResponseBody responseBody) {
        Intrinsics.checkNotNullParameter(responseBody, "it");
        NetworkManager.copyStreamToFile$lambda$10(NetworkManager.INSTANCE, responseBody.byteStream(), this.$file);
    }

    @Override
    public void accept(Object value) {
        // The cast throws for any item that is not a ResponseBody.
        saveBody((ResponseBody) value);
    }
}
