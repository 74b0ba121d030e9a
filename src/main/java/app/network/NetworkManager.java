/*
 * Central access point for the app's HTTP layer: it hands out API services from ApiServiceCache,
 * builds the API and web-page URLs, and supplies the interceptor pair that every client here uses.
 * createInterceptors returns addCommonHeaders followed by a logging interceptor, so headers are
 * stamped and marked form bodies are re-encoded before the logger sees the request. Debug builds
 * may override the API base and tenant id from MMKVHelper, while release builds always use fixed
 * defaults. Downloads and avatar uploads each merge a progress stream with the transfer stream,
 * and ProgressInterceptor, ProgressListener, DownloadConsumer and AvatarUploadMapper do the
 * per-step work.
 */
package app.network;

import android.os.Build;

import org.jetbrains.annotations.NotNull;

import com.control.yun.network.BaseResponse;
import com.sellavan.baseblock.util.App;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.text.StringsKt;

import app.api.CommonApi;
import app.api.ControlApi;
import app.api.FileApi;
import app.api.AuthApi;

import app.gson.GsonHolder;

import app.helper.AppExtensionsKt;
import app.helper.MMKVHelper;

import app.log.LogHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import upload.ProgressRecorder;

import retrofit2.Invocation;
import retrofit2.http.Field;

import network.rx.ServiceFactory;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Singleton reached through INSTANCE, with no mutable fields, so every URL, tenant id and header
 * value is recomputed on each call from App and MMKVHelper.
 */
@SourceDebugExtension("SMAP\nNetworkManager.kt\nKotlin\n*S Kotlin\n*F\n+ 1 NetworkManager.kt\ncom/control/yun/network/NetworkManager\n+ 2 OkHttpClient.kt\nokhttp3/OkHttpClient$Builder\n+ 3 _Arrays.kt\nkotlin/collections/ArraysKt___ArraysKt\n+ 4 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 5 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,383:1\n689#2:384\n14060#3,2:385\n1401#3,2:388\n13225#3,2:392\n1401#3,2:394\n1#4:387\n1924#5,2:390\n1926#5:396\n*S KotlinDebug\n*F\n+ 1 NetworkManager.kt\ncom/control/yun/network/NetworkManager\n*L\n176#1:384\n195#1:385,2\n274#1:388,2\n284#1:392,2\n286#1:394,2\n282#1:390,2\n282#1:396\n*E\n")
/* compiled from: NetworkManager.kt */
public final class NetworkManager {
    @NotNull
    public static final NetworkManager INSTANCE = new NetworkManager();
    public static final NetworkManager instance = INSTANCE;

    @NotNull
    public final AuthApi getSettingsApi() {
        // All three plain getters pass the same arguments and mask 62, so they differ only in the
        // service class they ask the cache for.
        return (AuthApi) ApiServiceCache.getOrCreateDefault(ApiServiceCache.INSTANCE, AuthApi.class, null, null, null, 0L, null, 62, null);
    }

    @NotNull
    public final ControlApi getAuthApi() {
        return (ControlApi) ApiServiceCache.getOrCreateDefault(ApiServiceCache.INSTANCE, ControlApi.class, null, null, null, 0L, null, 62, null);
    }

    @NotNull
    public final CommonApi getCommonApi() {
        return (CommonApi) ApiServiceCache.getOrCreateDefault(ApiServiceCache.INSTANCE, CommonApi.class, null, null, null, 0L, null, 62, null);
    }

    @NotNull
    public final String getApiBaseUrl() {
        // getBaseUrl always ends in a slash, so appending the path never doubles or drops a
        // separator; an override stored without a trailing slash gains one before app-api/ is
        // added.
        return getBaseUrl() + "app-api/";
    }

    public final String buildDocumentUrl(String key) {
        // key is inserted as-is; with no debug tenant override, key intro gives the H5 base
        // followed by pages/document/document?key=intro&tenantId=1.
        return getH5BaseUrl() + "pages/document/document?key=" + key + "&tenantId=" + getTenantId();
    }

    @NotNull
    public final String getH5BaseUrl() {
        String baseUrl = "https://app.service.example/";
        // Mirrors the slash normalisation in getBaseUrl; with the fixed literal above, the first
        // branch is always taken.
        if (StringsKt.endsWith(baseUrl, "/", false)) {
            return baseUrl;
        }
        return baseUrl + "/";
    }

    @NotNull
    public final String getIntroDocumentUrl() {
        return buildDocumentUrl("intro");
    }

