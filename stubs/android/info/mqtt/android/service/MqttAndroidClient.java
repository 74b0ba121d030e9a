// Stand-in for info.mqtt.android.service.MqttAndroidClient (hannesa2 paho.mqtt.android, not served):
// called members only. It hands on to Paho's MqttAsyncClient (org.eclipse.paho.client.mqttv3,
// served) with in-memory persistence instead of a bound service. Like the real client, it delivers
// the MqttCallback events and every token's completion on the main looper, and reports a failed
// call through the token's listener instead of throwing. unregisterResources stops the delivery
// until the next connect.
package info.mqtt.android.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttAsyncClient;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.internal.wire.MqttWireMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class MqttAndroidClient {
    private static final String TAG = "MqttAndroidClient";

    private final MqttAsyncClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile MqttCallback callback;
    private volatile boolean registered = true;

    /**
     * The context argument is ignored in this stub, unlike the real client, which uses it to bind
     * and start its service.
     */
    public MqttAndroidClient(Context context, String serverURI, String clientId) {
        try {
            client = new MqttAsyncClient(serverURI, clientId, new MemoryPersistence());
        } catch (MqttException e) {
            throw new IllegalArgumentException(e);
        }
        client.setCallback(new MqttCallback() {
            @Override
            public void connectionLost(Throwable cause) {
                deliver(() -> callback.connectionLost(cause));
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {
                deliver(() -> {
                    try {
                        callback.messageArrived(topic, message);
                    } catch (Exception e) {
                        Log.e(TAG, "messageArrived failed on " + topic, e);
                    }
                });
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
                deliver(() -> callback.deliveryComplete(token));
            }
        });
    }

    private void deliver(Runnable event) {
        mainHandler.post(() -> {
            if (registered && callback != null) {
                event.run();
            }
        });
    }

    public void setCallback(MqttCallback callback) {
        this.callback = callback;
    }

    public boolean isConnected() {
        return client.isConnected();
    }

    public IMqttToken connect(MqttConnectOptions options, Object userContext, IMqttActionListener listener) {
        registered = true;
        Token token = new Token(userContext, listener);
        try {
            token.delegate = client.connect(options, userContext, token);
        } catch (MqttException e) {
            token.onFailure(null, e);
        }
        return token;
    }

    public IMqttToken subscribe(String topic, int qos, Object userContext, IMqttActionListener listener) {
        Token token = new Token(userContext, listener);
        try {
            token.delegate = client.subscribe(topic, qos, userContext, token);
        } catch (MqttException e) {
            token.onFailure(null, e);
        }
        return token;
    }

    public IMqttToken unsubscribe(String topic, Object userContext, IMqttActionListener listener) {
        return unsubscribe(new String[]{topic}, userContext, listener);
    }

    public IMqttToken unsubscribe(String[] topics) {
        return unsubscribe(topics, null, null);
    }

    private IMqttToken unsubscribe(String[] topics, Object userContext, IMqttActionListener listener) {
        Token token = new Token(userContext, listener);
        try {
            token.delegate = client.unsubscribe(topics, userContext, token);
        } catch (MqttException e) {
            token.onFailure(null, e);
        }
        return token;
    }

    public IMqttDeliveryToken publish(String topic, byte[] payload, int qos, boolean retained, Object userContext, IMqttActionListener listener) {
        Token token = new Token(userContext, listener);
        try {
            token.delegate = client.publish(topic, payload, qos, retained, userContext, token);
        } catch (MqttException e) {
            token.onFailure(null, e);
        }
        return token;
    }

    public IMqttToken disconnect() {
        Token token = new Token(null, null);
        try {
            token.delegate = client.disconnect(null, token);
        } catch (MqttException e) {
            token.onFailure(null, e);
        }
        return token;
    }

    public void unregisterResources() {
        registered = false;
    }

    public void close() {
        try {
            client.close();
        } catch (MqttException e) {
            Log.e(TAG, "close failed", e);
        }
    }

    // The token handed to the caller: its listener, set now or later by setActionCallback, hears of
    // the outcome on the main looper.
    private final class Token implements IMqttDeliveryToken, IMqttActionListener {
        private volatile IMqttToken delegate;
        private volatile IMqttActionListener listener;
        private volatile MqttException failure;
        private Object userContext;

        Token(Object userContext, IMqttActionListener listener) {
            this.userContext = userContext;
            this.listener = listener;
        }

        @Override
        public void onSuccess(IMqttToken asyncActionToken) {
            mainHandler.post(() -> {
                if (registered && listener != null) {
                    listener.onSuccess(this);
                }
            });
        }

        @Override
        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
            failure = exception instanceof MqttException ? (MqttException) exception : new MqttException(exception);
            mainHandler.post(() -> {
                if (registered && listener != null) {
                    listener.onFailure(this, exception);
                }
            });
        }

        @Override
        public void waitForCompletion() throws MqttException {
            if (delegate != null) {
                delegate.waitForCompletion();
            }
        }

        @Override
        public void waitForCompletion(long timeout) throws MqttException {
            if (delegate != null) {
                delegate.waitForCompletion(timeout);
            }
        }

        @Override
        public boolean isComplete() {
            return delegate == null || delegate.isComplete();
        }

        @Override
        public MqttException getException() {
            return delegate != null ? delegate.getException() : failure;
        }

        @Override
        public void setActionCallback(IMqttActionListener listener) {
            this.listener = listener;
        }

        @Override
        public IMqttActionListener getActionCallback() {
            return listener;
        }

        @Override
        public IMqttAsyncClient getClient() {
            return client;
        }

        @Override
        public String[] getTopics() {
            return delegate != null ? delegate.getTopics() : null;
        }

        @Override
        public void setUserContext(Object userContext) {
            this.userContext = userContext;
        }

        @Override
        public Object getUserContext() {
            return userContext;
        }

        @Override
        public int getMessageId() {
            return delegate != null ? delegate.getMessageId() : 0;
        }

        @Override
        public int[] getGrantedQos() {
            return delegate != null ? delegate.getGrantedQos() : null;
        }

        @Override
        public boolean getSessionPresent() {
            return delegate != null && delegate.getSessionPresent();
        }

        @Override
        public MqttWireMessage getResponse() {
            return delegate != null ? delegate.getResponse() : null;
        }

        @Override
        public MqttMessage getMessage() throws MqttException {
            return delegate instanceof IMqttDeliveryToken ? ((IMqttDeliveryToken) delegate).getMessage() : null;
        }
    }
}
