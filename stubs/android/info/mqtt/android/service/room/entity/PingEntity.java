// Stand-in for info.mqtt.android.service.room.entity.PingEntity (hannesa2 paho.mqtt.android, not
// served): the ping record that the tree's Room-generated PingDao_Impl reads and writes.
package info.mqtt.android.service.room.entity;

public class PingEntity {
    private final long timestamp;
    private final String clientId;
    private final String serverURI;
    private final boolean success;
    private final String message;

    public PingEntity(long timestamp, String clientId, String serverURI, boolean success, String message) {
        this.timestamp = timestamp;
        this.clientId = clientId;
        this.serverURI = serverURI;
        this.success = success;
        this.message = message;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getClientId() {
        return clientId;
    }

    public String getServerURI() {
        return serverURI;
    }

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
