/*
 * Declares Retrofit calls for downloading a file from an absolute URL and for uploading logs or an
 * avatar as multipart bodies.
 */
package app.api;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.control.yun.network.BaseResponse;
import com.control.yun.network.api.UploadAvatarResponse;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Flowable;

public interface FileApi {
    @NotNull
    @GET
    @Streaming
    Flowable<ResponseBody> downloadFile(@Url @NotNull String url);

    /**
     * The multipart body is posted as given.
     */
    @NotNull
    @POST("app/device/uploadLog")
    Observable<BaseResponse<Object>> uploadLog(@Body @Nullable MultipartBody multipartBody);

    @NotNull
    @POST("rc/member/upload")
    Observable<BaseResponse<UploadAvatarResponse>> uploadAvatar(@Body @Nullable MultipartBody multipartBody);
}
