/*
 * Drives one of two RTC engines, Agora or WebRTC, behind a single API for joining a channel and
 * showing its remote video. A caller picks an engine with setEngineType, which creates it on first
 * use, then calls join, then attachView to render, and calls release at the end. Each public
 * operation switches on engineType and calls the matching engine, and both engines may exist at
 * once because switching type never destroys the other. The synchronized methods share the
 * released flag, the weakly held current view and a lazily created EglBase used by the WebRTC
 * engine and its renderers.
 */
package rtc.wrapper;

import android.content.Context;
import android.view.SurfaceView;

import com.control.yun.utils.rtc.webrtc.IceServerBean;
import com.control.yun.utils.rtc.webrtc.WebRTCVideoStats;
import com.sellavan.baseblock.util.App;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.ClientRoleOptions;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;
import io.agora.rtc2.video.VideoCanvas;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.RTCStatsReport;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;

import rtc.LocalTrackOptions;
import rtc.WebRtcEngine;
import org.webrtc.RendererCommon.ScalingType;

import stats.StatsCollector;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

@SourceDebugExtension({"SMAP\nRTCEngineWrapper.kt\nKotlin\n*S Kotlin\n*F\n+ 1 RTCEngineWrapper.kt\ncom/control/yun/utils/rtc/RTCEngineWrapper\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,423:1\n1#2:424\n1586#3:425\n1661#3,3:426\n*S KotlinDebug\n*F\n+ 1 RTCEngineWrapper.kt\ncom/control/yun/utils/rtc/RTCEngineWrapper\n*L\n367#1:425\n367#1:426,3\n*E\n"})
public final class RTCEngineWrapper {
    // Created when the type is first set to AGORA; release destroys it and clears this field.
    @Nullable
    public RtcEngine rtcEngine;
    // Created when the type is first set to WebRTC; release disconnects it.
    @Nullable
    public WebRtcEngine webRtcEngine;
    // Once set to true it stays true. attachView, setEngineType and join then return without
    // effect, and getEglContext throws.
    public boolean released;
    // The constructor sets AGORA, so calls made before setEngineType take the Agora branches and
    // find rtcEngine null, which makes them no-ops.
    @NotNull
    public EngineType engineType;
    // The remote uid last bound in Agora mode; setupRemoteView reuses it to rebind with a new
    // render mode.
    @Nullable
    public Integer agoraUid;
    // Held weakly so the wrapper does not keep a discarded view alive. It is replaced only when a
    // different view is attached.
    @Nullable
    public WeakReference<SurfaceView> currentSurfaceRef;
    // Shared EGL state for the WebRTC engine and renderers. getEglContext creates it on first use,
    // and release hands it to the disconnect callback for release.
    @Nullable
    public EglBase eglBase;
    @NotNull
    public final RTCWrapperConfig config;
    // Lazy list built by createDefaultIceServers on first access.
    @NotNull
    public final Lazy iceServers;
    @NotNull
    public static final Companion Companion = new Companion(null);

    public RTCEngineWrapper(RTCWrapperConfig config) {
        this.config = config;
        this.iceServers = LazyKt.lazy(() -> createDefaultIceServers());
        this.engineType = EngineType.AGORA;
    }

    // The marker is ignored; Companion.create uses this overload.
    public RTCEngineWrapper(RTCWrapperConfig config, DefaultConstructorMarker marker) {
        this(config);
    }

    @NotNull
    public final EngineType getEngineType() {
        return this.engineType;
    }

