/*
 * Runs one WebRTC peer connection that answers remote offers, and sequences its work on a
 * single-thread executor. The constructor queues factory setup, connect queues connection creation
 * and disconnect queues teardown, so these run in call order. When a connection is created, a
 * timeout is posted on the main looper; it reports onConnectionTimeout unless the observer sees
 * CONNECTED or disconnect removes it first. The muted flag is shared with
 * EngineConnectionObserver, which reads it as remote audio tracks arrive, while setMuted applies
 * it to tracks already present. addIceCandidate and setMuted run on the caller's thread and do
 * nothing without a connection; handleRemoteOffer also runs on the caller's thread.
 */
package rtc;

import android.content.Context;
import android.media.AudioAttributes;
import android.os.Handler;
import android.os.Looper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.webrtc.Camera2Enumerator;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RendererCommon.ScalingType;
import org.webrtc.RtpTransceiver;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;
import org.webrtc.audio.JavaAudioDeviceModule;

import rtc.NamedSdpObserver;

@SourceDebugExtension({"SMAP\nWebRTCEngine.kt\nKotlin\n*S Kotlin\n*F\n+ 1 WebRTCEngine.kt\ncom/example/rtc/engine/WebRTCEngine\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,313:1\n1915#2,2:314\n1915#2,2:316\n*S KotlinDebug\n*F\n+ 1 WebRTCEngine.kt\ncom/example/rtc/engine/WebRTCEngine\n*L\n246#1:314,2\n212#1:316,2\n*E\n"})
public final class WebRtcEngine {

    // The same string the connection observer passes to its base class.
    @NotNull
    public static final String TAG = "RTCEngine";
    // 35,000 ms, that is 35 seconds; createConnection posts the timeout with the same literal
    // value.
    public static final long CONNECTION_TIMEOUT_MS = 35000L;

    @NotNull
    public final Context context;

    @NotNull
    public final EglBase.Context eglContext;

    @NotNull
    public final RtcEventHandler eventHandler;

    // Written on the executor by createConnection and closeConnection; methods called from other
    // threads read it and skip their connection work while it is null.
    @Nullable
    public PeerConnection peerConnection;

    // Set by the first executor task; connection creation, which is queued behind it, gets no
    // connection while this is null.
    @Nullable
    public PeerConnectionFactory peerConnectionFactory;

    // Stored by connect; handleRemoteOffer checks its camera flag, and a null value means no
    // camera track.
    @Nullable
    public LocalTrackOptions localTrackOptions;
    // True means remote audio is disabled. It starts true, connect then sets it to the inverse of
    // autoSubscribeAudio, and setMuted changes it later.
    public boolean muted;

    // Created only by handleRemoteOffer when the camera is published; closeConnection stops it,
    // disposes it and clears it.
    @Nullable
    private VideoCapturer videoCapturer;

    // Capture-thread helper paired with videoCapturer; closeConnection disposes it after the
    // capturer.
    @Nullable
    private SurfaceTextureHelper surfaceTextureHelper;

    // One worker thread, so factory setup, connection creation and teardown never overlap and run
    // in submission order.
    @NotNull
    public final Executor executor;

    // Bound to the main looper; it holds only the delayed timeoutRunnable.
    @NotNull
    public final Handler mainHandler;

    @NotNull
    public final Runnable timeoutRunnable;

