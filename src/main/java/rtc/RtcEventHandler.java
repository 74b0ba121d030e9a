/*
 * Callback contract through which the engine and its connection observer report connection setup,
 * state, ICE candidates, answers and remote tracks to the application.
 */
package rtc;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import org.webrtc.AudioTrack;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;
import org.webrtc.SessionDescription;
import org.webrtc.VideoTrack;

public interface RtcEventHandler {

    void onAddStream(@NotNull MediaStream stream);

    /**
     * Reported only for remote audio that arrives while the engine is not muted.
     */
    void onAudioTrack(@NotNull AudioTrack audioTrack);

    void onRemoveStream(@NotNull MediaStream stream);

    void onConnectionStateChange(@NotNull PeerConnection.PeerConnectionState state);

    /**
     * Called from the engine's main-thread timeout, 35 seconds after a connection is created,
     * unless CONNECTED or a disconnect cancels it first.
     */
    void onConnectionTimeout();

    void onPeerConnectionCreated(@NotNull PeerConnection pc, @NotNull PeerConnection.RTCConfiguration config);

    void onVideoTrack(@NotNull VideoTrack videoTrack);

    void onAnswerCreated(@NotNull SessionDescription sdp);

    void onConnectionLost();

    void onDataChannel(@NotNull DataChannel dataChannel);

    void onIceCandidate(@NotNull IceCandidate iceCandidate);

    void onRemoveTrack(@Nullable RtpReceiver rtpReceiver);
}
