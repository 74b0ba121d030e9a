package paysdk;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.alipay.sdk.app.PayTask;
import com.sellavan.baseblock.util.ActManager;

import java.util.Map;

import io.reactivex.rxjava3.core.Single;
import payment.PayCallback;
import payment.PayChannel;
import rx.IoToMainKt;

/**
 * Alipay channel: hands the server's order string to the Alipay SDK off the main thread and
 * reports its result status (9000 paid, 6001 left by the buyer, any other code a failure).
 */
public final class AlipayManager implements PayChannel<String> {

    public static final int PAY_FAILED_CODE = 1000;

    public static AlipayManager create() {
        return new AlipayManager();
    }

    @Override
    public void pay(Context context, LifecycleOwner lifecycleOwner, String orderInfo, PayCallback callback) {
        Activity activity = context instanceof Activity ? (Activity) context : ActManager.getTopActivity();
        Single<Map<String, String>> payment = Single.fromCallable(() -> new PayTask(activity).payV2(orderInfo, true));
        // Not bound to the screen's lifecycle: the Alipay cashier pauses it while the buyer pays.
        IoToMainKt.ioToMain(payment).subscribe(result -> {
            String status = result.get("resultStatus");
            if ("9000".equals(status)) {
                callback.onSuccess();
            } else if ("6001".equals(status)) {
                callback.onCancel();
            } else {
                callback.onError(PAY_FAILED_CODE, result.get("memo"));
            }
        }, error -> callback.onError(PAY_FAILED_CODE, error.getMessage()));
    }
}
