// Stand-in for the Agora RTC SDK (io.agora.rtc2; served, but native-only, so not loadable on the JVM; an engine, not rebuilt): called members only.
// No media and no network: joining a channel connects at once and reports the channel's broadcaster
// (uid taken from the channel name) as a remote user; leaving disconnects. Connection states are
// Agora's (1 disconnected, 2 connecting, 3 connected). Events are posted to the main looper (the
// real SDK uses its own thread).
package io.agora.rtc2;

import android.os.Handler;
import android.os.Looper;

import io.agora.rtc2.video.VideoCanvas;

public class RtcEngine {
    private final IRtcEngineEventHandler handler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile int connectionState = 1;

    private RtcEngine(RtcEngineConfig config) {
        this.handler = config.mEventHandler;
    }

    public static synchronized RtcEngine create(RtcEngineConfig config) throws Exception {
        return new RtcEngine(config);
    }

    /** Nothing native to free here. */
    public static synchronized void destroy() {
    }

    public int enableVideo() {
        return 0;
    }

    public int setClientRole(int role, ClientRoleOptions options) {
        return 0;
    }

    public int joinChannelWithUserAccount(String token, String channelId, String userAccount, ChannelMediaOptions options) {
        if (channelId == null || channelId.isEmpty() || userAccount == null || userAccount.isEmpty()) {
            return -2;
        }
        if (connectionState != 1) {
            return -17;
        }
        connectionState = 2;
        mainHandler.post(() -> {
            if (connectionState != 2) {
                return;
            }
            handler.onConnectionStateChanged(2, 0);
            connectionState = 3;
            handler.onConnectionStateChanged(3, 1);
            handler.onJoinChannelSuccess(channelId, userAccount.hashCode() & 0x7fffffff, 0);
            handler.onUserJoined(channelId.hashCode() & 0x7fffffff, 0);
        });
        return 0;
    }

    public int leaveChannel() {
        if (connectionState != 1) {
            connectionState = 1;
            mainHandler.post(() -> handler.onConnectionStateChanged(1, 5));
        }
        return 0;
    }

    public int getConnectionState() {
        return connectionState;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        return 0;
    }
}
