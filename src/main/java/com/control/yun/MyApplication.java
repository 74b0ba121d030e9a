/*
 * Passes each application lifecycle callback to ApplicationProxy after first calling the
 * framework's own handler. This covers SDK setup, configuration changes, low memory, trim-memory
 * levels and termination.
 */
package com.control.yun;

import android.app.Application;
import android.content.res.Configuration;

import org.jetbrains.annotations.NotNull;

import kotlin.Deprecated;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.bootstrap.ApplicationProxy;

public final class MyApplication extends Application {

    @NotNull
    public static final Companion Companion = new Companion(null);

    static {
        // The static block runs once when the class loads, before onCreate, so
        // registerErrorHandler is called before initSdk.
        ApplicationProxy.INSTANCE.registerErrorHandler();
    }

    @Override
    public void onConfigurationChanged(@NotNull final Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        ApplicationProxy.INSTANCE.handleConfigChange(this, newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        final Application ctx = this;
        ApplicationProxy.INSTANCE.initSdk(ctx);
    }

    @Deprecated(message = "Deprecated in Java")
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        ApplicationProxy.INSTANCE.attachLegacy(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        ApplicationProxy.INSTANCE.handleTerminate(this);
    }

    @Override
    public void onTrimMemory(final int level) {
        super.onTrimMemory(level);
        final Application ctx = this;
        // The trim level from the framework is forwarded unchanged.
        ApplicationProxy.INSTANCE.handleMemoryLevel(ctx, level);
    }

    /**
     * Holds no members. The constructor that takes a DefaultConstructorMarker only delegates to
     * the empty one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }
    }
}
