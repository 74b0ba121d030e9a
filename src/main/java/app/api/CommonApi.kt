package app.api

import app.network.FormRequest
import com.control.yun.bean.charge.ChargeConfigBean
import com.control.yun.bean.charge.ChargeFeeCalcResponseBean
import com.control.yun.bean.charge.ChargeHistoryBean
import com.control.yun.bean.charge.ChargeHistoryResponseData
import com.control.yun.network.BaseResponse
import com.control.yun.pay.WXPayParams
import com.control.yun.pay.innerwebviewpay.InnerWebviewPayParams
import com.control.yun.pay.paypal.PaypalParams
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Recharge and payment endpoints: the charge options, the fee of an amount, the orders for each
 * pay method, the order history by month and one order's detail and state.
 */
interface CommonApi {
    @GET("rc/charge/config/get")
    fun getChargeConfig(): Single<BaseResponse<ChargeConfigBean>>

    @GET("rc/charge/fee/calc")
    fun calcChargeFee(
        @Query("payType") payType: String?,
        @Query("chargePrice") chargePrice: String?,
        @Query("currency") currency: String?,
        @Query("currencyLogo") currencyLogo: String?
    ): Single<BaseResponse<ChargeFeeCalcResponseBean>>

    @FormRequest
    @FormUrlEncoded
    @POST("rc/charge/order/wechat/create")
    fun createWechatOrder(
        @Field("chargePrice") chargePrice: String?,
        @Field("currency") currency: String?,
        @Field("currencyLogo") currencyLogo: String?
    ): Single<BaseResponse<WXPayParams>>

    /** The data is the order string handed to the Alipay SDK. */
    @FormRequest
    @FormUrlEncoded
    @POST("rc/charge/order/alipay/create")
    fun createAlipayOrder(
        @Field("chargePrice") chargePrice: String?,
        @Field("currency") currency: String?,
        @Field("currencyLogo") currencyLogo: String?
    ): Single<BaseResponse<String>>

    @FormRequest
    @FormUrlEncoded
    @POST("rc/charge/order/paypal/create")
    fun createPaypalOrder(
        @Field("chargePrice") chargePrice: String?,
        @Field("currency") currency: String?,
        @Field("currencyLogo") currencyLogo: String?
    ): Single<BaseResponse<PaypalParams>>

    /** Order paid on a web page (LianLian, Stripe): the data holds the page URL and the order code. */
    @FormRequest
    @FormUrlEncoded
    @POST("rc/charge/order/create")
    fun createPaymentOrder(
        @Field("payType") payType: String?,
        @Field("chargePrice") chargePrice: String?,
        @Field("currency") currency: String?,
        @Field("currencyLogo") currencyLogo: String?
    ): Single<BaseResponse<InnerWebviewPayParams>>

    @GET("rc/charge/order/history")
    fun orderHistory(
        @Query("pageNo") page: Int,
        @Query("year") year: String?,
        @Query("month") month: String?
    ): Single<BaseResponse<ChargeHistoryResponseData>>

    @GET("rc/charge/order/get")
    fun getChargeDetail(@Query("id") id: String?): Single<BaseResponse<ChargeHistoryBean>>

    /** Succeeds only once the order is paid. */
    @GET("rc/charge/order/check")
    fun checkOrder(@Query("orderSn") orderSn: String?): Single<BaseResponse<Any>>
}
