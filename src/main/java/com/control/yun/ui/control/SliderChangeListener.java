/*
 * Forwards every value change of a Material slider, with its user-initiated flag, to
 * ControlActivity.onSliderValueChanged together with the activity it was built for.
 */
package com.control.yun.ui.control;

import com.google.android.material.slider.Slider;

public final class SliderChangeListener implements Slider.OnChangeListener {
    public final ControlActivity activity;

    public SliderChangeListener(ControlActivity controlActivity) {
        this.activity = controlActivity;
    }

    @Override
    public final void onValueChange(Slider slider, float f, boolean z) {
        ControlActivity.onSliderValueChanged(this.activity, slider, f, z);
    }
}
