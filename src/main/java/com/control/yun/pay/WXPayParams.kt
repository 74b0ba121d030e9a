package com.control.yun.pay

import com.control.yun.base.BaseBean
import com.google.gson.annotations.SerializedName

/**
 *  描述 : 微信支付参数
 */
data class WXPayParams(
    val partnerid: String,
    val prepayid: String,
    val noncestr: String,
    val timestamp: String,
    val sign: String,
    val appid:String = "YOUR_WECHAT_APP_ID",
    @SerializedName("package")
    val packageValue: String = "Sign=WXPay"
) : BaseBean()
