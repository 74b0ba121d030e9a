// Stand-in for WebRTC Android (org.webrtc, not served; a native engine, not rebuilt): called members only.
// No audio device is opened here.
package org.webrtc.audio;

import android.content.Context;
import android.media.AudioAttributes;

public class JavaAudioDeviceModule implements AudioDeviceModule {
    private JavaAudioDeviceModule() {
    }

    public static Builder builder(Context context) {
        return new Builder();
    }

    @Override
    public void release() {
    }

    public static class Builder {
        public Builder setAudioAttributes(AudioAttributes audioAttributes) {
            return this;
        }

        public JavaAudioDeviceModule createAudioDeviceModule() {
            return new JavaAudioDeviceModule();
        }
    }
}
