/*
 * Polls a peer connection's stats report at a fixed interval and turns each report into one video
 * stats value. A report yields the remote video's size and frame rate, and RTT from the nominated
 * candidate pair. Bitrate and loss are differences against the previous report, and latency is
 * half the RTT plus the average jitter buffer delay.
 */
package stats;

import com.control.yun.utils.rtc.webrtc.WebRTCVideoStats;

import org.webrtc.PeerConnection;
import org.webrtc.RTCStats;
import org.webrtc.RTCStatsReport;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

/** 定时读取 PeerConnection 的统计，换算成远端视频的分辨率、帧率、码率、丢包率、RTT 与时延 */
public final class StatsCollector {
    private StatsCollector() {
    }

    // Each subscriber keeps its own previous report: rates are the change between two reports.
    public static Flowable<WebRTCVideoStats> collectVideoStats(PeerConnection pc, long intervalMs) {
        // Defer creates a fresh previous-report holder for each subscription, so two subscribers
        // never share a baseline.
        return Flowable.defer(() -> {
            RTCStatsReport[] previous = new RTCStatsReport[1];
            // Ticks that come while a stats request is still pending are dropped, and
            // concatMapSingle runs one request at a time, so reports arrive in order.
            return Flowable.interval(intervalMs, TimeUnit.MILLISECONDS)
                    .onBackpressureDrop()
                    .concatMapSingle(tick -> Single.<RTCStatsReport>create(emitter -> pc.getStats(emitter::onSuccess)))
                    .map(report -> {
                        // The stats are computed against the old report before it is replaced; the
                        // first report therefore has no baseline.
                        WebRTCVideoStats stats = toVideoStats(report, previous[0]);
                        previous[0] = report;
                        return stats;
                    });
        });
    }

    // Video from the inbound-rtp entry of kind video, RTT from the nominated candidate pair.
    // Without a previous report (or no time between the two) the bitrate and loss rate are 0.
    public static WebRTCVideoStats toVideoStats(RTCStatsReport report, RTCStatsReport previousReport) {
        RTCStats video = find(report, "inbound-rtp");
        RTCStats before = previousReport != null ? find(previousReport, "inbound-rtp") : null;
        RTCStats pair = find(report, "candidate-pair");
        // Timestamps are in microseconds: a gap of 2,000,000 is 2 s.
        double seconds = video != null && before != null ? (video.getTimestampUs() - before.getTimestampUs()) / 1e6 : 0;
        // Example: bytes received rising from 1,000,000 to 1,250,000 over 2 s gives 250,000 × 8 /
        // 1000 / 2 = 1000 kbps.
        double bitrateKbps = seconds > 0 ? (number(video, "bytesReceived") - number(before, "bytesReceived")) * 8 / 1000 / seconds : 0;
        double lost = seconds > 0 ? number(video, "packetsLost") - number(before, "packetsLost") : 0;
        double received = seconds > 0 ? number(video, "packetsReceived") - number(before, "packetsReceived") : 0;
        // Example: 5 packets lost and 95 received in the window gives 0.05; an empty window gives
        // 0 instead of dividing by zero.
        double lossRate = lost + received > 0 ? lost / (lost + received) : 0;
        double rttMs = number(pair, "currentRoundTripTime") * 1000;
        double emitted = number(video, "jitterBufferEmittedCount");
        // Delay total divided by frames emitted is the average delay per frame in seconds: 6 s
        // over 100 frames is 60 ms.
        double jitterBufferMs = emitted > 0 ? number(video, "jitterBufferDelay") / emitted * 1000 : 0;
        // With an 80 ms RTT and 60 ms of buffer, the latency comes out as 40 + 60 = 100 ms.
        return new WebRTCVideoStats((int) number(video, "frameWidth"), (int) number(video, "frameHeight"),
                number(video, "framesPerSecond"), bitrateKbps, lossRate, rttMs, rttMs / 2 + jitterBufferMs);
    }

    private static RTCStats find(RTCStatsReport report, String type) {
        for (RTCStats stats : report.getStatsMap().values()) {
            if (!type.equals(stats.getType())) {
                continue;
            }
            // Inbound RTP entries must be of kind video; every other type searched here must be
            // nominated. The first match found in the map is returned.
            if (type.equals("inbound-rtp") ? "video".equals(stats.getMembers().get("kind")) : Boolean.TRUE.equals(stats.getMembers().get("nominated"))) {
                return stats;
            }
        }
        return null;
    }

    private static double number(RTCStats stats, String member) {
        Object value = stats != null ? stats.getMembers().get(member) : null;
        // Missing entries, missing members and non-numeric values all read as 0, so a report with
        // no video entry yields all-zero figures.
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }
}
