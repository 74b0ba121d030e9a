package com.control.yun.bean.live

import com.control.yun.bean.BannerBean
import com.control.yun.bean.DeviceBean

/**
 * @name 房间/设备信息Ben
 */
data class LiveRoomDetailBean(val imgList: List<BannerBean>?,
                              val drivingTips: String?,
                              val deviceList: List<DeviceBean>?) : LiveRoomBean()
