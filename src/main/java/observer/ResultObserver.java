package observer;

import android.app.Activity;

import com.control.yun.network.BaseResponse;
import com.sellavan.baseblock.util.ActManager;
import com.sellavan.baseblock.util.ToastUtils;
import com.sellavan.baseblock.view.LoadingView;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Observer for request streams. Items that are not a BaseResponse (e.g. upload progress mixed into
 * the stream) are ignored. A BaseResponse goes to interceptResult first; unless that returns true,
 * a successful one goes to onSuccess and a failed one to onFailure with its error message. Errors go
 * to onFailure; onFinish runs when the stream ends either way. With showLoading a LoadingView covers
 * the top activity while the stream runs.
 *
 * For a Single, onSuccess receives the result directly.
 */
public abstract class ResultObserver<T> implements Observer<T>, SingleObserver<T> {

    private final boolean showLoading;
    private LoadingView loadingView;

    public ResultObserver(boolean showLoading) {
        this.showLoading = showLoading;
    }

    @Override
    public void onSubscribe(Disposable d) {
        Activity top = ActManager.getTopActivity();
        if (showLoading && top != null) {
            loadingView = new LoadingView(top).show(null);
        }
    }

    @Override
    public void onNext(T t) {
        if (!(t instanceof BaseResponse) || interceptResult(t)) {
            return;
        }
        BaseResponse<?> response = (BaseResponse<?>) t;
        if (response.isSuccess()) {
            onSuccess(t);
        } else {
            onFailure(response.getErrorMessage());
        }
    }

    @Override
    public void onSuccess(T t) {
    }

    @Override
    public void onError(Throwable e) {
        onFailure("网络请求失败");
        finish();
    }

    @Override
    public void onComplete() {
        finish();
    }

    /** Shows the message as a toast. */
    public void onFailure(CharSequence msg) {
        ToastUtils.showMessage(msg);
    }

    public void onFinish() {
    }

    /** Returns true to take a response away from the default handling. */
    public boolean interceptResult(T t) {
        return false;
    }

    private void finish() {
        if (loadingView != null) {
            loadingView.dismiss();
            loadingView = null;
        }
        onFinish();
    }
}
