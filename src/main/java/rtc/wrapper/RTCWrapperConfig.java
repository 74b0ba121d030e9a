/*
 * Holds, in final fields, the Android context and the combined event handler that RTCEngineWrapper
 * uses to build both engines. Both values are required: the constructor and copy reject null, and
 * equals and hashCode cover both fields.
 */
package rtc.wrapper;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** RTC 引擎基础配置 */
public final class RTCWrapperConfig {
    @NotNull
    public final Context context;
    @NotNull
    public final RtcEventHandler eventHandler;
    public RTCWrapperConfig(@NotNull Context context, @NotNull RtcEventHandler eventHandler) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(eventHandler, "eventHandler");
        this.context = context;
        this.eventHandler = eventHandler;
    }

    @NotNull
    public final Context getApplication() {
        return this.context;
    }

    @NotNull
    public final RtcEventHandler getHandler() {
        return this.eventHandler;
    }

    @NotNull
    public final Context component1() {
        return this.context;
    }

    @NotNull
    public final RtcEventHandler component2() {
        return this.eventHandler;
    }

    @NotNull
    public final RTCWrapperConfig copy(@NotNull Context app, @NotNull RtcEventHandler handler) {
        Intrinsics.checkNotNullParameter(app, "context");
        Intrinsics.checkNotNullParameter(handler, "eventHandler");
        return new RTCWrapperConfig(app, handler);
    }

    /**
     * Bit 1 keeps the current context and bit 2 the current handler. For example, i = 2 copies
     * with the given context and the existing handler.
     */
    public static /* synthetic */ RTCWrapperConfig copy$default(RTCWrapperConfig config, Context context, RtcEventHandler eventHandler, int i, Object o) {
        RTCWrapperConfig config1;

        if ((i & 1) != 0) {
            context = config.context;
        }

        if ((i & 2) != 0) {
            eventHandler = config.eventHandler;
        }

        config1 = config.copy(context, eventHandler);
        return config1;
    }

    @NotNull
    @Override
    public String toString() {
        Context context = this.context;
        RtcEventHandler handler = this.eventHandler;
        return "RTCWrapperConfig(context=" + context + ", eventHandler=" + handler + ")";
    }

    @Override
    public int hashCode() {
        // No null branches are needed, because both fields are checked non-null at construction.
        return (this.context.hashCode() * 31) + this.eventHandler.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RTCWrapperConfig)) {
            return false;
        } else {
            RTCWrapperConfig config = (RTCWrapperConfig) other;
            // Context is compared first; the handler is compared only when the contexts are equal.
            if (!Intrinsics.areEqual(this.context, config.context)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.eventHandler, config.eventHandler);
            }
        }
    }

}
