/*
 * Both methods of this listener ignore their arguments; MqttClientManager.disconnect attaches it
 * so the disconnect token has a callback that does nothing.
 */
package app.mqtt;

import org.jetbrains.annotations.Nullable;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

public final class NoOpActionListener implements IMqttActionListener {
    @Override
    public void onFailure(@Nullable IMqttToken asyncActionToken,
                  @Nullable Throwable exception) {
        // Do nothing.
    }

    @Override
    public void onSuccess(@Nullable IMqttToken actionToken) {
        // Do nothing.
    }
}
