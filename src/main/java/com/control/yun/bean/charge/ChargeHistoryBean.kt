package com.control.yun.bean.charge

import com.control.yun.base.BaseBean
import pay.PayType

/**
 * 充值记录。
 */
data class ChargeHistoryBean(
    val id: String?,
    val currency: String?,
    val currencyLogo: String?,
    val chargePrice: String?,
    val givePrice: String?,
    val totalPrice: String?,
    val status: String?,
    val payType: PayType,
    val tradeOrderNo: String?,
    val no: String?,
    val merchantOrderId: String?,
    val createTime: String?,
    val successTime: String?,
    val errMsg: String?
) : BaseBean() {

    /**
     * 「状态」展示文案。
     *
     * @param collapse true 单行；false 多行（换行分隔）
     */
    fun statusForDisplay(collapse: Boolean = false): String =
        when (status) {
            "10" -> if (collapse) "充值成功" else "充值\n成功"
            "0" -> if (collapse) "等待充值" else "等待\n充值"
            "30" -> if (collapse) "订单关闭" else "订单\n关闭"
            "20" -> "已退款"
            else -> if (collapse) "未知状态" else "未知\n状态"
        }
}
