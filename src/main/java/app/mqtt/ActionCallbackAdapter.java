package app.mqtt;

import cn.m_2;

import dh.y2_2;

import di.l_2;
import di.p_2;

import ei.m0_2;

import sm.c_2;
import sm.h_2;

/**
 * Forwards completion to optional caller lambdas; a null lambda means that outcome is ignored.
 * Nothing reaches MqttEventListener through this adapter.
 */
public final class ActionCallbackAdapter implements c_2 {
    // 成功回调接口，接受一个 h_2 类型的参数
    public final l_2<h_2, y2_2> successCallback;

    // 失败回调接口，接受一个 h_2 类型的参数和一个 Throwable 类型的参数
    public final p_2<h_2, Throwable, y2_2> failureCallback;

    // 构造函数
    public ActionCallbackAdapter(@m_2 l_2<? super h_2, y2_2> onSuccess,
                                 @m_2 p_2<? super h_2, ? super Throwable, y2_2> onFailure) {
        super();
        // The casts only drop the wildcard types; the same lambda objects are stored.
        this.successCallback = (l_2<h_2, y2_2>) onSuccess;
        this.failureCallback = (p_2<h_2, Throwable, y2_2>) onFailure;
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
        m0_2.p(asyncActionToken, "asyncActionToken");
        if (this.successCallback != null) {
            this.successCallback.invoke(asyncActionToken);
        }

    }
}
