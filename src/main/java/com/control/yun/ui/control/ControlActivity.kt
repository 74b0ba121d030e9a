package com.control.yun.ui.control

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.control.yun.base.BaseActivity
import com.control.yun.databinding.ActivityControlBinding
import com.google.android.material.slider.Slider

/** The remote-control screen: connects to a device, shows its video and sends drive commands. */
class ControlActivity : BaseActivity<ActivityControlBinding>() {

    companion object {
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, deviceId: String?, liveId: String?, roomName: String?, needPassword: Boolean = false, newTask: Boolean = context !is Activity) {
            val intent = Intent(context, ControlActivity::class.java).putExtra("deviceId", deviceId).putExtra("liveId", liveId)
                .putExtra("roomName", roomName).putExtra("needPassword", needPassword)
            if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        @JvmStatic
        fun onSliderValueChanged(activity: ControlActivity, slider: Slider, value: Float, fromUser: Boolean) {
        }
    }
}
