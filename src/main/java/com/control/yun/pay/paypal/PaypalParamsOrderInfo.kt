/*
 * Holds a single nullable order id string as a BaseBean.
 */
package com.control.yun.pay.paypal

import com.control.yun.base.BaseBean

data class PaypalParamsOrderInfo(
    val id: String?
):BaseBean()
