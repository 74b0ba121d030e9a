/*
 * Copies the group image URL and hint from a home page response into ApplicationProxy.
 * getHomePageDataSingle runs it as a side effect on success.
 */
package app.api;

import app.bootstrap.ApplicationProxy;

import com.control.yun.bean.HomePageDataBean;
import com.control.yun.network.BaseResponse;

import io.reactivex.rxjava3.functions.Consumer;

public final class GroupImageConsumer<T> implements Consumer {
    public static final GroupImageConsumer instance = new GroupImageConsumer<>();

    // Stores the group image URL and hint from the home page data
    public final void accept(BaseResponse<HomePageDataBean> it) {
        ApplicationProxy applicationProxy = ApplicationProxy.INSTANCE;
        HomePageDataBean data = it.getData();
        // The URL goes to setChannelCode and the hint goes to setChannel. When the data is null,
        // both are set to null.
        applicationProxy.setChannelCode(data != null ? data.getGroupImageUrl() : null);
        HomePageDataBean dataForHint = it.getData();
        applicationProxy.setChannel(dataForHint != null ? dataForHint.getGroupImageHint() : null);
    }

    @Override
    public void accept(Object o) {
        accept((BaseResponse) o);
    }
}
