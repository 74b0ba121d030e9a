/*
 * Handles callbacks for one data channel: buffered-amount and state changes are ignored, and each
 * incoming message is decoded as UTF-8 text.
 */
package rtc;

import kotlin.jvm.internal.Intrinsics;

import java.nio.ByteBuffer;

import kotlin.text.Charsets;

import org.webrtc.DataChannel;

public final class DataChannelObserver implements DataChannel.Observer {

    public void onBufferedAmountChange(long l) {
    }

    public void onMessage(DataChannel.Buffer buffer) {
        Intrinsics.checkNotNullParameter(buffer, "message");
        try {
            ByteBuffer byteBuffer = buffer.data;
            // array() throws if the buffer has no accessible backing array, and the catch below
            // prints and swallows that; decoding reads remaining() bytes from index 0 of that
            // array, not from the buffer's position.
            byte[] data = byteBuffer.array();
            Intrinsics.checkNotNullExpressionValue(data, "array(...)");
            new String(data, 0, byteBuffer.remaining(), Charsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onStateChange() {
    }
}
