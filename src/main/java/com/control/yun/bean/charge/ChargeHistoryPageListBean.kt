package com.control.yun.bean.charge

import com.control.yun.base.BaseBean

/**
 * 充值记录分页数据。
 *
 * - [total] 记录总条数
 * - [list] 当前页列表
 */
data class ChargeHistoryPageListBean(
    val list: List<ChargeHistoryBean>?,
    val total: Int
) : BaseBean()
