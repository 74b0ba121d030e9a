/*
 * Carries a total driving length and a paged driving list, both nullable.
 */
package com.control.yun.bean.control

import com.control.yun.base.BaseBean

data class ControlHistoryResponseData(
    val lengthOfDrivingTotal: String?,
    val drivingList:ControlHistoryPageListBean?
):BaseBean()
