/*
 * Captures the AppDynamicConfigBean type so that Gson can deserialize into it.
 */
package app.api;

import com.google.gson.reflect.TypeToken;

import com.control.yun.bean.AppDynamicConfigBean;

public final class AppDynamicConfigTypeToken extends TypeToken<AppDynamicConfigBean> {
}
