/*
 * Maps the picked avatar file to an upload call: it compresses the image into the app cache
 * directory, wraps the first compressed file in a multipart body that reports progress, and calls
 * the long-timeout FileApi. The ProgressRecorder is shared with NetworkManager.uploadAvatar, whose
 * progress Observable reads from it, so the total byte count is set before the body is built.
 */
package app.network;

import android.content.Context;

import com.control.yun.network.BaseResponse;
import com.control.yun.network.api.UploadAvatarResponse;
import com.sellavan.baseblock.util.App;

import kotlin.jvm.internal.Intrinsics;

import compress.ImageCompressor;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import upload.ProgressRecorder;
import app.progress.ProgressRequestBody;

import io.reactivex.rxjava3.core.ObservableSource;

import io.reactivex.rxjava3.functions.Function;

/* compiled from: NetworkManager.kt */
public final class AvatarUploadMapper<T, R> implements Function {
    public final File $file;
    public final ProgressRecorder $recorder;

    public AvatarUploadMapper(File file, ProgressRecorder progressRecorder) {
        this.$file = file;
        this.$recorder = progressRecorder;
    }

    public final ObservableSource<? extends BaseResponse<UploadAvatarResponse>> uploadCompressed(File file) throws IOException {
        Intrinsics.checkNotNullParameter(file, "it");
        Context context = App.getApplication();
        // Compression reads the constructor's file, not the argument; the argument is then
        // replaced by the first output, and an empty result list throws at get(0).
        List<File> compressed = ImageCompressor.from(context).showCamera(true).maxCount(50).setFile(this.$file).setOutputDir(context.getCacheDir().getAbsolutePath()).compress();
        Intrinsics.checkNotNullExpressionValue(compressed, "get(...)");
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        file = compressed.get(0);
        // The total is the compressed size, so a 3 MB photo compressed to 400 KB reports progress
        // against 400 KB.
        this.$recorder.setTotalBytes(file.length());
        ProgressRequestBody progressRequestBody = new ProgressRequestBody(RequestBody.create(file, MediaType.get("multipart/form-data")), this.$recorder);
        builder.addFormDataPart("file", file.getName(), progressRequestBody);
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        // The name goes in twice, once as the file part's filename and once as a separate fileName
        // form field.
        builder.addFormDataPart("fileName", name);
        return NetworkManager.getLongTimeoutApi(NetworkManager.INSTANCE).uploadAvatar(builder.build());
    }

    @Override
    public Object apply(Object value) throws IOException {
        return uploadCompressed((File) value);
    }
}
