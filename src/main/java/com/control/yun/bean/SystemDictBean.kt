/*
 * Dictionary entry: label, value, type and status, all nullable strings.
 */
package com.control.yun.bean

import com.control.yun.base.BaseBean

data class SystemDictBean(
    val label: String?,
    val value: String?,
    val dictType: String?,
    val status: String?,
) : BaseBean()
