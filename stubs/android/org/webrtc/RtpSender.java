// Stand-in for WebRTC Android (org.webrtc, not served; a native engine, not rebuilt): called members only.
package org.webrtc;

public class RtpSender {
    private final MediaStreamTrack track;

    RtpSender(MediaStreamTrack track) {
        this.track = track;
    }

    public MediaStreamTrack track() {
        return track;
    }
}
