/*
 * Holds one device record read from JSON by Gson and derives from it the values the UI needs: a
 * status label, whether the device can be controlled, the total fee and which plugin types it
 * carries. It can also be passed between Android components as a Parcelable. writeToParcel and
 * DeviceBeanCreator.createFromParcel must keep the same order: nine strings, then a flag int for
 * the plugin list, then its size and each DevicePlugin. Each plugin is written by its own
 * writeToParcel and read back by DevicePlugin.CREATOR. Derived values read the nullable _plugins
 * only through plugins, which turns null into an empty list.
 */
package com.control.yun.bean

import android.os.Parcel
import android.os.Parcelable
import com.control.yun.base.BaseBean
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.Objects

data class DeviceBean(
    val id: String?,
    val deviceName: String?,
    val deviceUrl: String?,
    val maxSpeed: String?,//最大速度
    val deviceBattery: String?,
    val deviceOperationState: String?,//设备操作状态：0-空闲，1-使用中
    val devicePresence: String?,//设备在线状态：0-离线，1-在线
    val hasPassword: String? = null,//是否有密码：0-无，1-有
    val deviceType: String?,//设备型号
    @SerializedName("plugins")
    private val _plugins: List<DevicePlugin>?,//设备支持插件类型
) : BaseBean(), Parcelable {
    /**
     * The in-use check runs first, so operation state "1" shows the in-control label even when
     * presence is "0". Otherwise presence "1" gives the idle label, and anything else, including
     * null, gives the offline label.
     */
    val deviceStatusForDisplay: String
        get() = when {
            deviceOperationState == "1" -> "操控中"
            devicePresence == "1" -> "空闲中"
            else -> "离线"
        }

    val needPassword: Boolean
        get() = hasPassword == "1"

    /**
     * Both codes must match exactly, so a null or unknown value in either one gives false.
     */
    val canControl: Boolean
        get() = deviceOperationState == "0" && devicePresence == "1"

    val plugins: List<DevicePlugin>
        get() = _plugins ?: emptyList()

    /**
     * Adds up each plugin's feeStandard parsed as a BigDecimal, counting null as zero. For
     * example, "1.5", null and "2" give 3.5, and an empty list gives 0. A non-numeric string makes
     * the BigDecimal constructor throw NumberFormatException.
     */
    val feeStandard: BigDecimal
        get() = plugins.fold(BigDecimal.valueOf(0)) { acc, plugin ->
            acc.add(plugin.feeStandard?.let { BigDecimal(it) } ?: BigDecimal(0))
        }

    /**
     * Gives the largest interval, counting null as 0, so intervals 3, null and 5 give 5. The empty
     * check is needed because maxOf throws NoSuchElementException on an empty list.
     */
    val fireInterval: Int
        get() = if (plugins.isNotEmpty()) {
            plugins.maxOf { it.fireInterval ?: 0 }
        } else {
            0
        }

    /**
     * An empty list gives false. Otherwise the result is true when any plugin type exactly matches
     * one of the four codes, and massage_gun does not count here.
     */
    val hasShotPlugin: Boolean
        get() = if (Objects.nonNull(plugins) && plugins.isEmpty()) {
            false
        } else {
            plugins.any {
                it.pluginType == "smoke_gun" ||
                        it.pluginType == "water_gun" ||
                        it.pluginType == "dryer" ||
                        it.pluginType == "gel_blaster_gun"
            }
        }

    /**
     * Each has-flag below is a case-sensitive match of pluginType against one code, and an empty
     * list gives false.
     */
    val hasSmokeGun: Boolean
        get() = if (Objects.nonNull(plugins) && plugins.isEmpty()) {
            false
        } else {
            plugins.any { it.pluginType == "smoke_gun" }
        }

    val hasWaterGun: Boolean
        get() = if (Objects.nonNull(plugins) && plugins.isEmpty()) {
            false
        } else {
            plugins.any { it.pluginType == "water_gun" }
        }

    val hasDryer: Boolean
        get() = if (Objects.nonNull(plugins) && plugins.isEmpty()) {
            false
        } else {
            plugins.any { it.pluginType == "dryer" }
        }

    val hasMassageGun: Boolean
        get() = if (Objects.nonNull(plugins) && plugins.isEmpty()) {
            false
        } else {
            plugins.any { it.pluginType == "massage_gun" }
        }

    val hasGelBlasterGun: Boolean
        get() = if (Objects.nonNull(plugins) && plugins.isEmpty()) {
            false
        } else {
            plugins.any { it.pluginType == "gel_blaster_gun" }
        }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(deviceName)
        dest.writeString(deviceUrl)
        dest.writeString(maxSpeed)
        dest.writeString(deviceBattery)
        dest.writeString(deviceOperationState)
        dest.writeString(devicePresence)
        dest.writeString(hasPassword)
        dest.writeString(deviceType)
        // Flag 0 lets the reader restore null instead of an empty list. Flag 1 is followed by the
        // size and then each plugin.
        if (_plugins == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(_plugins.size)
            for (item in _plugins) {
                item.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceBean> = DeviceBeanCreator()
    }

    class DeviceBeanCreator : Parcelable.Creator<DeviceBean> {
        override fun createFromParcel(parcel: Parcel): DeviceBean {
            return DeviceBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Reads exactly _size plugins, since the range excludes its end: a size of 3
                    // reads indices 0, 1 and 2.
                    val _size = parcel.readInt()
                    val _list = ArrayList<DevicePlugin>(_size)
                    for (_i in 0..<_size) {
                        val _item = DevicePlugin.CREATOR.createFromParcel(parcel)
                        _list += _item
                    }
                    _list
                }
            )
        }

        /**
         * Gives an array of the requested length with every slot null.
         */
        override fun newArray(size: Int): Array<DeviceBean?> {
            return arrayOfNulls(size)
        }
    }
}
