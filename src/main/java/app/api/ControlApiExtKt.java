/*
 * Adds two derived calls on ControlApi. One turns the app setting string into a typed config, and
 * the other records the home page group image values before subscribers see the response.
 */
package app.api;

import org.jetbrains.annotations.NotNull;

import com.control.yun.bean.AppDynamicConfigBean;
import com.control.yun.bean.HomePageDataBean;
import com.control.yun.network.BaseResponse;

import io.reactivex.rxjava3.core.Single;

public final class ControlApiExtKt {
    // Parses the app setting JSON string into an AppDynamicConfigBean
    @NotNull
    public static final Single<BaseResponse<AppDynamicConfigBean>> getAppDynamicConfig(@NotNull ControlApi controlApi) {
        // A parsing failure inside the mapper reaches subscribers as an error.
        Single mapped = controlApi.getAppSetting().map(AppConfigMapper.instance);
        return mapped;
    }

    @NotNull
    public static final Single<BaseResponse<HomePageDataBean>> getHomePageDataSingle(@NotNull ControlApi controlApi) {
        Single<BaseResponse<HomePageDataBean>> result = controlApi.getHomePageData().doOnSuccess(GroupImageConsumer.instance);
        return result;
    }
}
