/*
 * Vibrates the device once for a given number of milliseconds, with the vibration API chosen by
 * platform level.
 */
package com.sellavan.baseblock.util

import android.content.Context
import android.os.Build
import android.os.CombinedVibration
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

object VibrateUtils {

    /**
     * 震动效果，只需要简单地定义持续时间即可。 系统会自动【选择合适的默认振幅】。
     * 对于使用大型振动电机（例如，楔型线性谐振执行器，或者 LRA）的现代设备，
     * 默认振幅通常可产生比小型设备更强的振动。
     *
     */
    fun vibrate2(context: Context, duration: Long = 200L) {
        // From S on, VibratorManager plays the one-shot effect on all of the device's vibrators in
        // parallel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            val combinedVibration = CombinedVibration.createParallel(
                VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE)
            )
            vibratorManager.vibrate(combinedVibration)
        } else {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // From O up to S, the single Vibrator plays a VibrationEffect; below O, only a
            // duration can be passed.
            if (Build.VERSION.SDK_INT >= 26) {
                vibrator.vibrate(
                    VibrationEffect.createOneShot(
                        duration,
                        VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
            } else {
                @Suppress("DEPRECATION")
                vibrator.vibrate(duration)
            }
        }
    }
}
