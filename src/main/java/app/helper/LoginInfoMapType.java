package app.helper;

import com.control.yun.bean.member.LoginInfoBean;

import java.util.HashMap;

/**
 * 登录信息映射类型定义
 * 用于MMKV存储登录信息映射的类型标识
 */
public final class LoginInfoMapType extends com.google.gson.reflect.TypeToken<HashMap<String, LoginInfoBean>> {
    /**
     * Its g() result is the type handed to Gson.fromJson in decodeLoginInfoMap.
     */
    public LoginInfoMapType() {
    }
}
