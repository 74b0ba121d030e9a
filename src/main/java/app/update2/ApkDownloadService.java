package app.update2;

import java.io.File;

import app.network.NetworkManager;

import com.control.yun.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The app's download service behind UpdateServiceApi: fetches the apk through
 * NetworkManager.downloadFile, whose stream carries the percentages read so far and then the
 * response body once the file is written. Events are handled on the main thread.
 */
public class ApkDownloadService extends DownloadService {
    public final CompositeDisposable downloads = new CompositeDisposable();

    @Override
    public void downloadApk(String url, String path) {
        onStart(url);
        downloads.add(NetworkManager.INSTANCE.downloadFile(url, new File(path))
                .subscribeOn(Schedulers.io())
                // The progress part never completes, so the body (the written file) ends the stream.
                .takeUntil(item -> !(item instanceof Double))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> {
                    if (!(item instanceof Double)) {
                        onSuccess(url);
                    } else if ((Double) item >= 0) {
                        onProgress(url, (Double) item / 100);
                    }
                }, error -> onError(url, error)));
    }

    @Override
    public String toErrorMessage(Throwable error) {
        return error.getMessage() != null ? error.getMessage() : getString(R.string.rc_unknown_error);
    }

    @Override
    public void onDestroy() {
        downloads.dispose();
        super.onDestroy();
    }
}
