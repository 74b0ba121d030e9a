/*
 * Wraps an API reply as code, msg and payload data; isSuccess holds only when code is 0, and error
 * text falls back when msg is null or blank.
 */
package com.control.yun.network

import network.rx.ApiResult

open class BaseResponse<T> : ApiResult {
    companion object {
        const val SUCCESS_CODE = 0
    }

    /**
     * Starts at -999, so a reply that never sets code reads as failure.
     */
    var code = -999
    var msg: String? = null
    var data: T? = null

    override val isSuccess: Boolean
        get() = code == SUCCESS_CODE

    override val errorMessage: String
        get() = msg?.takeIf { !it.isNullOrEmpty() && !msg.isNullOrEmpty() && !msg.isNullOrBlank() }
            ?: "请求失败"

    fun setSuccess(msg: String? = null){
        this.code = SUCCESS_CODE
        msg?.takeIf { !it.isNullOrEmpty() }?.let {
            this.msg = it
        }
    }

    /**
     * Same blank check as errorMessage, but falls back to defMessage.
     */
    override fun getErrorMessage(defMessage: String): String {
        var message = defMessage
        msg?.takeIf { !it.isNullOrEmpty() && !msg.isNullOrEmpty() && !msg.isNullOrBlank() }
            ?.let { message = it }
        return message
    }

}
