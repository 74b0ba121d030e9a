// Stand-in for WebRTC Android (org.webrtc, not served; a native engine, not rebuilt): called members only.
// No EGL here: the context is a plain handle that renderers and decoders are given.
package org.webrtc;

public interface EglBase {
    interface Context {
    }

    static EglBase create() {
        return new EglBase() {
            private final Context context = new Context() {
            };

            @Override
            public Context getEglBaseContext() {
                return context;
            }

            @Override
            public void release() {
            }
        };
    }

    Context getEglBaseContext();

    void release();
}
