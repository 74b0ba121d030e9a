/*
 * Bundles a nullable client id, live-flag string and order info.
 */
package com.control.yun.pay.paypal

import com.control.yun.base.BaseBean

data class PaypalParams(
    val clientId: String?,
    val isLive: String?,
    val orderInfo: PaypalParamsOrderInfo?
):BaseBean()
