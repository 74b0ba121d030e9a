/*
 * Holds five nullable string fields that Gson fills from JSON, and carries them across Android
 * parcels. The JSON key expiresTime lands in the private raw string, and the public expiresTime
 * property parses it each time it is read. writeToParcel and LoginInfoCreator must list the fields
 * in the same order, and CREATOR hands that creator to the framework.
 */
package com.control.yun.bean.member

import android.os.Parcel
import android.os.Parcelable
import com.control.yun.base.BaseBean
import com.google.gson.annotations.SerializedName

data class LoginInfoBean constructor(
    val userId: String?,
    val accessToken: String?,
    val refreshToken: String?,
    @field:SerializedName("expiresTime")
    private val _expiresTime: String?,
    val openid: String?
) : BaseBean(), Parcelable {

    // Raw expiry string as a number; 0 when missing or not numeric.
    val expiresTime: Long
        get() = _expiresTime?.toLongOrNull() ?: 0L

    override fun describeContents(): Int = 0

    /**
     * Writes the raw expiry string, not the parsed Long, so a non-numeric value such as "abc"
     * comes back unchanged after unparceling.
     */
    override fun writeToParcel(dest: Parcel, flag: Int) {
        dest.run {
            writeString(userId)
            writeString(accessToken)
            writeString(refreshToken)
            writeString(_expiresTime)
            writeString(openid)
        }
    }

    class LoginInfoCreator : Parcelable.Creator<LoginInfoBean> {
        override fun createFromParcel(parcel: Parcel): LoginInfoBean {
            return parcel.run {
                LoginInfoBean(
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString()
                )
            }
        }

        override fun newArray(size: Int): Array<LoginInfoBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginInfoBean> = LoginInfoCreator()
    }
}
