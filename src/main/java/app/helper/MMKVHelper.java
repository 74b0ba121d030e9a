package app.helper;

import app.gson.GsonHolder;
import app.network.NetworkManager;

import com.control.yun.bean.member.LoginInfoBean;
import com.control.yun.bean.member.UserInfoBean;
import com.sellavan.baseblock.util.BaseMMKVKt;
import com.sellavan.baseblock.util.MMKVProperty;
import com.sellavan.baseblock.util.MmkvStorage;

import kotlin.Pair;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * MMKV辅助类，用于管理本地持久化存储的各种数据
 * 
 * 主要功能：
 * - 登录信息管理：存储和获取用户的登录凭证
 * - 用户信息管理：存储和获取当前用户的基本信息
 * - 应用配置存储：API地址、隐私协议同意状态等
 * - 用户偏好设置：速度反向、转向反向等用户设置
 * - 租户ID存储
 */
@SourceDebugExtension({"SMAP\nMMKVHelper.kt\nKotlin\n*S Kotlin\n*F\n+ 1 MMKVHelper.kt\ncom/control/yun/utils/MMKVHelper\n+ 2 BaseMMKV.kt\ncom/lihb/baseblock/util/BaseMMKVKt\n*L\n1#1,94:1\n76#2:95\n*S KotlinDebug\n*F\n+ 1 MMKVHelper.kt\ncom/control/yun/utils/MMKVHelper\n*L\n-1#1:95\n*E\n"})
public final class MMKVHelper extends MmkvStorage {
    // This array's order is fixed. The getters and setters index it directly (0 apiBaseUrl through
    // 8 lastLoginEmail), so inserting a property means renumbering every accessor that follows it.
    public static final KProperty[] properties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(MMKVHelper.class, "apiBaseUrl", "getApiBaseUrl()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(MMKVHelper.class, "tenantId", "getTenantId()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(MMKVHelper.class, "loginInfo", "getLoginInfo()Lcom/control/yun/bean/member/LoginInfoBean;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(MMKVHelper.class, "loginInfoMap", "getLoginInfoMap()Ljava/util/HashMap;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(MMKVHelper.class, "userInfo", "getUserInfo()Lcom/control/yun/bean/member/UserInfoBean;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(MMKVHelper.class, "agreeToPrivacy", "getAgreeToPrivacy()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(MMKVHelper.class, "reverseSpeed", "getReverseSpeed()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(MMKVHelper.class, "reverseSteering", "getReverseSteering()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(MMKVHelper.class, "lastLoginEmail", "getLastLoginEmail()Ljava/lang/String;", 0))};

    // This field must come before the delegate fields below. Static initializers run in textual
    // order and each delegate receives instance, so declaring it lower would hand them null.
    @NotNull
    public static final MMKVHelper instance = new MMKVHelper();
    @NotNull
    public static final MMKVHelper INSTANCE = instance;
    @NotNull
    public static final MMKVProperty apiBaseUrl$delegate = BaseMMKVKt.nullableStringProperty(instance);
    @NotNull
    public static final MMKVProperty tenantId$delegate = BaseMMKVKt.nullableStringProperty(instance);
    @NotNull
    public static final MMKVProperty loginInfo$delegate = new MMKVProperty<>(new LoginInfoDecoder(instance), new LoginInfoEncoder(instance), null, 4, null);
    @NotNull
    public static final MMKVProperty loginInfoMap$delegate;
    @NotNull
    public static final MMKVProperty userInfo$delegate = new MMKVProperty<>(new UserInfoDecoder(instance), new UserInfoEncoder(instance), null, 4, null);
    @NotNull
    public static final MMKVProperty agreeToPrivacy$delegate;
    @NotNull
    public static final MMKVProperty reverseSpeed$delegate;
    @NotNull
    public static final MMKVProperty reverseSteering$delegate;
    @NotNull
    public static final MMKVProperty lastLoginEmail$delegate;

    public MMKVHelper() {
        super("ssssssssss", null, 0L, 6, null);
    }

    // Reads the JSON string stored under the given key. A missing key falls back to "{}", so the
    // first read yields an empty map rather than null, and saveLoginInfo can put or remove on it
    // directly.
    public static final HashMap decodeLoginInfoMap(String it) {
        String decodeString = instance.getMmkv().decodeString(it, "{}");
        Object obj = GsonHolder.INSTANCE.getGson().fromJson(decodeString, new LoginInfoMapType().getType());
        return (HashMap) obj;
    }

    // Serializes property.f() with the shared Gson and stores the JSON under the string from
    // property.e(). Returns MMKV's write result.
    public static final boolean encodeLoginInfoMap(Pair property) {
        return instance.getMmkv().encode((String) property.getFirst(), GsonHolder.INSTANCE.getGson().toJson(property.getSecond()));
    }

    // Updates both the single last-login record and the per-server map, keyed by NetworkManager's
    // current API base URL rather than this class's apiBaseUrl. A null bean or an empty URL
    // removes that URL's entry instead of storing it, so entries for other servers are untouched.
    public final void saveLoginInfo(@Nullable LoginInfoBean loginInfoBean) {
        setLoginInfo(loginInfoBean);
        HashMap<String, LoginInfoBean> loginInfoMap = getLoginInfoMap();
        String apiBaseUrl = NetworkManager.instance.getApiBaseUrl();
        if (loginInfoBean == null || apiBaseUrl.length() <= 0) {
            loginInfoMap.remove(apiBaseUrl);
        } else {
            loginInfoMap.put(apiBaseUrl, loginInfoBean);
        }
        // The edited map is written back as a whole. Entries for other base URLs are kept exactly
        // as they were read.
        setLoginInfoMap(loginInfoMap);
    }

    public final boolean getAgreeToPrivacy() {
        return ((Boolean) agreeToPrivacy$delegate.getValue(this, properties[5])).booleanValue();
    }

    @Nullable
    public final String getApiBaseUrl() {
        return (String) apiBaseUrl$delegate.getValue(this, properties[0]);
    }

    @NotNull
    public final String getLastLoginEmail() {
        // Never null: the delegate yields "" when nothing was stored.
        return (String) lastLoginEmail$delegate.getValue(this, properties[8]);
    }

    public final LoginInfoBean getLoginInfo() {
        return (LoginInfoBean) loginInfo$delegate.getValue(this, properties[2]);
    }

    public final HashMap<String, LoginInfoBean> getLoginInfoMap() {
        return (HashMap) loginInfoMap$delegate.getValue(this, properties[3]);
    }

    // Prefers the entry for the current API base URL and falls back to the last saved loginInfo,
    // which may belong to a different server. Returns null when neither exists.
    @Nullable
    public final String getCurrentUserId() {
        LoginInfoBean loginInfoBean = getLoginInfoMap().get(NetworkManager.instance.getApiBaseUrl());
        if (loginInfoBean == null) {
            loginInfoBean = getLoginInfo();
        }
        if (loginInfoBean != null) {
            return loginInfoBean.getUserId();
        }
        return null;
    }

    public final boolean getReverseSpeed() {
        return ((Boolean) reverseSpeed$delegate.getValue(this, properties[6])).booleanValue();
    }

    public final boolean getReverseSteering() {
        return ((Boolean) reverseSteering$delegate.getValue(this, properties[7])).booleanValue();
    }

    @Nullable
    public final String getTenantId() {
        return (String) tenantId$delegate.getValue(this, properties[1]);
    }

    // A token is returned only while expiresTime is strictly later than
    // System.currentTimeMillis(), so expiresTime must be in epoch milliseconds, and an expiry
    // equal to now counts as expired. An expired per-URL entry falls through to the global
    // loginInfo, which is checked the same way.
    @Nullable
    public final String getCurrentAccessToken() {
        LoginInfoBean loginInfoBean = getLoginInfoMap().get(NetworkManager.instance.getApiBaseUrl());
        if (loginInfoBean != null && loginInfoBean.getExpiresTime() > System.currentTimeMillis()) {
            return loginInfoBean.getAccessToken();
        }
        LoginInfoBean loginInfo = getLoginInfo();
        if (loginInfo == null || loginInfo.getExpiresTime() <= System.currentTimeMillis()) {
            return null;
        }
        return loginInfo.getAccessToken();
    }

    @Nullable
    public final UserInfoBean getUserInfo() {
        return (UserInfoBean) userInfo$delegate.getValue(this, properties[4]);
    }

    public final void setAgreeToPrivacy(boolean z) {
        agreeToPrivacy$delegate.setValue(this, properties[5], Boolean.valueOf(z));
    }

    public final void setApiBaseUrl(@Nullable String str) {
        apiBaseUrl$delegate.setValue(this, properties[0], str);
    }

    public final void setLastLoginEmail(@NotNull String str) {
        lastLoginEmail$delegate.setValue(this, properties[8], str);
    }

    public final void setLoginInfo(LoginInfoBean loginInfoBean) {
        loginInfo$delegate.setValue(this, properties[2], loginInfoBean);
    }

    public final void setLoginInfoMap(HashMap<String, LoginInfoBean> hashMap) {
        loginInfoMap$delegate.setValue(this, properties[3], hashMap);
    }

    public final void setReverseSpeed(boolean z) {
        reverseSpeed$delegate.setValue(this, properties[6], Boolean.valueOf(z));
    }

    public final void setReverseSteering(boolean z) {
        reverseSteering$delegate.setValue(this, properties[7], Boolean.valueOf(z));
    }

    public final void setTenantId(@Nullable String str) {
        tenantId$delegate.setValue(this, properties[1], str);
    }

    public final void setUserInfo(@Nullable UserInfoBean userInfoBean) {
        userInfo$delegate.setValue(this, properties[4], userInfoBean);
    }

    static {
        // Delegates not initialized inline are assigned here, after instance exists. Unlike the
        // others, the login map delegate is given an explicit storage key as its third argument
        // and goes through decodeLoginInfoMap and encodeLoginInfoMap.
        MMKVHelper mMKVHelper = instance;
        // 登录信息映射以JSON形式保存
        loginInfoMap$delegate = new MMKVProperty(new Function1() {
            @Override
            public Object invoke(Object obj) {
                HashMap loginInfoMap;
                loginInfoMap = MMKVHelper.decodeLoginInfoMap((String) obj);
                return loginInfoMap;
            }
        }, new Function1() {
            @Override
            public Object invoke(Object obj) {
                boolean encoded;
                encoded = MMKVHelper.encodeLoginInfoMap((Pair) obj);
                return Boolean.valueOf(encoded);
            }
        }, "xxxxaaaaaasd");
        // The three preference flags read as false until first written, and lastLoginEmail reads
        // as "".
        agreeToPrivacy$delegate = BaseMMKVKt.boolProperty(mMKVHelper, false);
        reverseSpeed$delegate = BaseMMKVKt.boolProperty(mMKVHelper, false);
        reverseSteering$delegate = BaseMMKVKt.boolProperty(mMKVHelper, false);
        lastLoginEmail$delegate = BaseMMKVKt.stringPropertyWithDefault(mMKVHelper, "");
    }
}
