/*
 * Holds MQTT broker settings: URL, integer port, topic, username and password.
 */
package com.control.yun.bean.control

import com.control.yun.base.BaseBean

data class MQTTBrokerBean(val mqttServerUrl:String?,val mqttServerPort:Int,val serverTopic:String?,val mqttUsername:String?,val mqttPass:String?):BaseBean()
