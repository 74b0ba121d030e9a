/*
 * Declares the Retrofit endpoints for the control service: gift codes, banners, home page, live
 * rooms and live room search, device details and reports, RTC connection setup, drive history,
 * rankings, version checks, dictionaries and the app setting string. GET endpoints send their
 * parameters as query strings and form endpoints as url-encoded fields, and Retrofit drops any
 * nullable value that is passed as null. ControlApiExtKt builds parsed or side-effecting calls on
 * top of getAppSetting and getHomePageData, and the nested helpers forward default-argument calls
 * to ControlApiDefaultsKt.
 */
package app.api;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.control.yun.bean.BannerBean;
import com.control.yun.bean.DeviceBean;
import com.control.yun.bean.HomePageDataBean;
import com.control.yun.bean.RankingsBean;
import com.control.yun.bean.SystemDictBean;
import com.control.yun.bean.VersionBean;
import com.control.yun.bean.control.ControlConnectInfoBean;
import com.control.yun.bean.control.ControlHistoryDetailBean;
import com.control.yun.bean.control.ControlHistoryResponseData;
import com.control.yun.bean.live.LiveRoomBean;
import com.control.yun.bean.live.LiveRoomDetailBean;
import com.control.yun.network.BaseResponse;

import java.util.List;

import app.network.FormRequest;
import app.network.IgnoredField;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import io.reactivex.rxjava3.core.Single;

/**
 * Every endpoint wraps its result in BaseResponse except updateWebrtcType, whose Single carries a
 * bare Object.
 */
public interface ControlApi {
    /**
     * giftCode is declared non-null and is posted as a form field.
     */
    @NotNull
    @FormRequest
    @FormUrlEncoded
    @POST("rc/gift/exchange")
    Single<BaseResponse<Object>> exchangeGift(@Field("giftCode") @NotNull String giftCode);

    /**
     * bannerType is a primitive, so it is always present in the query.
     */
    @NotNull
    @GET("rc/banner/get")
    Single<BaseResponse<List<BannerBean>>> getBanners(@Query("bannerType") int bannerType);

