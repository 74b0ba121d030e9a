package app.mqtt;

import cn.l_2;
import cn.m_2;

import org.json.JSONException;

import sm.f_2;
import sm.h_2;
import sm.q_2;

/**
 * Receives client events from MqttClientManager. The subscribe success and failure methods fire
 * only when the caller passed no callback of its own.
 */
public interface MqttEventListener
{
    void onConnectionLost(@m_2 Throwable e);

    void onDeliveryComplete(@l_2 f_2 tok);

    void onSubscribeSuccess(@l_2 String topic, @l_2 h_2
            asyncActionToken);

    void onMessageArrived(@l_2 String topic, @l_2 q_2 message) throws JSONException;

    void onConnectFailure(@m_2 h_2 asyncActionToken, @m_2 Throwable exception);

    void onSubscribeFailure(@l_2 String topic, @m_2 h_2 asyncActionToken, @m_2 Throwable e);

    void onConnectSuccess(@l_2 h_2 asyncActionToken);
}
