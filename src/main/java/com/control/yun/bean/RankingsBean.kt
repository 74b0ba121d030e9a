/*
 * One ranking row; rank and total are nullable strings.
 */
package com.control.yun.bean

import com.control.yun.base.BaseBean

data class RankingsBean(
    val rank: String?,
    val nickname: String?, // 昵称
    val chargePriceTotal: String?,
) : BaseBean()
