/*
 * Renderer event listener that ignores every event; the wrapper passes it when initialising WebRTC
 * renderers.
 */
package rtc.wrapper;

import org.webrtc.RendererCommon;

public final class NoopRendererEvents implements RendererCommon.RendererEvents {
    @Override
    public void onFrameResolutionChanged(int width, int height, int rotation) {
    }

    @Override
    public void onFirstFrameRendered() {
    }
}
