/*
 * Holds one announcement as parsed data, and every field may be null.
 */
package com.control.yun.bean

import com.control.yun.base.BaseBean

data class AnnounceBean(
    val id: String?,            //公告ID
    val title: String?,         //公告标题
    val redirectUrl: String?,   //公告跳转链接
) : BaseBean()
