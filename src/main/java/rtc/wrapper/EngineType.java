package rtc.wrapper;

/** 视频引擎类型：声网或 WebRTC */
public enum EngineType {
    AGORA,
    WebRTC
}
