// Stand-in for WebRTC Android (org.webrtc, not served; a native engine, not rebuilt): called members only.
// No frames arrive here, so a sink is never called.
package org.webrtc;

public class VideoTrack extends MediaStreamTrack {
    VideoTrack() {
    }

    public void addSink(VideoSink sink) {
    }
}
