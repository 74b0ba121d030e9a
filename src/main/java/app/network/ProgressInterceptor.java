/*
 * Wraps each response body in a ProgressResponseBody whose listener reports download percentages
 * through the emitter slot shared with NetworkManager.downloadFile. It calls proceed first and
 * wraps afterwards, so progress tracks the caller reading the body rather than the arrival of
 * headers. The slot is read on every progress event, so an emitter stored after this interceptor
 * was built is still reached.
 */
package app.network;

import io.reactivex.rxjava3.core.FlowableEmitter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.SourceDebugExtension;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.progress.ProgressResponseBody;

@SourceDebugExtension("SMAP\nOkHttpClient.kt\nKotlin\n*S Kotlin\n*F\n+ 1 OkHttpClient.kt\nokhttp3/OkHttpClient$Builder$addInterceptor$2\n+ 2 NetworkManager.kt\ncom/control/yun/network/NetworkManager\n*L\n1#1,1388:1\n177#2,17:1389\n*E\n")
/* compiled from: OkHttpClient.kt */
public final class ProgressInterceptor implements Interceptor {
    public final Ref.ObjectRef<FlowableEmitter<Double>> ref;

    public ProgressInterceptor(Ref.ObjectRef<FlowableEmitter<Double>> objectRef) {
        this.ref = objectRef;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Response proceed = chain.proceed(chain.request());
        Response.Builder newBuilder = proceed.newBuilder();
        ResponseBody body = proceed.body();
        // A response without a body throws here instead of being wrapped.
        Intrinsics.checkNotNull(body);
        return newBuilder.body(new ProgressResponseBody(body, new ProgressListener(this.ref))).build();
    }
}
