/*
 * A Parcelable record of one scheduled task: a request code, a Bundle of data, an hour and minute,
 * a repeat interval, a type string and the TaskBase class to run. A Parcel is read back by
 * position, so writeToParcel and CREATOR must keep the same field order.
 */
package com.sellavan.baseblock.util.tasker

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.tasker.TaskBase
import com.sellavan.baseblock.base.BindingMarker

data class TaskerInfo(
    val requestCode: Int,
    val data: Bundle,
    val hour: Int,
    val minute: Int,
    val repeating: Long,
    val type: String,
    val task: Class<out TaskBase>
) : BindingMarker,
    Parcelable {
    companion object CREATOR : Parcelable.Creator<TaskerInfo> {
        override fun createFromParcel(parcel: Parcel): TaskerInfo {
            // Fields are read in exactly the order writeToParcel writes them. The !! calls throw
            // if the Bundle or the type string comes back null.
            return TaskerInfo(
                parcel.readInt(),
                parcel.readBundle(TaskerInfo::class.java.classLoader)!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readSerializable() as Class<out TaskBase>
            )
        }

        override fun newArray(size: Int): Array<TaskerInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(requestCode)
            writeBundle(data)
            writeInt(hour)
            writeInt(minute)
            writeLong(repeating)
            writeString(type)
            // Class is Serializable, so the task type travels as a serialized Class and is cast
            // back to a TaskBase subclass on read.
            writeSerializable(task)
        }
    }
}
