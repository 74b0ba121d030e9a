/*
 * Holds one ICE server's URI with optional credentials, null by default.
 */
package com.control.yun.utils.rtc.webrtc

import com.control.yun.base.Base

data class IceServerBean(val uri: String, val userName: String? = null, val password: String? = null) : Base
