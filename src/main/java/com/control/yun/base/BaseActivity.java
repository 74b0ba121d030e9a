/*
 * Base activity for view-binding screens: before the superclass creation step it fixes the
 * orientation from specialOrientation(), keeps the soft keyboard hidden and keeps the screen on,
 * and after views are assigned it turns on edge-to-edge drawing. Each lifecycle callback passes
 * its own name, a colon and the subclass's simple name to LogHelper.discard, e.g. "onStart:"
 * followed by that class name.
 */
package com.control.yun.base;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.activity.EdgeToEdge;
import androidx.viewbinding.ViewBinding;

import app.log.LogHelper;

import org.jetbrains.annotations.Nullable;

import com.sellavan.baseblock.base.BaseBindingActivity;

@SuppressLint("Registered")
public class BaseActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> {

    private long lastKeyVolumeDownTime = 0L;
    private long keyVolumeDownCount = 0L;

    @Override
    public void assignViews() {
        super.assignViews();
        // Runs after super.assignViews(), so edge-to-edge is enabled only once the superclass has
        // set up the views.
        EdgeToEdge.enable(this);
    }

    @Override
    public void doBeforeSuperCreate(@Nullable Bundle savedInstanceState) {
        super.doBeforeSuperCreate(savedInstanceState);
        LogHelper.discard("onCreate:" + this.getClass().getSimpleName());
        // Subclasses change the locked orientation by overriding specialOrientation(); the two
        // window settings below apply to every subclass.
        this.setRequestedOrientation(specialOrientation());
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Defaults to portrait; override to return another ActivityInfo orientation constant.
     */
    public int specialOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    public void onStart() {
        LogHelper.discard("onStart:" + this.getClass().getSimpleName());
        super.onStart();
    }

    @Override
    public void onStop() {
        LogHelper.discard("onStop:" + this.getClass().getSimpleName());
        super.onStop();
    }

    @Override
    public void onResume() {
        LogHelper.discard("onResume:" + this.getClass().getSimpleName());
        super.onResume();
    }

    @Override
    public void onPause() {
        LogHelper.discard("onPause:" + this.getClass().getSimpleName());
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The destroy message goes out after super.onDestroy(), while the other callbacks hand
        // theirs over before delegating.
        super.onDestroy();
        LogHelper.discard("onDestroy:" + this.getClass().getSimpleName());
    }

    @Override
    public boolean onKeyDown(int keyCode, @Nullable KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
