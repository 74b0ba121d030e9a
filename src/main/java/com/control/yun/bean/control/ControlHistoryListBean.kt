/*
 * Describes one control-history list entry; device, room, times, price and driving length all stay
 * nullable strings.
 */
package com.control.yun.bean.control

import com.control.yun.base.BaseBean

data class ControlHistoryListBean(
    val id: String?,
    val deviceName: String?,
    val deviceUrl: String?,
    val startTime: String?,
    val endTime: String?,
    val price: String?,
    val lengthOfDriving: String?,
    val avatarUrl: String?,
    val roomName:String?

) : BaseBean()
