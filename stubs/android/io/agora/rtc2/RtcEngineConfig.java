// Stand-in for the Agora RTC SDK (io.agora.rtc2; served, but native-only, so not loadable on the JVM; an engine, not rebuilt): called members only.
package io.agora.rtc2;

import android.content.Context;

public class RtcEngineConfig {
    public Context mContext;
    public String mAppId;
    public IRtcEngineEventHandler mEventHandler;
    public int mChannelProfile;
}
