/*
 * Carries one control-history record and turns its start and end times into an
 * hours:minutes:seconds duration.
 */
package com.control.yun.bean.control

import com.control.yun.base.BaseBean

data class ControlHistoryDetailBean(
    val id: String?,
    val deviceId: String?,
    val deviceName: String?,
    val memberUserId: String?,
    val nickname: String?,
    val startTime: String?,
    val endTime: String?,
    val price: String?
) : BaseBean() {

    /**
     * Times are read as millisecond counts, so start 0 and end 3723000 give 01:02:03; hours are
     * not wrapped at 24.
     */
    fun getTimeForDisplay(): String {
        val et = endTime?.toLongOrNull()
        val st = startTime?.toLongOrNull()
        if (et != null && st != null) {
            val diff = et - st
            // An end at or before the start shows as zeros.
            if (diff <= 0) {
                return "00:00:00"
            }
            val hour = diff / (1000 * 60 * 60)
            val mis = diff % (1000 * 60 * 60)
            val minute = mis / (1000 * 60)
            val sis = diff % (1000 * 60)
            val second = (sis / 1000)
            return String.format("%02d:%02d:%02d", hour, minute, second)
        }
        // If either time is missing or not a whole number, the raw strings are joined instead, and
        // a null shows as the text null.
        return startTime + "-" + endTime
    }

}
