/*
 * One snapshot of video statistics: size, frame rate, kbps bitrate, loss, round-trip and
 * end-to-end delay in ms.
 */
package com.control.yun.utils.rtc.webrtc

import com.control.yun.base.Base

data class WebRTCVideoStats(val width: Int, val height: Int, val fps: Double, val bitrateKbps: Double,
                            val lossRate: Double, val rttMs: Double,
                            val e2eDelayMs:Double) : Base
