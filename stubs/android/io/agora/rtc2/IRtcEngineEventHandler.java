// Stand-in for the Agora RTC SDK (io.agora.rtc2; served, but native-only, so not loadable on the JVM; an engine, not rebuilt): called members only.
package io.agora.rtc2;

public abstract class IRtcEngineEventHandler {
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onConnectionStateChanged(int state, int reason) {
    }

    public void onConnectionLost() {
    }
}
