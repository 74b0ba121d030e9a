/*
 * Base observer for SDP create and set results: successes are logged at debug level and failures
 * at error level, all under the constructor's tag, and subclasses override the results they need.
 */
package rtc;

import android.util.Log;

import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

/** SDP 回调基类：每个结果带上 tag 打日志，子类按需覆写 */
public class NamedSdpObserver implements SdpObserver {
    /**
     * Log tag shared by all four callbacks and visible to subclasses.
     */
    public final String tag;

    public NamedSdpObserver(String tag) {
        this.tag = tag;
    }

    @Override
    public void onCreateSuccess(SessionDescription sessionDescription) {
        // Logs only the description's type, not its SDP text.
        Log.d(tag, "onCreateSuccess " + sessionDescription.type);
    }

    @Override
    public void onSetSuccess() {
        Log.d(tag, "onSetSuccess");
    }

    @Override
    public void onCreateFailure(String error) {
        Log.e(tag, "onCreateFailure " + error);
    }

    @Override
    public void onSetFailure(String error) {
        Log.e(tag, "onSetFailure " + error);
    }
}
