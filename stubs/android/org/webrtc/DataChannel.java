// Stand-in for WebRTC Android (org.webrtc, not served; a native engine, not rebuilt): called members only.
// No data channel is opened here; the type is what observers are written against.
package org.webrtc;

import java.nio.ByteBuffer;

public class DataChannel {
    public interface Observer {
        void onBufferedAmountChange(long previousAmount);

        void onStateChange();

        void onMessage(Buffer buffer);
    }

    public static class Buffer {
        public final ByteBuffer data;
        public final boolean binary;

        public Buffer(ByteBuffer data, boolean binary) {
            this.data = data;
            this.binary = binary;
        }
    }

    public void registerObserver(Observer observer) {
    }
}
