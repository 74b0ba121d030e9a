/*
 * Holds a recharge-history response: currency name and logo, charge total, and the paged order
 * list.
 */
package com.control.yun.bean.charge

import com.control.yun.base.BaseBean

data class ChargeHistoryResponseData(

		val currency :String?,//货币名称

		val currencyLogo :String?,//货币Logo

		val chargeTotal :String?,//充值总额

		val orderList :ChargeHistoryPageListBean?//充值记录列表

) :BaseBean()
