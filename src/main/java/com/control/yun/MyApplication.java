package com.control.yun;

import android.app.Application;
import android.content.res.Configuration;

import cn.l_2;

import dh.o_2;

import ei.m0_2;
import ei.x_2;

import app.bootstrap.ApplicationProxy;

public final class MyApplication extends Application {

    @l_2
    public static final Companion Companion = new Companion(null);

    static {
        // Runs when the class loads, before onCreate or any other callback of this application.
        ApplicationProxy.INSTANCE.registerErrorHandler();
    }

    @Override
    public void onConfigurationChanged(@l_2 final Configuration newConfig) {
        m0_2.p(newConfig, "newConfig");
        // The framework handler runs first, then ApplicationProxy is given the same configuration.
        super.onConfigurationChanged(newConfig);
        ApplicationProxy.INSTANCE.handleConfigChange(this, newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        final Application ctx = this;
        // ApplicationProxy receives this application instance after super.onCreate has returned.
        ApplicationProxy.INSTANCE.initSdk(ctx);
    }

    @o_2(message = "Deprecated in Java")
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        ApplicationProxy.INSTANCE.attachLegacy(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        ApplicationProxy.INSTANCE.prepareApp(this);
    }

    @Override
    public void onTrimMemory(final int level) {
        super.onTrimMemory(level);
        final Application ctx = this;
        // The trim level is passed to ApplicationProxy unchanged, after the framework handler has
        // run.
        ApplicationProxy.INSTANCE.handleMemoryLevel(ctx, level);
    }

    public static final class Companion {
        public Companion(x_2 defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }
    }
}
