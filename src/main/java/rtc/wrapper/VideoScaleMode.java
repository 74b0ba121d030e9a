/*
 * Engine-neutral scale modes that the wrapper maps onto each engine's own modes.
 */
package rtc.wrapper;

/** 远端视频缩放模式，由 RTCEngineWrapper 换成所用引擎的模式 */
public enum VideoScaleMode {
    SCALE_ASPECT_FIT,
    SCALE_ASPECT_FILL,
    SCALE_ASPECT_BALANCED
}
