/*
 * Handles an incoming link in onResume: it makes sure the app's launch screen is started, passes
 * the intent's data string to JumpProtocolHelper, and then closes itself.
 */
package com.control.yun;

import android.content.Intent;
import android.os.Bundle;

import org.jetbrains.annotations.Nullable;

import com.control.yun.base.BaseActivity;
import com.control.yun.databinding.ActivityFlashBinding;
import com.control.yun.ui.main.MainActivity;

import com.sellavan.baseblock.util.ActManager;

import app.helper.JumpProtocolHelper;

import kotlin.jvm.internal.Reflection;

import java.util.Objects;

public final class JumpProtocolActivity extends BaseActivity<ActivityFlashBinding> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTAG();
        Objects.toString(getIntent());
    }

    @Override
    public void onNewIntent(@Nullable Intent intent) {
        super.onNewIntent(intent);
        getTAG();
        Objects.toString(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        getTAG();
        getIntent().getFlags();
        ActManager.hasActivity(Reflection.getOrCreateKotlinClass(MainActivity.class));
        // isNewLaunch is true only when no MainActivity is open and the intent has no flags. In
        // that case launchApp adds clear-task and new-document flags; otherwise the launch intent
        // starts with no extra flags.
        boolean isNewLaunch = !ActManager.hasActivity(Reflection.getOrCreateKotlinClass(MainActivity.class)) && getIntent().getFlags() == 0;
        FlashActivity.Companion.launchApp(getMContext(), isNewLaunch, isNewLaunch);
        // The link itself (flywaycontrol://<host>/app/... or http...) opens its screen above the app.
        JumpProtocolHelper.INSTANCE.handleJumpUrl(getMContext(), getIntent().getDataString());
        // Finishing here keeps this screen off the back stack after both launches.
        finish();
    }
}
