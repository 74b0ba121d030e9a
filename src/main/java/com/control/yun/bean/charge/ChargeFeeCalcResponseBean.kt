package com.control.yun.bean.charge

import com.control.yun.base.BaseBean

/**
 * 充值手续费计算结果。
 *
 * [commission]、[chargePriceWithCommission] 为金额字符串。
 */
data class ChargeFeeCalcResponseBean(
    val commission: String?,
    val chargePriceWithCommission: String?,
    val currency: String?,
    val currencyLogo: String?
) : BaseBean()
