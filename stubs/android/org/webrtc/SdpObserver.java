// Stand-in for WebRTC Android (org.webrtc, not served; a native engine, not rebuilt): called members only.
package org.webrtc;

public interface SdpObserver {
    void onCreateSuccess(SessionDescription sdp);

    void onSetSuccess();

    void onCreateFailure(String error);

    void onSetFailure(String error);
}
