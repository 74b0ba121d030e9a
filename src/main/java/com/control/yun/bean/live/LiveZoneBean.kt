package com.control.yun.bean.live

import com.control.yun.base.Base

/**
 * @name LiveZoneBean
 */
data class LiveZoneBean(
    val id: String?,
    val zoneName: String?,
    val imageUrl: String?,
    val liveList: List<LiveRoomBean>?
) :
    Base
