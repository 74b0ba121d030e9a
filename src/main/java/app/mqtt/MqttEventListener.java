/*
 * Receives the events that MqttClientManager forwards: connection success, failure and loss,
 * delivery completion, and incoming messages. It also gets subscribe results whenever subscribe
 * was called without its own callbacks. onMessageArrived may throw JSONException back into the
 * MQTT client.
 */
package app.mqtt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import org.json.JSONException;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public interface MqttEventListener
{
    void onConnectionLost(@Nullable Throwable e);

    void onDeliveryComplete(@NotNull IMqttDeliveryToken tok);

    void onSubscribeSuccess(@NotNull String topic, @NotNull IMqttToken
            asyncActionToken);

    void onMessageArrived(@NotNull String topic, @NotNull MqttMessage message) throws JSONException;

    void onConnectFailure(@Nullable IMqttToken asyncActionToken, @Nullable Throwable exception);

    void onSubscribeFailure(@NotNull String topic, @Nullable IMqttToken asyncActionToken, @Nullable Throwable e);

    void onConnectSuccess(@NotNull IMqttToken asyncActionToken);
}
