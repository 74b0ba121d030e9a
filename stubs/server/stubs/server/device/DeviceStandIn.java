// Stand-in for the remote devices (driven cars with a camera; devices, not rebuilt): one MQTT client on
// the broker the API stand-in hands to the app. It listens on every device's command topic
// (rc/<id>/device) and the app's signalling topic (rc/<id>/signal/app). On the app's "join" it
// reports its status (battery, as the seed describes the device) on rc/<id>/app and, for a WebRTC
// stream (streamType 2), sends the offer for its camera and microphone on rc/<id>/signal/device.
// It records every command and signalling message it received, so tests can check them.
package stubs.server.device;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import stubs.server.ApiState;

public final class DeviceStandIn implements MqttCallback, AutoCloseable {
    /** The device's session description: it sends audio and video and receives nothing. */
    private static final String OFFER = "v=0\r\no=- 1 1 IN IP4 127.0.0.1\r\ns=device\r\nt=0 0\r\n"
            + "m=audio 9 UDP/TLS/RTP/SAVPF 111\r\na=mid:0\r\na=sendonly\r\na=rtpmap:111 opus/48000/2\r\n"
            + "m=video 9 UDP/TLS/RTP/SAVPF 96\r\na=mid:1\r\na=sendonly\r\na=rtpmap:96 VP8/90000\r\n";

    private final MqttAsyncClient client;
    private final ApiState state;
    /** Each message the app sent to a device topic, in order, with "deviceId" added. */
    public final List<JsonObject> commands = new CopyOnWriteArrayList<>();
    /** Each signalling message from the app (join, answer, candidate), in order, with "deviceId" added. */
    public final List<JsonObject> signals = new CopyOnWriteArrayList<>();

    /** A device stand-in for the devices of this API stand-in's state. */
    public DeviceStandIn(String brokerUri, ApiState state) throws MqttException {
        this.state = state;
        client = new MqttAsyncClient(brokerUri, "device-stand-in-" + UUID.randomUUID(), new MemoryPersistence());
        client.setCallback(this);
        client.connect().waitForCompletion(5000);
        client.subscribe(new String[]{"rc/+/device", "rc/+/signal/app"}, new int[]{1, 1}).waitForCompletion(5000);
    }

    /** The commands of this type (drive, shot, switch, quality) the app sent, in order. */
    public List<JsonObject> commands(String type) {
        return commands.stream().filter(c -> type.equals(c.get("type").getAsString())).collect(Collectors.toList());
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) throws MqttException {
        String[] parts = topic.split("/");
        String deviceId = parts[1];
        JsonObject json = JsonParser.parseString(new String(message.getPayload(), StandardCharsets.UTF_8)).getAsJsonObject();
        json.addProperty("deviceId", deviceId);
        if (parts[2].equals("device")) {
            commands.add(json);
            return;
        }
        signals.add(json);
        if (json.get("type").getAsString().equals("join")) {
            JsonObject status = new JsonObject();
            status.addProperty("type", "status");
            JsonObject device = state.device(deviceId);
            status.addProperty("battery", device != null ? device.get("deviceBattery").getAsInt() : 0);
            publish("rc/" + deviceId + "/app", status);
            if (json.get("streamType").getAsInt() == 2) {
                JsonObject offer = new JsonObject();
                offer.addProperty("type", "offer");
                offer.addProperty("sdp", OFFER);
                publish("rc/" + deviceId + "/signal/device", offer);
            }
        }
    }

    private void publish(String topic, JsonObject json) throws MqttException {
        client.publish(topic, json.toString().getBytes(StandardCharsets.UTF_8), 1, false);
    }

    @Override
    public void connectionLost(Throwable cause) {
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }

    @Override
    public void close() throws MqttException {
        client.disconnect().waitForCompletion(5000);
        client.close();
    }
}
