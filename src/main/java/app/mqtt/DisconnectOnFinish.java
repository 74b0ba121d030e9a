/*
 * Disconnects the given MqttClientManager once an asynchronous action finishes, whether it
 * succeeded or failed. The bulk unsubscribe in MqttClientManager attaches it so that disconnect
 * follows either outcome.
 */
package app.mqtt;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

public final class DisconnectOnFinish implements IMqttActionListener {

    public final MqttClientManager client;

    public DisconnectOnFinish(MqttClientManager client) {
        this.client = client;
    }

    @Override
    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
        MqttClientManager.disconnectFromCallback(client);
    }

    @Override
    public void onSuccess(IMqttToken actionToken) {
        MqttClientManager.disconnectFromCallback(client);
    }
}
