package rtc.wrapper;

import io.agora.rtc2.IRtcEngineEventHandler;

import rtc.RtcPeerObserver;

/**
 * 声网回调 + WebRTC 回调
 */
public abstract class RtcEventHandler extends IRtcEngineEventHandler implements RtcPeerObserver {
}
