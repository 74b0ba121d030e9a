/*
 * Describes one plugin on a device, holding its type code, fee text and fire interval, and writes
 * it to and reads it from a Parcel. writeToParcel and createFromParcel share one order: three
 * strings, then a flag int, then the interval only when the flag is 1. DeviceBean calls these
 * directly to embed its plugins inside its own parcel data.
 */
package com.control.yun.bean

import android.os.Parcel
import android.os.Parcelable
import com.control.yun.base.BaseBean

data class DevicePlugin(
    val name: String?,
    val pluginType: String?,//烟雾枪：“smoke_gun” 水枪：“water_gun” 烘干仪：“dryer” 按摩器：“massage_gun” 凝胶炮枪：“gel_blaster_gun”
    val feeStandard: String?,//计费标准
    val fireInterval: Int?,//发射间隔
) : BaseBean(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(pluginType)
        dest.writeString(feeStandard)
        // A Parcel int cannot be null, so the flag tells a missing interval apart from an interval
        // of 0.
        if (fireInterval == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(fireInterval)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DevicePlugin> = DevicePluginCreator()
    }

    class DevicePluginCreator : Parcelable.Creator<DevicePlugin> {
        override fun createFromParcel(parcel: Parcel): DevicePlugin {
            return DevicePlugin(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }
            )
        }

        override fun newArray(size: Int): Array<DevicePlugin?> {
            return arrayOfNulls(size)
        }
    }
}
