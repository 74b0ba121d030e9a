/*
 * Parses remote config flags of any raw type and exposes each one as a Boolean.
 */
package com.control.yun.bean

import com.control.yun.base.BaseBean
import com.google.gson.annotations.SerializedName

data class AppDynamicConfigBean(
    @SerializedName(value = "screenshot_disable")
    private val screenShotDisableFlag: Any?,    //是否壳子禁止截屏
    @SerializedName(value = "massagegun_haptic")
    private val massageGunVibrateFlag: Any?,    //是否打开按摩枪振动
) : BaseBean() {

    /**
     * Only text that parses to 0 gives false. A missing flag becomes "null", which fails to parse
     * and so reads as true.
     */
    val screenShotDisable: Boolean
        get() = screenShotDisableFlag.toString().toIntOrNull().let { it == null || it != 0 }

    val massageGunVibrate: Boolean
        get() = massageGunVibrateFlag.toString().toIntOrNull().let { it == null || it != 0 }
}
