package app.mqtt;

import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import sm.c_2;
import sm.h_2;

/**
 * Forwards completion to optional caller lambdas; a null lambda means that outcome is ignored.
 * Nothing reaches MqttEventListener through this adapter.
 */
public final class ActionCallbackAdapter implements c_2 {
    // 成功回调接口，接受一个 h_2 类型的参数
    public final Function1<h_2, Unit> successCallback;

    // 失败回调接口，接受一个 h_2 类型的参数和一个 Throwable 类型的参数
    public final Function2<h_2, Throwable, Unit> failureCallback;

    // 构造函数
    public ActionCallbackAdapter(@Nullable Function1<? super h_2, Unit> onSuccess,
                                 @Nullable Function2<? super h_2, ? super Throwable, Unit> onFailure) {
        super();
        // The casts only drop the wildcard types; the same lambda objects are stored.
        this.successCallback = (Function1<h_2, Unit>) onSuccess;
        this.failureCallback = (Function2<h_2, Throwable, Unit>) onFailure;
    }

    /**
     * 处理任务完成回调的方法
     *
     * @param asyncActionToken 异步操作的标识令牌
     * @param exception        异常信息
     */
    @Override
    public void a(h_2 asyncActionToken, Throwable exception) {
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
    public void b(h_2 asyncActionToken) {
        Intrinsics.checkNotNullParameter(asyncActionToken, "asyncActionToken");
        if (this.successCallback != null) {
            this.successCallback.invoke(asyncActionToken);
        }

    }
}