    public final boolean isConnected() {
        RtcEngine rtcEngine;

        // In both branches, a missing engine or peer connection counts as not connected.
        switch (getEngineType()) {
            case AGORA:
                rtcEngine = this.rtcEngine;
                if (rtcEngine != null) {
                    return rtcEngine.getConnectionState() == 3;
                }

                return false;

            case WebRTC:
                WebRtcEngine webRtcEngine = this.webRtcEngine;
                PeerConnection peerConnection = webRtcEngine != null ? webRtcEngine.getPeerConnection() : null;
                if (peerConnection != null) {
                    return peerConnection.connectionState() == PeerConnection.PeerConnectionState.CONNECTED;
                }
                return false;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @NotNull
    public final RTCWrapperConfig getConfig() {
        return this.config;
    }

    public final List<PeerConnection.IceServer> getDefaultIceServers() {
        return (List) this.iceServers.getValue();
    }

    // Binds surfaceView to the remote stream of the current engine. Agora needs agoraUid, and
    // WebRTC needs videoTrack and a SurfaceViewRenderer; otherwise it throws
    // IllegalArgumentException. The overlay and secure flags are applied before these checks, so
    // they stick even when the call throws.
    @NotNull
    public final synchronized RTCEngineWrapper attachView(@NotNull SurfaceView surfaceView, @Nullable VideoTrack videoTrack, @Nullable Integer agoraUid, @NotNull VideoScaleMode renderMode, boolean z) {
        Intrinsics.checkNotNullParameter(surfaceView, "surfaceView");
        Intrinsics.checkNotNullParameter(renderMode, "renderMode");
        if (this.released) {
            return this;
        }
        surfaceView.setZOrderMediaOverlay(true);
        surfaceView.setSecure(z);
        WeakReference<SurfaceView> weakReference = this.currentSurfaceRef;
        // The reference is swapped only for a different view, so re-attaching the same view keeps
        // the existing reference; the old reference is cleared before it is dropped.
        if (!Intrinsics.areEqual(surfaceView, weakReference != null ? weakReference.get() : null)) {
            WeakReference<SurfaceView> weakReference2 = this.currentSurfaceRef;
            if (weakReference2 != null) {
                weakReference2.clear();
            }
            this.currentSurfaceRef = new WeakReference<>(surfaceView);
        }
        switch (getEngineType()) {
            case AGORA:
                Integer i = agoraUid;
                if (i == null) {
                    throw new IllegalArgumentException("agora模式下 agoraUid 不可为空");
                }
                // Stored before binding so that a later setRenderMode can rebind this uid.
                this.agoraUid = i;
                setupRemoteVideo(surfaceView, toAgoraScaleMode(renderMode), agoraUid.intValue());
                break;
            case WebRTC:
                if (videoTrack == null) {
                    throw new IllegalArgumentException("webrtc模式下 videoTrack 不可为空");
                }

                if (!(surfaceView instanceof SurfaceViewRenderer)) {
                    throw new IllegalArgumentException("webrtc模式下 surfaceView 需为SurfaceViewRenderer");
                }

                initRenderer((SurfaceViewRenderer) surfaceView, videoTrack, toWebRtcScaleMode(renderMode));
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return this;
    }

    // Releases and re-initialises the renderer on the shared EGL context on every attach, so the
    // renderer starts from a fresh state each time. Without a WebRTC engine, only the overlay flag
    // is set.
    public final void initRenderer(SurfaceViewRenderer renderer, VideoTrack track, ScalingType scaleMode) {
        renderer.setZOrderMediaOverlay(true);
        WebRtcEngine engine = this.webRtcEngine;
        if (engine != null) {
            renderer.release();
            renderer.init(this.getEglContext(), new NoopRendererEvents());
            renderer.setEnableHardwareScaler(true);
            engine.renderRemoteVideo(renderer, track, scaleMode);
        }

    }

    /** 以新的渲染模式重新绑定当前声网远端视图 */
    public final void setupRemoteView(int renderMode) {
        // Does nothing unless a uid, a still-live view and an Agora engine all exist. renderMode
        // is an Agora code from toAgoraScaleMode.
        if (agoraUid != null) {
            WeakReference<SurfaceView> surfaceRef = currentSurfaceRef;
            if (surfaceRef != null) {
                SurfaceView view = surfaceRef.get();
                if (view != null) {
                    RtcEngine engine = rtcEngine;
                    if (engine != null) {
                        Integer uid = agoraUid;
                        int intValue = uid;
                        engine.setupRemoteVideo(new VideoCanvas(view, renderMode, intValue));
                    }
                }
            }
        }
    }

    @NotNull
    public final synchronized RTCEngineWrapper setEngineType(@NotNull EngineType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        if (released) {
            return this;
        } else {
            engineType = type;
            switch (type) {
                case AGORA:
                    if (rtcEngine == null) {
                        rtcEngine = createRtcEngine();
                    }
                    break;
                case WebRTC:
                    if (webRtcEngine == null) {
                        webRtcEngine = createWebRtcEngine();
                    }
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            return this;
        }
    }

    // Reapplies the mode only to the view already attached. With no attached view or no engine,
    // both branches do nothing.
    public final void setRenderMode(@NotNull VideoScaleMode renderMode) {
        Intrinsics.checkNotNullParameter(renderMode, "renderMode");
        switch (getEngineType()) {
            case AGORA:
                setupRemoteView(toAgoraScaleMode(renderMode));
                break;
            case WebRTC:
                updateWebRtcRenderMode(toWebRtcScaleMode(renderMode));
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

    }

    public final void updateWebRtcRenderMode(ScalingType scaleMode) {
        WeakReference<SurfaceView> surfaceRef = currentSurfaceRef;
        if (surfaceRef != null) {
            SurfaceView view = surfaceRef.get();
            // The instanceof check skips a plain SurfaceView that may have been attached earlier
            // in Agora mode.
            if (view != null && view instanceof SurfaceViewRenderer) {
                WebRtcEngine engine = webRtcEngine;
                if (engine != null) {
                    engine.applyRenderMode((SurfaceViewRenderer) view, scaleMode);
                }
            }
        }
    }

    // Converts each IceServerBean into a WebRTC ICE server, setting the username and password only
    // when they are non-empty. For example, a bean with a username and an empty password yields a
    // server with a username only.
    public final void joinWebRtcChannel(JoinChannelOptions options) {
        Iterable<IceServerBean> servers = options.getIceServers();
        // The capacity is the list's size, or 10 when the iterable is not a collection.
        List<PeerConnection.IceServer> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(servers, 10));

        for (IceServerBean it : servers) {
            PeerConnection.IceServer.Builder builder = PeerConnection.IceServer.builder(it.getUri());
            CharSequence userName = it.getUserName();
            if (userName != null && userName.length() != 0) {
                builder.setUsername(it.getUserName());
            }

            CharSequence password = it.getPassword();
            if (password != null && password.length() != 0) {
                builder.setPassword(it.getPassword());
            }

            destination.add(builder.createIceServer());
        }

        List<PeerConnection.IceServer> temp = destination;
        // An empty list from the options is replaced with the two default STUN servers, so the
        // connection always has at least one ICE server.
        if (temp.isEmpty()) {
            temp = this.getDefaultIceServers();
        }

        PeerConnection.RTCConfiguration config = new PeerConnection.RTCConfiguration(temp);
        config.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN;
        // Without a WebRTC engine, the join silently does nothing.
        WebRtcEngine engine = webRtcEngine;
        if (engine != null) {
            engine.connect(config, new LocalTrackOptions(false, false, false, false, options.getAutoSubscribeAudio(), 15, null));
        }

    }

    // Joins as a receiver that publishes neither camera nor microphone and always auto-subscribes
    // to video, while audio follows the options. The client role and latency level match those set
    // when the engine was created.
    public final void joinAgoraChannel(JoinChannelOptions joinOptions) {
        ChannelMediaOptions options = new ChannelMediaOptions();
        options.clientRoleType = 2;
        options.audienceLatencyLevel = 2;
        options.channelProfile = 1;
        options.publishCameraTrack = false;
        options.publishMicrophoneTrack = false;
        options.autoSubscribeAudio = joinOptions.getAutoSubscribeAudio();
        options.autoSubscribeVideo = true;

        RtcEngine engine = rtcEngine;
        if (engine != null) {
            engine.joinChannelWithUserAccount(joinOptions.getToken(), joinOptions.getChannelName(), joinOptions.getAccountName(), options);
        }
    }

    @NotNull
    public final synchronized RTCEngineWrapper join(@NotNull JoinChannelOptions options) {
        Intrinsics.checkNotNullParameter(options, "options");
        if (released) {
            return this;
        } else {
            switch (getEngineType()) {
                case AGORA:
                    joinAgoraChannel(options);
                    break;
                case WebRTC:
                    joinWebRtcChannel(options);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            return this;
        }
    }

    // Affects only Agora; the WebRTC side is torn down by disconnect in release.
    public final void leaveChannel() {
        RtcEngine engine = rtcEngine;
        if (engine != null) {
            engine.leaveChannel();
        }
    }

    // Builds the Agora engine with the config's context and handler, enables video and sets the
    // receiving client role. Any throwable from these calls, checked ones included, propagates as
    // is through rethrowUnchecked.
    public final RtcEngine createRtcEngine() {
        try {
            RtcEngineConfig rtcEngineConfig = new RtcEngineConfig();
            rtcEngineConfig.mContext = config.getApplication();
            rtcEngineConfig.mAppId = "YOUR_AGORA_APP_ID";
            rtcEngineConfig.mEventHandler = config.getHandler();
            rtcEngineConfig.mChannelProfile = 1;
            RtcEngine engine = RtcEngine.create(rtcEngineConfig);
            engine.enableVideo();
            ClientRoleOptions clientRoleOptions = new ClientRoleOptions();
            clientRoleOptions.audienceLatencyLevel = 2;
            engine.setClientRole(2, clientRoleOptions);

            return engine;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Maps each scale mode to the Agora render mode code that VideoCanvas expects;
    // toWebRtcScaleMode maps the same modes to the enum constants of the same names.
    public final int toAgoraScaleMode(VideoScaleMode mode) {
        switch (mode) {
            case SCALE_ASPECT_FIT:
                return 2;
            case SCALE_ASPECT_FILL:
                return 1;
            case SCALE_ASPECT_BALANCED:
                return 3;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final ScalingType toWebRtcScaleMode(VideoScaleMode mode) {

        switch (mode) {
            case SCALE_ASPECT_FIT:
                return ScalingType.SCALE_ASPECT_FIT;
            case SCALE_ASPECT_FILL:
                return ScalingType.SCALE_ASPECT_FILL;
            case SCALE_ASPECT_BALANCED:
                return ScalingType.SCALE_ASPECT_BALANCED;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final void setupRemoteVideo(@NotNull SurfaceView view, int renderMode, int uid) {
        RtcEngine engine = rtcEngine;
        if (engine != null) {
            engine.setupRemoteVideo(new VideoCanvas(view, renderMode, uid));
        }

    }

    @NotNull
    public final synchronized EglBase.Context getEglContext() {
        // Creates the EglBase once and hands out its context on every call, so the engine and all
        // renderers share one EGL context.
        if (released) {
            throw new IllegalStateException("RTC engine has been released");
        } else {
            EglBase base = this.eglBase;
            if (base == null) {
                base = EglBase.create();
                this.eglBase = base;
            }

            EglBase.Context context = base.getEglBaseContext();
            Intrinsics.checkNotNullExpressionValue(context, "getEglBaseContext(...)");
            return context;
        }
    }

    public final WebRtcEngine createWebRtcEngine() {
        Context renderContext = config.getApplication().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(renderContext, "getApplicationContext(...)");
        return new WebRtcEngine(renderContext, getEglContext(), config.getHandler());
    }

    public final synchronized void release() {
        if (released) {
            return;
        }
        // Set first, so that later calls to the synchronized entry points see the released state
        // even while teardown is still running.
        released = true;
        WeakReference<SurfaceView> surfaceRef = currentSurfaceRef;
        if (surfaceRef != null) {
            SurfaceView view = surfaceRef.get();
            if (view != null && view instanceof SurfaceViewRenderer) {
                ((SurfaceViewRenderer) view).release();
            }
        }

        surfaceRef = currentSurfaceRef;
        if (surfaceRef != null) {
            surfaceRef.clear();
        }

        currentSurfaceRef = null;
        // Captured in a local before the field is cleared, so the disconnect callback below still
        // holds the instance it must release.
        EglBase base = eglBase;
        eglBase = null;
        leaveChannel();
        if (rtcEngine != null) {
            // Called statically on the class, after leaveChannel, and followed by clearing the
            // field.
            RtcEngine.destroy();
            rtcEngine = null;
        }
        WebRtcEngine webEngine = webRtcEngine;
        if (webEngine != null) {
            // EGL 需在 WebRTC 断开完成后再释放
            webEngine.disconnect(() -> {

                return releaseEglBase(base);
            });
        } else if (base != null) {
            base.release();
        }

    }

    // Returns Unit so it can serve as the result of the disconnect callback; a null base is
    // skipped.
    public static final Unit releaseEglBase(EglBase base) {
        if (base != null) {
            base.release();
        }

        return Unit.INSTANCE;
    }

    @NotNull
    public final RTCEngineWrapper muteRemoteAudio(boolean muted) {
        switch (getEngineType()) {
            case AGORA:
                RtcEngine engine = rtcEngine;
                if (engine != null) {
                    engine.muteAllRemoteAudioStreams(muted);
                }
                break;
            case WebRTC:
                WebRtcEngine webEngine = webRtcEngine;
                if (webEngine != null) {
                    webEngine.setMuted(muted);
                }
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return this;
    }

    // Feeds a remote ICE candidate to the WebRTC engine and is ignored in Agora mode or before
    // that engine exists; setRemoteDescription does the same for the remote offer SDP.
    public final void addIceCandidate(@NotNull IceCandidate iceCandidate) {
        Intrinsics.checkNotNullParameter(iceCandidate, "iceCandidate");
        WebRtcEngine engine = webRtcEngine;
        if (engine != null) {
            engine.addIceCandidate(iceCandidate);
        }
    }

    public final void setRemoteDescription(@NotNull String sdp) {
        Intrinsics.checkNotNullParameter(sdp, "sdp");
        WebRtcEngine engine = webRtcEngine;
        if (engine != null) {
            engine.handleRemoteOffer(sdp);
        }

    }

    @NotNull
    public final Single<RTCStatsReport> observeStats() {
        RTCEngineWrapper engineWrapper = this;
        Single single = Single.create(emitter -> emitStatsReport(engineWrapper, emitter));
        Intrinsics.checkNotNullExpressionValue(single, "create(...)");
        return single;
    }

    @Nullable
    public final Flowable<WebRTCVideoStats> getStats(long intervalMs) {
        if (getEngineType() == EngineType.WebRTC) {
            WebRtcEngine engine = this.webRtcEngine;
            if (engine != null) {
                PeerConnection pc = engine.getPeerConnection();
                if (pc != null) {
                    return StatsCollector.collectVideoStats(pc, intervalMs);
                }
            }
        }
        return null;
    }

    // Mask bits follow parameter order after the view: 2 for track, 4 for uid, 8 for mode and 16
    // for secure. The defaults are a null track and uid, SCALE_ASPECT_FIT, and the negation of
    // App.isDebuggable() for the secure flag.
    public static RTCEngineWrapper attachView$default(RTCEngineWrapper wrapper, SurfaceView view, VideoTrack track, Integer agoraUid, VideoScaleMode renderMode, boolean secure, int mask, Object marker) {
        return wrapper.attachView(view, (mask & 2) != 0 ? null : track, (mask & 4) != 0 ? null : agoraUid,
                (mask & 8) != 0 ? VideoScaleMode.SCALE_ASPECT_FIT : renderMode, (mask & 16) != 0 ? !App.isDebuggable() : secure);
    }

    public static Flowable getStats$default(RTCEngineWrapper wrapper, long intervalMs, int mask, Object marker) {
        // Mask bit 1 replaces intervalMs with 1000.
        return wrapper.getStats((mask & 1) != 0 ? 1000L : intervalMs);
    }

    public static final void emitStatsReport(RTCEngineWrapper wrapper, SingleEmitter emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        // Errors fire synchronously here. Success arrives later from the peer connection's stats
        // callback through deliverStatsReport.
        if (wrapper.getEngineType() != EngineType.WebRTC) {
            emitter.onError(new IllegalArgumentException("不支持的引擎类型"));
        } else {
            WebRtcEngine engine = wrapper.webRtcEngine;
            if (engine != null) {
                PeerConnection pc = engine.getPeerConnection();
                if (pc != null) {
                    pc.getStats(report -> deliverStatsReport(emitter, report));
                    return;
                }
            }
            emitter.onError(new IllegalStateException("WebRTC 未连接"));
        }
    }

    public static final void deliverStatsReport(SingleEmitter emitter, RTCStatsReport report) {
        emitter.onSuccess(report);
    }

    public static void setRenderMode$default(RTCEngineWrapper wrapper, VideoScaleMode renderMode, int mask, Object marker) {
        // The default here is SCALE_ASPECT_FILL, while attachView defaults to SCALE_ASPECT_FIT.
        if ((mask & 1) != 0) {
            renderMode = VideoScaleMode.SCALE_ASPECT_FILL;
        }

        wrapper.setRenderMode(renderMode);
    }

    public static final List createDefaultIceServers() {
        // Two public STUN servers without credentials; they are used only when a WebRTC join
        // supplies an empty ICE list.
        PeerConnection.IceServer iceServer = PeerConnection.IceServer.builder("stun:stun.miwifi.com:3478").createIceServer();
        PeerConnection.IceServer iceServer1 = PeerConnection.IceServer.builder("stun:stun3.l.google.com:19302").createIceServer();
        List result = CollectionsKt.listOf(iceServer, iceServer1);
        return result;
    }

    /** 在不声明受检异常的情况下重新抛出 */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable, checked or not,
        // propagates unchanged; the RuntimeException return type only lets the caller write throw.
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final RTCEngineWrapper create(@NotNull RTCWrapperConfig config) {
            Intrinsics.checkNotNullParameter(config, "config");
            return new RTCEngineWrapper(config, null);
        }

        public Companion() {
        }
    }
}
