/*
 * Base handler whose WebRTC callback overrides do nothing beyond rejecting null for non-null
 * parameters, so a subclass overrides only the events it cares about. Because it is an
 * RtcEventHandler, an instance passed in RTCWrapperConfig also becomes the Agora engine's event
 * handler.
 */
package rtc.wrapper;

import kotlin.jvm.internal.Intrinsics;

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

/** RTC事件统一回调的默认空实现 */
public class PeerObserverAdapter extends RtcEventHandler {
    @NotNull
    public final String tag;

    public PeerObserverAdapter() {
        tag = "RTCEngineWrapper";
    }

    @Override
    public void onPeerConnectionCreated(@NotNull PeerConnection peerConnection, @NotNull PeerConnection.RTCConfiguration config) {
        // Each check throws at once when a caller passes null for a non-null parameter, even
        // though the body then ignores the arguments.
        Intrinsics.checkNotNullParameter(peerConnection, "peerConnection");
        Intrinsics.checkNotNullParameter(config, "config");
    }

    @Override
    public void onConnectionTimeout() {
    }

    @Override
    public void onConnectionStateChange(@NotNull PeerConnection.PeerConnectionState state) {
        Intrinsics.checkNotNullParameter(state, "state");
    }

    @Override
    public void onAnswerCreated(@NotNull SessionDescription sessionDescription) {
        Intrinsics.checkNotNullParameter(sessionDescription, "sessionDescription");
    }

    @Override
    public void onIceCandidate(@NotNull IceCandidate iceCandidate) {
        Intrinsics.checkNotNullParameter(iceCandidate, "iceCandidate");
    }

    @Override
    public void onAddStream(@NotNull MediaStream stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    /**
     * The receiver is nullable here, so unlike its neighbours this callback checks nothing.
     */
    @Override
    public void onRemoveTrack(@Nullable RtpReceiver receiver) {
    }

    @Override
    public void onRemoveStream(@NotNull MediaStream stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public void onVideoTrack(@NotNull VideoTrack track) {
        Intrinsics.checkNotNullParameter(track, "track");
    }

    @Override
    public void onAudioTrack(@NotNull AudioTrack track) {
        Intrinsics.checkNotNullParameter(track, "track");
    }

    @Override
    public void onDataChannel(@NotNull DataChannel dataChannel) {
        Intrinsics.checkNotNullParameter(dataChannel, "dataChannel");
    }
}
