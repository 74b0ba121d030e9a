/*
 * Holds a payment page URL and an order code, either of which may be null. Both are set once in
 * the constructor and are only read back through the getters.
 */
package com.control.yun.pay.innerwebviewpay;

import org.jetbrains.annotations.Nullable;

import com.control.yun.base.BaseBean;

public class InnerWebviewPayParams extends BaseBean {
    @Nullable
    private final String paymentUrl;
    @Nullable
    private final String orderCode;

    public InnerWebviewPayParams(@Nullable String paymentUrl, @Nullable String orderCode) {
        this.paymentUrl = paymentUrl;
        this.orderCode = orderCode;
    }

    @Nullable
    public String getOrderCode() {
        return this.orderCode;
    }

    @Nullable
    public String getPaymentUrl() {
        return this.paymentUrl;
    }
}
