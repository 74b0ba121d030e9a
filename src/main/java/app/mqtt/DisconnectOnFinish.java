package app.mqtt;

import sm.h_2;

/**
 * Both outcomes lead to the same disconnect, so a failed batch unsubscribe still ends the
 * connection.
 */
public final class DisconnectOnFinish implements sm.c_2 {

    public final MqttClientManager client;

    public DisconnectOnFinish(MqttClientManager client) {
        this.client = client;
    }

    @Override
    public void a(h_2 asyncActionToken, Throwable exception) {
        MqttClientManager.disconnectFromCallback(client);
    }

    @Override
    public void b(h_2 actionToken) {
        MqttClientManager.disconnectFromCallback(client);
    }
}
