/*
 * Describes one recharge option, where getReceivedPrice adds the charge and bonus strings as
 * BigDecimal to give the credited amount.
 */
package com.control.yun.bean.charge

import com.control.yun.base.BaseBean
import java.math.BigDecimal

data class ChargeOptionBean(

		val chargePrice :String?,//充值价格

		val givePrice :String?,//赠送价格

        val currency :String?,//货币名称

		val currencyLogo :String?//货币Logo

) :BaseBean(){


	/**
	 * 实际到账价格
	 */
	fun getReceivedPrice(): String {
		// A null or unparsable string counts as zero, so "100" plus null gives "100".
		val chargePrice = chargePrice?.toBigDecimalOrNull() ?: BigDecimal(0)
		val givePrice = givePrice?.toBigDecimalOrNull() ?: BigDecimal(0)
		return chargePrice.add(givePrice).toPlainString()
	}
}
