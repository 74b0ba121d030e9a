/*
 * Holds the charge configuration (currency, minimum price, preset options and pay types) and turns
 * the raw custom-amount flag into a Boolean.
 */
package com.control.yun.bean.charge

import com.control.yun.base.BaseBean
import com.google.gson.annotations.SerializedName

/** 充值配置 + 档位 */
data class ChargeConfigBean(
    val currency: String?,
    val currencyLogo: String?,
    val chargePriceMin: String?,
    val chargeOptions: List<ChargeOptionBean>?,
    val payTypes: List<PaywayBean>?,
    /** 为 "0" 时不允许自定义金额，其余值（含空）均允许 */
    @SerializedName("allowCustomAmounts")
    private val _allowCustomAmounts: String?
) : BaseBean() {
    /**
     * Exact string comparison, so only "0" gives false; for example, " 0" or "00" gives true.
     */
    val allowCustomAmounts: Boolean get() = _allowCustomAmounts != "0"
}
