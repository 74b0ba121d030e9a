/*
 * Immutable set of five flags that tells the engine which local tracks to publish and whether
 * remote audio starts audible. Instances are compared by value. Copies are made with copy, or with
 * copyWithDefaults, where a bit mask picks which flags come from an existing instance instead of
 * the arguments. WebRtcEngine reads publishCameraTrack to start the camera and autoSubscribeAudio
 * to set its muted flag.
 */
package rtc;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LocalTrackOptions {

    /**
     * The fields are public and final, so they can be read directly and never change after
     * construction.
     */
    public final boolean publishMicrophoneTrack;
    public final boolean publishScreenCaptureVideo;
    public final boolean publishScreenCaptureAudio;
    public final boolean publishCameraTrack;
    public final boolean autoSubscribeAudio;

    /**
     * Mask 31 is binary 11111, so all five flags take their default of false.
     */
    public LocalTrackOptions() {
        this(false, false, false, false, false, 31, null);
    }

    public final boolean getAutoSubscribeAudio() {
        return this.autoSubscribeAudio;
    }

    public final boolean getPublishCameraTrack() {
        return this.publishCameraTrack;
    }

    public final boolean getPublishMicrophoneTrack() {
        return this.publishMicrophoneTrack;
    }

    public final boolean getPublishScreenCaptureAudio() {
        return this.publishScreenCaptureAudio;
    }

    public final boolean getPublishScreenCaptureVideo() {
        return this.publishScreenCaptureVideo;
    }

    public LocalTrackOptions(boolean publishMicrophoneTrack, boolean publishScreenCaptureVideo, boolean publishScreenCaptureAudio, boolean publishCameraTrack, boolean autoSubscribeAudio) {
        this.publishMicrophoneTrack = publishMicrophoneTrack;
        this.publishScreenCaptureVideo = publishScreenCaptureVideo;
        this.publishScreenCaptureAudio = publishScreenCaptureAudio;
        this.publishCameraTrack = publishCameraTrack;
        this.autoSubscribeAudio = autoSubscribeAudio;
    }

    /**
     * Each set bit of i takes that flag from options and ignores the argument: bit 1 is the
     * microphone, 2 screen video, 4 screen audio, 8 the camera and 16 audio subscription. For
     * example, i = 9 copies the microphone and camera flags from options and uses the passed
     * values for the other three.
     */
    public static LocalTrackOptions copyWithDefaults(LocalTrackOptions options, boolean publishMicrophoneTrack, boolean publishScreenCaptureVideo, boolean publishScreenCaptureAudio, boolean publishCameraTrack, boolean autoSubscribeAudio, int i, Object obj) {
        if ((i & 1) != 0) {
            publishMicrophoneTrack = options.publishMicrophoneTrack;
        }
        if ((i & 2) != 0) {
            publishScreenCaptureVideo = options.publishScreenCaptureVideo;
        }
        if ((i & 4) != 0) {
            publishScreenCaptureAudio = options.publishScreenCaptureAudio;
        }
        if ((i & 8) != 0) {
            publishCameraTrack = options.publishCameraTrack;
        }
        if ((i & 16) != 0) {
            autoSubscribeAudio = options.autoSubscribeAudio;
        }
        return options.copy(publishMicrophoneTrack, publishScreenCaptureVideo, publishScreenCaptureAudio, publishCameraTrack, autoSubscribeAudio);
    }

    /**
     * component1 to component5 return the flags in constructor order, for position-based
     * unpacking.
     */
    public final boolean component1() {
        return this.publishMicrophoneTrack;
    }

    public final boolean component2() {
        return this.publishScreenCaptureVideo;
    }

    public final boolean component3() {
        return this.publishScreenCaptureAudio;
    }

    public final boolean component4() {
        return this.publishCameraTrack;
    }

    public final boolean component5() {
        return this.autoSubscribeAudio;
    }

    @NotNull
    public final LocalTrackOptions copy(boolean publishMicrophoneTrack, boolean publishScreenCaptureVideo, boolean publishScreenCaptureAudio, boolean publishCameraTrack, boolean autoSubscribeAudio) {
        return new LocalTrackOptions(publishMicrophoneTrack, publishScreenCaptureVideo, publishScreenCaptureAudio, publishCameraTrack, autoSubscribeAudio);
    }

    /**
     * Two instances are equal when all five flags match, regardless of how they were built.
     */
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalTrackOptions)) {
            return false;
        }
        LocalTrackOptions localTrackOptions = (LocalTrackOptions) obj;
        return this.publishMicrophoneTrack == localTrackOptions.publishMicrophoneTrack && this.publishScreenCaptureVideo == localTrackOptions.publishScreenCaptureVideo && this.publishScreenCaptureAudio == localTrackOptions.publishScreenCaptureAudio && this.publishCameraTrack == localTrackOptions.publishCameraTrack && this.autoSubscribeAudio == localTrackOptions.autoSubscribeAudio;
    }

    /**
     * Folds the five flags in constructor order with multiplier 31, using Boolean.hashCode (1231
     * for true, 1237 for false). All five false gives 1180475285, and instances that are equal
     * under equals always give the same hash.
     */
    public int hashCode() {
        return (((((((Boolean.hashCode(this.publishMicrophoneTrack) * 31) + Boolean.hashCode(this.publishScreenCaptureVideo)) * 31) + Boolean.hashCode(this.publishScreenCaptureAudio)) * 31) + Boolean.hashCode(this.publishCameraTrack)) * 31) + Boolean.hashCode(this.autoSubscribeAudio);
    }

    @NotNull
    public String toString() {
        return "LocalTrackOptions(publishMicrophoneTrack=" + this.publishMicrophoneTrack + ", publishScreenCaptureVideo=" + this.publishScreenCaptureVideo + ", publishScreenCaptureAudio=" + this.publishScreenCaptureAudio + ", publishCameraTrack=" + this.publishCameraTrack + ", autoSubscribeAudio=" + this.autoSubscribeAudio + ")";
    }

    /**
     * Each set bit of i forces the matching flag to false, with the same bit layout as
     * copyWithDefaults; clear bits keep the passed value. For example, i = 16 with all-true
     * arguments gives every flag true except autoSubscribeAudio.
     */
    public LocalTrackOptions(boolean publishMicrophoneTrack, boolean publishScreenCaptureVideo, boolean publishScreenCaptureAudio, boolean publishCameraTrack, boolean autoSubscribeAudio, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? false : publishMicrophoneTrack, (i & 2) != 0 ? false : publishScreenCaptureVideo, (i & 4) != 0 ? false : publishScreenCaptureAudio, (i & 8) != 0 ? false : publishCameraTrack, (i & 16) != 0 ? false : autoSubscribeAudio);
    }
}
