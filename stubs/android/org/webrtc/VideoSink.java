// Stand-in for WebRTC Android (org.webrtc, not served; a native engine, not rebuilt): called members only.
// No frames are decoded here, so a sink receives none.
package org.webrtc;

public interface VideoSink {
}