    @NotNull
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public WebRtcEngine(@NotNull Context context, @NotNull EglBase.Context eglContext, @NotNull RtcEventHandler eventHandler) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(eglContext, "eglContext");
        Intrinsics.checkNotNullParameter(eventHandler, "eventHandler");
        this.context = context;
        this.eglContext = eglContext;
        this.eventHandler = eventHandler;
        // Remote audio starts disabled until connect or setMuted says otherwise.
        this.muted = true;
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Intrinsics.checkNotNullExpressionValue(executorService, "newSingleThreadExecutor(...)");
        this.executor = executorService;
        this.mainHandler = new Handler(Looper.getMainLooper());
        final WebRtcEngine webRtcEngine = this;
        // Fires when the connection is not established in time
        this.timeoutRunnable = new Runnable() {
            @Override
            public final void run() {
                handleTimeout(webRtcEngine);
            }
        };
        // Submitted before any connect can queue createConnection, so the factory exists by the
        // time a connection is created.
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                initPeerConnectionFactory(webRtcEngine);
            }
        });
    }

    // Bit 2 of i selects SCALE_ASPECT_FILL in place of the passed mode; for i = 2, any renderMode
    // argument is ignored.
    public static void applyRenderModeWithDefaults(WebRtcEngine engine, SurfaceViewRenderer surfaceViewRenderer, ScalingType renderMode, int i, Object obj) {
        if ((i & 2) != 0) {
            renderMode = ScalingType.SCALE_ASPECT_FILL;
        }
        engine.applyRenderMode(surfaceViewRenderer, renderMode);
    }

    public static final void initPeerConnectionFactory(WebRtcEngine engine) {
        AudioAttributes builder = new AudioAttributes.Builder().setUsage(1).setContentType(1).build();
        JavaAudioDeviceModule audioDeviceModule = JavaAudioDeviceModule.builder(engine.context).setAudioAttributes(builder).createAudioDeviceModule();
        // The library's global initialize is called with the application context before the
        // factory builder runs, which the builder needs.
        PeerConnectionFactory.InitializationOptions initializationOptions = PeerConnectionFactory.InitializationOptions.builder(engine.context.getApplicationContext()).createInitializationOptions();
        PeerConnectionFactory.initialize(initializationOptions);
        PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();
        DefaultVideoDecoderFactory defaultVideoDecoderFactory = new DefaultVideoDecoderFactory(engine.eglContext);
        // The audio device module carries the attributes built above, and the video decoder
        // factory is given the engine's eglContext.
        engine.peerConnectionFactory = PeerConnectionFactory.builder().setOptions(options).setAudioDeviceModule(audioDeviceModule).setVideoDecoderFactory(defaultVideoDecoderFactory).createPeerConnectionFactory();
    }

    // Static accessors that EngineConnectionObserver uses to reach the event handler, main
    // handler, muted flag and timeout.
    public static final RtcEventHandler getEventHandler(WebRtcEngine engine) {
        return engine.eventHandler;
    }

    public static final Handler getMainHandler(WebRtcEngine engine) {
        return engine.mainHandler;
    }

    public static final boolean isMuted(WebRtcEngine engine) {
        return engine.muted;
    }

    public static final Runnable getTimeoutRunnable(WebRtcEngine engine) {
        return engine.timeoutRunnable;
    }

    // Bit 2 of i replaces the options with an all-false instance, so the connection publishes no
    // camera and starts muted.
    public static void connectWithDefaults(WebRtcEngine engine, PeerConnection.RTCConfiguration rTCConfiguration, LocalTrackOptions localTrackOptions, int i, Object obj) {
        if ((i & 2) != 0) {
            localTrackOptions = new LocalTrackOptions(false, false, false, false, false, 31, null);
        }
        engine.connect(rTCConfiguration, localTrackOptions);
    }

    // Runs on the executor. With no factory, the field becomes null and nothing is scheduled or
    // reported. Otherwise the timeout is armed before onPeerConnectionCreated, so a handler that
    // disconnects from that callback still has it removed.
    public static final void createConnection(WebRtcEngine engine, PeerConnection.RTCConfiguration config) {
        PeerConnection createdConnection;
        PeerConnectionFactory peerConnectionFactory = engine.peerConnectionFactory;
        if (peerConnectionFactory != null) {
            // A new observer is built for each connection and bound to this engine.
            createdConnection = peerConnectionFactory.createPeerConnection(config, new EngineConnectionObserver(engine));
        } else {
            createdConnection = null;
        }
        engine.peerConnection = createdConnection;
        if (createdConnection != null) {
            engine.mainHandler.postDelayed(engine.timeoutRunnable, 35000L);
            RtcEventHandler rtcEventHandler = engine.eventHandler;
            PeerConnection peerConnection = engine.peerConnection;
            Intrinsics.checkNotNull(peerConnection);
            rtcEventHandler.onPeerConnectionCreated(peerConnection, config);
        }
    }

    // Bit 1 of i substitutes a callback that does nothing and returns Unit.
    public static void disconnectWithDefaults(WebRtcEngine engine, Function0<Unit> function0, int i, Object obj) {
        if ((i & 1) != 0) {
            function0 = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    return noOp();
                }
            };
        }
        engine.disconnect(function0);
    }

    public static final Unit noOp() {
        return Unit.INSTANCE;
    }

    // Teardown order is: stop and release camera capture, disable and dispose each sender track,
    // close, dispose, then clear the reference. Exceptions are printed and swallowed. The finally
    // block always clears the timeout and calls onDisconnected, on the executor thread, even with
    // no connection or after a failure.
    public static final void closeConnection(WebRtcEngine engine, Function0 onDisconnected) {
        try {
            VideoCapturer capturer = engine.videoCapturer;
            if (capturer != null) {
                // The field is cleared before stopCapture, so if stopping throws, a later teardown
                // does not reach this capturer again.
                engine.videoCapturer = null;
                capturer.stopCapture();
                capturer.dispose();
            }
            SurfaceTextureHelper helper = engine.surfaceTextureHelper;
            if (helper != null) {
                engine.surfaceTextureHelper = null;
                helper.dispose();
            }
            PeerConnection peerConnection = engine.peerConnection;
            if (peerConnection != null) {
                // Only sender tracks are disabled and disposed here; receiver tracks are not
                // touched by this loop.
                List<RtpTransceiver> transceivers = peerConnection.getTransceivers();
                if (transceivers != null) {
                    for (RtpTransceiver it : transceivers) {
                        MediaStreamTrack track = it.getSender().track();
                        if (track != null) {
                            track.setEnabled(false);
                            track.dispose();
                        }
                    }
                }
            }
            PeerConnection peerConnection2 = engine.peerConnection;
            if (peerConnection2 != null) {
                peerConnection2.close();
            }
            PeerConnection peerConnection3 = engine.peerConnection;
            if (peerConnection3 != null) {
                peerConnection3.dispose();
            }
            // Reached only when no step above threw; after an exception, the field keeps the old
            // connection.
            engine.peerConnection = null;
        } catch (Exception exc) {
            exc.printStackTrace();
        } finally {
            engine.mainHandler.removeCallbacks(engine.timeoutRunnable);
            onDisconnected.invoke();
        }
    }

    // Bit 4 of i selects SCALE_ASPECT_FIT, unlike applyRenderModeWithDefaults, whose default is
    // SCALE_ASPECT_FILL.
    public static void renderRemoteVideoWithDefaults(WebRtcEngine engine, SurfaceViewRenderer surfaceViewRenderer, VideoTrack videoTrack, ScalingType renderMode, int i, Object obj) {
        if ((i & 4) != 0) {
            renderMode = ScalingType.SCALE_ASPECT_FIT;
        }
        engine.renderRemoteVideo(surfaceViewRenderer, videoTrack, renderMode);
    }

    // Only reports the timeout; the connection is left open, and disconnecting is up to the
    // handler.
    public static final void handleTimeout(WebRtcEngine engine) {
        engine.eventHandler.onConnectionTimeout();
    }

    public final void connect(@NotNull PeerConnection.RTCConfiguration rtcConfig, @NotNull LocalTrackOptions localTrackOptions) {
        Intrinsics.checkNotNullParameter(rtcConfig, "rtcConfig");
        Intrinsics.checkNotNullParameter(localTrackOptions, "localTrackOptions");
        // Both fields are set on the caller's thread before the task is queued, so they are in
        // place when the observer's track callbacks read muted. For example, autoSubscribeAudio
        // true gives muted false, so remote audio is enabled and reported.
        this.localTrackOptions = localTrackOptions;
        this.muted = !localTrackOptions.getAutoSubscribeAudio();
        this.executor.execute(new Runnable() {
            @Override
            public final void run() {
                createConnection(WebRtcEngine.this, rtcConfig);
            }
        });
    }

    public final void disconnect(@NotNull final Function0<Unit> onDisconnected) {
        Intrinsics.checkNotNullParameter(onDisconnected, "onDisconnected");
        // Removed now so the timeout cannot fire while teardown waits in the queue;
        // closeConnection removes it again because a still-queued createConnection may post it
        // after this line.
        this.mainHandler.removeCallbacks(this.timeoutRunnable);
        this.executor.execute(new Runnable() {
            @Override
            public final void run() {
                closeConnection(WebRtcEngine.this, onDisconnected);
            }
        });
    }

    @Nullable
    public final PeerConnection getPeerConnection() {
        return this.peerConnection;
    }

    // Applies to remote audio tracks already attached: muted true disables each receiver audio
    // track, and false enables it. Tracks arriving later are handled by the observer through the
    // stored flag. Runs on the caller's thread.
    public final void setMuted(boolean value) {
        this.muted = value;
        PeerConnection peerConnection = this.peerConnection;
        if (peerConnection != null) {
            List<RtpTransceiver> transceivers = peerConnection.getTransceivers();
            if (transceivers != null) {
                for (RtpTransceiver rtpTransceiver : transceivers) {
                    if (rtpTransceiver.getMediaType() == MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO) {
                        MediaStreamTrack track = rtpTransceiver.getReceiver().track();
                        if (track != null) {
                            track.setEnabled(!value);
                        }
                    }
                }
            }
        }
    }

    // A candidate that arrives before createConnection has run, or after teardown, is dropped
    // without error.
    public final void addIceCandidate(@NotNull IceCandidate iceCandidate) {
        Intrinsics.checkNotNullParameter(iceCandidate, "iceCandidate");
        PeerConnection peerConnection = this.peerConnection;
        if (peerConnection != null) {
            peerConnection.addIceCandidate(iceCandidate);
        }
    }

    public final void handleRemoteOffer(@NotNull String sdp) {
        Intrinsics.checkNotNullParameter(sdp, "sdp");
        // The text is wrapped as an OFFER without being checked here.
        final SessionDescription sessionDescription = new SessionDescription(SessionDescription.Type.OFFER, sdp);
        PeerConnection peerConnection = this.peerConnection;
        if (peerConnection != null) {
            peerConnection.setRemoteDescription(new NamedSdpObserver("RTCEngineRemote"), sessionDescription);
        }
        PeerConnection peerConnection2 = this.peerConnection;
        if (peerConnection2 != null) {
            // createAnswer is issued right after setRemoteDescription, without waiting for its
            // callback.
            peerConnection2.createAnswer(new NamedSdpObserver("RTCEngineAnswer") {
                @Override
                public void onCreateSuccess(@NotNull SessionDescription sessionDescription2) {
                    Intrinsics.checkNotNullParameter(sessionDescription2, "sessionDescription");
                    super.onCreateSuccess(sessionDescription2);
                    // Looked up again when the answer arrives, so an answer produced after
                    // teardown is not applied, although onAnswerCreated is still called.
                    PeerConnection peerConnection3 = WebRtcEngine.this.getPeerConnection();
                    if (peerConnection3 != null) {
                        peerConnection3.setLocalDescription(new NamedSdpObserver("RTCEngineLocal"), sessionDescription2);
                    }
                    try {
                        // Keeps the checked JSONException handler below valid for Java
                        if (false) {
                            throw (JSONException) null;
                        }
                        // The handler is told of the answer after setLocalDescription has been
                        // requested, not after it completes.
                        WebRtcEngine.getEventHandler(WebRtcEngine.this).onAnswerCreated(sessionDescription2);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new MediaConstraints());
        }
        LocalTrackOptions localTrackOptions = this.localTrackOptions;
        // Camera setup runs only when options were given to connect and they ask for the camera
        // track.
        if (localTrackOptions != null && localTrackOptions.getPublishCameraTrack()) {
            SurfaceTextureHelper surfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", this.eglContext);
            this.surfaceTextureHelper = surfaceTextureHelper;
            Camera2Enumerator camera2Enumerator = new Camera2Enumerator(this.context);
            // Uses the first name Camera2Enumerator lists, so at least one camera device is
            // required.
            VideoCapturer videoCapturer = camera2Enumerator.createCapturer(camera2Enumerator.getDeviceNames()[0], null);
            this.videoCapturer = videoCapturer;
            PeerConnectionFactory peerConnectionFactory = this.peerConnectionFactory;
            VideoSource videoSource = peerConnectionFactory != null ? peerConnectionFactory.createVideoSource(videoCapturer.isScreencast()) : null;
            videoCapturer.initialize(surfaceTextureHelper, this.context, videoSource != null ? videoSource.getCapturerObserver() : null);
            // Requests 1280 by 720 at 30 frames per second from the chosen camera.
            videoCapturer.startCapture(1280, 720, 30);
            PeerConnectionFactory peerConnectionFactory2 = this.peerConnectionFactory;
            // The local track id is local_video; the track is added to the connection without a
            // stream id.
            VideoTrack videoTrack = peerConnectionFactory2 != null ? peerConnectionFactory2.createVideoTrack("local_video", videoSource) : null;
            PeerConnection peerConnection3 = this.peerConnection;
            if (peerConnection3 != null) {
                peerConnection3.addTrack(videoTrack);
            }
        }
    }

    // Replaces the reference only; it neither closes the old connection nor arms a timeout.
    public final void setPeerConnection(@Nullable PeerConnection peerConnection) {
        this.peerConnection = peerConnection;
    }

    public final void renderRemoteVideo(@NotNull SurfaceViewRenderer surfaceView, @NotNull VideoTrack video, @NotNull ScalingType renderMode) {
        Intrinsics.checkNotNullParameter(surfaceView, "surfaceView");
        Intrinsics.checkNotNullParameter(video, "video");
        Intrinsics.checkNotNullParameter(renderMode, "renderMode");
        // The scaling type is set before the sink is attached, so the first frame is drawn with
        // the chosen mode.
        applyRenderMode(surfaceView, renderMode);
        video.setEnabled(true);
        video.addSink(surfaceView);
    }

    // Sets only the scaling type; frames and sinks are unaffected.
    public final void applyRenderMode(@NotNull SurfaceViewRenderer surfaceView, @NotNull ScalingType renderMode) {
        Intrinsics.checkNotNullParameter(surfaceView, "surfaceView");
        Intrinsics.checkNotNullParameter(renderMode, "renderMode");
        surfaceView.setScalingType(renderMode);
    }
}
