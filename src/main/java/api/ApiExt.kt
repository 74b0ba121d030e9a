package api

import app.api.CommonApi
import app.api.ControlApi
import app.api.ControlApiDefaultsKt
import com.control.yun.bean.RankingsBean
import com.control.yun.bean.VersionBean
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

/**
 * The version check: the latest version of this app type.
 */
@Suppress("UNCHECKED_CAST")
fun ControlApi.request(): Single<BaseResponse<VersionBean>> =
    ControlApiDefaultsKt.stringArgDefault(this, null, 1, null) as Single<BaseResponse<VersionBean>>

/**
 * The recharge rankings with the default type and page.
 */
@Suppress("UNCHECKED_CAST")
fun ControlApi.getRankingsSingle(): Single<BaseResponse<List<RankingsBean>>> =
    ControlApiDefaultsKt.getChargeRankingsDefault(this, null, 0, 0, 7, null) as Single<BaseResponse<List<RankingsBean>>>
