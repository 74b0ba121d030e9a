/*
 * Holds one nullable avatar string as a BaseBean data class.
 */
package com.control.yun.network.api

import com.control.yun.base.BaseBean

data class UploadAvatarResponse(
    val avatar: String?
): BaseBean()
