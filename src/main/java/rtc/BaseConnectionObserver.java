/*
 * Base observer for WebRTC peer connection events: each callback it implements writes a debug line
 * under the tag given at construction and does nothing else, so subclasses override only the
 * events they act on. Callbacks of the interface that it does not implement must come from the
 * interface's defaults or from a subclass.
 */
package rtc;

import android.util.Log;

import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpTransceiver;

/** PeerConnection 回调基类：每个回调带上 tag 打日志，子类按需覆写 */
public class BaseConnectionObserver implements PeerConnection.Observer {
    /**
     * Log tag for every line written here; it is public so subclasses can log under the same tag.
     */
    public final String tag;

    public BaseConnectionObserver(String tag) {
        this.tag = tag;
    }

    @Override
    public void onIceCandidate(IceCandidate iceCandidate) {
        Log.d(tag, "onIceCandidate " + iceCandidate.sdp);
    }

    @Override
    public void onAddStream(MediaStream mediaStream) {
        Log.d(tag, "onAddStream " + mediaStream.getId());
    }

    @Override
    public void onDataChannel(DataChannel dataChannel) {
        Log.d(tag, "onDataChannel");
    }

    @Override
    public void onConnectionChange(PeerConnection.PeerConnectionState newState) {
        Log.d(tag, "onConnectionChange " + newState);
    }

    @Override
    public void onRemoveTrack(RtpReceiver receiver) {
        Log.d(tag, "onRemoveTrack");
    }

    @Override
    public void onTrack(RtpTransceiver transceiver) {
        // A null transceiver logs "null" rather than throwing.
        Log.d(tag, "onTrack " + (transceiver != null ? transceiver.getMediaType() : null));
    }
}
