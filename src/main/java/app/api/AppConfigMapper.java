/*
 * Converts a response whose data is a JSON string into one whose data is a parsed
 * AppDynamicConfigBean, copying code and message across. ControlApiExtKt.getAppDynamicConfig
 * passes the shared instance to Single.map.
 */
package app.api;

import com.control.yun.bean.AppDynamicConfigBean;
import com.control.yun.network.BaseResponse;

import com.google.gson.Gson;

import io.reactivex.rxjava3.functions.Function;

public final class AppConfigMapper<T, R> implements Function {
    public static final AppConfigMapper instance = new AppConfigMapper<>();

    public final BaseResponse<AppDynamicConfigBean> apply(BaseResponse<String> response) {
        BaseResponse baseResponse = new BaseResponse();
        baseResponse.setCode(response.getCode());
        baseResponse.setMsg(response.getMsg());
        // A null data string gives null data. Malformed JSON throws, and map turns that into an
        // error signal.
        baseResponse.setData(new Gson().fromJson(response.getData(), new AppDynamicConfigTypeToken().getType()));
        return baseResponse;
    }

    /**
     * Raw bridge for apply(BaseResponse). Any argument that is not a BaseResponse fails with ClassCastException.
     */
    @Override
    public Object apply(Object o) {
        return apply((BaseResponse) o);
    }
}