    @NotNull
    public final String getBusinessDocumentUrl() {
        return buildDocumentUrl("business");
    }

    @NotNull
    public final String getUserAgreementUrl() {
        return buildDocumentUrl("user_agreement");
    }

    @NotNull
    public final String getPrivacyUrl() {
        return getH5BaseUrl() + "pages/privacy?tenantId=" + getTenantId();
    }

    @NotNull
    public final String getQuestionUrl() {
        return getH5BaseUrl() + "pages/question/question?tenantId=" + getTenantId();
    }

    @NotNull
    public final String getIcpRecordUrl() {
        return "https://beian.miit.gov.cn/";
    }

    @NotNull
    public final String getTenantId() {
        String tenantId;
        // Only debug builds read an override, and release builds use the empty string, so they
        // always fall through to the default "1"; a null or empty override also yields "1".
        if (AppExtensionsKt.isDebug(App.INSTANCE)) {
            tenantId = MMKVHelper.INSTANCE.getTenantId();
        } else {
            tenantId = "";
        }
        if (tenantId == null || tenantId.length() == 0) {
            return "1";
        }
        return tenantId;
    }

    @NotNull
    public final Observable<Object> uploadAvatar(@NotNull File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        // The recorder is both the source of the progress Observable and the sink that the upload
        // body reports into, so both merged streams share this one instance.
        final ProgressRecorder progressRecorder = new ProgressRecorder();
        // Compression and upload run on the io scheduler while progress events come straight from
        // the recorder, so subscribers receive progress items and the upload response interleaved
        // as Object.
        Observable<Object> merge = Observable.merge(Observable.create(progressRecorder), Observable.just(file).observeOn(Schedulers.io()).flatMap(new AvatarUploadMapper(file, progressRecorder)));
        Intrinsics.checkNotNullExpressionValue(merge, "merge(...)");
        return merge;
    }

    @NotNull
    public final Flowable<Object> downloadFile(@NotNull String fileUrl, @NotNull File saveToFile) {
        Intrinsics.checkNotNullParameter(fileUrl, "fileUrl");
        Intrinsics.checkNotNullParameter(saveToFile, "saveToFile");
        // Mutable slot linking the progress Flowable to the interceptor: it stays null until the
        // progress stream is subscribed, and bytes read before then produce no progress events.
        final Ref.ObjectRef<FlowableEmitter<Double>> objectRef = new Ref.ObjectRef<>();
        ServiceFactory serviceFactory = ServiceFactory.INSTANCE;
        String apiBaseUrl = getApiBaseUrl();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Added before the common interceptors, so it is the outermost one and wraps the response
        // body that the rest of the chain returned.
        Interceptor interceptor = new ProgressInterceptor(objectRef);
        builder.addInterceptor(interceptor);
        for (Interceptor addInterceptor : INSTANCE.createInterceptors()) {
            builder.addInterceptor(addInterceptor);
        }
        Unit unit = Unit.INSTANCE;
        // A fresh client is built for each call because its interceptor is bound to this call's
        // objectRef; the read timeout is 600000 ms, which is ten minutes.
        FileApi fileApi = (FileApi) ServiceFactory.createServiceDefault$default(serviceFactory, apiBaseUrl, FileApi.class, builder.readTimeout(600000L, TimeUnit.MILLISECONDS).build(), null, null, null, false, 112, null);
        // doOnNext writes each ResponseBody to saveToFile on the thread that emits it, and still
        // passes the body downstream.
        Flowable download = fileApi.downloadFile(fileUrl).doOnNext(new DownloadConsumer(saveToFile));
        Intrinsics.checkNotNullExpressionValue(download, "doOnNext(...)");
        // LATEST keeps only the newest percentage when the consumer lags; for example, 40.0 and
        // 41.0 arriving before a request leave only 41.0.
        Flowable<Object> progress = Flowable.create(emitter -> downloadFile$lambda$7$lambda$6(objectRef, emitter), BackpressureStrategy.LATEST);
        Intrinsics.checkNotNullExpressionValue(progress, "create(...)");
        // merge subscribes to its sources in order, so the progress create block stores the
        // emitter in objectRef before the download source is subscribed.
        Flowable<Object> merge = Flowable.merge(progress, download);
        Intrinsics.checkNotNullExpressionValue(merge, "merge(...)");
        return merge;
    }

    /**
     * Only records the emitter for ProgressListener to read; nothing in this block emits values.
     */
    public static final void downloadFile$lambda$7$lambda$6(Ref.ObjectRef objectRef, FlowableEmitter flowableEmitter) {
        Intrinsics.checkNotNullParameter(flowableEmitter, "it");
        objectRef.element = flowableEmitter;
    }

