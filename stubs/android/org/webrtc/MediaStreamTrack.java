// Stand-in for WebRTC Android (org.webrtc, not served; a native engine, not rebuilt): called members only.
package org.webrtc;

public class MediaStreamTrack {
    public enum MediaType { MEDIA_TYPE_AUDIO, MEDIA_TYPE_VIDEO }

    MediaStreamTrack() {
    }

    public boolean setEnabled(boolean enable) {
        return true;
    }

    public void dispose() {
    }
}
