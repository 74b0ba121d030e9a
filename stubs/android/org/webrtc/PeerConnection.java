// Stand-in for WebRTC Android (org.webrtc, not served; a native engine, not rebuilt): called members only.
// No media and no network: once the remote offer and the local answer are both set, the connection
// reports the offer's audio and video tracks (onTrack) and becomes CONNECTED. The answer is the
// offer's text with each sending direction turned to recvonly. Observer and SdpObserver callbacks
// are posted to the main looper, in call order (the real engine uses its signaling thread).
package org.webrtc;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PeerConnection {
    public enum PeerConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED }

    public enum SdpSemantics { PLAN_B, UNIFIED_PLAN }

    public interface Observer {
        void onIceCandidate(IceCandidate candidate);

        void onAddStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        default void onConnectionChange(PeerConnectionState newState) {
        }

        default void onRemoveTrack(RtpReceiver receiver) {
        }

        default void onTrack(RtpTransceiver transceiver) {
        }
    }

    public static class IceServer {
        public final List<String> urls;
        public final String username;
        public final String password;

        IceServer(List<String> urls, String username, String password) {
            this.urls = urls;
            this.username = username;
            this.password = password;
        }

        public static Builder builder(String uri) {
            return new Builder(Collections.singletonList(uri));
        }

        public static class Builder {
            private final List<String> urls;
            private String username = "";
            private String password = "";

            Builder(List<String> urls) {
                this.urls = urls;
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(urls, username, password);
            }
        }
    }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;
        public SdpSemantics sdpSemantics = SdpSemantics.UNIFIED_PLAN;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    private final Observer observer;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<RtpTransceiver> transceivers = new ArrayList<>();
    private SessionDescription remoteDescription;
    private SessionDescription localDescription;
    private volatile PeerConnectionState state = PeerConnectionState.NEW;

    PeerConnection(Observer observer) {
        this.observer = observer;
    }

    /**
     * Every description is accepted here and onSetFailure is never called, while WebRTC reports a
     * malformed or out-of-order description through onSetFailure.
     */
    public synchronized void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        remoteDescription = sdp;
        for (String line : sdp.description.split("\\r?\\n")) {
            if (line.startsWith("m=audio")) {
                transceivers.add(new RtpTransceiver(MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO, null, new AudioTrack()));
            } else if (line.startsWith("m=video")) {
                transceivers.add(new RtpTransceiver(MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO, null, new VideoTrack()));
            }
        }
        mainHandler.post(sdpObserver::onSetSuccess);
        connectWhenNegotiated();
    }

    public synchronized void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        SessionDescription offer = remoteDescription;
        if (offer == null) {
            mainHandler.post(() -> sdpObserver.onCreateFailure("no remote offer"));
            return;
        }
        String answer = offer.description.replace("a=sendrecv", "a=recvonly").replace("a=sendonly", "a=recvonly");
        mainHandler.post(() -> sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, answer)));
    }

    public synchronized void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        localDescription = sdp;
        mainHandler.post(sdpObserver::onSetSuccess);
        connectWhenNegotiated();
    }

    private void connectWhenNegotiated() {
        if (remoteDescription == null || localDescription == null || state != PeerConnectionState.NEW) {
            return;
        }
        state = PeerConnectionState.CONNECTING;
        List<RtpTransceiver> received = new ArrayList<>(transceivers);
        mainHandler.post(() -> {
            observer.onConnectionChange(PeerConnectionState.CONNECTING);
            for (RtpTransceiver transceiver : received) {
                observer.onTrack(transceiver);
            }
            if (state == PeerConnectionState.CONNECTING) {
                state = PeerConnectionState.CONNECTED;
                observer.onConnectionChange(PeerConnectionState.CONNECTED);
            }
        });
    }

    /**
     * The candidate itself is ignored here: the result only tells whether a remote description is
     * set, while WebRTC parses the candidate and returns whether it was added.
     */
    public boolean addIceCandidate(IceCandidate candidate) {
        return remoteDescription != null;
    }

    public synchronized RtpSender addTrack(MediaStreamTrack track) {
        RtpTransceiver transceiver = new RtpTransceiver(track instanceof VideoTrack ? MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO : MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO, track, null);
        transceivers.add(transceiver);
        return transceiver.getSender();
    }

    public synchronized List<RtpTransceiver> getTransceivers() {
        return new ArrayList<>(transceivers);
    }

    public PeerConnectionState connectionState() {
        return state;
    }

    // Nothing is sent or received, so the report holds no RTP entries.
    public void getStats(RTCStatsCollectorCallback callback) {
        RTCStatsReport report = new RTCStatsReport(System.currentTimeMillis() * 1000, Collections.emptyMap());
        mainHandler.post(() -> callback.onStatsDelivered(report));
    }

    public void close() {
        state = PeerConnectionState.CLOSED;
    }

    /**
     * Nothing is freed here, while WebRTC's dispose closes the connection and releases its native
     * object and those of its senders, receivers and transceivers.
     */
    public void dispose() {
    }
}
