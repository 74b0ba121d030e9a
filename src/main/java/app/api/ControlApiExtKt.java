package app.api;

import org.jetbrains.annotations.NotNull;

import com.control.yun.bean.AppDynamicConfigBean;
import com.control.yun.bean.HomePageDataBean;
import com.control.yun.network.BaseResponse;

import vf.y0_2;

public final class ControlApiExtKt {
    // Parses the app setting JSON string into an AppDynamicConfigBean
    @NotNull
    public static final y0_2<BaseResponse<AppDynamicConfigBean>> getAppDynamicConfig(@NotNull ControlApi controlApi) {
        // The setting arrives as a String. AppConfigMapper.instance turns it into the typed bean,
        // and code and msg are kept.
        y0_2 mapped = controlApi.getAppSetting().S0(AppConfigMapper.instance);
        return mapped;
    }

    @NotNull
    public static final y0_2<BaseResponse<HomePageDataBean>> getHomePageDataSingle(@NotNull ControlApi controlApi) {
        // Each response given to GroupImageConsumer overwrites the two ApplicationProxy values.
        y0_2<BaseResponse<HomePageDataBean>> result = controlApi.getHomePageData().p0(GroupImageConsumer.instance);
        return result;
    }
}