    /**
     * Deletes any existing target so the file holds only the new bytes, then copies in 1024-byte
     * chunks until read returns -1; a 2500-byte stream takes reads of 1024, 1024 and 452. I/O
     * exceptions are printed and rethrown as unchecked exceptions, so callers see the failure.
     */
    public final void copyStreamToFile(InputStream inputStream, File file) {
        if (file.exists()) {
            file.delete();
        }
        try (InputStream input = inputStream;
             FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            inputStream.close();
            fileOutputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    public final FileApi createLongTimeoutApi() {
        // Unlike the plain getters, this passes 600000 where they pass 0, and uses mask 46 instead
        // of 62.
        return (FileApi) ApiServiceCache.getOrCreateDefault(ApiServiceCache.INSTANCE, FileApi.class, null, null, null, 600000L, null, 46, null);
    }

    /**
     * Static accessor that AvatarUploadMapper uses to reach the long-timeout service.
     */
    public static final FileApi getLongTimeoutApi(NetworkManager networkManager) {
        return networkManager.createLongTimeoutApi();
    }

    @NotNull
    public final Single<BaseResponse<Object>> createLogObservable(@NotNull File file, @NotNull String level) {
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(level, "level");
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("level", level).addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.get("text/plain"))).build();
        Single<BaseResponse<Object>> create = createLongTimeoutApi().uploadLog(body).singleOrError();
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        return create;
    }

    public static Single createLogObservable$default(NetworkManager networkManager, File file, String level, int mask, Object marker) {
        // Bit 2 of mask means the caller left out level, which is then chosen from the file
        // extension: crash.xcrash gives error and app.log gives info.
        if ((mask & 2) != 0) {
            level = Intrinsics.areEqual(FilesKt.getExtension(file), "xcrash") ? "error" : "info";
        }
        return networkManager.createLogObservable(file, level);
    }

    /* For methods marked with FormAsJson, re-encodes the @Field arguments of a form body as a JSON body. */
    public final RequestBody wrapFormBodyAsJson(Request request) {
        Method method;
        Annotation formAnnotation = null;
        System.nanoTime();
        // Retrofit tags the requests it builds with an Invocation that carries the service method
        // and its arguments; a request built elsewhere has no tag, so method stays null and the
        // body passes through unchanged.
        Invocation invocation = request.tag(Invocation.class);
        if (invocation != null) {
            method = invocation.method();
        } else {
            method = null;
        }
        if (method != null) {
            Annotation[] methodAnnotations = method.getAnnotations();
            if (methodAnnotations != null) {
                for (Annotation annotation : methodAnnotations) {
                    if (annotation instanceof FormRequest) {
                        formAnnotation = annotation;
                        break;
                    }
                }
            }
        }
        // Without the marker annotation, the original body passes through as-is, including a null
        // body.
        if (formAnnotation == null) {
            return request.body();
        }
        RequestBody body = request.body();
        // Only a FormBody is converted; a marked method whose body has any other type keeps that
        // body.
        if (body instanceof FormBody) {
            HashMap hashMap = new HashMap();
            Iterable arguments = invocation.arguments();
            // Arguments and parameter annotations are matched by position, and getOrNull returns
            // null rather than throwing when an index is past the annotation array.
            Annotation[][] parameterAnnotations = method.getParameterAnnotations();
            if (arguments != null) {
                int i = 0;
                for (Object next : arguments) {
                    int nextIndex = i + 1;
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    Intrinsics.checkNotNull(parameterAnnotations);
                    Annotation[] paramAnnotations = ArraysKt.getOrNull(parameterAnnotations, i);
                    boolean excluded = false;
                    if (paramAnnotations != null) {
                        for (Annotation annotation : paramAnnotations) {
                            // A parameter marked ExcludeFromJson is left out of the JSON even if
                            // it also carries @Field.
                            if (annotation instanceof IgnoredField) {
                                excluded = true;
                                break;
                            }
                        }
                    }
                    if (!excluded) {
                        Annotation fieldAnnotation = null;
                        if (paramAnnotations != null) {
                            for (Annotation annotation : paramAnnotations) {
                                if (annotation instanceof Field) {
                                    fieldAnnotation = annotation;
                                    break;
                                }
                            }
                        }
                        Field field = fieldAnnotation instanceof Field ? (Field) fieldAnnotation : null;
                        // Parameters without @Field and null arguments are skipped, and when a
                        // field name repeats, the later argument wins; @Field("a") 1 and
                        // @Field("b") null give {"a":1}.
                        if (!(field == null || next == null)) {
                            hashMap.put(field.value(), next);
                        }
                    }
                    i = nextIndex;
                }
            }
            // The JSON replaces the form body entirely, with content type application/json;
            // because it comes from a HashMap, key order in the output is not fixed.
            body = RequestBody.Companion.create(GsonHolder.INSTANCE.getGson().toJson(hashMap), MediaType.Companion.get("application/json"));
            System.nanoTime();
        }
        return body;
    }

