/*
 * Bridges Paho's IMqttActionListener to two optional Kotlin function callbacks. The constructor
 * stores a success function and a failure function, and each listener method forwards the token,
 * plus the exception on failure, to the matching function, skipping it when that function is null.
 */
package app.mqtt;

import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

public final class ActionCallbackAdapter implements IMqttActionListener {
    // 成功回调接口，接受一个 IMqttToken 类型的参数
    public final Function1<IMqttToken, Unit> successCallback;

    // 失败回调接口，接受一个 IMqttToken 类型的参数和一个 Throwable 类型的参数
    public final Function2<IMqttToken, Throwable, Unit> failureCallback;

    // 构造函数
    public ActionCallbackAdapter(@Nullable Function1<? super IMqttToken, Unit> onSuccess,
                                 @Nullable Function2<? super IMqttToken, ? super Throwable, Unit> onFailure) {
        super();
        // The casts only narrow the wildcard types. Either argument may be null, which the
        // listener methods treat as no callback for that outcome.
        this.successCallback = (Function1<IMqttToken, Unit>) onSuccess;
        this.failureCallback = (Function2<IMqttToken, Throwable, Unit>) onFailure;
    }

    /**
     * 处理任务完成回调的方法
     *
     * @param asyncActionToken 异步操作的标识令牌
     * @param exception        异常信息
     */
    @Override
    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
        if (this.failureCallback != null) {
            this.failureCallback.invoke(asyncActionToken, exception);
        }

    }

    /**
     * 处理任务完成回调的方法
     *
     * @param asyncActionToken 异步操作的标识令牌
     */
    @Override
    public void onSuccess(IMqttToken asyncActionToken) {
        // Unlike onFailure, this throws on a null token before any callback runs.
        Intrinsics.checkNotNullParameter(asyncActionToken, "asyncActionToken");
        if (this.successCallback != null) {
            this.successCallback.invoke(asyncActionToken);
        }

    }
}
