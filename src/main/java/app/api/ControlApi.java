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

import vf.y0_2;

/**
 * Every endpoint wraps its result in BaseResponse except updateWebrtcType, whose y0_2 carries a
 * bare Object.
 */
public interface ControlApi {
    @NotNull
    @FormRequest
    @FormUrlEncoded
    @POST("rc/gift/exchange")
    y0_2<BaseResponse<Object>> exchangeGift(@Field("giftCode") @NotNull String giftCode);

    @NotNull
    @GET("rc/banner/get")
    y0_2<BaseResponse<List<BannerBean>>> getBanners(@Query("bannerType") int bannerType);

    @NotNull
    @GET("rc/device/drive/history")
    y0_2<BaseResponse<ControlHistoryResponseData>> getDriveHistory(@Query("year") @Nullable String year, @Query("month") @Nullable String month, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @NotNull
    @GET("rc/drivehistory/get")
    y0_2<BaseResponse<ControlHistoryDetailBean>> getDriveHistoryDetail(@Query("channelId") @Nullable String channelId);

    @NotNull
    @GET("rc/dict/app_setting/get")
    y0_2<BaseResponse<String>> getAppSetting();

    @NotNull
    @GET("rc/livepage/getZoneLiveListByRoomName")
    y0_2<BaseResponse<List<LiveRoomBean>>> searchLiveRoomsByName(@Query("roomName") @Nullable String roomName);

    @NotNull
    @GET("rc/homepage/get")
    y0_2<BaseResponse<HomePageDataBean>> getHomePageData();

    @NotNull
    @GET("rc/device/detail")
    y0_2<BaseResponse<DeviceBean>> getDeviceDetail(@Query("id") @Nullable String id);

    /**
     * showPasswordDevice is sent as a plain int flag.
     */
    @NotNull
    @GET("rc/livepage/get")
    y0_2<BaseResponse<LiveRoomDetailBean>> getLiveRoomDetail(@Query("liveId") @Nullable String liveId, @Query("showPasswordDevice") int showPasswordDevice);

    @NotNull
    @FormRequest
    @FormUrlEncoded
    @POST("rc/device/fault/report")
    y0_2<BaseResponse<Object>> reportDeviceFault(@Field("deviceId") @Nullable String deviceId, @Field("faultType") int faultType, @Field("faultDesc") @Nullable String faultDesc);

    @NotNull
    @FormRequest
    @FormUrlEncoded
    @POST("rc/device/conn/report")
    y0_2<BaseResponse<Object>> reportDeviceConnection(@Field("deviceId") @Nullable String deviceId, @IgnoredField @Field("ignore") boolean ignore, @IgnoredField @Field("ignore2") boolean ignore2, @Field("reason") @Nullable String reason, @Field("reportFrom") int reportFrom, @Field("connType") int connType, @Field("actionType") int actionType);

    @NotNull
    @GET("rc/charge/rank")
    y0_2<BaseResponse<List<RankingsBean>>> getChargeRankings(@Query("rankType") @NotNull String rankType, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Any null deviceId, liveId or password is left out of the query string.
     */
    @NotNull
    @GET("rc/rtcConnect/buildRTCConnect")
    y0_2<BaseResponse<ControlConnectInfoBean>> buildRtcConnect(@Query("deviceId") @Nullable String deviceId, @Query("liveId") @Nullable String liveId, @Query("password") @Nullable String password);

    @NotNull
    Object getObject();

    @NotNull
    @GET("rc/livepage/getZoneLiveListByZoneId")
    y0_2<BaseResponse<List<LiveRoomBean>>> getLiveRoomsByZone(@Query("zoneId") @Nullable String zoneId);

    @NotNull
    @GET("rc/upgrade/version/get")
    y0_2<BaseResponse<VersionBean>> getAppVersion(@Query("appType") @NotNull String appType);

    @NotNull
    @GET("rc/dict/get")
    y0_2<BaseResponse<List<SystemDictBean>>> getSystemDicts(@Query("dictType") @Nullable String dictType);

    @NotNull
    @GET("rc/rtcConnect/connectReply")
    y0_2<BaseResponse<Object>> connectReply(@Query("channelId") @Nullable String channelId);

    /**
     * The response is not wrapped in BaseResponse, so callers get no code or msg.
     */
    @NotNull
    @GET("rc/drivehistory/updateWebrtcType")
    y0_2<Object> updateWebrtcType(@Query("channelId") @Nullable String channelId, @Query("webrtcType") @Nullable String webrtcType);

    // Entry points for calls with default arguments; the mask selects which arguments take their defaults
    public static final class ControlApiDefaultImpls {
        /**
         * Argument order and mask bits must match ControlApiDefaultsKt.stringArgDefault, which
         * applies the defaults.
         */
        public static y0_2 stringArgDefault(ControlApi controlApi, String value, int mask, Object handler) {
            return ControlApiDefaultsKt.stringArgDefault(controlApi, value, mask, handler);
        }

        /**
         * Each forwarder passes its arguments by position, so any change to the endpoint's
         * parameters must also change the forwarder and its ControlApiDefaultsKt counterpart.
         */
        public static y0_2 buildRtcConnectDefault(ControlApi controlApi, String deviceId, String liveId, String password, int mask, Object handler) {
            return ControlApiDefaultsKt.buildRtcConnectDefault(controlApi, deviceId, liveId, password, mask, handler);
        }

        public static y0_2 getDriveHistoryDefault(ControlApi controlApi, String year, String month, int pageNo, int pageSize, int mask, Object handler) {
            return ControlApiDefaultsKt.getDriveHistoryDefault(controlApi, year, month, pageNo, pageSize, mask, handler);
        }

        public static y0_2 getChargeRankingsDefault(ControlApi controlApi, String rankType, int pageNo, int pageSize, int mask, Object handler) {
            return ControlApiDefaultsKt.getChargeRankingsDefault(controlApi, rankType, pageNo, pageSize, mask, handler);
        }

        public static y0_2 getLiveRoomDetailDefault(ControlApi controlApi, String liveId, int showPasswordDevice, int mask, Object handler) {
            return ControlApiDefaultsKt.getLiveRoomDetailDefault(controlApi, liveId, showPasswordDevice, mask, handler);
        }

        public static y0_2 reportDeviceConnectionDefault(ControlApi controlApi, String deviceId, boolean ignore, boolean ignore2, String reason, int reportFrom, int connType, int actionType, int mask, Object handler) {
            return ControlApiDefaultsKt.reportDeviceConnectionDefault(controlApi, deviceId, ignore, ignore2, reason, reportFrom, connType, actionType, mask, handler);
        }
    }
}
