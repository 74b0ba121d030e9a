/*
 * Saves the user details from a response through MMKVHelper. getUserInfo runs it as a side effect
 * on success.
 */
package app.api;

import com.control.yun.bean.member.UserInfoBean;
import com.control.yun.network.BaseResponse;

import app.helper.MMKVHelper;

import io.reactivex.rxjava3.functions.Consumer;

public final class UserInfoConsumer<T> implements Consumer {
    public static final UserInfoConsumer instance = new UserInfoConsumer<>();

    public final void accept(BaseResponse<UserInfoBean> it) {
        // Null data is passed on as null.
        MMKVHelper.INSTANCE.setUserInfo(it.getData());
    }

    @Override
    public void accept(Object o) {
        accept((BaseResponse) o);
    }
}
