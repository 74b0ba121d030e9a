package app.mqtt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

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
    void onConnectionLost(@Nullable Throwable e);

    void onDeliveryComplete(@NotNull f_2 tok);

    void onSubscribeSuccess(@NotNull String topic, @NotNull h_2
            asyncActionToken);

    void onMessageArrived(@NotNull String topic, @NotNull q_2 message) throws JSONException;

    void onConnectFailure(@Nullable h_2 asyncActionToken, @Nullable Throwable exception);

    void onSubscribeFailure(@NotNull String topic, @Nullable h_2 asyncActionToken, @Nullable Throwable e);

    void onConnectSuccess(@NotNull h_2 asyncActionToken);
}
