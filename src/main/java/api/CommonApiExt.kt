package api

import app.api.CommonApi
import com.control.yun.network.BaseResponse
import com.control.yun.pay.innerwebviewpay.InnerWebviewPayParams
import io.reactivex.rxjava3.core.Single
import pay.PayType

/**
 * Creates an order paid on a web page for the given pay method.
 */
fun createPayment(
    api: CommonApi,
    payType: PayType,
    price: String,
    currency: String?,
    logo: String?
): Single<BaseResponse<InnerWebviewPayParams>> = api.createPaymentOrder(payType.type, price, currency, logo)