    /**
     * Authorization is added only when a token is stored, and it is sent as stored with no scheme
     * prefix; tenant-id is added only when the request lacks a non-empty one, so a per-call header
     * takes precedence over getTenantId.
     */
    public static final Response addCommonHeaders(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        Request.Builder newBuilder = request.newBuilder();
        String currentAccessToken = MMKVHelper.INSTANCE.getCurrentAccessToken();
        if (currentAccessToken != null && currentAccessToken.length() != 0) {
            newBuilder.addHeader("Authorization", currentAccessToken);
        }
        CharSequence header = request.header("tenant-id");
        if (header == null || header.length() == 0) {
            newBuilder.addHeader("tenant-id", INSTANCE.getTenantId());
        }
        // addHeader appends rather than replaces, so a request that already carries any of these
        // names ends up sending both values.
        newBuilder.addHeader("appType", "1");
        newBuilder.addHeader("flavor", App.getFlavor());
        String brand = Build.BRAND;
        // BRAND and MODEL fall back to a fixed text when null, because OkHttp's addHeader rejects
        // a null value.
        if (brand == null) {
            brand = "未知";
        }
        newBuilder.addHeader("brand", brand);
        String model = Build.MODEL;
        if (model == null) {
            model = "未知";
        }
        newBuilder.addHeader("model", model);
        newBuilder.addHeader("systemVersion", String.valueOf(Build.VERSION.SDK_INT));
        newBuilder.addHeader("appVersionName", App.getVersionName());
        newBuilder.addHeader("appVersionCode", String.valueOf(App.getVersionCode()));
        newBuilder.addHeader("applicationId", App.getApplicationId());
        // Re-sets the method with the possibly converted body, so a FormAsJson request leaves this
        // interceptor, and reaches the logger, as JSON.
        newBuilder.method(request.method(), INSTANCE.wrapFormBodyAsJson(request));
        return chain.proceed(newBuilder.build());
    }

    public static final void ignoreResult$lambda$8(SingleEmitter singleEmitter) {
        Intrinsics.checkNotNullParameter(singleEmitter, "it");
    }

    /**
     * Static bridge that DownloadConsumer calls to run the copy.
     */
    public static final void copyStreamToFile$lambda$10(NetworkManager networkManager, InputStream inputStream, File file) {
        networkManager.copyStreamToFile(inputStream, file);
    }

    @NotNull
    @JvmStatic
    public static final String getBaseUrl() {
        String baseUrl;
        // Same pattern as getTenantId: a debug-only override with a fixed default; the slash check
        // turns an override ending in :8080 into one ending in :8080/.
        if (AppExtensionsKt.isDebug(App.INSTANCE)) {
            baseUrl = MMKVHelper.INSTANCE.getApiBaseUrl();
        } else {
            baseUrl = "";
        }
        if (baseUrl == null || baseUrl.length() == 0) {
            baseUrl = "https://app.service.example:48082/";
        }
        if (StringsKt.endsWith(baseUrl, "/", false)) {
            return baseUrl;
        }
        return baseUrl + "/";
    }

    @NotNull
    public final Interceptor[] createInterceptors() {
        // Log lines go to LogHelper.logJson under the NetworkManager tag; BODY level, with full
        // headers and bodies, applies in dev or debuggable builds, and BASIC, with request line
        // and status only, applies otherwise.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(@NotNull String message) {
                Intrinsics.checkNotNullParameter(message, "message");
                LogHelper.logJson("NetworkManager", message);
            }
        }).setLevel((AppExtensionsKt.isDevEnv(App.INSTANCE) || App.isDebuggable()) ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.BASIC);
        // Keep the access token out of the request logs.
        loggingInterceptor.redactHeader("Authorization");
        // Order matters: headers are added before the logger runs, so logged requests show them,
        // and downloadFile adds both in this order after its own interceptor.
        return new Interceptor[]{chain -> addCommonHeaders(chain), loggingInterceptor};
    }

}
