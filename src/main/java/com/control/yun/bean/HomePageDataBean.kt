/*
 * Groups image and video banners, device types, live rooms, announcements and zones with two
 * strings and a flag; every field is nullable, so callers must allow for absence.
 */
package com.control.yun.bean

import com.control.yun.base.BaseBean
import com.control.yun.bean.live.LiveRoomBean
import com.control.yun.bean.live.LiveZoneBean

data class HomePageDataBean(
    val imgList: List<BannerBean>?,
    val videoList: List<BannerBean>?,
    val deviceTypeList: List<DeviceTypeBean>?,
    val liveList: List<LiveRoomBean>?,
    val hotLiveList: List<LiveRoomBean>?,
    val groupImageUrl: String?,
    val groupImageHint: String?,
    val showCodeRedeemAlert: Boolean?,
    val announceList: List<AnnounceBean>?,
    val zoneList: List<LiveZoneBean>?,
) : BaseBean()
