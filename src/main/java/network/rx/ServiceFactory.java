package network.rx;

import java.util.concurrent.Executor;

import app.gson.GsonHolder;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Creates a Retrofit service on a caller-built OkHttpClient (NetworkManager.downloadFile uses it
 * for a client that carries its own progress interceptor). A null converter or call adapter means
 * the shared Gson converter and the RxJava 3 adapter.
 */
public final class ServiceFactory {
    public static final ServiceFactory INSTANCE = new ServiceFactory();

    public final <T> T createService(String baseUrl, Class<T> cls, OkHttpClient client, Converter.Factory converter, CallAdapter.Factory callAdapter, Executor callbackExecutor, boolean validateEagerly) {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl).client(client)
                .addConverterFactory(converter != null ? converter : GsonConverterFactory.create(GsonHolder.INSTANCE.getGson()))
                .addCallAdapterFactory(callAdapter != null ? callAdapter : RxJava3CallAdapterFactory.create())
                .validateEagerly(validateEagerly);
        if (callbackExecutor != null) {
            builder.callbackExecutor(callbackExecutor);
        }
        return builder.build().create(cls);
    }

    /**
     * Call form with default arguments: bits 16, 32 and 64 of mask give callAdapter, callbackExecutor
     * and validateEagerly their defaults (null, null, false); bit 8 gives converter its default.
     */
    public static <T> T createServiceDefault$default(ServiceFactory factory, String baseUrl, Class<T> cls, OkHttpClient client, Converter.Factory converter, CallAdapter.Factory callAdapter, Executor callbackExecutor, boolean validateEagerly, int mask, Object marker) {
        if ((mask & 8) != 0) {
            converter = null;
        }
        if ((mask & 16) != 0) {
            callAdapter = null;
        }
        if ((mask & 32) != 0) {
            callbackExecutor = null;
        }
        if ((mask & 64) != 0) {
            validateEagerly = false;
        }
        return factory.createService(baseUrl, cls, client, converter, callAdapter, callbackExecutor, validateEagerly);
    }
}