    /**
     * year and month may be null to leave them out of the query, while pageNo and pageSize are
     * always sent.
     */
    @NotNull
    @GET("rc/device/drive/history")
    Single<BaseResponse<ControlHistoryResponseData>> getDriveHistory(@Query("year") @Nullable String year, @Query("month") @Nullable String month, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @NotNull
    @GET("rc/drivehistory/get")
    Single<BaseResponse<ControlHistoryDetailBean>> getDriveHistoryDetail(@Query("channelId") @Nullable String channelId);

    /**
     * The data is a raw JSON string, which getAppDynamicConfig in ControlApiExtKt parses with
     * AppConfigMapper.
     */
    @NotNull
    @GET("rc/dict/app_setting/get")
    Single<BaseResponse<String>> getAppSetting();

    /**
     * A null roomName omits the parameter from the query.
     */
    @NotNull
    @GET("rc/livepage/getZoneLiveListByRoomName")
    Single<BaseResponse<List<LiveRoomBean>>> searchLiveRoomsByName(@Query("roomName") @Nullable String roomName);

    @NotNull
    @GET("rc/homepage/get")
    Single<BaseResponse<HomePageDataBean>> getHomePageData();

    /**
     * id may be null, which drops it from the query.
     */
    @NotNull
    @GET("rc/device/detail")
    Single<BaseResponse<DeviceBean>> getDeviceDetail(@Query("id") @Nullable String id);

    /**
     * showPasswordDevice is always sent as an int.
     */
    @NotNull
    @GET("rc/livepage/get")
    Single<BaseResponse<LiveRoomDetailBean>> getLiveRoomDetail(@Query("liveId") @Nullable String liveId, @Query("showPasswordDevice") int showPasswordDevice);

    /**
     * faultType is always posted, and a null deviceId or faultDesc is left out of the form.
     */
    @NotNull
    @FormRequest
    @FormUrlEncoded
    @POST("rc/device/fault/report")
    Single<BaseResponse<Object>> reportDeviceFault(@Field("deviceId") @Nullable String deviceId, @Field("faultType") int faultType, @Field("faultDesc") @Nullable String faultDesc);

    @NotNull
    @FormRequest
    @FormUrlEncoded
    @POST("rc/device/conn/report")
    Single<BaseResponse<Object>> reportDeviceConnection(@Field("deviceId") @Nullable String deviceId, @IgnoredField @Field("ignore") boolean ignore, @IgnoredField @Field("ignore2") boolean ignore2, @Field("reason") @Nullable String reason, @Field("reportFrom") int reportFrom, @Field("connType") int connType, @Field("actionType") int actionType);

    /**
     * rankType is required to be non-null, and the paging values go into the query as given.
     */
    @NotNull
    @GET("rc/charge/rank")
    Single<BaseResponse<List<RankingsBean>>> getChargeRankings(@Query("rankType") @NotNull String rankType, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Any of deviceId, liveId and password may be null and is then left out of the query.
     */
    @NotNull
    @GET("rc/rtcConnect/buildRTCConnect")
    Single<BaseResponse<ControlConnectInfoBean>> buildRtcConnect(@Query("deviceId") @Nullable String deviceId, @Query("liveId") @Nullable String liveId, @Query("password") @Nullable String password);

    @NotNull
    Object getObject();

    @NotNull
    @GET("rc/livepage/getZoneLiveListByZoneId")
    Single<BaseResponse<List<LiveRoomBean>>> getLiveRoomsByZone(@Query("zoneId") @Nullable String zoneId);

    @NotNull
    @GET("rc/upgrade/version/get")
    Single<BaseResponse<VersionBean>> getAppVersion(@Query("appType") @NotNull String appType);

    /**
     * A null dictType sends the request with no dictType parameter.
     */
    @NotNull
    @GET("rc/dict/get")
    Single<BaseResponse<List<SystemDictBean>>> getSystemDicts(@Query("dictType") @Nullable String dictType);

    /**
     * A null channelId omits it from the query.
     */
    @NotNull
    @GET("rc/rtcConnect/connectReply")
    Single<BaseResponse<Object>> connectReply(@Query("channelId") @Nullable String channelId);

    @NotNull
    @GET("rc/drivehistory/updateWebrtcType")
    Single<Object> updateWebrtcType(@Query("channelId") @Nullable String channelId, @Query("webrtcType") @Nullable String webrtcType);

    // Entry points for calls with default arguments; the mask selects which arguments take their defaults
    public static final class ControlApiDefaultImpls {
        /**
         * Each helper forwards its arguments, mask and handler unchanged to the method of the same
         * name in ControlApiDefaultsKt, which decides the defaults. The two ignore flags are
         * forwarded like the other arguments.
         */
        public static Single stringArgDefault(ControlApi controlApi, String value, int mask, Object handler) {
            return ControlApiDefaultsKt.stringArgDefault(controlApi, value, mask, handler);
        }

        public static Single buildRtcConnectDefault(ControlApi controlApi, String deviceId, String liveId, String password, int mask, Object handler) {
            return ControlApiDefaultsKt.buildRtcConnectDefault(controlApi, deviceId, liveId, password, mask, handler);
        }

        public static Single getDriveHistoryDefault(ControlApi controlApi, String year, String month, int pageNo, int pageSize, int mask, Object handler) {
            return ControlApiDefaultsKt.getDriveHistoryDefault(controlApi, year, month, pageNo, pageSize, mask, handler);
        }

        public static Single getChargeRankingsDefault(ControlApi controlApi, String rankType, int pageNo, int pageSize, int mask, Object handler) {
            return ControlApiDefaultsKt.getChargeRankingsDefault(controlApi, rankType, pageNo, pageSize, mask, handler);
        }

        public static Single getLiveRoomDetailDefault(ControlApi controlApi, String liveId, int showPasswordDevice, int mask, Object handler) {
            return ControlApiDefaultsKt.getLiveRoomDetailDefault(controlApi, liveId, showPasswordDevice, mask, handler);
        }

        public static Single reportDeviceConnectionDefault(ControlApi controlApi, String deviceId, boolean ignore, boolean ignore2, String reason, int reportFrom, int connType, int actionType, int mask, Object handler) {
            return ControlApiDefaultsKt.reportDeviceConnectionDefault(controlApi, deviceId, ignore, ignore2, reason, reportFrom, connType, actionType, mask, handler);
        }
    }
}
