/*
 * Holds what a control session needs to connect: ICE servers, the MQTT broker, the topics each
 * side publishes and subscribes to, and the RTC token, account and channel.
 */
package com.control.yun.bean.control

import com.control.yun.base.BaseBean
import rtc.wrapper.EngineType
import com.google.gson.annotations.SerializedName

data class ControlConnectInfoBean(
    // 连接类型
    val streamType: Int = 1,
    // ice
    val iceServers: List<IceServer> = listOf(),
    // app发送的topic
    val appSignalTopic: String?,
    // 设备发送的topic
    val deviceSignalTopic: String?,
    // app订阅的topic
    val appTopic: String?,
    // 设备订阅的topic
    val deviceTopic: String?,

    val mqtt: MQTTBrokerBean?,
    @SerializedName(value = "RTCToken")
    val token: String?,
    val account: String?,
    val channelId: String?
) : BaseBean() {

    val engineType: EngineType
        get() {
            // Only streamType 2 selects WebRTC; the default 1 and every other value fall back to
            // AGORA.
            return if (streamType == 2) EngineType.WebRTC else EngineType.AGORA
        }

}
