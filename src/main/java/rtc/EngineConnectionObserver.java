/*
 * Forwards peer-connection events from the library to the owning WebRtcEngine: each override first
 * runs the base observer's handling, then reports to the engine's event handler. Reaching
 * CONNECTED cancels the engine's pending connection timeout on its main-thread handler. Incoming
 * data channels get their own message observer. Remote audio tracks are enabled or disabled from
 * the engine's muted flag at the moment they arrive.
 */
package rtc;

import kotlin.jvm.internal.Intrinsics;

import org.webrtc.AudioTrack;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpTransceiver;
import org.webrtc.VideoTrack;


public final class EngineConnectionObserver extends BaseConnectionObserver {
    /**
     * Engine whose event handler, timeout and muted flag these callbacks read; it is held for the
     * observer's lifetime.
     */
    public final WebRtcEngine engine;

    public EngineConnectionObserver(WebRtcEngine engine) {
        // Passes the same string as WebRtcEngine.TAG.
        super("RTCEngine");
        this.engine = engine;
    }

    // BaseConnectionObserver methods
    @Override
    public void onAddStream(MediaStream mediaStream) {
        Intrinsics.checkNotNullParameter(mediaStream, "stream");
        super.onAddStream(mediaStream);
        WebRtcEngine.getEventHandler(engine).onAddStream(mediaStream);
    }

    @Override
    public void onConnectionChange(PeerConnection.PeerConnectionState peerConnectionState) {
        Intrinsics.checkNotNullParameter(peerConnectionState, "newState");
        super.onConnectionChange(peerConnectionState);
        // Only CONNECTED stops the timeout; other states, including failures, leave it pending, so
        // the timeout can still be reported.
        if (peerConnectionState == PeerConnection.PeerConnectionState.CONNECTED) {
            WebRtcEngine.getMainHandler(engine).removeCallbacks(WebRtcEngine.getTimeoutRunnable(engine));
        }
        WebRtcEngine.getEventHandler(engine).onConnectionStateChange(peerConnectionState);
    }

    @Override
    public void onDataChannel(DataChannel dataChannel) {
        Intrinsics.checkNotNullParameter(dataChannel, "dataChannel");
        super.onDataChannel(dataChannel);
        dataChannel.registerObserver(new DataChannelObserver());
    }

    @Override
    public void onIceCandidate(IceCandidate iceCandidate) {
        Intrinsics.checkNotNullParameter(iceCandidate, "iceCandidate");
        super.onIceCandidate(iceCandidate);
        WebRtcEngine.getEventHandler(engine).onIceCandidate(iceCandidate);
    }

    @Override
    public void onRemoveTrack(RtpReceiver rtpReceiver) {
        super.onRemoveTrack(rtpReceiver);
        WebRtcEngine.getEventHandler(engine).onRemoveTrack(rtpReceiver);
    }

    @Override
    public void onTrack(RtpTransceiver rtpTransceiver) {
        super.onTrack(rtpTransceiver);
        MediaStreamTrack track = null;
        // A null transceiver or receiver leaves track null, so neither branch below runs.
        RtpReceiver receiver = rtpTransceiver != null ? rtpTransceiver.getReceiver() : null;
        if (receiver != null) {
            track = receiver.track();
        }
        if (track instanceof VideoTrack) {
            WebRtcEngine.getEventHandler(engine).onVideoTrack((VideoTrack) track);
        }
        if (track instanceof AudioTrack) {
            // A muted engine disables the track and does not report it; a later setMuted(false)
            // re-enables it without calling onAudioTrack.
            if (!WebRtcEngine.isMuted(engine)) {
                ((AudioTrack) track).setEnabled(true);
                WebRtcEngine.getEventHandler(engine).onAudioTrack((AudioTrack) track);
            } else {
                ((AudioTrack) track).setEnabled(false);
            }
        }
    }
}
