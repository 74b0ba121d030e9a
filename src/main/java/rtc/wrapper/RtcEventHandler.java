package rtc.wrapper;

import io.agora.rtc2.IRtcEngineEventHandler;

/**
 * 声网回调 + WebRTC 回调
 */
public abstract class RtcEventHandler extends IRtcEngineEventHandler implements rtc.RtcEventHandler {
}
