package payment;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

/**
 * One way to pay an order: takes the order's pay parameters from the server and reports the
 * outcome to the callback.
 */
public interface PayChannel<P> {

    void pay(Context context, LifecycleOwner lifecycleOwner, P params, PayCallback callback);
}
