/*
 * Holds one ICE server address with an optional username and credential.
 */
package com.control.yun.bean.control

import com.control.yun.base.BaseBean

data class IceServer(val server:String?,val username:String?,val credential:String?):BaseBean()
