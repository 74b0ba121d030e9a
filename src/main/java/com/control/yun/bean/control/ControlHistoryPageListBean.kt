/*
 * Wraps one page of control-history entries with the overall total, and the list itself may be
 * null.
 */
package com.control.yun.bean.control

import com.control.yun.base.BaseBean

data class ControlHistoryPageListBean(
    val list: List<ControlHistoryListBean>?,
    val total: Int
) : BaseBean()
