/*
 * Holds a profile made of nullable strings plus a non-null Gender, and moves it across Android
 * parcels. writeToParcel stores all 23 values as strings in constructor order, with the gender
 * written as its enum constant name. UserInfoCreator reads them back in that same order and
 * rebuilds the gender with Gender.valueOf. Adding, removing or reordering a field means changing
 * both lists together, or values shift into the wrong properties.
 */
package com.control.yun.bean.member

import android.os.Parcel
import android.os.Parcelable
import com.control.yun.base.BaseBean
import gender.Gender

data class UserInfoBean constructor(
    val id: String?,
    val nickname: String?,
    val avatar: String?,
    val levelId: String?,
    val levelName: String?,
    val levelIcon: String?,
    val nextLevelId: String?,
    val nextLevelName: String?,
    val nextLevelIcon: String?,
    val nextLevelGap: String?,
    val licenseId: String?,
    val sex: Gender,
    val areaName: String?,
    val birthday: String?,
    val issueDate: String?,
    val validDate: String?,
    val balance: String?,
    val dayOfDriving: String?,
    val secondOfDriving: String?,
    val lengthOfDriving: String?,
    val point: String?,
    val mobile: String?,
    val email: String?
) : BaseBean(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flag: Int) {
        dest.run {
            writeString(id)
            writeString(nickname)
            writeString(avatar)
            writeString(levelId)
            writeString(levelName)
            writeString(levelIcon)
            writeString(nextLevelId)
            writeString(nextLevelName)
            writeString(nextLevelIcon)
            writeString(nextLevelGap)
            writeString(licenseId)
            // Only the constant name is written, so createFromParcel can rebuild the gender with
            // Gender.valueOf; renaming a Gender constant makes parcels written with the old name
            // fail to read.
            writeString(sex.name)
            writeString(areaName)
            writeString(birthday)
            writeString(issueDate)
            writeString(validDate)
            writeString(balance)
            writeString(dayOfDriving)
            writeString(secondOfDriving)
            writeString(lengthOfDriving)
            writeString(point)
            writeString(mobile)
            writeString(email)
        }
    }

    class UserInfoCreator : Parcelable.Creator<UserInfoBean> {
        /**
         * The twelfth string read is the gender name; a null there fails at !!, and a string that
         * matches no Gender constant makes valueOf throw, so the parcel must come from
         * writeToParcel above.
         */
        override fun createFromParcel(parcel: Parcel): UserInfoBean {
            return parcel.run {
                UserInfoBean(
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    Gender.valueOf(readString()!!),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString()
                )
            }
        }

        override fun newArray(size: Int): Array<UserInfoBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfoBean> = UserInfoCreator()
    }
}
