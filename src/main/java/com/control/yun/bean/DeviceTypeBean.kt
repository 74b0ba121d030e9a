/*
 * Pairs a device model id with its description text.
 */
package com.control.yun.bean

import com.control.yun.base.BaseBean

data class DeviceTypeBean(
    val id: String?,//设备型号id
    val desc: String?,//描述
) : BaseBean()
